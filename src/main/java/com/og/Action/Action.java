/*
 * Base for one timed animation step that computes its frame at a given time.
 */
package com.og.Action;

import com.og.Kernel.EnumAction;

public abstract class Action implements EnumAction
{
	
	protected ActionDate m_ActionDateVal; 
	protected int m_nDuration; 
	protected int m_nDelay; 
	protected int m_nTag; 


	/**
	 * time counts from this action's own start; ComboAction clamps it to 0..m_nDuration before
	 * calling.
	 */
	public abstract ActionDate countDate(int time); 
};
