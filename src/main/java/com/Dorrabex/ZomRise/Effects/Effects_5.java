/*
 * Plays the UnderFire hit animation once at the given point; Update advances the sprite and clears
 * it at the last frame, and Paint draws it until then.
 */
package com.Dorrabex.ZomRise.Effects;

import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class Effects_5 extends EffectsBase //人物被攻击特效
{	
	private int action_index;
	public Effects_5(float _x, float _y)
	{
		m_x = _x;
		m_y = _y;
		
		m_IsPlaying = 1;
		
		action_index = 0;
		
		m_EffectSprite = new SpriteX(Kernel.GetSpx("UnderFire"));
		if(m_EffectSprite!=null)
		{
			m_EffectSprite.setImage(Kernel.GetImage("UnderFire"));
			m_EffectSprite.setPosition(m_x, m_y);
			// This effect uses a delay of 150 and a scale of 4.1 on both axes, larger than the
			// smoke, hitWall and burn effects, which use 100 with a scale of 1 or 2.
			m_EffectSprite.setDelay(150);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.SetScaleXY(4.1f, 4.1f);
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
			
			// Once the animation finishes, m_IsPlaying becomes 0 and the null sprite makes
			// Paint and Update no-ops.
			if(m_EffectSprite.IsFrameFinish())
	    	{
				m_IsPlaying = 0;
				m_EffectSprite = null;
	    	}
		}
	}

}
