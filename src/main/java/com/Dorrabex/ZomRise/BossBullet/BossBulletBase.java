package com.Dorrabex.ZomRise.BossBullet;

import com.Dorrabex.ZomRise.Data.HitObject;
import com.Dorrabex.ZomRise.XML.Struct.BossBulletStruct;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/**
 * Base for boss projectiles. It holds the position, the stats copied from a BossBulletStruct, and
 * the sprite that draws them.
 */
abstract public class BossBulletBase extends HitObject{

	public float m_x,m_y;
	
	public float Attack;
	public float MoveSpeed;
	
	public int  action_index;
	
	public SpriteX m_BossBulletSpriteX;
	public BossBulletStruct m_BossBulletStruct;
	
	public int m_BossBulletPlayTime = 1;
	
	public boolean m_IsReverse;
	
	protected static boolean _bIntlMillis0 = false;
	protected static long lastTime0 = 0;
	
	/**
	 * Always reports no hit. The manager instead passes these bullets to a shot's or a role's
	 * HitCheck.
	 */
	@Override
	public boolean HitCheck(HitObject obj)
	{
		return false;
	}
			
	public void Paint(Graphics g)
	{
		// Only reversed bullets get mirrored here. The constructors set the scale to 1,1, so
		// unreversed bullets keep that.
		if (m_IsReverse)
		{
			m_BossBulletSpriteX.SetScaleXY(-1.0f, 1.0f);
		}
		
		m_BossBulletSpriteX.setPosition(m_x, m_y);
		m_BossBulletSpriteX.Paint(g);
	}
	
	public void UpDate()
	{		
		// Moves only along y, by MoveSpeed on every call.
		m_y += MoveSpeed;
		// Restarts from frame 1 when the action ends, so the animation loops.
		if(m_BossBulletSpriteX.IsFrameFinish())
		{
			m_BossBulletSpriteX.setFrame(1);			
		}		
		m_BossBulletSpriteX.UpDate();		
	}
	
	/**
	 * 播放金币音效
	 */
	public void PlayNpcMoneySound()
	{
		boolean _canDo = GetIntervalKillNpcMoney(300);	
		if(_canDo)
		{
			Kernel.gameAudio.playSfx("pig_coin0");
		}		
	}
	
	/**
	 * The timer fields are static, so every bullet shares one interval. The interval is in
	 * milliseconds. The first call stores the time and returns true. Once the interval passes, the
	 * next call stores the time again and returns true.
	 */
	protected boolean GetIntervalKillNpcMoney(int _nIntervalTime)
	{
		boolean result = true;
		
		if(!_bIntlMillis0)
		{
			lastTime0 = Kernel.GetSysTimeMillis();
			_bIntlMillis0 = true;
		}
		else
		{
			long currentTime = Kernel.GetSysTimeMillis();
			if (currentTime - lastTime0 >= _nIntervalTime)
			{
				//时间已到，可以再次执行
				lastTime0 = currentTime;
				result = true;
			}
			else
			{
				//还在间隔之内
				result = false;
			}
		}	
		return result;
	}
}
