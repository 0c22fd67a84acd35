/*
 * Starts map 0 pass 0 and waits 150 frames so that at least two zombies are on the field. Frost
 * must then hold the first zombie in place, and fire must kill every zombie present and pay each
 * one's gold into the saved gold. A second use inside the cooldown leaves the charge count
 * unchanged, and fire with no charges left opens the buy-skill screen.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Player;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.NPC.NPCBase;

import host.Host;

/** Active skills: frost freezes the zombies, fire kills them for their gold; charges and cooldowns. */
@RunWith(RobolectricTestRunner.class)
public class ActiveSkillsJobTest {

	@Test
	public void frostFreezesFireKillsAndEachWaitsItsCooldown() throws Exception {
		Host host = Player.startGame();
		Player.startFight(host, 0, 0);
		host.frames(150);
		// The list is copied so that the set of zombies under test stays fixed while the manager's
		// own list changes.
		List<NPCBase> zombies = new ArrayList<>(API.NPCManager.GetCurNpcData());
		assertTrue(zombies.size() >= 2);

		host.tap(143, 439);
		// One frost charge was spent, and the second tap below, made within the cooldown, leaves
		// the count at 1.
		assertEquals(1, WPE.GetUseSkillFrost());
		host.frames(60);
		float y = zombies.get(0).m_y;
		host.frames(30);
		assertEquals(y, zombies.get(0).m_y, 0f);
		host.tap(143, 439);
		assertEquals(1, WPE.GetUseSkillFrost());

		int gold = host.gold();
		// The snapshot is taken just before fire, so that the gold of each of these zombies can be
		// summed after they die.
		zombies = new ArrayList<>(API.NPCManager.GetCurNpcData());
		host.tap(55, 439);
		assertEquals(0, WPE.GetUseSkillFire());
		host.frames(200);
		for (NPCBase zombie : zombies) {
			assertFalse(API.NPCManager.GetCurNpcData().contains(zombie));
			gold += zombie.GetDeadGoldNum();
		}
		assertEquals(zombies.size(), API.TempData.getKillNPCNum());
		assertEquals(gold, host.gold());

		// The scene may leave FightLayer after the wave dies, so the test waits for the fight
		// before the 100 frames that let frost's cooldown end.
		assertTrue(host.waitFor("FightLayer", 300));
		host.frames(100);
		host.tap(143, 439);
		assertEquals(0, WPE.GetUseSkillFrost());

		// With no fire charges left, the fire button opens the buy screen instead of firing, and
		// 325,371 closes it back to the fight.
		host.tap(55, 439);
		assertEquals("InterfaceBuySkills", host.scene());
		host.frames(30);
		host.tap(325, 371);
		assertEquals("FightLayer", host.scene());
	}
}
