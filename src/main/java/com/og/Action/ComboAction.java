/*
 * Groups Actions into one animation played by ActionPlay. AddAction appends an action, ORs its tag
 * into the combo's tag and stretches the combo's duration to the latest delay plus duration.
 * UpDate walks the actions in insertion order and puts each one's value for its type into the
 * given ActionDate. The combo's own delay is separate and is applied by ActionPlay.
 */
package com.og.Action;

import com.og.Kernel.EnumAction;

import java.util.Iterator;
import java.util.LinkedList;

public class ComboAction implements EnumAction
{
	protected int m_nID; 
	/**
	 * Shared empty instance returned as a fallback by ActionPlay.getComboAction.
	 */
	public static final ComboAction m_ComboAction = new ComboAction();
	protected LinkedList<Action> m_ListAry = new LinkedList<Action>();; 
	protected int m_nTag = 0; 
	protected int m_nDelay; 
	protected int m_nDuration; 
	
	// 通用Action组合
	public static ComboAction create(){
		
		return new ComboAction();
	}
	
	protected ComboAction()
	{
		
	}
	
	public ComboAction AddAction(Action action)
	{
		
		m_ListAry.add(action);
		
		m_nTag |= action.m_nTag;
		
		// Duration is the latest end among the actions: for example, Move with delay 200 and
		// duration 300 plus Rotate with delay 0 and duration 400 give 500.
		int time = action.m_nDelay+action.m_nDuration;
		
		if(time>=m_nDuration)
		{
			m_nDuration = time;
		}
		return this;
	}
	
	public void UpDate(int time,ActionDate ad) {
		Iterator<Action> d_iterator = m_ListAry.iterator();
        while(d_iterator.hasNext()){
        	Action action = d_iterator.next();
        	
        	// Local time for the action: if it has not started yet it is skipped, and past its end
        	// it holds its last frame. The switch needs each action to carry one exact tag, and a
        	// later action of the same type wins. Values are assigned by reference, so ad shares
        	// the action's objects.
        	int duration = time-action.m_nDelay;
    		if(duration < 0)
    		{
    			continue;
    		}
    		if(duration > action.m_nDuration)
    		{
    			duration = action.m_nDuration;
    		}
        	switch (action.m_nTag) {
			case  EnumIntActionMove: ad.m_vec2Move = action.countDate(duration).m_vec2Move; break;
			case  EnumIntActionAnchor: ad.m_vec2Anchor = action.countDate(duration).m_vec2Anchor; break;
			case  EnumIntActionColour: ad.m_Colour = action.countDate(duration).m_Colour; break;
			case  EnumIntActionScale: ad.m_vec2Scale = action.countDate(duration).m_vec2Scale; break;
			case  EnumIntActionRotate: ad.m_fRotate = action.countDate(duration).m_fRotate; break;
			default: break;
			}
        }
	}

	
	/**
	 * m_nID is 0 unless setID is called, so this is true unless the id was set to -1.
	 */
	public boolean isStore()
	{
		return m_nID!=-1;
	}
	
	public boolean isMove()
	{
		return (m_nTag&EnumIntActionMove)==EnumIntActionMove;
	}
	
	public boolean isScale()
	{
		return (m_nTag&EnumIntActionScale)==EnumIntActionScale;
	}

	public boolean isAnchor()
	{
		return (m_nTag&EnumIntActionAnchor)==EnumIntActionAnchor;
	}
	
	public boolean isRotate()
	{
		return (m_nTag&EnumIntActionRotate)==EnumIntActionRotate;
	}
	
	public boolean isColor()
	{
		return (m_nTag&EnumIntActionColour)==EnumIntActionColour;
	}
	
	public int getTag()
	{
		return m_nTag;
	}
	
	public int getID()
	{
		return m_nID;
	}
	
	public int getDuration()
	{
		return m_nDuration;
	}
	
	public int getDelay() {
		return m_nDelay;
	}
	
	public void setDelay(int Delay) {
		m_nDelay = Delay;
	}
	
	public ComboAction setID(int ID)
	{
		m_nID = ID;
		return this;
	}

	
};
