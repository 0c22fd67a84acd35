package com.Dorrabex.War.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Player;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;

import host.Host;

/** Buy: a weapon and a skill bought in the mall are paid, owned, marked and in the fight's lists. */
@RunWith(RobolectricTestRunner.class)
public class BuyJobTest {

	/** The shop button's own mark: true once its item is bought (drawn with shop_ym). */
	private static boolean markedBought(String label, String item) {
		OGWindow shop = Kernel.getWindow(label);
		for (int i = 0; i < shop.length(); i++)
			if (item.equals(shop.getIndexChild(i).GetCustom(2)))
				return Tools.ConvertBoolean(shop.getIndexChild(i).GetCustom(6));
		throw new AssertionError(item + " not in " + label);
	}

	@Test
	public void boughtItemsArePaidOwnedAndShownEverywhere() throws Exception {
		Host host = Player.startGame();
		host.tap(572, 287);
		host.tap(306, 31);
		host.frames(30);

		// weapon_4 costs 500
		host.tap(200, 220);
		assertEquals("DialogWeaponBuy", host.scene());
		host.frames(60);
		assertTrue(host.shows("tips_money_bg") && host.shows("buy_sure") && host.shows("buy_cancel"));
		host.tap(300, 340);
		assertEquals("GameMall", host.scene());
		assertEquals(999, host.gold());
		assertFalse(WPE.GetStoreShopWeaponState("shop_weapon_4"));
		assertFalse(markedBought("LabelShopWeapon", "shop_weapon_4"));
		host.tap(200, 220);
		host.frames(60);
		host.tap(500, 340);
		assertEquals(499, host.gold());
		assertTrue(WPE.GetStoreShopWeaponState("shop_weapon_4"));
		assertEquals("SceneTips", host.scene());
		assertTrue(host.waitFor("GameMall", 300));
		assertTrue(markedBought("LabelShopWeapon", "shop_weapon_4"));

		// owned: no buy, a tap returns
		host.tap(200, 220);
		host.frames(60);
		assertFalse(host.shows("buy_sure") || host.shows("chongzhi"));
		host.tap(400, 100);
		assertEquals("GameMall", host.scene());

		// weapon_6 costs 1500: recharge instead, and the mall opens the pay screen
		host.tap(600, 220);
		host.frames(60);
		assertTrue(host.shows("chongzhi") && !host.shows("buy_sure"));
		assertTrue(host.shows("no_enough_money"));
		host.tap(500, 340);
		assertEquals("SceneWPay", host.scene());
		host.tap(640, 96);
		assertEquals("GameMall", host.scene());
		assertEquals(499, host.gold());

		// skill_0 costs 300
		host.tap(355, 31);
		host.frames(30);
		host.tap(143, 140);
		assertEquals("DialogSkillBuy", host.scene());
		host.frames(60);
		host.tap(500, 340);
		assertEquals(199, host.gold());
		assertTrue(WPE.GetStoreShopSkillState("shop_skill_0"));
		assertTrue(host.waitFor("GameMall", 300));
		assertTrue(markedBought("LabelShopSkill", "shop_skill_0"));
		assertFalse(markedBought("LabelShopSkill", "shop_skill_1"));

		// the fight's bag and skill list hold them
		host.tap(85, 31);
		Player.startFight(host, 0, 0);
		host.tap(656, 439);
		assertEquals("SceneBag", host.scene());
		assertTrue(host.shows("bag_weapon_4"));
		host.tap(85, 31);
		host.tap(757, 439);
		assertEquals("SceneSkill", host.scene());
		assertTrue(host.shows("skill_item_0"));
	}
}
