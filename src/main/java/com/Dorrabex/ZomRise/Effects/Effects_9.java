/*
 * Freezes every NPC in the list taken from the NPC manager at construction and draws the bingdong
 * sprite over each of them. Update advances the shared sprite and counts ticks once it has
 * finished. Paint stops the NPCs and draws, and when the count reaches 150 it lets them move again
 * and ends the effect.
 */
package com.Dorrabex.ZomRise.Effects;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

import java.util.Vector;

public class Effects_9 extends EffectsBase
{	
	private int action_index, m_time = 0;
	private boolean m_isOpenFrost, m_isRecoverSpeed;
	private Vector<NPCBase> _VectorNPCBase;

	public Effects_9() 
	{
		action_index = 0;
		
		m_IsPlaying = 1;
		
		m_isOpenFrost = true;
		m_isRecoverSpeed = false;
		
		_VectorNPCBase = new Vector<NPCBase>();
		m_EffectSprite = new SpriteX(Kernel.GetSpx("bingdong"));
		if(m_EffectSprite!=null)
		{
			m_EffectSprite.setImage(Kernel.GetImage("bingdong"));
			m_EffectSprite.setPosition(m_x, m_y);
			m_EffectSprite.setDelay(100);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.SetScaleXY(1.f, 1.f);
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
			m_EffectSprite.SetColor(0xa6ffffff);
		}
		
		InitVector();
	}
	
	private void InitVector()
	{
		_VectorNPCBase.clear();
		_VectorNPCBase = API.NPCManager.GetCurNpcData();
		
		if(_VectorNPCBase.size()<=0)
		{
		}
	}

	@Override
	public void Paint(Graphics g)
	{
		if(m_EffectSprite!=null)
    	{
			if(m_isOpenFrost) //开启冰冻
			{
				OpenFrost(g);
			}
			
			// RecoverSpeed runs after OpenFrost in the same Paint, so the stop set there is undone
			// before the effect is destroyed.
			if(m_isRecoverSpeed)//恢复速度
			{
				RecoverSpeed();
			}
    	}
	}

	@Override
	public void Update()
	{
		if(m_EffectSprite!=null)
		{
			m_EffectSprite.UpDate();
			
			// After the first finish the sprite is pinned to frame 3, and m_time counts each
			// Update in which IsFrameFinish reports true; after 150 such updates the release flag
			// is set.
			if(m_EffectSprite.IsFrameFinish())
			{
				m_time++;
				m_EffectSprite.setFrame(3);
				
				if(m_time>=150)
				{
					m_isRecoverSpeed = true;
				}
			}
		}
	}
	
	private void OpenFrost(Graphics g)
	{
		for (int i = 0; i < _VectorNPCBase.size(); i++) 
		{
			NPCBase _NPCBase = _VectorNPCBase.get(i);
			
			_NPCBase.isStopMove = true;
			
			float _NPCPointX = _NPCBase.m_NPCSpriteX.getX();
			float _NPCPointY = _NPCBase.m_NPCSpriteX.getY();
			
			// The one sprite is repositioned and drawn once per NPC, 20 units above it.
			m_EffectSprite.setPosition(_NPCPointX,_NPCPointY - 20);
			m_EffectSprite.Paint(g,1f,0.5f,0f);
			
		}
	}
	
	private void RecoverSpeed()
	{
		for (int i = 0; i < _VectorNPCBase.size(); i++) 
		{
			NPCBase _NPCBase = _VectorNPCBase.get(i);
			
			_NPCBase.isStopMove = false;//僵尸继续走动
		}
		
		Destroy();
	}
	
	private void Destroy()
	{
		m_isOpenFrost = true;
		m_isRecoverSpeed = false;
		
		_VectorNPCBase.clear();
		
		m_time = 0;
		action_index = 0;
		m_IsPlaying = 0;
		m_EffectSprite = null;
	}
}
