/*
 * Checks both ways of asking to exit: the menu's exit button, and the Back key on level select.
 * Each raises a dialog, and answering no closes it and leaves the scene as it was. Afterwards the
 * level select back button still returns to the start menu.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.ZomRise.Player;

import host.Host;

/** Exit: Btn_exit and the Back key ask; cancel keeps the game where it was (yes would end the JVM). */
@RunWith(RobolectricTestRunner.class)
public class ExitJobTest {

	@Test
	public void exitAndBackAskAndCancelKeepsPlaying() throws Exception {
		Host host = Player.startGame();
		host.tap(572, 371);
		assertNotNull(host.dialog());
		host.answer(false);
		assertNull(host.dialog());
		assertEquals("StartGame", host.scene());

		host.tap(572, 287);
		assertEquals("SceneMapPass", host.scene());
		host.back();
		assertNotNull(host.dialog());
		host.answer(false);
		// A few frames pass so that any scene change after the cancel would show up.
		host.frames(5);
		assertEquals("SceneMapPass", host.scene());
		host.tap(85, 31);
		assertEquals("StartGame", host.scene());
	}
}
