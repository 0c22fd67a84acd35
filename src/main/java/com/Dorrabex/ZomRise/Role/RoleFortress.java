/*
 * Fortress the zombies attack: construction sets the role's HP from the current level's repetency
 * data and loads the fortress sprite, and HitCheck, called for each NPC or boss bullet, drains
 * that shared HP on contact and, once it has reached zero, either ends the fight or opens the
 * resurrection screen.
 */
package com.Dorrabex.ZomRise.Role;

import com.Dorrabex.ZomRise.BossBullet.BossBulletBase;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.Dorrabex.ZomRise.XML.XMLManager;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/**
 * 
 * @ClassName: RoleFortress
 * @Description: 角色要塞 (碰撞)
 */
public class RoleFortress extends RoleBase {
	private int action_index;
	/**
	 * This field hides the inherited public m_RoleSprite, and every method here uses this private
	 * one.
	 */
	private SpriteX m_RoleSprite;
	/**
	 * Counts contact calls with zombies so damage is applied only every 25th one.
	 */
	private int m_time;

	public RoleFortress(float _x, float _y) {
		m_x = _x;
		m_y = _y;
		m_time = 0;
		action_index = 0;

		// HP is reset only when data exists for the current map and level, otherwise the previous
		// value in API.Role stays.
		RepetencyStruct m_RepetencyStruct = XMLManager.REPETENCY
				.GetRepetencyInfo(API.Tollgate.getMapID(),
						API.Tollgate.getTollgateIndex());
		if (m_RepetencyStruct != null) {
			API.Role.setRoleHP(m_RepetencyStruct.RoleHP);
		}

		m_RoleSprite = new SpriteX(Kernel.GetSpx("Fortress"));

		if (m_RoleSprite != null) {
			m_RoleSprite.setImage(Kernel.GetImage("Fortress"));
			m_RoleSprite.setPosition(m_x, m_y);
			m_RoleSprite.setDelay(100);
			m_RoleSprite.setAction(action_index);
			m_RoleSprite.setVisible(true);
			m_RoleSprite.SetSpxDebug(true);
		}

	}

	@Override
	public void Paint(Graphics g) {
		if (m_RoleSprite != null) {
			m_RoleSprite.Paint(g);
		}
	}

	@Override
	public void UpDate() {
		if (m_RoleSprite != null) {
			m_RoleSprite.UpDate();
		}

	}

	@Override
	public void reset() {

	}

	@Override
	public boolean HitCheck(HitObject obj) {
		boolean _b_death = false;
		int _nHitType = JudgeHitObjType(obj.m_HitType);
		if (_nHitType >= 0) {
			switch (_nHitType) {
			case 0:
				if (0 == _nHitType) {
					NPCBase _NPCBase = (NPCBase) obj;
					if (API.RoleManager.isHit(m_RoleSprite, _NPCBase)) {
						_NPCBase.MoveSpeed = 0.0f;
						_NPCBase.isHitCheck = true;
						
						// Death is checked before damage, so HP dropping to 0 is acted on at the
						// next contact, and the break leaves the switch without returning a hit
						// that deals more damage.
						if (API.Role.getRoleHP()<=0.0f) {
							
							if (API.Role.getisRoleResurgence()) {
								API.RoleManager.TheFightEnd();
							}else {
								API.RoleManager.ShowSceneResurgence();
							}
							_b_death = true;
							break;
						}
						
						// 每 25 帧扣一次血
						m_time++;
						if (m_time % 25 == 0) {
							m_time = 0;
							API.Role.setRoleHP(API.RoleManager.RoleNotDie(
									API.Role.getRoleHP(), _NPCBase));
						}						
						
					}
				}
				break;
			case 1:
				if (1 == _nHitType) {
					BossBulletBase _BossBulletBase = (BossBulletBase) obj;
					if (API.RoleManager.isHit(m_RoleSprite, _BossBulletBase)) {
						// Zeroing the bullet's play time is done on every contact, before the
						// death check.
						_BossBulletBase.m_BossBulletPlayTime = 0;
						
						// Unlike zombies, a bullet deals its damage on every contact call with no
						// frame throttle.
						if (API.Role.getRoleHP()<=0.0f) {
							
							if (API.Role.getisRoleResurgence()) {
								API.RoleManager.TheFightEnd();
							}else {
								API.RoleManager.ShowSceneResurgence();
							}
							
							_b_death = true;
							break;
						}						
						
						API.Role.setRoleHP(API.RoleManager.RoleNotDie(API.Role.getRoleHP(), _BossBulletBase));
						
					}

				}
				break;
			}
		}
		return _b_death;
	}

}
