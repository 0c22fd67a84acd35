package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Player;
import com.Dorrabex.ZomRise.Boss.BossBase;
import com.Dorrabex.ZomRise.BossBullet.BossBulletBase;
import com.Dorrabex.ZomRise.Data.API;
import com.og.Kernel.Kernel;

import host.Host;

/** Boss pass (map 0, pass 19): the boss walks its path, its bullets hurt the fortress, its death wins. */
@RunWith(RobolectricTestRunner.class)
public class BossPassJobTest {

	@Test
	public void theBossWalksFiresAndFallsToBullets() throws Exception {
		Host host = Player.startGame();
		Player.startFight(host, 0, 19);
		host.frames(2);
		BossBase boss = API.BossManager.m_BossBase;
		assertNotNull(boss);
		ArrayList<PointF> path = Kernel.GetSpx("BossMapPath").getReferenceArrayList();
		boolean onPath = false, hurtByBossBullet = false;
		// no firing yet: only the fortress ends a boss bullet's play time, in the frame it hits
		for (int i = 0; i < 600 && !hurtByBossBullet; i++) {
			float hp = API.Role.getRoleHP();
			host.frames(1);
			for (PointF point : path)
				onPath |= Math.abs(point.x - boss.m_x) < 20 && Math.abs(point.y - boss.m_y) < 20;
			for (BossBulletBase bullet : API.BossBulletManager.m_BossBulletBases)
				hurtByBossBullet |= bullet.m_BossBulletPlayTime <= 0 && API.Role.getRoleHP() < hp;
		}
		assertTrue(onPath);
		assertTrue(hurtByBossBullet);

		Player.fightOn(host, 3000);
		assertEquals("SceneFightAward", host.scene());
		assertTrue(boss.m_BossResidueHP <= 0);
		assertNotSame(boss, API.BossManager.m_BossBase);
		assertTrue(API.TempData.getResult());

		// winning pass 19 unlocks the next map's pass 0
		host.frames(120);
		host.tap(447, 385);
		assertTrue(host.waitFor("SceneMapPass", 20));
		assertTrue(WPE.GetStoreMapPassState(1, 0));
	}
}
