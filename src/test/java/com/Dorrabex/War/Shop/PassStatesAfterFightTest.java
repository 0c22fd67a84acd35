/*
 * Unlocks all twenty passes of map 0, walks from the menu to level select, picks map 1 and starts
 * its fight, dismisses the first-fight help, then pauses and ends the fight. It checks what level
 * select shows on the way back. Because map 0 is fully unlocked, an all-unlocked result would show
 * that the passes were read from map 0.
 */
package com.Dorrabex.War.Shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.WPE;
import com.og.Kernel.Kernel;

import com.Dorrabex.ZomRise.Player;

import host.Host;

/** Back from a fight on map 1, the wheel shows map 1 and the passes show map 1's lock states. */
@RunWith(RobolectricTestRunner.class)
public class PassStatesAfterFightTest {

	@Test
	public void passesShowTheFoughtMapsStatesNotMapZeros() throws Exception {
		Host host = Player.startGame();
		for (int pass = 0; pass < 20; pass++)
			WPE.ModifiyStoreMapPassState(0, pass, true);
		host.tap(572, 287);
		host.tap(138, 223);
		host.frames(30);
		host.tap(702, 31);
		assertEquals("FightLayer", host.scene());
		assertTrue(host.waitFor("GameHelp", 20));
		host.tap(400, 240);
		host.tap(755, 38);
		assertEquals("InterfacePause", host.scene());
		host.frames(30);
		host.tap(404, 333);
		assertTrue(host.waitFor("SceneMapPass", 20));
		host.frames(30);
		LabelMap map = (LabelMap) Kernel.getWindow("LabelMap");
		assertEquals(1, map.GetSelectMapIndex());
		assertEquals(0, map.GetSelectPassIndex());
		// The expected row for map 1 has state 2 at pass 0 only, and the other nineteen passes
		// stay at 0.
		int[] map1 = new int[20];
		map1[0] = 2;
		assertArrayEquals(map1, LevelSelectJobTest.passStates());
	}
}
