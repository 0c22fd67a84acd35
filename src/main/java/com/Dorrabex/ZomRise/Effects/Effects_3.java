/*
 * Runs a one-shot smoke animation: the constructor loads and places the sprite, each Update
 * advances it, and Paint draws it while the sprite reference is still set.
 */
package com.Dorrabex.ZomRise.Effects;

import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/**
 * Plays the "smoke" animation once at a fixed point. m_IsPlaying is 1 while it plays and 0
 * after the last frame.
 */
public class Effects_3 extends EffectsBase
{	
	private int action_index;
	
	public Effects_3(float _x, float _y)
	{
		m_x = _x;
		m_y = _y;
		
		m_IsPlaying = 1;
		
		action_index = 0;
		
		m_EffectSprite = new SpriteX(Kernel.GetSpx("smoke"));
		if(m_EffectSprite!=null)
		{
			m_EffectSprite.setImage(Kernel.GetImage("smoke"));
			m_EffectSprite.setPosition(m_x, m_y);
			m_EffectSprite.setDelay(100);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.SetScaleXY(1.0f, 1.0f);
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
		}
	}

	@Override
	public void Paint(Graphics g)
	{
		if(m_EffectSprite!=null)
    	{
			m_EffectSprite.Paint(g);
			m_EffectSprite.setAction(action_index);
    	}
	}

	@Override
	public void Update()
	{
		if(m_EffectSprite!=null)
		{
			m_EffectSprite.UpDate();
			
			// When the last frame finishes, m_IsPlaying drops to 0 and the sprite is released, so
			// every later Paint and Update call falls through the null check and does nothing.
			if(m_EffectSprite.IsFrameFinish())
	    	{
				m_IsPlaying = 0;
				m_EffectSprite = null;
	    	}
		}
	}

}
