/*
 * Keeps a pool of countdown and stopwatch timers addressed by integer handles, each handle being
 * the timer's index in m_VecTimeDate. Every time value is read from nlstTime, which the caller
 * must advance before querying, so results only change when it does. Handles come from
 * request_timer, are driven by timer_start, timer_pause, timer_resume and the setters, and go back
 * with release_timer for reuse. Reading a timer whose run time has reached its keep switches it to
 * the overtime state.
 */
package com.og.Kernel;

import android.util.Log;

import java.util.ArrayList;
import java.util.Vector;

public class OGTimerMgr implements TimeStateEnum {// 计时器
	/**
	 * Current time shared by every timer; it is set from outside and never advanced here.
	 */
	public  long nlstTime = 0;
	protected int nTimerLength = 2000;
	/**
	 * Initial capacity only; the vector still grows past 2000 as timers are added.
	 */
	protected Vector<TimerDate> m_VecTimeDate = new Vector<TimerDate>(nTimerLength);
	/**
	 * Released handles waiting for reuse; request_timer takes them oldest first.
	 */
	protected ArrayList<Integer> m_ListRelease = new ArrayList<Integer>();
	/**
	 * Next never-used handle; it always equals m_VecTimeDate.size() because each new timer is
	 * appended when its handle is taken.
	 */
	protected int ntimer_id = 0; // 不保存 0

	// state values: 1 run, 2 stop, 3 pause, 5 released, 6 overtime
	public OGTimerMgr() {
		// Handle 0 is reserved: it is marked released but never put in m_ListRelease, so it is not
		// handed out again and serves as the fallback slot for bad handles.
		this.request_timer(); // 0 空
		m_VecTimeDate.get(0).nState = STATE_RELEASE;
	}

	public int getKeep(int handle) {
		return this.getTimer(handle).n_keep;
	}

	/**
	 * An out-of-range handle is logged and mapped to slot 0, whose n_id 0 and released state make
	 * the callers that check them return -1, false or do nothing.
	 */
	protected TimerDate getTimer(int handle) {
		if (handle < 0 || handle >= m_VecTimeDate.size()) {

			Log.e("debug", "Not find timer id = " + handle);
			handle = 0;
		}
		return m_VecTimeDate.get(handle);
	}

	public void release_timer(int handle) {
		TimerDate pTimer = getTimer(handle);

		// Returning early keeps a second release from adding the same handle to the reuse list
		// twice.
		if (pTimer.nState == STATE_RELEASE) {
			return;
		}
		pTimer.nState = STATE_RELEASE;
		// n_id still holds the handle here; clearing it afterwards makes the n_id == 0 checks
		// reject the timer until it is requested again.
		m_ListRelease.add(pTimer.n_id);
		pTimer.n_id = 0;
	}

	public int request_timer() {// 申请
		int handle;
		TimerDate pTimer;
		if (m_ListRelease.size() != 0) {
			handle = m_ListRelease.get(0);
			pTimer = this.getTimer(handle);
			m_ListRelease.remove(0);
		} else {
			pTimer=new TimerDate();
			m_VecTimeDate.add(pTimer);

			handle = ntimer_id;
			ntimer_id++;
		}
		// n_quickenTime is not reset here; timer_start clears it.
		pTimer.n_id = handle;
		pTimer.n_keep = 0;
		pTimer.f_speed = 1.0f;
		pTimer.n_start = 0;
		pTimer.n_end = 0;
		// A fresh timer is stopped and does nothing until timer_start.
		pTimer.nState = STATE_STOP;
		return handle;
	}

	public void timer_cancel(int handle) {
		TimerDate pTimer = getTimer(handle);
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE) {
			return;
		}
		// Only the state changes; the stored start, end and keep stay as they were.
		pTimer.nState = STATE_STOP;
	}

	public int timer_getOvertime(int n_Timer_ID) {
		TimerDate pTimer = getTimer(n_Timer_ID);
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE) {
			return -1;
		}

		// Overtime is entered only when a read sees the run time reach n_keep, so this is the
		// distance past n_end: n_start 1000 and n_keep 500 give n_end 1500, and nlstTime 1700
		// returns 200.
		if (STATE_OVERTIME == pTimer.nState) {
			return (int) (nlstTime - pTimer.n_end);
		}
		return -1;
	}

	public float timer_getRatio(int n_Timer_ID) {
		TimerDate pTimer = getTimer(n_Timer_ID);
		// An open-ended timer with n_keep -1 has no ratio.
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE
				|| -1 == pTimer.n_keep) {
			return -1;
		}
		if (STATE_RUN == pTimer.nState || STATE_PAUSE == pTimer.nState
				|| STATE_OVERTIME == pTimer.nState) {
			// timer_getRunTime caps at n_keep, so 250 of 1000 gives 0.25, and anything at or past
			// the end gives 1 and the overtime state.
			float runtime = (float) (timer_getRunTime(n_Timer_ID))
					/ pTimer.n_keep;
			if (runtime >= 1.0f) {
				if (-1 != pTimer.n_keep) {
					pTimer.nState = STATE_OVERTIME;
				}
				runtime = 1.0f;
			}
			return runtime;
		}
		return -1;
	}

	public float timer_getReverseRatio(int n_Timer_ID) {
		TimerDate pTimer = getTimer(n_Timer_ID);
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE) {
			return -1;
		}
		if (STATE_RUN == pTimer.nState || STATE_PAUSE == pTimer.nState
				|| STATE_OVERTIME == pTimer.nState) {
			// Fraction still left, so 0.25 elapsed gives 0.75.
			return 1 - timer_getRatio(n_Timer_ID);
		}
		return -1;
	}

	public int timer_getReverseRunTime(int n_Timer_ID) {
		TimerDate pTimer = getTimer(n_Timer_ID);
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE) {
			return -1;
		}
		if (STATE_RUN == pTimer.nState || STATE_PAUSE == pTimer.nState
				|| STATE_OVERTIME == pTimer.nState) {
			// Remaining time: with n_keep 1000 and 250 run it returns 750.
			return pTimer.n_keep - timer_getRunTime(n_Timer_ID);
		}
		return -1;
	}

	/**
	 * Paused timers use the frozen span n_end - n_start, otherwise the time since n_start is used;
	 * either way f_speed scales only the part after n_quickenTime. Reading can switch a running
	 * timer to 6, which is why the state queries call this first.
	 */
	public  int timer_getRunTime(int n_Timer_ID) {
		TimerDate pTimer = getTimer(n_Timer_ID);
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE) {
			return -1;
		}
		switch (pTimer.nState) {
		case STATE_PAUSE:
		case STATE_RUN:
		case STATE_OVERTIME:
			if (STATE_PAUSE == pTimer.nState) {
				int nPauseTime = (int) (pTimer.n_end - pTimer.n_start);
				if (pTimer.f_speed != 1.0f) {
					// Example of the speed step: n_quickenTime 400, 1000 elapsed and f_speed 2
					// give 400 + 600 * 2 = 1600.
					nPauseTime = (int) (pTimer.n_quickenTime + ((nPauseTime - pTimer.n_quickenTime) * pTimer.f_speed));
				}
				return nPauseTime;
			}
			int nRunTime = (int) (nlstTime - pTimer.n_start);
			if (pTimer.f_speed != 1.0f) {
				nRunTime = (int) (pTimer.n_quickenTime + ((nRunTime - pTimer.n_quickenTime) * pTimer.f_speed));
			}
			// With n_keep -1 any non-negative run time passes this test, so an open-ended timer
			// returns -1 here and stays running; timer_getTick reports its elapsed time instead.
			if (nRunTime >= pTimer.n_keep) {
				if (-1 != pTimer.n_keep) {
					pTimer.nState = STATE_OVERTIME;
				}
				return pTimer.n_keep;
			}
			return nRunTime;
		}
		return -1;
	}

	public int timer_getState(int n_Timer_ID) {
		// Called for its side effect: a running timer past its keep becomes overtime before the
		// state is read.
		timer_getRunTime(n_Timer_ID);
		TimerDate pTimer = getTimer(n_Timer_ID);
		return pTimer.nState;
	}

	public int timer_getTick(int n_Timer_ID) {
		TimerDate pTimer = getTimer(n_Timer_ID);
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE) {
			return -1;
		}
		// Raw elapsed time without speed scaling, given only for a paused timer or a running one
		// with no keep; a running timer with a keep returns -1.
		if (STATE_RUN == pTimer.nState || STATE_PAUSE == pTimer.nState) {
			if (STATE_PAUSE == pTimer.nState) {
				return (int) (pTimer.n_end - pTimer.n_start);
			} else if (pTimer.n_keep == -1) {
				return (int) (nlstTime - pTimer.n_start);
			}
		}
		return -1;
	}

	public boolean timer_isOvertime(int n_Timer_ID) {
		timer_getRunTime(n_Timer_ID);// 允许除timer_getRunTime之外触发timer_isOverTime 不变
		TimerDate pTimer = getTimer(n_Timer_ID);
		if (STATE_OVERTIME == pTimer.nState) {
			if (-1 != pTimer.n_keep) {
				return true;
			}
		}
		return false;
	}

	public boolean timer_isRun(int n_Timer_ID) {
		// After the refresh, a timer that has run out reports false.
		timer_getRunTime(n_Timer_ID);
		TimerDate pTimer = getTimer(n_Timer_ID);
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE) {
			return false;
		}
		if (STATE_RUN == pTimer.nState) {
			return true;
		}
		return false;
	}

	public void timer_pause(int n_Timer_ID) {
		TimerDate pTimer = getTimer(n_Timer_ID);
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE) {
			return;
		}
		if (STATE_RUN == pTimer.nState) {
			// n_end holds the pause moment, so n_end - n_start is the frozen elapsed time while
			// paused; timer_getRunTime applies the speed to it.
			pTimer.n_end = this.nlstTime;
			pTimer.nState = STATE_PAUSE;
		}
	}

	public void timer_quickTime(int n_Timer_ID, int s) {
		TimerDate pTimer = getTimer(n_Timer_ID);
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE) {
			return;
		}
		if (STATE_RUN != pTimer.nState && STATE_PAUSE != pTimer.nState) {
			return;
		}
		// For a running timer, moving n_start back by s adds s to the elapsed time, so the timer
		// jumps ahead.
		pTimer.n_start -= s;
		pTimer.n_end -= s;
		if (0 != pTimer.n_quickenTime) {
			pTimer.n_quickenTime -= s;
		}
	}

	public void timer_resume(int n_Timer_ID) {
		TimerDate pTimer = getTimer(n_Timer_ID);
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE) {
			return;
		}
		// Rebases n_start so the elapsed time frozen at pause carries on: paused with n_start 1000
		// and n_end 1400, resuming at 3000 gives n_start 2600, and n_end is then restored to
		// n_start + n_keep.
		if (STATE_PAUSE == pTimer.nState) {
			// n_start 坐标漂移
			pTimer.n_start = nlstTime - (pTimer.n_end - pTimer.n_start);
			pTimer.n_end = pTimer.n_start + pTimer.n_keep;
			pTimer.nState = STATE_RUN;
		}
	}

	public void timer_setPlaySpeed(int n_Timer_ID, float f_times) {
		TimerDate pTimer = getTimer(n_Timer_ID);
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE) {
			return;
		}
		if (f_times == pTimer.f_speed) {
			return;
		}
		if (STATE_PAUSE == pTimer.nState
				|| pTimer.nState == STATE_OVERTIME
				|| pTimer.nState == STATE_RUN) {
			// Captures the run time at the old speed, then rebases n_start so raw elapsed equals
			// it, so only later time is scaled: 600 run, speed set to 2, then 100 more raw gives
			// 600 + 100 * 2 = 800. timer_setRunTime also puts a paused or overtime timer back in
			// state run.
			pTimer.n_quickenTime = timer_getRunTime(n_Timer_ID);
			//先结束再开始
			timer_setRunTime(n_Timer_ID, (int)pTimer.n_quickenTime);//手动设置速度
			pTimer.f_speed = f_times;
		}
	}

	public void timer_setRatio(int n_Timer_ID, float f_times) {
		TimerDate pTimer = getTimer(n_Timer_ID);
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE) {
			return;
		}
		if (STATE_RUN != pTimer.nState && pTimer.nState != STATE_PAUSE
				&& pTimer.nState != STATE_OVERTIME) {
			return;
		}
		// Places the timer at the given fraction of n_keep: n_keep 1000 and 0.3 give n_start
		// nlstTime - 300.
		pTimer.n_start = nlstTime - (long) (pTimer.n_keep * f_times);
		pTimer.n_end = pTimer.n_start + pTimer.n_keep;
		pTimer.nState = STATE_RUN;
	}

	public void timer_setRunTime(int n_Timer_ID, int nTime) {
		TimerDate pTimer = getTimer(n_Timer_ID);
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE) {
			return;
		}
		if (STATE_RUN != pTimer.nState && pTimer.nState != STATE_PAUSE
				&& pTimer.nState != STATE_OVERTIME) {
			return;
		}
		// Backdating n_start sets the elapsed time directly; the state becomes run even if it was
		// paused or overtime.
		pTimer.n_start = nlstTime - nTime;
		pTimer.n_end = pTimer.n_start + pTimer.n_keep;
		pTimer.nState = STATE_RUN;
	}

	public void timer_start(int n_Timer_ID) {
		// No keep: an open-ended stopwatch, read with timer_getTick.
		timer_start(n_Timer_ID, -1, 1.0f);
	}

	public void timer_start(int n_Timer_ID, int n_keep) {
		timer_start(n_Timer_ID, n_keep, 1.0f);
	}

	public void timer_start(int n_Timer_ID, int n_keep, float f_speed) {
		TimerDate pTimer = getTimer(n_Timer_ID);
		if (pTimer.n_id == 0 || pTimer.nState == STATE_RELEASE) {
			return;
		}
		// Restarts from nlstTime in any state except released, dropping any earlier speed change
		// point.
		pTimer.n_keep = n_keep;
		pTimer.f_speed = f_speed;
		pTimer.n_start = nlstTime;
		pTimer.n_end = pTimer.n_start + pTimer.n_keep;
		pTimer.nState = STATE_RUN;
		pTimer.n_quickenTime = 0;
	}

}
