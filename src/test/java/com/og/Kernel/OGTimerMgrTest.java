/*
 * Checks the timer manager with its clock field nlstTime set directly. A handle of -1 reads a run
 * time of -1, and an unknown handle is not running. A timer started at speed 2 keeps its run time
 * when paused.
 */
package com.og.Kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Timer handles and run time. */
@RunWith(RobolectricTestRunner.class)
public class OGTimerMgrTest {

	@Test
	public void anUnsetOrUnknownHandleReadsAsNoTimer() {
		OGTimerMgr timers = new OGTimerMgr();
		assertEquals(-1, timers.timer_getRunTime(-1));
		assertFalse(timers.timer_isRun(500));
	}

	@Test
	public void pausingAFastTimerKeepsItsRunTime() {
		OGTimerMgr timers = new OGTimerMgr();
		int handle = timers.request_timer();
		timers.nlstTime = 1000;
		timers.timer_start(handle, 10000, 2f);
		timers.nlstTime = 2000;
		// 1000 of clock time at speed 2 gives 2000 of run time, which is 0.2 of the 10000 set.
		assertEquals(2000, timers.timer_getRunTime(handle));
		timers.timer_pause(handle);
		assertEquals(2000, timers.timer_getRunTime(handle));
		assertEquals(0.2f, timers.timer_getRatio(handle), 0f);
	}
}
