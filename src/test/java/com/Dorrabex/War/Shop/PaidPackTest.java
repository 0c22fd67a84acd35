package com.Dorrabex.War.Shop;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.Dorrabex.ZomRise.Player;

import host.Host;

/** With the billing stand-in set to paid (here only, in the tests), a pack credits its gold. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaidPackTest.PaidEgamePay.class, instrumentedPackages = "cn.egame.terminal.paysdk")
public class PaidPackTest {

	/** Test-only: answers every pay request as paid. */
	@Implements(EgamePay.class)
	public static class PaidEgamePay {
		@Implementation
		protected static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
			listener.paySuccess(params);
		}
	}

	@Test
	public void aPaidPackCreditsItsGold() throws Exception {
		Host host = Player.startGame();
		PayScreenJobTest.openPayScreenFromTheMall(host);
		host.tap(475, 230);
		assertEquals(999 + 47000, host.gold());
		assertEquals("SceneWPay", host.scene());
	}
}
