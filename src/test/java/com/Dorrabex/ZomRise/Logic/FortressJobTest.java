package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Player;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.og.Kernel.Kernel;

import host.Host;

/** Fortress hit and death: the revive for 3000 gold, the pay screen when short, and the loss. */
@RunWith(RobolectricTestRunner.class)
public class FortressJobTest {

	/**
	 * Lets the zombies walk in, without firing, until the fortress falls: each hit takes a walking
	 * zombie's attack, and the contact counter makes one hit per 25 contact updates.
	 */
	private static void fallWithoutFiring(Host host) {
		float hp = API.Role.getRoleHP();
		int lastHit = 0;
		for (int frame = 1; frame < 2000 && hp > 0; frame++) {
			host.frames(1);
			float now = API.Role.getRoleHP();
			if (now < hp) {
				boolean attack = false;
				for (NPCBase npc : API.NPCManager.GetCurNpcData())
					attack |= npc.Attack == hp - now || now == 0;
				assertTrue(attack);
				assertTrue(lastHit == 0 || frame - lastHit <= 25);
				lastHit = frame;
				hp = now;
			}
		}
	}

	@Test
	public void aFallenFortressRevivesForGoldOrLoses() throws Exception {
		Host host = Player.startGame();
		Player.startFight(host, 0, 0);
		fallWithoutFiring(host);
		assertTrue(host.waitFor("InterfaceResurgence", 5));
		assertEquals(0f, API.Role.getRoleHP(), 0f);
		host.frames(30);

		assertTrue(host.shows("chongzhi"));
		host.tap(475, 371);
		assertEquals("SceneWPay", host.scene());
		WPE.ModifiyPlayMoney(3001);
		host.tap(640, 96);
		assertEquals("InterfaceResurgence", host.scene());
		host.frames(30);
		assertTrue(host.shows("Btn_ok"));
		int gold = host.gold();
		for (NPCBase npc : API.NPCManager.GetCurNpcData())
			gold += npc.GetDeadGoldNum();
		host.tap(475, 371);
		// back in the fight, which may go on with the wave card when the revive cleared the wave
		assertEquals(100f, API.Role.getRoleHP(), 0f);
		assertEquals(gold - 3000, host.gold());
		assertEquals(0, API.NPCManager.GetCurNpcNum());
		assertTrue(host.waitFor("FightLayer", 300));

		assertTrue(host.waitFor("InterfaceResurgence", 3000));
		host.frames(30);
		assertTrue(host.shows("chongzhi"));
		host.tap(325, 371);
		assertTrue(host.waitFor("SceneFightAward", 5));
		assertTrue(Kernel.gameAudio.get("gameover").isPlaying());
		assertFalse(Kernel.gameAudio.get("soundAward").isPlaying());
		host.frames(60);
		assertTrue(host.shows("lose_text"));
		assertTrue(host.shows("xuanzeguanka"));
	}
}
