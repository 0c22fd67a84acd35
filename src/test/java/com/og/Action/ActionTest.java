/*
 * Checks ActionPlay's speed against the engine timer, and Rotate.To between equal angles.
 */
package com.og.Action;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.og.Kernel.Kernel;

/** Combos played against the engine's timer, and the rotation they give. */
@RunWith(RobolectricTestRunner.class)
public class ActionTest {

	@Test
	public void playWithASpeedRunsTheComboAtThatSpeed() {
		ActionPlay player = new ActionPlay();
		player.setComboAction(ComboAction.create().AddAction(Rotate.To(0, 100, 1000, 0)));
		player.play(2);
		// The clock is moved by hand. 250 at speed 2 counts as 500 of the 1000, so the rotation is
		// 0 + 100 × 0.5 = 50.
		Kernel.GetTimerMgr().nlstTime += 250;
		player.UpDate();
		assertEquals(50, player.getActionDate().m_fRotate, 0.01f);
	}

	@Test
	public void rotateToBetweenEqualAnglesHoldsThatAngle() {
		assertEquals(30, Rotate.To(30, 30, 500, 0).countDate(200).m_fRotate, 0);
	}
}
