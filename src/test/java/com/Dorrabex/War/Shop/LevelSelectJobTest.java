/*
 * Drives level select. Passes 0 and 1 of map 0 are unlocked through WPE before the scene opens.
 * The test then checks the seven map windows, the pass buttons' states, the gold readout, a
 * refused tap on a locked pass, the switch to map 1 and both exits. passStates reads LabelMap's
 * TagStateButton children in child order.
 */
package com.Dorrabex.War.Shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.WPE;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.KernelControl.TagStateButton;

import com.Dorrabex.ZomRise.Player;

import host.Host;

/** Level select: seven maps, twenty passes with their lock states, the lock tip, the gold, back. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectJobTest {

	/** The pass buttons' states in order: 0 locked, 1 unlocked, 2 selected. */
	static int[] passStates() {
		LabelMap map = (LabelMap) Kernel.getWindow("LabelMap");
		int[] states = new int[20];
		int n = 0;
		// Children that are not TagStateButtons are skipped. A 21st button would throw at the
		// array store before the count assertion runs.
		for (int i = 0; i < map.length(); i++)
			if (map.getIndexChild(i) instanceof TagStateButton)
				states[n++] = ((TagStateButton) map.getIndexChild(i)).getState();
		// Fewer than 20 pass buttons fails here.
		assertEquals(20, n);
		return states;
	}

	@Test
	public void mapsAndPassesShowTheirLockStatesAndALockedPassIsRefused() throws Exception {
		Host host = Player.startGame();
		WPE.ModifiyStoreMapPassState(0, 0, true);
		WPE.ModifiyStoreMapPassState(0, 1, true);
		host.tap(572, 287);
		assertEquals("SceneMapPass", host.scene());
		LabelMap map = (LabelMap) Kernel.getWindow("LabelMap");
		for (int i = 0; i < 7; i++)
			assertNotNull(map.GetMapWindow(i));
		assertEquals(0, map.GetSelectMapIndex());
		int[] map0 = new int[20];
		// Expected for map 0: pass 0 selected (2), pass 1 unlocked (1), and the other 18 locked
		// (0).
		map0[0] = 2;
		map0[1] = 1;
		assertArrayEquals(map0, passStates());
		// The image this test calls nine is index 10 of the UseNum0 imageset, which the gold
		// readout draws.
		Image nine = Kernel.GetImageMgr().GetImageset("UseNum0").GetImage(10);
		assertTrue(host.shows(nine));
		assertEquals(999, host.gold());

		// A tap on a locked pass leaves every state and the selection unchanged and shows the lock
		// tip.
		host.tap(355, 192);
		assertArrayEquals(map0, passStates());
		assertEquals(0, map.GetSelectPassIndex());
		assertTrue(host.shows("error_lockspass_tip"));

		// After the switch to map 1, all 20 passes read 0, since no pass there was unlocked.
		host.tap(138, 223);
		host.frames(30);
		assertEquals(1, map.GetSelectMapIndex());
		assertArrayEquals(new int[20], passStates());
		// Here this tap leaves the scene unchanged.
		host.tap(702, 31);
		assertEquals("SceneMapPass", host.scene());

		// The return button leads to StartGame, and the map background is no longer drawn.
		host.tap(85, 31);
		assertEquals("StartGame", host.scene());
		assertFalse(host.shows("map_bg"));
	}
}
