/*
 * Marks weapon 4 as owned, starts map 0 pass 0, and holds a finger at chosen points through hold,
 * which counts only the bullets that appear during the hold. It checks four things: a touch near
 * the top fires nothing, the default gun's shots point at the touch, a finger slid onto the bottom
 * panel stops the firing, and the paid gun takes 25 gold per two shots. When gold drops below one
 * charge, the selected firearm level changes and the money tip shows.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Player;
import com.Dorrabex.ZomRise.Bullet.BulletBase;
import com.Dorrabex.ZomRise.Data.API;
import com.og.DataTool.Tools;

import host.Host;

/** Aim and fire: bullets fly towards the touch at the gun's interval; paid guns cost gold. */
@RunWith(RobolectricTestRunner.class)
public class AimAndFireJobTest {

	/**
	 * Bullets are compared by reference rather than by equals, so two distinct bullets never merge
	 * in the count.
	 */
	private final Set<BulletBase> fired = Collections.newSetFromMap(new IdentityHashMap<BulletBase, Boolean>());

	/** Holds a finger at (x, y) for n frames; returns how many bullets were fired. */
	private int hold(Host host, float x, float y, int n) {
		fired.clear();
		// Bullets already flying before the press are removed from the count at the end.
		Set<BulletBase> flying = Collections.newSetFromMap(new IdentityHashMap<BulletBase, Boolean>());
		flying.addAll(API.BulletManager.m_BulletBase);
		host.press(x, y);
		for (int i = 0; i < n; i++) {
			host.frames(1);
			// Bullets are gathered on every frame because one may leave the manager's list before
			// the hold ends.
			fired.addAll(API.BulletManager.m_BulletBase);
		}
		fired.removeAll(flying);
		host.release(x, y);
		host.frames(1);
		return fired.size();
	}

	@Test
	public void bulletsFlyTowardsTheTouchAndPaidGunsTakeTheirGold() throws Exception {
		Host host = Player.startGame();
		WPE.ModifiyStoreShopWeaponState("shop_weapon_4", true);
		Player.startFight(host, 0, 0);

		// The touch at y 30 lies outside the fire band, so no bullet appears in 40 frames.
		assertEquals(0, hold(host, 200, 30, 40));
		// Exactly seven new bullets in 42 frames pins down the default gun's firing interval.
		assertEquals(7, hold(host, 600, 200, 42));
		float toward = Tools.GetRotateAngle(API.Role.getRolePointXY(), new android.graphics.PointF(600, 200));
		for (BulletBase bullet : fired)
			assertEquals(toward, bullet.m_angle, 2f);
		// a finger that slides from the fire band onto the bottom panel and lifts there stops the gun
		host.press(600, 200);
		host.frames(10);
		host.move(400, 465);
		host.release(400, 465);
		Set<BulletBase> flying = Collections.newSetFromMap(new IdentityHashMap<BulletBase, Boolean>());
		flying.addAll(API.BulletManager.m_BulletBase);
		host.frames(12);
		assertTrue(flying.containsAll(API.BulletManager.m_BulletBase));

		host.tap(547, 436);
		assertEquals(4, API.Firearms.getSelectCurrentFirearmsLV());
		// Kill gold is taken out on both sides of the check, so zombies killed during the hold
		// don't change the cost arithmetic.
		int before = host.gold() - API.TempData.getKillNPCGoldNum();
		int shots = hold(host, 600, 200, 48);
		assertEquals(8, shots);
		// Gold is charged once per two shots, so 8 shots cost 25 x 4 = 100.
		assertEquals(before - 25 * (shots / 2), host.gold() - API.TempData.getKillNPCGoldNum());

		// This leaves 10 gold, which is less than one 25-gold charge.
		WPE.ModifiyPlayMoney(-(host.gold() - 10));
		int killGold = API.TempData.getKillNPCGoldNum();
		host.press(600, 200);
		host.frames(8);
		assertEquals(5, API.Firearms.getSelectCurrentFirearmsLV());
		assertTrue(host.shows("BulletConsumeMoneyTip"));
		// Apart from new kill gold the balance is still 10, so nothing was charged once gold ran
		// short.
		assertEquals(10, host.gold() - (API.TempData.getKillNPCGoldNum() - killGold));
		host.release(600, 200);
	}
}
