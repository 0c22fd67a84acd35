/*
 * In a fight with no skill owned, the skill button shows a tip and the scene stays in FightLayer.
 * Once skill 2 is marked owned, the button opens the skill list. The equip dialog's cancel returns
 * to the list with nothing equipped, and its confirm returns to the fight with the skill in the
 * first skill slot. Bullet damage, zombie speeds and bullet speed are then read with the skill
 * applied.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.Public;
import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Player;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.og.Kernel.Kernel;

import host.Host;

/** Passive skill: none owned shows the tip; an owned one is equipped through DialogSkillTips. */
@RunWith(RobolectricTestRunner.class)
public class PassiveSkillJobTest {

	@Test
	public void anOwnedSkillIsEquippedAndTakesEffect() throws Exception {
		Host host = Player.startGame();
		Player.startFight(host, 0, 0);
		host.tap(757, 439);
		assertEquals("FightLayer", host.scene());
		assertTrue(host.shows("error_noskill_tip"));

		WPE.ModifiyStoreShopSkillState("shop_skill_2", true);
		host.tap(757, 439);
		assertEquals("SceneSkill", host.scene());
		assertTrue(host.shows("skill_item_2"));
		host.tap(400, 200);
		assertEquals("DialogSkillTips", host.scene());
		host.frames(60);
		host.tap(300, 340);
		assertEquals("SceneSkill", host.scene());
		// Cancel leaves no skill equipped.
		assertFalse(Public.IsHaveSkill());

		host.tap(400, 200);
		host.frames(60);
		host.tap(500, 340);
		assertTrue(host.waitFor("FightLayer", 5));
		assertTrue(Public.IsHaveSkill());
		assertEquals("skill_item_2", Kernel.getWindow("FightLayerUI_Skill_0").GetCustom(1));
		// skill 2: ATK +15 %, zombies 9 % slower, bullets 15 % faster (SkillConfig.xml)
		assertEquals(25 * 1.15f, API.BulletManager.getSkillBulletATK(Public.GetCurSkillStruct(), 25), 0.01f);
		host.frames(60);
		for (NPCBase npc : API.NPCManager.GetCurNpcData())
			assertEquals(npc.m_NPCStruct.NPC_MoveSpeed * 0.91f, npc.MoveSpeed, 0.01f);
		Player.fire(host, 20);
		// A base bullet speed of 10 becomes 11.5.
		assertEquals(10 * 1.15f, API.BulletManager.m_BulletBase.get(0).MoveSpeed, 0.01f);

		// Reopening the skill list and using its back button returns to the fight.
		host.tap(757, 439);
		host.tap(85, 31);
		assertEquals("FightLayer", host.scene());
	}
}
