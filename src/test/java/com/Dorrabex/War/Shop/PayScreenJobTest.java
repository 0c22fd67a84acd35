/*
 * Opens the pay screen from the mall through openPayScreenFromTheMall, then taps each of the four
 * packs in turn. After each tap it checks that the gold, the pending pay amount and the scene have
 * not changed, and at the end that closing the pay screen returns to the mall.
 */
package com.Dorrabex.War.Shop;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.Public;
import com.Dorrabex.ZomRise.Player;

import host.Host;

/** Pay screen: each pack goes to the billing stand-in, which answers unpaid; close returns. */
@RunWith(RobolectricTestRunner.class)
public class PayScreenJobTest {

	/**
	 * This helper goes from the start menu to level select, then the mall, then the 1500-gold
	 * weapon's dialog after its 60-frame opening, then that dialog's recharge button. The final
	 * assertion fails the caller if the pay screen did not open.
	 */
	static void openPayScreenFromTheMall(Host host) {
		host.tap(572, 287);
		host.tap(306, 31);
		host.frames(30);
		host.tap(600, 220);
		host.frames(60);
		host.tap(500, 340);
		assertEquals("SceneWPay", host.scene());
	}

	@Test
	public void everyPackIsAnsweredUnpaidAndCloseReturns() throws Exception {
		Host host = Player.startGame();
		openPayScreenFromTheMall(host);
		float[][] packs = {{325, 230}, {475, 230}, {325, 330}, {475, 330}};
		for (float[] pack : packs) {
			host.tap(pack[0], pack[1]);
			// 999 is the starting gold, so no pack added any.
			assertEquals(999, host.gold());
			assertEquals(0, Public.nTempExPayMoneyNum);
			assertEquals("SceneWPay", host.scene());
		}
		host.tap(640, 96);
		assertEquals("GameMall", host.scene());
	}
}
