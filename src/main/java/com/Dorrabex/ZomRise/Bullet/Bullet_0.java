/*
 * Implements the basic player bullet. It reads its stats from the bullet table by number, aims
 * along the angle from the role to the last mouse point, and moves a fixed step per frame, with a
 * skill bonus on speed. HitCheck classifies the other object, tests sprite overlap through
 * BulletManager and hands the hit to one of four handlers. Each handler sets m_BulletPlayTime to 0
 * so the manager drops the bullet; the NPC and Boss handlers also apply damage, crits, sounds and
 * effects.
 */
package com.Dorrabex.ZomRise.Bullet;

import com.Dorrabex.ZomRise.Boss.BossBase;
import com.Dorrabex.ZomRise.BossBullet.BossBulletBase;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.Dorrabex.ZomRise.Shade.ShadeBase;
import com.Dorrabex.ZomRise.XML.Struct.BulletStruct;
import com.Dorrabex.ZomRise.XML.Struct.SkillStruct;
import com.Dorrabex.ZomRise.XML.XMLManager;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class Bullet_0 extends BulletBase
{
	private BulletStruct m_BulletStruct;
	private float		m_xv;		//移动x
	private float		m_yv;		//移动y
	private SpriteX		m_BulletSpriteX;
	
	public Bullet_0(float _x, float _y, int _BulletNo)
	{
		// With no table entry nothing is set and the sprite stays null, so Paint, UpDate and every
		// hit test do nothing.
		m_BulletStruct = XMLManager.BULLET.GetBulletInfo(_BulletNo);
		if (m_BulletStruct != null)
		{
			m_x = _x;
			m_y = _y;
			m_HitType = m_BulletStruct.Bullet_HitType;
			MoveSpeed = m_BulletStruct.Bullet_MoveSpeed;
			AttackHP = m_BulletStruct.Bullet_Attack;
			
			m_BulletSpriteX = new SpriteX(Kernel.GetSpx(m_BulletStruct.Bullet_SpriteXName));
			if (m_BulletSpriteX != null)
			{
				m_BulletSpriteX.setImage(Kernel.GetImage(m_BulletStruct.Bullet_IconName));
				m_BulletSpriteX.setPosition(m_x, m_y);
				m_BulletSpriteX.setDelay(50);
				m_BulletSpriteX.SetScaleXY(1.5f, 1.5f);
				m_BulletSpriteX.setAction(action_index);
				m_BulletSpriteX.setVisible(true);
				m_BulletSpriteX.SetSpxDebug(true);
				
				// Angle 0 points up because y is subtracted below. At 90 degrees, m_xv is 1 and
				// m_yv is 0, so the bullet moves right.
				m_angle = Tools.GetRotateAngle(API.Role.getRolePointXY(), API.Role.getTempMouseXY());
				m_xv = (float)Math.sin(Tools.DegToRad(m_angle));
				m_yv = (float)Math.cos(Tools.DegToRad(m_angle));
				// Pushes the start 90 units from the given spawn point along the aim direction.
				m_x += (m_xv * 2 * 45);
				m_y -= (m_yv * 2 * 45);
			}
		}
	}
	
	@Override
	public void Paint(Graphics g)
	{
		if (m_BulletSpriteX != null) m_BulletSpriteX.Paint(g, m_angle, 0.5f, 0.5f);
	}
	
	@Override
	public void UpDate()
	{
		if (m_BulletSpriteX != null)
		{
			if (SkillStruct.IsHaveSkill())//有技能
			{
				// Speed is rebuilt from the table value each frame, so the bonus does not
				// compound.
				MoveSpeed = API.BulletManager.getSkillBulletMoveSpeed(SkillStruct.GetCurSkillStruct(), m_BulletStruct.Bullet_MoveSpeed);
			}
			m_x += m_xv * (MoveSpeed);
			m_y -= m_yv * (MoveSpeed);
			
			// When the animation ends it restarts from frame 2 rather than frame 0.
			if (m_BulletSpriteX.IsFrameFinish()) m_BulletSpriteX.setFrame(2);
			m_BulletSpriteX.setPosition(m_x, m_y);
			m_BulletSpriteX.UpDate();
		}
	}
	
	@Override
	public boolean HitCheck(HitObject obj)
	{
		// The casts below rely on the type code matching the object's class.
		int _nHitType = JudgeHitObjType(obj.m_HitType);
		if (_nHitType >= 0)
		{
			switch (_nHitType)
			{
				//子弹与NPC
				case 0:
					NPCBase _NPCBase = (NPCBase)obj;
					if (API.BulletManager.isHit(_NPCBase, m_BulletSpriteX))
					{
						HandleCollisionsNPC(_NPCBase);
					}
					break;
				//子弹与Boss
				case 1:
					BossBase _BossBase = (BossBase)obj;
					if (API.BulletManager.isHit(_BossBase, m_BulletSpriteX))
					{
						HandleCollisionsBoss(_BossBase);
					}
					break;
				//子弹与障碍物
				case 2:
					ShadeBase _ShadeBase = (ShadeBase)obj;
					if (API.BulletManager.isHit(_ShadeBase, m_BulletSpriteX))
					{
						HandleCollisionsShade(_ShadeBase);
					}
					break;
				//子弹与Boss子弹
				case 3:
					BossBulletBase _BossBulletBase = (BossBulletBase)obj;
					if (API.BulletManager.isHit(_BossBulletBase, m_BulletSpriteX))
					{
						HandleCollisionsBossBullet(_BossBulletBase);
					}
					break;
			}
		}
		// Always returns false; the outcome shows through m_BulletPlayTime and the target's fields
		// instead.
		return false;
	}
	
	/**
	 * 子弹碰撞NPC处理
	 * @param _NPCBase NPC
	 * @return 如果为true，NPC已死亡
	 */
	private boolean HandleCollisionsNPC(NPCBase _NPCBase)
	{
		boolean isDead = true;
		m_BulletPlayTime = 0;
		
		if (SkillStruct.IsHaveSkill())//有技能
		{
			// Skill damage is recomputed from the table attack rather than the current AttackHP,
			// so the bonus never stacks.
			AttackHP = API.BulletManager.getSkillBulletATK(SkillStruct.GetCurSkillStruct(), m_BulletStruct.Bullet_Attack);
		}
		_NPCBase.IsCrit = API.BulletManager.getIsCrit();
		// For example, HP 30 hit by attack 20 leaves 10 without a crit, and the hit branch runs.
		// With a crit it leaves -10, and the kill branch runs.
		_NPCBase.m_NPCResidueHP = API.BulletManager.getUnderFireNPCHP(_NPCBase.IsCrit, _NPCBase.m_NPCResidueHP, AttackHP);
		float _NPCPointX = _NPCBase.m_NPCSpriteX.getX();//NPC的点(x)
		float _NPCPointY = _NPCBase.m_NPCSpriteX.getY();//NPC的点(y)
		if (_NPCBase.IsCrit) API.EffectsManager.Create(1, _NPCPointX, _NPCPointY);//如果暴击生成特效
		if (_NPCBase.m_NPCResidueHP <= 0)
		{
			_NPCBase.IsShow_Lifebar = false;
			API.TempData.SetAddKillNPCNum(_NPCBase);
			Kernel.gameAudio.playSfx("npc_dead");
			PlayNpcMoneySound();
			API.EffectsManager.Create(0, 1, _NPCPointX, _NPCPointY, true);
			API.BulletManager.ContinuousStruckEffect();
			// The gold effect carries the NPC's GoldNum so the drop matches the NPC killed.
			API.EffectsManager.Create(6, _NPCPointX, _NPCPointY, _NPCBase.GoldNum);
		}
		else
		{
			_NPCBase.IsShow_Lifebar = true;
			Kernel.gameAudio.playSfx("npc_hit");
			API.EffectsManager.Create(0, 0, _NPCPointX, _NPCPointY, false);
			isDead = false;
		}
		return isDead;
	}
	
	private boolean HandleCollisionsBoss(BossBase _BossBase)
	{
		boolean isDead = true;
		// Sets the boss's action index to 1 on every hit, whether or not the boss dies.
		_BossBase.action_index = 1;
		m_BulletPlayTime = 0;
		
		if (SkillStruct.IsHaveSkill())//有技能
		{
			AttackHP = API.BulletManager.getSkillBulletATK(SkillStruct.GetCurSkillStruct(), m_BulletStruct.Bullet_Attack);
		}
		_BossBase.IsCrit = API.BulletManager.getIsCrit();
		_BossBase.m_BossResidueHP = API.BulletManager.getUnderFireNPCHP(_BossBase.IsCrit, _BossBase.m_BossResidueHP, AttackHP);
		float _BossPointX = _BossBase.m_BossSpriteX.getX();//Boss的点(x)
		float _BossPointY = _BossBase.m_BossSpriteX.getY();//Boss的点(y)
		if (_BossBase.IsCrit) API.EffectsManager.Create(1, _BossPointX, _BossPointY);//如果暴击生成特效
		if (_BossBase.m_BossResidueHP <= 0)
		{
			PlayNpcMoneySound();
			_BossBase.IsShow_Lifebar = false;
			Kernel.gameAudio.playSfx("npc_dead");
			API.EffectsManager.Create(2, _BossPointX, _BossPointY);//Boss死亡
		}
		else
		{
			_BossBase.IsShow_Lifebar = true;
			Kernel.gameAudio.playSfx("npc_hit");
			isDead = false;
		}
		return isDead;
	}
	
	private boolean HandleCollisionsShade(ShadeBase _shade)
	{
		m_BulletPlayTime = 0;
		// The impact effect is placed at the bullet's own position rather than the obstacle's.
		API.EffectsManager.Create(4, m_x, m_y);
		return true;
	}
	
	private boolean HandleCollisionsBossBullet(BossBulletBase _BossBulletBase)
	{
		m_BulletPlayTime = 0;
		// Cancels both shots: the player bullet and the boss bullet each have their play time set
		// to 0.
		_BossBulletBase.m_BossBulletPlayTime = 0;
		return true;
	}
}
