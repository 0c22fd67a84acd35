/*
 * Defines a straight-flying player bullet that is aimed from the role's position toward the stored
 * mouse point and moves along that direction each frame. The constructor loads the bullet's table
 * entry, builds its sprite and works out a unit direction from the aim angle. UpDate moves the
 * bullet by that direction times its speed, and Paint draws the sprite rotated by the same angle.
 * HitCheck sorts a target into NPC, boss, shade or boss bullet and hands it to the matching
 * handler, which applies damage, effects and sounds.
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

public class Bullet_5 extends BulletBase {
	private BulletStruct	m_BulletStruct;	//子弹表数据结构
	private SpriteX 		m_BulletSpriteX;//子弹精灵
	
	/**
	 * Per-unit x step, the sine of the aim angle; together with m_yv it forms a unit-length
	 * direction.
	 */
	private float 			m_xv;			//x方向速度
	private float 			m_yv;
	
	/******************************子弹类构造方法****************************/
	public Bullet_5(float _x, float _y, int _BulletNo) {
		//获取子弹表数据
		m_BulletStruct = XMLManager.BULLET.GetBulletInfo(_BulletNo);
		// If the bullet number has no table entry, nothing is set and the sprite stays null, so
		// Paint and UpDate do nothing.
		if(null != m_BulletStruct){
			//子弹初始坐标
			m_x = _x;
			m_y = _y;
			//子弹属性
			m_HitType 	= m_BulletStruct.Bullet_HitType;
			MoveSpeed 	= m_BulletStruct.Bullet_MoveSpeed;
			AttackHP 	= m_BulletStruct.Bullet_Attack;	
			
			//生成子弹精灵
			m_BulletSpriteX = new SpriteX(Kernel.GetSpx(m_BulletStruct.Bullet_SpriteXName));
			if(null != m_BulletSpriteX){
				m_BulletSpriteX.setImage(Kernel.GetImage(m_BulletStruct.Bullet_IconName));
				m_BulletSpriteX.setPosition(m_x, m_y);
				m_BulletSpriteX.setDelay(50);
				m_BulletSpriteX.SetScaleXY(1, 1);				
				m_BulletSpriteX.setAction(action_index);		
				m_BulletSpriteX.setVisible(true);
				m_BulletSpriteX.SetSpxDebug(true);
				
				//子弹角度
				m_angle = Tools.GetRotateAngle(API.Role.getRolePointXY(),API.Role.getTempMouseXY());
				// The angle goes from the role point toward the mouse point, and sine and cosine
				// turn it into a direction; for example, angle 0 gives m_xv 0 and m_yv 1.
				m_xv = (float)Math.sin(Tools.DegToRad(m_angle));
				m_yv = (float)Math.cos(Tools.DegToRad(m_angle));
				
				/****45 是武器到主角的距离,2是偏移大小****/
				m_x += m_xv*2*45;
				m_y -= m_yv*2*45;
			}
		}
	}
	
	/******************************子弹渲染方法****************************/
	public void Paint(Graphics g) {
		if(null != m_BulletSpriteX){
			m_BulletSpriteX.Paint(g,m_angle,.5f,.5f);
		}			
	}
	/******************************子弹更新方法****************************/
	public void UpDate() {	
		if(null != m_BulletSpriteX){
			//技能移动速度
			if(SkillStruct.IsHaveSkill()){
				// The skill speed is rebuilt each frame from the table's base speed, so repeated
				// frames do not compound it.
				MoveSpeed = API.BulletManager.getSkillBulletMoveSpeed(SkillStruct.GetCurSkillStruct(),
						m_BulletStruct.Bullet_MoveSpeed);
			}
			//子弹运动
			m_x += m_xv * MoveSpeed;
			m_y -= m_yv * MoveSpeed;
			//子弹动画
			if(m_BulletSpriteX.IsFrameFinish()){
				m_BulletSpriteX.setFrame(2);
			}			
			m_BulletSpriteX.setPosition(m_x, m_y);
			m_BulletSpriteX.UpDate();
		}
	}	
	/******************************碰撞检测****************************/
	public boolean HitCheck(HitObject obj) {
		/***获得击中对象类型***/
		int _nHitType = JudgeHitObjType(obj.m_HitType);
		if(_nHitType >= 0){
			//根据不同的击中对象类型，处理碰撞
			switch (_nHitType) {
			case 0: //npc
				NPCBase _NPCBase = (NPCBase) obj;
				if(API.BulletManager.isHit(_NPCBase,m_BulletSpriteX)){
					HandleCollisionsNPC(_NPCBase); 
				}
				break;
				
			case 1: //boss
				BossBase _BossBase = (BossBase) obj;
				if(API.BulletManager.isHit(_BossBase,m_BulletSpriteX)){
					HandleCollisionsBoss(_BossBase);
				}
				break;
				
			case 2://影子bug
				ShadeBase _ShadeBase = (ShadeBase) obj;
				if(API.BulletManager.isHit(_ShadeBase,m_BulletSpriteX)){
					HandleCollisionsShade(_ShadeBase);
				}
				break;
				
			case 3://boss子弹
				BossBulletBase _BossBulletBase = (BossBulletBase) obj;
				if(API.BulletManager.isHit(_BossBulletBase,m_BulletSpriteX)){
					HandleCollisionsBossBullet(_BossBulletBase);
				}				
			 break;
			}
		}		
		return false;	
	}	
	/******************************碰撞npc后处理****************************/
	private boolean HandleCollisionsNPC(NPCBase _NPCBase) {
		boolean _IsDead = true;
		m_BulletPlayTime = 0;
		/***************** 暴击***********************/
		//技能攻击
		if(SkillStruct.IsHaveSkill()){
			// Skill damage is computed from the base table attack, not from the current AttackHP.
			AttackHP = API.BulletManager.getSkillBulletATK(SkillStruct.GetCurSkillStruct(),
					m_BulletStruct.Bullet_Attack);
		}
		// Crit is rolled once per hit and stored on the NPC, and the remaining HP is computed with
		// that flag.
		_NPCBase.IsCrit = API.BulletManager.getIsCrit();
		_NPCBase.m_NPCResidueHP = API.BulletManager.getUnderFireNPCHP(_NPCBase.IsCrit,
				_NPCBase.m_NPCResidueHP,AttackHP);
		//中弹后的坐标
		float _NPCPointX = _NPCBase.m_NPCSpriteX.getX();
		float _NPCPointY = _NPCBase.m_NPCSpriteX.getY();
		//暴击特效
		if(_NPCBase.IsCrit){
			API.EffectsManager.Create(1, _NPCPointX, _NPCPointY);
		}
		//生命值
		if(_NPCBase.m_NPCResidueHP <= 0){
			_NPCBase.IsShow_Lifebar = false;
			//记录击杀npc总数
			API.TempData.SetAddKillNPCNum(_NPCBase);
			//死亡声效
			Kernel.gameAudio.playSfx("npc_dead");
			PlayNpcMoneySound();
			//死亡特效1
			API.EffectsManager.Create(0, 5, _NPCPointX ,_NPCPointY ,true);
			//连杀特效
			API.BulletManager.ContinuousStruckEffect();
			//死亡特效2
			API.EffectsManager.Create(6, _NPCPointX, _NPCPointY,_NPCBase.GoldNum);
		}else{
			_NPCBase.IsShow_Lifebar = true;
			//被击中声效
			Kernel.gameAudio.playSfx("npc_hit");
			//特效
			API.EffectsManager.Create(0,0,_NPCPointX,_NPCPointY,false);	
			_IsDead = false;//npc没死
		}	
		return _IsDead;
	}
	/******************************碰撞boss后处理****************************/	
	private boolean HandleCollisionsBoss(BossBase _BossBase) {
		boolean _IsDead = true;
		// Every hit sets the boss's action_index to 1, whether or not the boss dies.
		_BossBase.action_index = 1;
		m_BulletPlayTime = 0;
		
		/***************** 暴击***********************/
		//技能攻击
		if(SkillStruct.IsHaveSkill()){
			AttackHP = API.BulletManager.getSkillBulletATK(SkillStruct.GetCurSkillStruct(), 
					m_BulletStruct.Bullet_Attack);
		}		
		_BossBase.IsCrit = API.BulletManager.getIsCrit();
		//剩余生命值
		_BossBase.m_BossResidueHP = API.BulletManager.getUnderFireNPCHP(_BossBase.IsCrit, 
				_BossBase.m_BossResidueHP, AttackHP); 
	    //位置
		float _BossPointX = _BossBase.m_BossSpriteX.getX();
		float _BossPointY = _BossBase.m_BossSpriteX.getY();
	    
	    if(_BossBase.IsCrit){
	    	API.EffectsManager.Create(1, _BossPointX, _BossPointY);
	    }
		//处理boss是否死亡
	    if(_BossBase.m_BossResidueHP <= 0){
	    	PlayNpcMoneySound();
	    	_BossBase.IsShow_Lifebar = false;
	    	Kernel.gameAudio.playSfx("npc_dead");
	    	API.EffectsManager.Create(2, _BossPointX, _BossPointY);
	    }else{
	    	_BossBase.IsShow_Lifebar = true;
	    	Kernel.gameAudio.playSfx("npc_hit");
	    	_IsDead = false;
	    }    
	    return _IsDead;
	}
	/******************************碰撞影子bug****************************/		
	private boolean HandleCollisionsShade(ShadeBase _shade) {		
		//爆炸特效
		API.EffectsManager.Create(4,m_x,m_y);
		m_BulletPlayTime = 0;
		return true;
	}
	/******************************碰撞boss子弹****************************/		
	private boolean HandleCollisionsBossBullet(BossBulletBase _BossBulletBase) {
		// The play time of both this bullet and the boss bullet is reset to zero.
		m_BulletPlayTime = 0;
		_BossBulletBase.m_BossBulletPlayTime = 0;
		return true;
	}	
}
