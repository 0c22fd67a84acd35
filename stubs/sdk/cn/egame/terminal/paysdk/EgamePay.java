/*
 * Stand-in for the egame pay SDK's EgamePay (the operator billing service), which can't be had here.
 * It bills nothing: every pay request is answered as unpaid, through payFailed, so the caller
 * un-pauses and the player's gold stays as it was. Only the members that the game calls are here.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

import android.app.Activity;

public class EgamePay {

	/** Error code handed to payFailed: no billing service on this host. */
	public static final int NO_BILLING = -1;

	private EgamePay() {
	}

	/** The real SDK connects to the billing service here; there is none to connect to. */
	public static void init(Activity activity) {
	}

	/** Answers every request as unpaid. */
	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		listener.payFailed(params, NO_BILLING);
	}
}
