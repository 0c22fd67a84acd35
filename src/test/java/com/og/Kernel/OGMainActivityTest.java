/*
 * Sends a press and then a move to the game activity's onTouch, and checks the touch state the
 * activity keeps. The move changes only x, from 100 to 150, with y held at 100.
 */
package com.og.Kernel;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.ZomRise.MyMain;

/** The activity's touch path. */
@RunWith(RobolectricTestRunner.class)
public class OGMainActivityTest {

	/**
	 * Builds a one-finger event at the current uptime, passes it with no view, then recycles it.
	 */
	private static void touch(MyMain game, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		game.onTouch(null, event);
		event.recycle();
	}

	@Test
	public void aPurelyHorizontalDragIsDispatched() {
		MyMain game = Robolectric.buildActivity(MyMain.class).setup().get();
		game.m_fWidthTouchScale = 1;
		game.m_fHeightTouchScale = 1;
		touch(game, MotionEvent.ACTION_DOWN, 100, 100);
		touch(game, MotionEvent.ACTION_MOVE, 150, 100);
		// A move with no change in y must still reach state 1.
		assertEquals(1, OGMainActivity.GetTouchInfo().state);
	}
}
