/*
 * Drives one ComboAction over time using a timer obtained from the kernel's timer manager. play
 * starts that timer for the combo's delay plus duration and writes the first frame into this
 * player's own ActionDate. UpDate turns the timer's elapsed time into a combo time and writes the
 * current frame. pause, resume, stop and finish change the state and forward to the timer.
 * Inverted playback reads the reverse run time and starts from the combo's end.
 */
package com.og.Action;

import com.og.DataTool.OG_LOG;
import com.og.Kernel.Kernel;

public class ActionPlay
{
	/**
	 * These are the state codes; m_nState starts at finish, so isPlay is false until play is
	 * called.
	 */
	public static final int m_nPlay = 1; 
	public static final int m_nPause = 2; 
	public static final int m_nStop = 3; 
	public static final int m_nFinish = 5; 
	protected ComboAction m_ComboAction; 
	protected boolean m_bInvert = false; 
	public int m_nState = m_nFinish; 
	protected int m_nTimer = 0; 
	protected ActionDate m_ActionDate ; 
	
	/**
	 * Each instance holds one timer id for its whole life; release_timer hands it back.
	 */
	public ActionPlay()
	{
		//创建Timer
		m_nTimer = Kernel.GetTimerMgr().request_timer();
		m_ActionDate = new ActionDate();
	}
	
	
	/**
	 * The frame at time 0 (or at the full duration when inverted) is written at once, so the start
	 * pose is ready before any UpDate.
	 */
	public void play()
	{
		setState(m_nPlay);
		if(null != m_ComboAction)
		{
			Kernel.GetTimerMgr().timer_start(m_nTimer, m_ComboAction.getDelay()+m_ComboAction.getDuration());
			m_ActionDate.Reset();
			if(m_bInvert)
			{
				m_ComboAction.UpDate(m_ComboAction.getDuration(),m_ActionDate);
			}else{
				m_ComboAction.UpDate(0, m_ActionDate);
			}
		}else
			OG_LOG.v("Play Error ComboAction = NULL ");
	}

	public void play(float speed)
	{
		setState(m_nPlay);
		if(null != m_ComboAction)
		{
			Kernel.GetTimerMgr().timer_start(m_nTimer, m_ComboAction.getDelay()+m_ComboAction.getDuration(), speed);
			m_ActionDate.Reset();
			if(m_bInvert)
			{
				m_ComboAction.UpDate(m_ComboAction.getDuration(),m_ActionDate);
			}else{
				m_ComboAction.UpDate(0, m_ActionDate);
			}
		}else
			OG_LOG.v("Play Error ComboAction = NULL ");
	}
	
	public void pause()
	{
		setState(m_nPause);
		Kernel.GetTimerMgr().timer_pause(m_nTimer);
	}
	
	public void resume()
	{
		setState(m_nPlay);
		Kernel.GetTimerMgr().timer_resume(m_nTimer);
	}
	
	public void stop()
	{
		setState(m_nStop);
		Kernel.GetTimerMgr().timer_cancel(m_nTimer);
	}
	
	public void finish()
	{
		setState(m_nFinish);
		Kernel.GetTimerMgr().timer_cancel(m_nTimer);
	}
	
	public void release_timer() {
		Kernel.GetTimerMgr().release_timer(m_nTimer);
	}
	
	public int getState()
	{
		return m_nState;
	}
	
	public boolean isPlay()
	{
		return m_nPlay == m_nState;
	}
	
	
	
	/**
	 * When the timer reports overtime, the final frame is chosen (0 if inverted, the duration
	 * otherwise), finish cancels the timer, and that frame is still written. Otherwise the combo
	 * delay is subtracted, clamped at 0, and the frame is written only in play state. For example,
	 * a run time of 250 with a delay of 100 gives time 150.
	 */
	public void UpDate()
	{
		if(null != m_ComboAction)
		{
			int time;
			if(Kernel.GetTimerMgr().timer_isOvertime(m_nTimer))
			{
				if(m_bInvert)
				{
					time = 0;
				}else{
					time = m_ComboAction.getDuration();
				}
				finish();
				m_ComboAction.UpDate(time, m_ActionDate);
			}else{
				if(m_bInvert)
				{
					time = Kernel.GetTimerMgr().timer_getReverseRunTime(m_nTimer) -m_ComboAction.getDelay();
				}else{
					time = Kernel.GetTimerMgr().timer_getRunTime(m_nTimer) -m_ComboAction.getDelay();
				}
				if(time < 0)
				{
					time =0;
				}
				switch (m_nState)
				{
				case m_nPlay:
					m_ComboAction.UpDate(time, m_ActionDate);
					break;
				case m_nPause:
					break;
				case m_nStop:
					break;
				case m_nFinish:
					break;
				default:
					break;
				}
				
			}
		}
	}
	
	/**
	 * Read by play for the starting frame and by every UpDate for the time source and the final
	 * frame.
	 */
	public void setInvert(boolean is)
	{
		m_bInvert = is;
	}
	
	public boolean isInvert()
	{
		return m_bInvert;
	}
	
	public void setSpeed(float speed) {
		Kernel.GetTimerMgr().timer_setPlaySpeed(m_nTimer, speed);
	}
	
	protected void setState(int state)
	{
		m_nState = state;
	}
	
	/**
	 * Sets the state to finish so the new combo waits for play; the timer is not touched here.
	 */
	public void setComboAction(ComboAction ca)
	{
		setState(m_nFinish);
		m_ComboAction = ca;
	}
	
	/**
	 * Both getters fall back to shared static instances instead of returning null.
	 */
	public ActionDate getActionDate()
	{
		if(null == m_ActionDate)
		{
			OG_LOG.v("getActionDate Error ActionDate = NULL ");
			return ActionDate.GetSingleton();
		}
		return m_ActionDate;
	}
	
	public ComboAction getComboAction()
	{
		if(null == m_ComboAction)
		{
			OG_LOG.v("getComboAction Error ComboAction = NULL ");
			return ComboAction.m_ComboAction;
		}
		return m_ComboAction;
	}
}
