/*
 * Animation step for the rotation angle, interpolated linearly from a start to an end value; By
 * keeps one fixed angle.
 */
package com.og.Action;

public class Rotate extends Action
{
	protected float m_fStart; 
	protected float m_fEnd; 
	
	public Rotate()
	{
		m_ActionDateVal = new ActionDate();
		m_nTag = EnumIntActionRotate;
		m_nDuration = 0;
		m_nDelay = 0;
		m_ActionDateVal.m_fRotate = 0.0f;
	}

	public static Rotate To(float start,float end,int duration, int Delay)
	{
		Rotate r = new Rotate();
		r.m_fStart = start;
		r.m_fEnd = end;
		// The frame holds the start angle even before the first countDate.
		r.m_ActionDateVal.m_fRotate = start;
		r.m_nDelay = Delay;
		r.m_nDuration = duration;
		return r;
	};
	public static Rotate By(float rotate)
	{
		Rotate r = new Rotate();
		r.m_fEnd = rotate;
		r.m_fStart = rotate;
		r.m_ActionDateVal.m_fRotate = rotate;
		return r;
	};
	
	@Override
	public  ActionDate countDate(int time)
	{
		if(m_fEnd == m_fStart)
		{
			return m_ActionDateVal;
		}
		// Start and end are compared by value here; for example, 0 to 90 over 300 at time 100
		// gives 30.
		float R = m_fStart + (time/(float)m_nDuration)*(m_fEnd - m_fStart);
		m_ActionDateVal.m_fRotate = R;
		return m_ActionDateVal;
	};
	

	
};
