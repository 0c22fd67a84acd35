/*
 * Drives a whole game on the host to check weapon switching. Guns 0 and 4 are bought in the shop
 * store beside the gift gun 5, and the fight opens holding gun 5. Three taps on the arrow at
 * 547,436 must visit exactly 0, 4 and 5, and each tap updates the bag button's custom text at
 * once. After that, the bag opens, a gun is picked in DialogWeaponTips and dismissed once, then
 * confirmed, and the fight resumes with gun 0 firing Bullet_0.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Player;
import com.Dorrabex.ZomRise.Bullet.Bullet_0;
import com.Dorrabex.ZomRise.Data.API;
import com.og.Kernel.Kernel;

import host.Host;

/** Switch weapon: the arrows cycle the owned guns; the bag equips one through DialogWeaponTips. */
@RunWith(RobolectricTestRunner.class)
public class SwitchWeaponJobTest {

	@Test
	public void arrowsAndTheBagSwitchAmongOwnedGuns() throws Exception {
		Host host = Player.startGame();
		WPE.ModifiyStoreShopWeaponState("shop_weapon_0", true);
		WPE.ModifiyStoreShopWeaponState("shop_weapon_4", true);
		Player.startFight(host, 0, 0);
		// Gun 5 is the first-run gift (see StartUpTest), and the fight opens with it selected.
		assertEquals(5, API.Firearms.getSelectCurrentFirearmsLV());
		Set<Integer> guns = new HashSet<>();
		for (int i = 0; i < 3; i++) {
			host.tap(547, 436);
			int gun = API.Firearms.getSelectCurrentFirearmsLV();
			guns.add(gun);
			// Custom slot 1 of the bag button holds the current gun's shop image name and must
			// change on the tap itself, before any frame runs.
			assertEquals("shop_weapon_" + gun, Kernel.getWindow("FightLayerUI_bag").GetCustom(1));
			// The gun's image is checked only after a frame, since shows() reports what a frame
			// drew.
			host.frames(1);
			assertTrue(host.shows("shop_weapon_" + gun));
		}
		assertEquals(Set.of(0, 4, 5), guns);
		// After three taps the cycle is back at 5; one tap here and one on 547 again land on 5, so
		// this arrow steps back through the same cycle.
		host.tap(258, 436);
		host.tap(547, 436);
		assertEquals(5, API.Firearms.getSelectCurrentFirearmsLV());

		host.tap(656, 439);
		assertEquals("SceneBag", host.scene());
		assertTrue(host.shows("bag_weapon_0") && host.shows("bag_weapon_4"));
		host.tap(400, 200);
		assertEquals("DialogWeaponTips", host.scene());
		host.frames(60);
		// The button at 300,340 dismisses the pick and returns to SceneBag; the one at 500,340
		// below confirms it.
		host.tap(300, 340);
		assertEquals("SceneBag", host.scene());
		host.tap(400, 200);
		host.frames(60);
		host.tap(500, 340);
		assertTrue(host.waitFor("FightLayer", 5));
		// The cell at 400,200 holds gun 0, so confirming it makes gun 0 current.
		assertEquals(0, API.Firearms.getSelectCurrentFirearmsLV());
		int gold = host.gold();
		Player.fire(host, 30);
		assertTrue(API.BulletManager.m_BulletBase.get(0) instanceof Bullet_0);
		assertTrue(host.gold() < gold + API.TempData.getKillNPCGoldNum());

		host.tap(656, 439);
		assertEquals("SceneBag", host.scene());
		host.tap(85, 31);
		assertEquals("FightLayer", host.scene());
	}
}
