/*
 * Straight-flying player projectile. It is built from a bullet table entry, aimed once from the
 * role's point toward the stored mouse point, and then moved on each UpDate by a fixed unit
 * direction times the move speed. Paint draws the sprite rotated by that angle about its centre.
 * HitCheck sends each overlapping target to a handler that applies damage, effects and sounds. If
 * the table entry is missing, the sprite stays null and Paint and UpDate do nothing.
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

public class Bullet_3 extends BulletBase
{
	/**
	 * Table row for this bullet. Skill modifiers always start again from its base speed and
	 * attack, so they never compound.
	 */
	private BulletStruct m_BulletStruct; 
	private SpriteX m_BulletSpriteX;
	/**
	 * Unit direction: m_xv is the sine and m_yv the cosine of the aim angle, so angle 0 moves
	 * straight toward smaller y.
	 */
	private float m_xv;
	private float m_yv;
	
	public Bullet_3(float _x,float _y,int _BulletNo)
	{
		m_BulletStruct = XMLManager.BULLET.GetBulletInfo(_BulletNo);
		if(m_BulletStruct != null)
		{
			m_x = _x;
			m_y = _y;
			m_HitType = m_BulletStruct.Bullet_HitType;
			MoveSpeed = m_BulletStruct.Bullet_MoveSpeed;
			AttackHP = m_BulletStruct.Bullet_Attack;
			
			m_BulletSpriteX = new SpriteX(Kernel.GetSpx(m_BulletStruct.Bullet_SpriteXName));
			if(m_BulletSpriteX != null)
			{
				m_BulletSpriteX.setImage(Kernel.GetImage(m_BulletStruct.Bullet_IconName));
				m_BulletSpriteX.setPosition(m_x, m_y);
				m_BulletSpriteX.setDelay(50);
				m_BulletSpriteX.SetScaleXY(1.0f, 1.0f);
				m_BulletSpriteX.setAction(action_index);
				m_BulletSpriteX.setVisible(true);
				m_BulletSpriteX.SetSpxDebug(true);
				// The aim angle is computed here, from the role point to the stored mouse point.
				m_angle = Tools.GetRotateAngle(API.Role.getRolePointXY(), API.Role.getTempMouseXY());
				m_xv = (float)Math.sin(Tools.DegToRad(m_angle));
				m_yv = (float)Math.cos(Tools.DegToRad(m_angle));
				// Moves the spawn point 90 units along the aim; at angle 90 that gives x += 90
				// with y unchanged. The sprite keeps the earlier position until the first UpDate
				// repositions it.
				m_x += m_xv * 2 * 45;
				m_y -= m_yv * 2 * 45;
			}
		}
	}
	public void Paint(Graphics g)
	{
		if(m_BulletSpriteX != null)
		{
			m_BulletSpriteX.Paint(g,m_angle,0.5f,0.5f);
		}
	}
	public void UpDate()
	{
		if(m_BulletSpriteX != null)
		{
			// While a skill is active, speed is recomputed each frame from the table value;
			// otherwise MoveSpeed keeps whatever it last held.
			if(SkillStruct.IsHaveSkill())
			{
				MoveSpeed = API.BulletManager.getSkillBulletMoveSpeed(SkillStruct.GetCurSkillStruct(), m_BulletStruct.Bullet_MoveSpeed);
			}
			// Example: angle 0 with MoveSpeed 10 leaves x unchanged and lowers y by 10 each frame.
			m_x += m_xv * MoveSpeed;
			m_y -= m_yv * MoveSpeed;
			// When the animation finishes, playback resumes from frame 2 rather than from the
			// first frame.
			if(m_BulletSpriteX.IsFrameFinish())
			{
				m_BulletSpriteX.setFrame(2);
			}
			m_BulletSpriteX.setPosition(m_x, m_y);
			m_BulletSpriteX.UpDate();
		}
	}
	public boolean HitCheck(HitObject obj)
	{
		// A negative type means no interaction. Types 0 to 3 select NPC, boss, shade and boss
		// bullet, and each cast depends on that mapping. The result is false on every path, and
		// the handlers' results are discarded.
		int _nHitType = JudgeHitObjType(obj.m_HitType);
		if(_nHitType >= 0)
		{
			switch (_nHitType) {
			case 0:
				NPCBase _NPCBase = (NPCBase)obj;
				if(API.BulletManager.isHit(_NPCBase, m_BulletSpriteX))
				{
					HandleCollisionsNPC(_NPCBase);
				}
				break;
			case 1:
				BossBase _BossBase = (BossBase)obj;
				if(API.BulletManager.isHit(_BossBase, m_BulletSpriteX))
				{
					HandleCollisionsBoss(_BossBase);
				}
				break;
			case 2:
				ShadeBase _ShadeBase = (ShadeBase)obj;
				if(API.BulletManager.isHit(_ShadeBase, m_BulletSpriteX))
				{
					HandleCollisionsShade(_ShadeBase);
				}
				break;
			case 3:
				BossBulletBase _BossBulletBase = (BossBulletBase)obj;
				if(API.BulletManager.isHit(_BossBulletBase, m_BulletSpriteX))
				{
					HandleCollisionsBossBullet(_BossBulletBase);
				}
				break;
			}
		}
		return false;
	}
	private boolean HandleCollisionsNPC(NPCBase _NPCBase) 
	{
		m_BulletPlayTime =0;
		if (SkillStruct.IsHaveSkill())
		{
			AttackHP = API.BulletManager.getSkillBulletATK(SkillStruct.GetCurSkillStruct(), m_BulletStruct.Bullet_Attack);
		}
		// The crit roll is stored on the NPC before the damage call, so the HP formula and the
		// crit effect use the same roll.
		_NPCBase.IsCrit = API.BulletManager.getIsCrit();
		_NPCBase.m_NPCResidueHP = API.BulletManager.getUnderFireNPCHP(_NPCBase.IsCrit, _NPCBase.m_NPCResidueHP, AttackHP);
		float _NPCPointX = _NPCBase.m_NPCSpriteX.getX();
		float _NPCPointY = _NPCBase.m_NPCSpriteX.getY();
		if(_NPCBase.IsCrit)
		{
			API.EffectsManager.Create(1, _NPCPointX, _NPCPointY);
		}
		// Kill path: counts the kill, plays the death and coin sounds, and spawns death, streak
		// and gold effects at the NPC's position.
		if(_NPCBase.m_NPCResidueHP <= 0)
		{
			_NPCBase.IsShow_Lifebar = false;
			API.TempData.SetAddKillNPCNum(_NPCBase);
			Kernel.gameAudio.playSfx("npc_dead");
			PlayNpcMoneySound();
			API.EffectsManager.Create(0, 3, _NPCPointX, _NPCPointY, true);
			API.BulletManager.ContinuousStruckEffect();
			API.EffectsManager.Create(6, _NPCPointX, _NPCPointY, _NPCBase.GoldNum);
			return true;
		}
		else
		{
			_NPCBase.IsShow_Lifebar = true;
			Kernel.gameAudio.playSfx("npc_hit");
			API.EffectsManager.Create(0, 0, _NPCPointX, _NPCPointY, false);
			return false;
		}
	}
	private boolean HandleCollisionsBoss(BossBase _BossBase) 
	{
		// On every hit the boss is switched to action 1 before damage. Boss HP uses the same
		// formula as NPC HP, and a boss kill is not added to the NPC kill count.
		_BossBase.action_index = 1;
		m_BulletPlayTime =0;
		if (SkillStruct.IsHaveSkill())
		{
			AttackHP = API.BulletManager.getSkillBulletATK(SkillStruct.GetCurSkillStruct(), m_BulletStruct.Bullet_Attack);
		}
		_BossBase.IsCrit = API.BulletManager.getIsCrit();
		_BossBase.m_BossResidueHP = API.BulletManager.getUnderFireNPCHP(_BossBase.IsCrit, _BossBase.m_BossResidueHP, AttackHP);
		float _BossPointX = _BossBase.m_BossSpriteX.getX();
		float _BossPointY = _BossBase.m_BossSpriteX.getY();
		if(_BossBase.IsCrit)
		{
			API.EffectsManager.Create(1, _BossPointX, _BossPointY);
		}
		if(_BossBase.m_BossResidueHP <= 0)
		{
			PlayNpcMoneySound();
			_BossBase.IsShow_Lifebar = false;
			Kernel.gameAudio.playSfx("npc_dead");
			API.EffectsManager.Create(2, _BossPointX, _BossPointY);
			return true;
		}
		else
		{
			_BossBase.IsShow_Lifebar = true;
			Kernel.gameAudio.playSfx("npc_hit");
			return false;
		}
	}
	private boolean HandleCollisionsShade(ShadeBase _ShadeBase) 
	{
		// The effect is placed at the bullet's own position, not at the shade's.
		API.EffectsManager.Create(4, m_x, m_y);
		m_BulletPlayTime =0;
		return true;
	}
	private boolean HandleCollisionsBossBullet(BossBulletBase _BossBulletBase) 
	{
		// Zeroes this bullet's play time and the boss bullet's play time together.
		m_BulletPlayTime =0;
		_BossBulletBase.m_BossBulletPlayTime = 0;
		return true;
	}

}
