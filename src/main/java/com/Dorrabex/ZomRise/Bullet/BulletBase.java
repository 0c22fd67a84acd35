/*
 * Abstract base for player bullets: subclasses supply drawing and per-frame movement. The shared
 * code classifies a hit target's type code and throttles the coin sound across all bullets through
 * static timing state.
 */
package com.Dorrabex.ZomRise.Bullet;

import com.Dorrabex.ZomRise.Data.HitObject;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;

public abstract class BulletBase extends HitObject
{
	public int 		action_index;
	/**
	 * The bullet stays alive while this is above zero. BulletManager.UpDate removes it once it
	 * reaches 0 or below, and the collision handlers set it to 0.
	 */
	public int 		m_BulletPlayTime = 1;
	public float 	MoveSpeed;
	public float 	AttackHP;
	public float	m_x;
	public float	m_y;
	public float 	m_angle;
	
	public abstract void Paint(Graphics g);
	public abstract void UpDate();
	
	/**
	 * 碰撞对象类型：0 NPC，1 Boss，2 障碍物，3 Boss子弹，-1 未知
	 */
	public int JudgeHitObjType(int _type)
	{
		// Codes outside the listed sets keep -1, which Bullet_0 treats as no hit.
		int hitType = -1;
		switch (_type)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				hitType = 0;
				break;
			case 100:
			case 101:
			case 102:
			case 103:
			case 104:
			case 105:
			case 106:
				hitType = 1;
				break;
			case 1000:
			case 1001:
			case 1002:
			case 1003:
			case 1004:
			case 1005:
			case 1006:
				hitType = 2;
				break;
			case 100001:
			case 100002:
			case 100011:
			case 100012:
			case 100021:
			case 100022:
			case 100031:
			case 100032:
				hitType = 3;
				break;
		}
		return hitType;
	}
	
	/**
	 * 播放NPC金币声音
	 */
	public void PlayNpcMoneySound()
	{
		boolean _canDo = GetIntervalKillNpcMoney(300);
		if (_canDo) Kernel.gameAudio.playSfx("pig_coin0");
	}
	
	protected static boolean _bIntlMillis0 = false;	//等待打响NPC金币声音时间
	protected static long lastTime0 = 0;
	/**
	 * 获得需要打响NPC金币声音时间
	 * @param _nIntervalTime 间隔时间(毫秒)
	 */
	protected boolean GetIntervalKillNpcMoney(int _nIntervalTime)
	{
		// The static fields make this throttle shared by every bullet. The first call ever returns
		// true and starts the clock. With 300 ms, calls at 1000, 1200 and 1350 return true, false,
		// true.
		boolean _bCanDo = true;
		if (!_bIntlMillis0)
		{
			lastTime0 = Kernel.GetSysTimeMillis();
			_bIntlMillis0 = true;
		}
		else
		{
			long now = Kernel.GetSysTimeMillis();
			if(now - lastTime0 >= _nIntervalTime)
			{
				lastTime0 = now;
				_bCanDo = true;
			}
			else
			{
				_bCanDo = false;
			}
		}
		return _bCanDo;
	}
}
