package com.Dorrabex.ZomRise.Effects;

import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/**
 * Plays the "hitWall" animation once at a fixed point. m_IsPlaying stays 1 until the animation
 * finishes.
 */
public class Effects_4 extends EffectsBase
{	
	private int action_index;

	public Effects_4(float _x, float _y)
	{
		m_x = _x;
		m_y = _y;
		
		m_IsPlaying = 1;
		
		action_index = 0;
		
		m_EffectSprite = new SpriteX(Kernel.GetSpx("hitWall"));
		if(m_EffectSprite!=null)
		{
			m_EffectSprite.setImage(Kernel.GetImage("hitWall"));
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
			
			// On finish the sprite is dropped and m_IsPlaying set to 0, so Update and Paint
			// then do nothing.
			if(m_EffectSprite.IsFrameFinish())
	    	{
				m_IsPlaying = 0;
				m_EffectSprite = null;
	    	}
		}
	}

}
