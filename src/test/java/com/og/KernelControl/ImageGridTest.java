/*
 * Checks ImageGrid in two settings. In a running game, a 2 by 3 grid with the Btn_ok cell image
 * and map_1 as background draws both on the next frame, and not map_0. On a bare activity, a press
 * and release at one point gives one click, while a press dragged 30 px before release adds none.
 */
package com.og.KernelControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.ZomRise.MyMain;
import com.Dorrabex.ZomRise.Player;
import com.og.Kernel.Kernel;

import host.Host;

/** A grid of cells over a background image, clicked with a tap and moved with a drag. */
@RunWith(RobolectricTestRunner.class)
public class ImageGridTest {

	@Test
	public void aGridGivenItsCellImagePaintsTheChosenBackground() throws Exception {
		Host host = Player.startGame();
		ImageGrid grid = new ImageGrid(0, 0, 2, 3, null);
		grid.setImage(Kernel.GetImage("Btn_ok"));
		grid.SetRowCol(2, 3);
		grid.SetBGImage("map_1");
		// Added to the current scene so the host's next frame paints it.
		Kernel.GetCurrentScene().AddChild(grid);
		host.frames(1);
		assertTrue(host.shows("Btn_ok"));
		assertTrue(host.shows("map_1"));
		assertFalse(host.shows("map_0"));
	}

	@Test
	public void aTapClicksAndADragDoesNot() {
		Robolectric.buildActivity(MyMain.class).setup();
		final int[] clicks = { 0 };
		// Down is overridden to count the clicks the grid sends.
		ImageGrid grid = new ImageGrid(0, 0, 2, 3, null) {
			@Override
			public void Down(int handle) {
				clicks[0]++;
			}
		};
		grid.OnTouchPressed(0, 10, 10);
		grid.OnTouchReleased(0, 10, 10);
		// The count is read after UpDate, so a click handled in the update step is included.
		grid.UpDate();
		assertEquals(1, clicks[0]);
		grid.OnTouchPressed(0, 10, 10);
		// A move from y 10 to y 40, 30 px, makes the touch a drag.
		grid.OnTouchMoved(0, 10, 40);
		grid.OnTouchReleased(0, 10, 40);
		grid.UpDate();
		assertEquals(1, clicks[0]);
	}
}
