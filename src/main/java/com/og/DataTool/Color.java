package com.og.DataTool;

import com.og.Action.Action;
import com.og.Action.ActionDate;

//颜色渐变到某个颜色
public class Color extends Action
{
	/**
	 * Changes a colour over time. Start and end are kept as references, and each step is written
	 * into m_ActionDateVal.m_Colour.
	 */
	protected Colour m_ColourStart;
	protected Colour m_ColourEnd;
	
	public Color()
	{
		m_ActionDateVal = new ActionDate();
		m_nTag = EnumIntActionColour;
		m_nDuration = 0;
		m_nDelay = 0;
		m_ActionDateVal.m_Colour = new Colour();
	}
	
	/**颜色渐变
	 * @param start     起始颜色
	 * @param end       结束颜色
	 * @param duration  运行时间
	 * @param Delay     初始延迟
	 * @return          颜色渐变动作
	 */
	public static Color To(Colour start , Colour end , int duration , int Delay)
	{
		Color m_ac = new Color();
		m_ac.m_ColourStart = start;
		m_ac.m_ColourEnd = end;
		m_ac.m_nDelay = Delay;
		m_ac.m_nDuration = duration;
		return m_ac; 
	}
	
	/**
	 * Start and end are the same reference, so countDate always returns the given colour object
	 * itself.
	 */
	public static Color By(Colour colour)
	{
		Color m_ac = new Color();
		m_ac.m_ColourEnd = colour;
		m_ac.m_ColourStart = colour;
		m_ac.m_ActionDateVal.m_Colour = colour;
		return m_ac;
	}

	@Override
	public ActionDate countDate(int time)
	{
		// This compares references, not channel values, so two distinct but equal Colour objects
		// still interpolate.
		if(m_ColourEnd == m_ColourStart)
		{
			return m_ActionDateVal;
		}
		
		// Each channel blends linearly. For example, time 250 of duration 1000 gives 0.25, so
		// alpha 0 to 1 yields 0.25.
		float fraction = (float)time / (float)m_nDuration;
		m_ActionDateVal.m_Colour.setARGB(
				 m_ColourStart.getAlpha() +  (m_ColourEnd.getAlpha() - m_ColourStart.getAlpha()) * fraction,
				 m_ColourStart.getRed() +  (m_ColourEnd.getRed() - m_ColourStart.getRed()) * fraction,
				 m_ColourStart.getGreen() +  (m_ColourEnd.getGreen() - m_ColourStart.getGreen()) * fraction,
				 m_ColourStart.getBlue() +  (m_ColourEnd.getBlue() - m_ColourStart.getBlue()) * fraction);
		
		return m_ActionDateVal;
	}
	
}
