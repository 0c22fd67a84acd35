/*
 * Starts a fight, spends the only fire charge and opens the buy screen from the fire button. The
 * recharge button leads to the pay screen, where gold is added directly before closing it. Back on
 * the buy screen, the count is tapped down once and then up 100 times, and the purchase of 99
 * charges costs 3000 each.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Player;
import com.og.Kernel.Kernel;

import host.Host;

/** Buying fire charges: the pay screen when short, the count within 1..99, price x count, the tip. */
@RunWith(RobolectricTestRunner.class)
public class BuySkillChargesJobTest {

	@Test
	public void chargesAreBoughtForPriceTimesCount() throws Exception {
		Host host = Player.startGame();
		Player.startFight(host, 0, 0);
		// Spending the one fire charge makes the fire button open the buy screen rather than fire.
		WPE.ModifiyUseSkillFire(-1);
		host.tap(55, 439);
		assertEquals("InterfaceBuySkills", host.scene());
		host.frames(30);
		assertTrue(host.shows("Skill1_Introduce") && host.shows("chongzhi"));
		assertTrue(host.shows(Kernel.GetImageMgr().GetImageset("UseNum0").GetImage(1 + 3)));

		host.tap(475, 371);
		assertEquals("SceneWPay", host.scene());
		WPE.ModifiyPlayMoney(300000);
		int gold = host.gold();
		host.tap(640, 96);
		assertEquals("InterfaceBuySkills", host.scene());
		host.frames(30);
		assertTrue(host.shows("buy_sure"));

		// The count is pressed down once, then up 100 times, and it stops at 99, so the price is
		// 3000 x 99 = 297000, which fits within the 300000 added.
		host.tap(260, 290);
		for (int i = 0; i < 100; i++)
			host.tap(540, 290);
		host.tap(475, 371);
		assertEquals(gold - 3000 * 99, host.gold());
		assertEquals(99, WPE.GetUseSkillFire());
		assertEquals("SceneTips", host.scene());
		assertTrue(host.waitFor("InterfaceBuySkills", 300));
		host.tap(325, 371);
		assertEquals("FightLayer", host.scene());
	}
}
