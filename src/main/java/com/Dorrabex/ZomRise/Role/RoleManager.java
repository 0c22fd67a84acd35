/*
 * Holds the player's pieces: a single fortress plus a fixed-size array of hero sprites (full hero
 * and lower body). UpDate advances the fortress, asks the NPC and boss bullet managers to test
 * collisions against it, then updates the heroes; Paint and PaintMiddle draw these two groups
 * separately so callers can layer them. RoleNotDie, isHit, ShowSceneResurgence and TheFightEnd are
 * helpers that RoleFortress.HitCheck calls to apply damage, test contact and leave the fight, and
 * the InterValTime base supplies the timer that limits the hit sound.
 */
package com.Dorrabex.ZomRise.Role;

import com.Dorrabex.ZomRise.BossBullet.BossBulletBase;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Logic.SceneFightAward;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.og.DataTool.InterValTime;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/**
 * 
 * @ClassName: RoleManager
 * @Description: 角色管理器
 */
public class RoleManager extends InterValTime {
	/** 角色 **/
	public RoleBase[] m_RoleBase;
	/**
	 * Number of slots in m_RoleBase, fixed at construction.
	 */
	private int m_Count = 0;
	/** 要塞 **/
	public RoleBase m_RoleBaseFortress;

	/**
	 * 角色管理器初始化
	 **/
	public RoleManager(int _count) {
		m_Count = _count;
		m_RoleBase = new RoleBase[_count];
		m_RoleBaseFortress =null;
	}

	public void Paint(Graphics g) {
		if (m_RoleBaseFortress!=null) {
			m_RoleBaseFortress.Paint(g);
		}
	}
	
	/**
	 * Heroes are drawn apart from the fortress, so the caller decides what lies between them.
	 */
	public void PaintMiddle(Graphics g){
		for (int i = 0; i < m_Count; i++) {
			if (m_RoleBase[i] != null) {
				m_RoleBase[i].Paint(g);
			}
		}
	}

	public void Create(int type, float _x, float _y) {
		
		// 3 要塞, 1 角色, 2 角色下半身
		if (3 == type){
			if (m_RoleBaseFortress == null) {
				m_RoleBaseFortress = new RoleFortress(_x, _y);
			}			
		}else {
			// A hero takes the first empty slot; if all slots are full nothing is created, and an
			// unknown type also does nothing.
			for (int i = 0; i < m_Count; i++) {
				if (m_RoleBase[i] == null) {
					switch (type) {
					case 2:
						m_RoleBase[i] = new RoleBody(_x, _y);
						return;
					case 1:
						m_RoleBase[i] = new Role(_x, _y);
						return;
					default:
						return;
					}
				}
			}			
		}

	}

	public void Reset() {
		
		if (m_RoleBaseFortress!=null) {
			m_RoleBaseFortress.reset();
			m_RoleBaseFortress = null;
		}
		
		for (int i = 0; i < m_Count; i++) {
			if (m_RoleBase[i] != null) {
				m_RoleBase[i].reset();
				m_RoleBase[i] = null;
			}
		}
	}

	public void UpDate() {
		
		if (m_RoleBaseFortress!=null) {
			// The fortress is advanced before the collision passes, so those tests see its current
			// animation frame.
			m_RoleBaseFortress.UpDate();
			//角色和NPC的碰撞
			API.NPCManager.HitCheckNPCAndRole(m_RoleBaseFortress);
			//角色和僵尸攻击位置碰撞
			API.BossBulletManager.HitCheckBossBulletAndRole(m_RoleBaseFortress);
		}	
		
		for (int i = 0; i < m_Count; i++) {
			if (m_RoleBase[i] != null) {
				m_RoleBase[i].UpDate();
			}
		}
	}
	
	/**
	 * @Title: RoleNotDie
	 * @Description: 角色没挂访问
	 * @param _RoleHP
	 * @param _NPCBase
	 * @return 扣血后的生命值
	 */
	public float RoleNotDie(float _RoleHP,NPCBase _NPCBase){
				
		// The sound check reads HP before this hit is subtracted, so a hit from 12 HP still plays
		// it.
		ProHitPlayerSound();
		
		float f = _RoleHP - _NPCBase.Attack;
		API.EffectsManager.Create(
				5, Kernel.GetScreenWidth() / 2.0f,
				Kernel.GetScreenHeight() / 2.0f);
		
		// Below zero is clamped and stored here, for example 30 HP hit by 40 stores 0; otherwise
		// the caller must store the returned value.
		if (f<=0) {
			f = 0;
			API.Role.setRoleHP(f);
		}
		
		
		return f;
	}
	
	/**
	 * @Title: RoleNotDie
	 * @Description: 角色没挂访问
	 * @param _RoleHP
	 * @param _BossBulletBase
	 * @return 扣血后的生命值
	 */
	public float RoleNotDie(float _RoleHP,BossBulletBase _BossBulletBase){
		
		
		ProHitPlayerSound();
		
		float f = _RoleHP - _BossBulletBase.Attack;
		
		API.EffectsManager.Create(
				5, Kernel.GetScreenWidth() / 2.0f,
				Kernel.GetScreenHeight() / 2.0f);
		
		// Same clamp as the NPC overload: a result at or below zero is written as 0 directly to
		// API.Role.
		if (f<=0) {
			f = 0;
			API.Role.setRoleHP(f);
		}
		
		
		
		return f;
	}
	
	/**
	 * @Title: isHit
	 * @Description: 角色是否碰撞到僵尸的攻击位置
	 * @param m_RoleSprite
	 * @param m_BossBulletBase
	 * @return 是否碰撞
	 */
	public boolean isHit(SpriteX m_RoleSprite,BossBulletBase m_BossBulletBase){
		boolean b = false;
		if (m_RoleSprite!=null&&m_BossBulletBase.m_BossBulletSpriteX!=null) {
			// A negative collision box count on the bullet sprite counts as no hit.
			if (m_BossBulletBase.m_BossBulletSpriteX.getCollidesCount()<0) {
				return b;
			}
			b = m_RoleSprite.collidesWith(
					m_BossBulletBase.m_BossBulletSpriteX);
		}
		return b;
	}
	

	/**
	 * @Title: isHit
	 * @Description: 是否碰撞
	 * @param m_RoleSprite
	 * @param _NPCBase
	 * @return 是否碰撞
	 */
	public boolean isHit(SpriteX m_RoleSprite, NPCBase _NPCBase) {
		boolean b = false;
		if (m_RoleSprite != null && _NPCBase.m_NPCSpriteX != null
				&& _NPCBase.isStopMove == false) {
			
			//如果Y坐标小于 300 代表还没走上去,这时不判断碰撞.
			if (_NPCBase.m_NPCSpriteX.getY()< 300.0f) {
				return b;
			}		
			
			if (_NPCBase.m_NPCSpriteX.getCollidesCount()<0) {
				return b;
			}
			b = m_RoleSprite.collidesWith(_NPCBase.m_NPCSpriteX);
		}
		return b;
	}
	
	
	/**
	 * @Title: ShowSceneResurgence
	 * @Description: 显示复活场景
	 */
	public void ShowSceneResurgence(){
		Kernel.GetScene("FightLayer").ShowScene(
				"InterfaceResurgence");
	}
	
	
	
	/**
	 * @Title: TheFightEnd
	 * @Description: 这次战斗结束,将数据传到这次战斗结束的场景
	 */
	public void TheFightEnd(){
		SceneFightAward tempSceneFightAward = (SceneFightAward) Kernel.GetScene("SceneFightAward");
		// If the award scene is missing, the fight is not closed and no scene changes.
		if (tempSceneFightAward!=null) {
			boolean is_win = API.TempData.getResult();
			int goldnum = API.TempData.getGoldNum();
			int killNpcNum = API.TempData.getKillNPCNum();
			// Fight length is derived from the stored start time and the current system time.
			float nearfight = Tools.GetSysDvalueSecond(API.TempData.getStartFightTime(), Kernel.GetSysTimeMillis());
			
			tempSceneFightAward.FinishInfoArgs(is_win, goldnum, killNpcNum, nearfight);
			Kernel.GetScene("FightLayer").ShowScene(
					"SceneFightAward");
		}
		
	}	
	
	
	public void ProHitPlayerSound(){
		
		//距上次播放须间隔 500 毫秒
		boolean _canDo = GetIntervalDataTimeMillis(500);	
		//角色生命值不大于10时，不播放被击声音
		if (_canDo&& (int)API.Role.getRoleHP() > 10) {
			Kernel.gameAudio
			.playSfx("playerhit0");	
		}
	}

}
