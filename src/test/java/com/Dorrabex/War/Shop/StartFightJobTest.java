/*
 * Unlocks map 1's first two passes in the saved store, walks from the menu to level select,
 * selects map 1 and double taps pass 1. It then checks that the fight started on map 1 pass 1, and
 * that the fight music is playing while the menu music has stopped.
 */
package com.Dorrabex.War.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Data.API;
import com.og.Kernel.Kernel;

import com.Dorrabex.ZomRise.Player;

import host.Host;

/** Start a fight: a double tap on an unlocked pass starts FightLayer on that map and pass. */
@RunWith(RobolectricTestRunner.class)
public class StartFightJobTest {

	@Test
	public void aDoubleTapOnAnUnlockedPassStartsItsFightWithTheFightMusic() throws Exception {
		Host host = Player.startGame();
		// Pass 1 needs to be unlocked, because the double tap below lands on it, as the tollgate
		// index assertion checks.
		WPE.ModifiyStoreMapPassState(1, 0, true);
		WPE.ModifiyStoreMapPassState(1, 1, true);
		host.tap(572, 287);
		host.tap(138, 223);
		host.frames(30);
		// The two taps on the same spot form the double tap.
		host.tap(445, 125);
		host.tap(445, 125);
		assertEquals("FightLayer", host.scene());
		assertEquals(1, API.Tollgate.getMapID());
		assertEquals(1, API.Tollgate.getTollgateIndex());
		assertTrue(Kernel.gameAudio.get("gameing").isPlaying());
		assertFalse(Kernel.gameAudio.get("startmenu").isPlaying());
	}
}
