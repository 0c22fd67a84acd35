/*
 * Holds a finger in the middle of the cover for 120 frames. On each frame it records the highest
 * point, meaning the smallest y, that any bullet reaches, and the largest number of bullets
 * present at once. It then checks that bullets were fired and that none got above y 150.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.ZomRise.Player;
import com.Dorrabex.ZomRise.Bullet.BulletBase;
import com.Dorrabex.ZomRise.Data.API;

import host.Host;

/** Map 0's cover (x 109..191, y 176..224) stops the bullets fired through it. */
@RunWith(RobolectricTestRunner.class)
public class ShadeJobTest {

	@Test
	public void bulletsAimedThroughTheCoverStopThere() throws Exception {
		Host host = Player.startGame();
		Player.startFight(host, 0, 0);
		float highest = 480;
		int fired = 0;
		host.press(150, 200);
		for (int i = 0; i < 120; i++) {
			host.frames(1);
			for (BulletBase bullet : API.BulletManager.m_BulletBase)
				highest = Math.min(highest, bullet.m_y);
			fired = Math.max(fired, API.BulletManager.m_BulletBase.size());
		}
		host.release(150, 200);
		assertTrue(fired > 0);
		assertTrue("a bullet passed the cover at y " + highest, highest > 150);
	}
}
