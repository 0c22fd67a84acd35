/*
 * Animation step that moves the anchor point linearly from a start vector to an end vector over
 * its duration. To builds a timed interpolation. By builds a fixed anchor whose start and end are
 * the same object, so countDate returns it unchanged at any time.
 */
package com.og.Action;

import com.og.DataTool.Vector2;

public class Anchor extends Action
{
	protected Vector2 m_vec2Start; 
	protected Vector2 m_vec2End; 

	
	public Anchor()
	{
		m_ActionDateVal = new ActionDate();
		m_nTag = EnumIntActionAnchor;
		m_nDuration = 0;
		m_nDelay = 0;
		// Gets its own Vector2 so countDate can write into it without touching start or end; By
		// replaces it with the given vector.
		m_ActionDateVal.m_vec2Anchor = new Vector2();
	}
	
	
	public static Anchor To(Vector2 start,Vector2 end,int duration, int Delay)
	{
		Anchor a = new Anchor();
		a.m_vec2Start = start;
		a.m_vec2End = end;
		a.m_nDelay = Delay;
		a.m_nDuration = duration;
		return a;
	};
	public static Anchor To(float startX,float startY,float endX,float endY,int duration, int Delay)
	{
		Anchor a = new Anchor();
		a.m_vec2Start = new Vector2(startX, startY);
		a.m_vec2End = new Vector2(endX, endY);
		a.m_nDelay = Delay;
		a.m_nDuration = duration;
		return a;
	};
	public static Anchor By(Vector2 anchor)
	{
		Anchor a = new Anchor();
		a.m_vec2End = anchor;
		a.m_vec2Start = anchor;
		a.m_ActionDateVal.m_vec2Anchor = anchor;
		return a;
	};
	public static Anchor By(float anchorX,float anchorY)
	{
		Anchor a = new Anchor();
		a.m_vec2Start = a.m_vec2End = new Vector2(anchorX, anchorY);
		a.m_ActionDateVal.m_vec2Anchor = a.m_vec2Start;
		return a;
	};
	
	/**
	 * The reference check, not value equality, picks the fixed case. Otherwise p = time/duration:
	 * for example, start (0,0), end (1,0.5), duration 200 and time 100 give p 0.5 and anchor
	 * (0.5,0.25). The result goes into the same Vector2 on each call, so holders of it see it
	 * change.
	 */
	@Override
	public  ActionDate countDate(int time){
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
		m_ActionDateVal.m_vec2Anchor.V1 = A_v1;
		m_ActionDateVal.m_vec2Anchor.V2 = A_v2;
		
		return m_ActionDateVal;
	};
};
