/*
 * Common base for screen effects. Each subclass fills in the position and the playing flag, and
 * supplies its own Paint and Update. EffectsManager drives these calls and drops an effect once
 * the flag is zero or lower.
 */
package com.Dorrabex.ZomRise.Effects;

import com.og.DataTool.InterValTime;
import com.og.Kernel.Graphics;
import com.og.spx.SpriteX;

/****************************************************************************
 * 功能说明：地图特效基类
 *  
 *****************************************************************************
 */
public abstract class EffectsBase extends InterValTime {
	
	public float 							m_x;
	public float 							m_y;
	
	/**
	 * A value greater than 0 means the effect is still active; 0 or below makes EffectsManager
	 * remove it on its next UpDate.
	 */
	public int 								m_IsPlaying;

	public abstract void Paint(Graphics g);

	public abstract void Update();
	
	public	SpriteX 						m_EffectSprite;
}
