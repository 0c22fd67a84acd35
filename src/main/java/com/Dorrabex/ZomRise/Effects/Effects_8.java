/*
 * Plays the NPCBurn animation once at twice normal scale at the given point; Update advances it
 * and drops the sprite after the last frame, after which Paint draws nothing.
 */
package com.Dorrabex.ZomRise.Effects;

import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class Effects_8 extends EffectsBase
{	
	private int action_index;
	
	public Effects_8(float _x, float _y)
	{
		m_x = _x;
		m_y = _y;
		
		m_IsPlaying = 1;
		
		action_index = 0;
		
		m_EffectSprite = new SpriteX(Kernel.GetSpx("NPCBurn"));
		if(m_EffectSprite!=null)
		{
			m_EffectSprite.setImage(Kernel.GetImage("NPCBurn"));
			m_EffectSprite.setPosition(m_x, m_y);
			m_EffectSprite.setDelay(100);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.SetScaleXY(2.f, 2.f);
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
		}
	}

	@Override
	public void Paint(Graphics g)
	{
		if(m_EffectSprite!=null)
    	{
			// The position is reapplied from m_x and m_y before each draw, and nothing in this
			// class changes them after construction.
			m_EffectSprite.setPosition(m_x,m_y);
			m_EffectSprite.Paint(g);
    	}
	}

	@Override
	public void Update()
	{
		if(m_EffectSprite!=null)
		{
			m_EffectSprite.UpDate();
			
			if(m_EffectSprite.IsFrameFinish())
	    	{
				m_IsPlaying = 0;
				m_EffectSprite = null;
	    	}
		}
	}

}
