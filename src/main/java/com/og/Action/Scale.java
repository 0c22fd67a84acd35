/*
 * Animation step for two-axis scale, created only through To, which interpolates linearly between
 * start and end vectors.
 */
package com.og.Action;

import com.og.DataTool.Vector2;

public class Scale extends Action
{
	
	protected Vector2 m_vec2Start; 
	protected Vector2 m_vec2End; 
	
	public Scale()
	{
		m_ActionDateVal = new ActionDate();
		m_nTag = EnumIntActionScale;
		m_nDuration = 0;
		m_nDelay = 0;
		m_ActionDateVal.m_vec2Scale = new Vector2();
	}
	
	public static Scale To(Vector2 start,Vector2 end,int duration, int Delay)
	{
		Scale s = new Scale();
		s.m_vec2Start = start;
		s.m_vec2End = end;
		s.m_nDelay = Delay;
		s.m_nDuration = duration;
		return s;
	}
	
	/**
	 * Uses the same reference check and formula as Move: for example, scale (1,1) to (2,3) over
	 * 400 at time 200 gives (1.5,2). The result is written into this action's own Vector2.
	 */
	@Override
	public  ActionDate countDate(int time)
	{
		
		if(m_vec2End == m_vec2Start)
		{
			return m_ActionDateVal;
		}
		
		float p = time/(float)m_nDuration;
		float S_v1 = m_vec2Start.V1;
		float S_v2 = m_vec2Start.V2;
		float E_v1 = m_vec2End.V1;
		float E_v2 = m_vec2End.V2;
		float A_v1 = S_v1 + (E_v1 - S_v1)*p;
		float A_v2 = S_v2 + (E_v2 - S_v2)*p;
		m_ActionDateVal.m_vec2Scale.V1 = A_v1;
		m_ActionDateVal.m_vec2Scale.V2 = A_v2;
		return m_ActionDateVal;
	};
	
	
}
