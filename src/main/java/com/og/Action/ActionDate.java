/*
 * Frame state of an animation: move, rotation, colour, scale and anchor. Reset points the fields
 * at the default constants from EnumAction. A lazily created shared instance serves as a fallback
 * when a player has none.
 */
package com.og.Action;

import com.og.DataTool.Colour;
import com.og.DataTool.Vector2;

public class ActionDate
{
	public Vector2 m_vec2Move; 
	public float m_fRotate; 
	public Colour m_Colour; 
	public Vector2 m_vec2Scale; 
	public Vector2 m_vec2Anchor; 

	
	protected static ActionDate m_Singleton; 
	public static ActionDate GetSingleton()
	{
		if(null == m_Singleton)
		{
			m_Singleton = new ActionDate();
		}
		
		return m_Singleton;
	}
	
	public ActionDate()
	{Reset();};
	
	/**
	 * The default objects are assigned by reference, so every reset ActionDate shares them.
	 */
	public void Reset() {
		m_Colour = Action.EnumDefaultColour;
		m_vec2Move = Action.EnumVec2DefaultMove;
		m_vec2Scale = Action.EnumVec2DefaultScale;
		m_vec2Anchor = Action.EnumVec2DefaultAnchor;
		m_fRotate = 0.0f;
		
	}; 
};
