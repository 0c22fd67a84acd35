/*
 * Runs a screen-wide fire strike: a large SkyBlast sprite falls from (400, 0), and two smaller
 * copies join it partway down. On landing it spawns random blasts, then burns every NPC in the
 * list taken from the NPC manager at construction. Update moves the sprite and sets per-tick
 * flags, and Paint consumes them, so the two must alternate for the later stages to happen.
 */
package com.Dorrabex.ZomRise.Effects;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

import java.util.Vector;

public class Effects_7 extends EffectsBase 
{	
	private int action_index,m_time;
	private boolean m_isBatchBlastFlag,m_isBatchNPCBurn,m_isFollow;
	private Vector<NPCBase> _VectorNPCBase;
	

	public Effects_7() 
	{
		m_x = 400.f;
		m_y = 0.f;
		
		m_time = 0;
		
		action_index = 0;
		
		m_IsPlaying = 1;
		
		m_isBatchBlastFlag = false;
		m_isBatchNPCBurn = false;
		
		m_isFollow = false;

		_VectorNPCBase = new Vector<NPCBase>();
		m_EffectSprite = new SpriteX(Kernel.GetSpx("SkyBlast"));
		if(m_EffectSprite!=null)
		{
			m_EffectSprite.setImage(Kernel.GetImage("SkyBlast"));
			m_EffectSprite.setPosition(m_x, m_y);
			m_EffectSprite.setDelay(100);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.SetScaleXY(3.f, 3.f);
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
		}
		
		_VectorNPCBase.clear();
		_VectorNPCBase = API.NPCManager.GetCurNpcData();
	}

	@Override
	public void Paint(Graphics g)
	{
		if(m_EffectSprite!=null)
    	{
			m_EffectSprite.SetScaleXY(3.f, 3.f);
			m_EffectSprite.setPosition(m_x,m_y);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.Paint(g);
			
			if(m_isFollow)
			{
				m_EffectSprite.SetScaleXY(2.f, 2.f);
				m_EffectSprite.setPosition(m_x - 200.f,m_y -50.f);
				m_EffectSprite.setAction(action_index);
				m_EffectSprite.Paint(g);
				
				m_EffectSprite.SetScaleXY(1.5f, 1.5f);
				m_EffectSprite.setPosition(m_x + 200.f,m_y -75.f);
				m_EffectSprite.setAction(action_index);
				m_EffectSprite.Paint(g);
			}
			
			if(m_isBatchBlastFlag)
			{
				m_isBatchBlastFlag = false;
				// The sound plays only when GetIntervalDataTimeMillis(300) returns true. A blast
				// effect is created on every Paint that follows an even-numbered Update.
				boolean _canDo = GetIntervalDataTimeMillis(300); //300毫秒
				if(_canDo)
				{
					Kernel.gameAudio.playSfx("skill_fire");
				}
				
				float _PointX = Tools.rand(0, 800);
				float _pointY = Tools.rand(0, 400);
				
				if(m_time%2==0)
				{
					API.EffectsManager.Create(2, _PointX, _pointY);//爆炸特效
				}
			}
			
			
			if(m_isBatchNPCBurn)//屏幕内的僵尸扣除血量清零
			{
				m_isBatchNPCBurn = false;
				
				// Burning waits until landing action 1 has played to its last frame. Then every
				// NPC's remaining HP is set to 0, counted as a kill and given burn and gold
				// effects before the strike ends.
				if(action_index ==1 && m_EffectSprite.IsFrameFinish())
				{
					m_isFollow = false;
					
					for (int i = 0; i < _VectorNPCBase.size(); i++) 
					{
						NPCBase _NPCBase = _VectorNPCBase.get(i);
						
						_NPCBase.m_NPCResidueHP = 0.f;
						
						
						float _NPCPointX = _NPCBase.m_NPCSpriteX.getX();
						float _NPCPointY = _NPCBase.m_NPCSpriteX.getY();
						
						API.TempData.SetAddKillNPCNum(_NPCBase);
						
						API.EffectsManager.Create(8, _NPCPointX, _NPCPointY);//僵尸火球特效
						API.EffectsManager.Create(6, _NPCPointX, _NPCPointY,_NPCBase.GoldNum);//金币特效;
					}
					
					m_IsPlaying = 0;
					m_EffectSprite = null;
					
					return;
				}
			}
    	}
	}


	@Override
	public void Update() 
	{
		if(m_EffectSprite!=null)
		{
			m_time++;
			
			m_EffectSprite.UpDate();
			
			if(m_y<=240)
			{
				// Starting from 0, m_y reaches 50 on the 5th Update, which turns on the two extra
				// copies, and 250 on the 25th; from the 26th Update on, the else branch runs every
				// tick.
				m_y += 10;
				
				if(m_y>=50)
				{
					m_isFollow = true;
				}
			}
			else
			{
				action_index=1;
				
				m_isBatchBlastFlag = true;//爆炸音效
				
				m_isBatchNPCBurn = true;//僵尸爆炸
			}
		}
	}
	
}
