/*
 * Animation step for position. To interpolates linearly from a start to an end over a duration
 * after a delay, while By gives a fixed offset. When start and end are the same object, the step
 * is fixed and countDate returns the stored value unchanged.
 */
package com.og.Action;

import com.og.DataTool.Vector2;

public class Move extends Action
{
	protected Vector2 m_vec2Start; 
	protected Vector2 m_vec2End; 

	public Move()
	{
		m_ActionDateVal = new ActionDate();
		m_nTag = EnumIntActionMove;
		m_nDuration = 0;
		m_nDelay = 0;
		m_ActionDateVal.m_vec2Move = new Vector2();
	}
	
	public static Move To(Vector2 start,Vector2 end,int duration, int Delay)
	{
		Move m = new Move();
		m.m_vec2Start = start;
		m.m_vec2End = end;
		m.m_nDelay = Delay;
		m.m_nDuration = duration;
		return m;
	};
	
	public static Move To(float startX,float startY,float endX,float endY,int duration, int Delay)
	{
		Move m = new Move();
		m.m_vec2Start = new Vector2(startX, startY);
		m.m_vec2End = new Vector2(endX, endY);
		m.m_nDelay = Delay;
		m.m_nDuration = duration;
		return m;
	};
	
	public static Move By(Vector2 pos)
	{
		Move m = new Move();
		m.m_vec2End = pos;
		m.m_vec2Start = pos;
		m.m_ActionDateVal.m_vec2Move = pos;
		return m;
	};
	
	public static Move By(float x,float y)
	{
		Move m = new Move();
		m.m_vec2Start = m.m_vec2End = new Vector2(x, y);
		m.m_ActionDateVal.m_vec2Move = m.m_vec2Start;
		return m;
	};
	
	/**
	 * p = time/duration: for example, start (0,0), end (100,50), duration 200 and time 50 give
	 * (25,12.5). The result is written into one Vector2 owned by this action, which ComboAction
	 * passes on by reference. Passing the same vector as both ends to To also makes the step
	 * fixed.
	 */
	@Override
	public  ActionDate countDate(int time)
	{
		if(m_vec2End == m_vec2Start)
		{
			return m_ActionDateVal;
		}
		float S_v1 = m_vec2Start.V1;
		float S_v2 = m_vec2Start.V2;
		float E_v1 = m_vec2End.V1;
		float E_v2 = m_vec2End.V2;
		float p = time/(float)m_nDuration;
		float A_v1 = S_v1 + (E_v1 - S_v1)*p;
		float A_v2 = S_v2 + (E_v2 - S_v2)*p;
		m_ActionDateVal.m_vec2Move.V1 = A_v1;
		m_ActionDateVal.m_vec2Move.V2 = A_v2;
		return m_ActionDateVal;
	};
};
