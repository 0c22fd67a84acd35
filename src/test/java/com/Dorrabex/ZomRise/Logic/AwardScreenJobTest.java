package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.War.Shop.LabelMap;
import com.Dorrabex.ZomRise.Player;
import com.Dorrabex.ZomRise.Data.API;
import com.og.Kernel.Kernel;

import host.Host;

/** Award screen: counts, retry replays the pass from the start, continue unlocks the next pass. */
@RunWith(RobolectricTestRunner.class)
public class AwardScreenJobTest {

	@Test
	public void retryReplaysThePassAndContinueUnlocksTheNext() throws Exception {
		Host host = Player.startGame();
		Player.startFight(host, 0, 0);
		Player.fightOn(host, 3000);
		assertEquals("SceneFightAward", host.scene());
		assertTrue(Kernel.gameAudio.get("soundAward").isPlaying());
		assertFalse(Kernel.gameAudio.get("gameover").isPlaying());
		host.frames(120);
		assertTrue(host.shows("win_text") && host.shows("jixutiaozhan") && host.shows("chongxintiaozhan"));
		assertFalse(WPE.GetStoreMapPassState(0, 1));

		host.tap(314, 385);
		assertEquals("FightLayer", host.scene());
		assertEquals(0, API.Tollgate.getMapID());
		assertEquals(0, API.Tollgate.getTollgateIndex());
		assertEquals(0, API.TempData.getKillNPCNum());
		assertEquals(0, API.NPCManager.GetCurNpcNum());
		assertEquals(1, API.TempData.getRepetencyNum());
		assertTrue(WPE.GetStoreMapPassState(0, 1));

		// a later resume goes on with the replayed fight: its spawn clock (a zombie on every 30th
		// update) goes on from about 45, so the next zombie comes within 20 updates
		host.frames(40);
		assertEquals(1, API.TempData.getNPCHaveNum());
		host.tap(755, 38);
		host.frames(30);
		host.tap(404, 205);
		assertEquals("FightLayer", host.scene());
		host.frames(20);
		assertEquals(2, API.TempData.getNPCHaveNum());

		Player.fightOn(host, 3000);
		assertEquals("SceneFightAward", host.scene());
		host.frames(120);
		host.tap(447, 385);
		assertTrue(host.waitFor("SceneMapPass", 20));
		host.frames(30);
		assertEquals(1, ((LabelMap) Kernel.getWindow("LabelMap")).GetSelectPassIndex());
	}
}
