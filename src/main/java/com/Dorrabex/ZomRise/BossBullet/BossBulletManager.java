/*
 * Holds every live boss bullet in one list and drives them each frame: Create adds one or two
 * bullets of a randomly picked variant at offsets from a point, UpDate advances them and drops
 * finished ones, Paint draws them, and the two hit checks test the list against a player bullet or
 * a role. Reset empties the list.
 */
package com.Dorrabex.ZomRise.BossBullet;

import com.Dorrabex.ZomRise.Bullet.BulletBase;
import com.Dorrabex.ZomRise.Role.RoleBase;
import com.og.DataTool.InterValTime;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;

import java.util.ArrayList;

public class BossBulletManager extends InterValTime{
			
	/**
	 * Null entries are allowed; every loop skips them instead of removing them.
	 */
	public ArrayList<BossBulletBase> m_BossBulletBases = new ArrayList<BossBulletBase>();
	
	public void Paint(Graphics g)
	{
		for (int i = 0; i < m_BossBulletBases.size(); i++) 
		{
			if (m_BossBulletBases.get(i) != null) 
			{
				m_BossBulletBases.get(i).Paint(g);	
			}
		}
	}

	public void Reset()
	{
		if (m_BossBulletBases != null)
		{
			m_BossBulletBases.clear();
		}
	}
	
	public void UpDate()
	{
		for (int i = 0; i < m_BossBulletBases.size(); i++) 
		{
			BossBulletBase tempBulletBase = m_BossBulletBases.get(i);
			if (tempBulletBase != null) 
			{					
				tempBulletBase.UpDate();					
				// An entry is removed only when its m_BossBulletPlayTime is at most 0 after its
				// own update; decrementing i makes the loop revisit the slot the next entry
				// shifted into, so no bullet misses its update.
				if (tempBulletBase.m_BossBulletPlayTime <= 0) 
				{
					m_BossBulletBases.remove(i);
					i--;
				}
			}
		}
	}	
	
	public void Create(int type, float _x, float _y) 
	{			
		if (m_BossBulletBases != null)
		{					
			// One random value picks between the two variants of each type; if it is neither 0 nor
			// 1, or type is outside 0 to 3, nothing is added.
			int _rand = Tools.rand(0, 1);
			
			switch (type) {
			case 0:
				if(_rand == 0)
				{
					// Pairs are mirrored about _x: for type 0 and rand 0 at (100, 200), one
					// BossBullet_01 goes to (70, 225) unreversed and one to (130, 225) reversed.
					m_BossBulletBases.add(new BossBullet_01(_x - 30f, _y + 25f, false));	
					m_BossBulletBases.add(new BossBullet_01(_x + 30f, _y + 25f, true));				
				}
				else if(_rand == 1)
				{
					m_BossBulletBases.add(new BossBullet_02(_x - 30f, _y + 50f, false));	
					m_BossBulletBases.add(new BossBullet_02(_x + 30f, _y + 50f, true));
				}				
				break;
			case 1:
				if(_rand == 0)
				{
					m_BossBulletBases.add(new BossBullet_11(_x , _y + 75f, false));
				}
				else if(_rand == 1)
				{
					m_BossBulletBases.add(new BossBullet_12(_x - 30f, _y + 55f, false));	
					m_BossBulletBases.add(new BossBullet_12(_x + 30f, _y + 55f, true));
				}				
				break;
			case 2:
				if(_rand == 0)
				{
					m_BossBulletBases.add(new BossBullet_21(_x - 40f, _y, false));	
					m_BossBulletBases.add(new BossBullet_21(_x + 40f, _y, true));	
				}
				else if(_rand == 1)
				{
					m_BossBulletBases.add(new BossBullet_22(_x - 40f, _y, false));	
					m_BossBulletBases.add(new BossBullet_22(_x + 40f, _y, true));	
				}				
				break;
			case 3: 
				if(_rand == 0)
				{
					m_BossBulletBases.add(new BossBullet_31(_x - 70f, _y + 65f, false));
					m_BossBulletBases.add(new BossBullet_31(_x + 70f, _y + 65f, true));
				}
				else if(_rand == 1)
				{
					m_BossBulletBases.add(new BossBullet_32(_x - 70f, _y + 65f, false));
					m_BossBulletBases.add(new BossBullet_32(_x + 70f, _y + 65f, true));
				}
				break;
				
			default:
				break;
			}
		}
	}	

	public void HitCheckBossBulletAndBullet(BulletBase _bulletBase) 
	{
		for (int i = 0; i < m_BossBulletBases.size(); i++) {
			if (m_BossBulletBases.get(i) != null)
			{					
				if (_bulletBase.HitCheck(m_BossBulletBases.get(i)))
				{
					// Stops at the first boss bullet the given bullet reports hitting, so one call
					// hits at most one of them.
					break;
				}
			}				
		}
	}

	public void HitCheckBossBulletAndRole(RoleBase m_RoleBaseFortress) 
	{
		for (int i = 0; i < m_BossBulletBases.size(); i++) 
		{
			if (m_BossBulletBases.get(i) != null) 
			{					
				if (m_RoleBaseFortress.HitCheck(m_BossBulletBases.get(i)))
				{
					break;
				}
			}
		}		
	}
}
