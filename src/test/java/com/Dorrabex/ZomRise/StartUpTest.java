/*
 * Checks a fresh start on the host. The logo shows first, then loading within 300 and the menu
 * within 600. The new save already holds 999 gold, shop gun 5, one fire skill and two frost
 * skills.
 */
package com.Dorrabex.ZomRise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.WPE;

import host.Host;

/** Start-up: logo, loading, then the main menu, with the first-run gift. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	@Test
	public void logoThenLoadingThenMenuWithTheFirstRunGift() throws Exception {
		Host host = new Host().start(null);
		assertEquals("SceneLogo", host.scene());
		assertTrue(host.waitFor("SceneLoading", 300));
		assertTrue(host.waitFor("StartGame", 600));
		assertEquals(999, host.gold());
		assertTrue(WPE.GetStoreShopWeaponState("shop_weapon_5"));
		assertEquals(1, WPE.GetUseSkillFire());
		assertEquals(2, WPE.GetUseSkillFrost());
	}
}
