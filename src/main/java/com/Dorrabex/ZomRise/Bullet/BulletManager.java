/*
 * Owns the list of live player bullets: it creates them by bullet number, then each frame advances
 * and hit-tests them and removes spent or off-screen ones. It also holds the helpers the bullets
 * call back into: sprite collision tests, skill percentage bonuses, the crit roll, HP reduction
 * and the streak update.
 */
package com.Dorrabex.ZomRise.Bullet;

import com.Dorrabex.ZomRise.Boss.BossBase;
import com.Dorrabex.ZomRise.BossBullet.BossBulletBase;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.Dorrabex.ZomRise.Shade.ShadeBase;
import com.Dorrabex.ZomRise.XML.Struct.SkillStruct;
import com.og.DataTool.InterValTime;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

import java.util.ArrayList;

public class BulletManager extends InterValTime
{
	public ArrayList<BulletBase> m_BulletBase = new ArrayList<BulletBase>();
	
	public void Paint(Graphics g)
	{
		for (int i = 0; i < m_BulletBase.size(); i++)
		{
			if (m_BulletBase.get(i) != null) m_BulletBase.get(i).Paint(g);
		}
	}
	
	/**
	 * 创建子弹
	 * @param type 子弹类型
	 * @param _x 子弹坐标
	 * @param _y 子弹坐标
	 */
	public void Create(int type, float _x, float _y)
	{
		// The fire sound plays before any check, so it sounds even when the number maps to no
		// bullet.
		Kernel.gameAudio.playSfx("gun_fire0", 0.2f);
		
		// Keeps the original number because type is overwritten with a class index; for example, 8
		// becomes class 3 and a Bullet_3 is built with number 8. Numbers outside 0 to 12 match
		// nothing below, so they spawn nothing.
		int _BulletNo = type;
		switch (type)
		{
			case 0:
			case 1:
				type = 0;
				break;
			case 2:
			case 3:
				type = 1;
				break;
			case 4:
			case 5:
			case 6:
				type = 2;
				break;
			case 7:
			case 8:
			case 9:
				type = 3;
				break;
			case 10:
			case 11:
				type = 4;
				break;
			case 12:
				type = 5;
				break;
		}
		if (m_BulletBase == null) return;
		switch (type)
		{
		case 0:
			if(_BulletNo == 0)
				m_BulletBase.add(new Bullet_0(_x, _y, _BulletNo));
			else if(1 == _BulletNo){
				// Number 1 fires a pair of Bullet_0 shots, 10 units either side of the given x.
				m_BulletBase.add(new Bullet_0(_x+10, _y, _BulletNo));
				m_BulletBase.add(new Bullet_0(_x-10, _y, _BulletNo));
			}
			break;
		case 1:
			m_BulletBase.add(new Bullet_1(_x, _y, _BulletNo));
			break;
		case 2:
			m_BulletBase.add(new Bullet_2(_x, _y, _BulletNo));
			break;
		case 3:
			m_BulletBase.add(new Bullet_3(_x, _y, _BulletNo));
			break;
		case 4:
			m_BulletBase.add(new Bullet_4(_x, _y, _BulletNo));
			break;
		case 5:
			m_BulletBase.add(new Bullet_5(_x, _y, _BulletNo));
			break;
		}
	}
	
	public void UpDate()
	{
		BulletBase tempBulletBase;
		for (int i = 0; i < m_BulletBase.size(); i++)
		{
			tempBulletBase = m_BulletBase.get(i);
			if (tempBulletBase != null)
			{
				tempBulletBase.UpDate();
				//子弹与NPC
				API.NPCManager.HitCheckBulletAndNPC(tempBulletBase);
				//子弹与BOSS
				API.BossManager.HitCheckBulletAndBoss(tempBulletBase);
				//子弹与障碍物
				API.ShadeManager.HitCheckBulletAndShade(tempBulletBase);
				//子弹与BossBullet子弹
				API.BossBulletManager.HitCheckBossBulletAndBullet(tempBulletBase);
				// Removal happens after all four collision passes, so a bullet that hit something
				// this frame is dropped in the same frame. Otherwise it goes once it leaves the
				// area -5..805 by -5..485.
				if (tempBulletBase.m_BulletPlayTime <= 0 ||
						tempBulletBase.m_x <= -5 || tempBulletBase.m_x >= 805 ||
						tempBulletBase.m_y <= -5 || tempBulletBase.m_y >= 485)
				{
					m_BulletBase.remove(i);
					// Steps back so that the element shifted into slot i is not skipped.
					i--;
				}
			}
		}
	}
	
	public void Reset()
	{
		m_BulletBase.clear();
	}
	
	/**
	 * 子弹与NPC碰触
	 * @param _NPCBase NPC对象碰触子弹对象
	 * @param _BulletSpriteX 子弹
	 * @return boolean 是否碰触
	 */
	public boolean isHit(NPCBase _NPCBase, SpriteX _BulletSpriteX)
	{
		// The short-circuit order matters: both sprites must exist and the target's collision
		// count must be non-negative before collidesWith is called. The other three overloads
		// follow the same rule.
		return _NPCBase.m_NPCSpriteX != null &&
				_BulletSpriteX != null &&
				_NPCBase.m_NPCSpriteX.getCollidesCount() >= 0 &&
				_NPCBase.m_NPCSpriteX.collidesWith(_BulletSpriteX);
	}
	
	public boolean isHit(BossBase _BossBase, SpriteX _BulletSpriteX)
	{
		return _BossBase.m_BossSpriteX != null &&
				_BulletSpriteX != null &&
				_BossBase.m_BossSpriteX.getCollidesCount() >= 0 &&
				_BossBase.m_BossSpriteX.collidesWith(_BulletSpriteX);
	}
	
	public boolean isHit(ShadeBase _ShadeBase, SpriteX _BulletSpriteX)
	{
		return _ShadeBase.m_ShadeSpriteX != null &&
				_BulletSpriteX != null &&
				_ShadeBase.m_ShadeSpriteX.getCollidesCount() >= 0 &&
				_ShadeBase.m_ShadeSpriteX.collidesWith(_BulletSpriteX);
	}
	
	public boolean isHit(BossBulletBase _BossBulletBase, SpriteX _BulletSpriteX)
	{
		return _BossBulletBase.m_BossBulletSpriteX != null && 
				_BulletSpriteX != null && 
				_BossBulletBase.m_BossBulletSpriteX.getCollidesCount() >= 0 && 
				_BossBulletBase.m_BossBulletSpriteX.collidesWith(_BulletSpriteX);
	}
	
	/**
	 * 有技能时，速度按技能的BulletMove百分比增加
	 * @param _SkillStruct 技能信息
	 * @param _MoveSpeed 传入的值
	 */
	public float getSkillBulletMoveSpeed(SkillStruct _SkillStruct, float _MoveSpeed)
	{
		if (_SkillStruct != null)
		{
			// The percentage is read from the current skill; the argument only decides whether a
			// bonus applies. For example, speed 10 with BulletMove 50 gives 10 + 5 = 15.
			float value = _MoveSpeed * (SkillStruct.GetCurSkillStruct().BulletMove / 100f);
			_MoveSpeed += value;
		}
		return _MoveSpeed;
	}
	
	/**
	 * 有技能时，攻击按技能的ATK百分比增加
	 * @param _SkillStruct 技能信息
	 * @param _Attack 传入的值
	 */
	public float getSkillBulletATK(SkillStruct _SkillStruct, float _Attack)
	{
		if (_SkillStruct != null)
		{
			// Same scheme as speed: attack 20 with ATK 25 gives 20 + 5 = 25.
			float value = _Attack * (SkillStruct.GetCurSkillStruct().ATK / 100f);
			_Attack += value;
		}
		return _Attack;
	}
	
	public boolean getIsCrit()
	{
		boolean _isCrit = false;//是否暴击
		// A crit occurs only when the roll is a multiple of ten from 0 to 100.
		switch (Tools.rand(0, 100))
		{
			case 0:
				_isCrit = true;
				break;
			case 10:
				_isCrit = true;
				break;
			case 20:
				_isCrit = true;
				break;
			case 30:
				_isCrit = true;
				break;
			case 40:
				_isCrit = true;
				break;
			case 50:
				_isCrit = true;
				break;
			case 60:
				_isCrit = true;
				break;
			case 70:
				_isCrit = true;
				break;
			case 80:
				_isCrit = true;
				break;
			case 90:
				_isCrit = true;
				break;
			case 100:
				_isCrit = true;
				break;
		}
		return _isCrit;
	}
	
	/**
	 * 获得收到攻击后的血量
	 * @param _IsCrit 是否暴击
	 * @param _NPCHP 当前血量
	 * @param _AttackHP 攻击力
	 * @return 剩余血量
	 */
	public float getUnderFireNPCHP(boolean _IsCrit, float _NPCHP, float _AttackHP)
	{
		if (_IsCrit == false)
		{
			_NPCHP -= _AttackHP;
		}
		else
		{
			// A crit doubles the damage, so HP 50 hit by 20 drops to 10. The result can go below
			// zero, which callers read as death.
			_NPCHP -= (_AttackHP * 2);
		}
		return _NPCHP;
	}
	
	/**
	 * 连击效果
	 */
	public void ContinuousStruckEffect()
	{
		// Status 1 or 2 calls setContinuousStruck and status 0 resets the streak; any other status
		// changes nothing. Bullet_0 calls this on each NPC kill.
		if (API.TempData.getTouchStatus() == 1 ||
				API.TempData.getTouchStatus() == 2)
		{
			API.TempData.setContinuousStruck();
		}
		else if (API.TempData.getTouchStatus() == 0)
		{
			API.TempData.ResetContinuousStruck();
		}
	}
}
