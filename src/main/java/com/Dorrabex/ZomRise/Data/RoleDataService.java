/*
 * Holds the player's state for a level: position, a tracked touch position, a revival flag and
 * current HP. It also derives a 0–6 grade from current HP against the level's starting HP.
 * Starting HP is looked up on every call from the repetency table, keyed by the map and tollgate
 * indices that API.Tollgate reports. Those indices must be set before GetInitHp or getGradeLevel
 * can return level-specific values. The position getters hand back the stored PointF objects
 * themselves, so a caller that changes one changes the stored state.
 */
package com.Dorrabex.ZomRise.Data;

import android.graphics.PointF;

import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.Dorrabex.ZomRise.XML.XMLManager;
import com.og.DataTool.Tools;

/****************************************************************************
 * 功能说明：玩家数据类
 *  
 *****************************************************************************
 */
public class RoleDataService {
	
	
	/* 玩家坐标数据 */
	private PointF m_RolePointXY;
	
	/* 跟踪鼠标临时坐标数据 */
	private PointF m_MousePointFXY;
	
	/* 复活标识 */
	private boolean m_isRoleResurgence;
	
	/* 玩家血量 */
	private float m_RoleHP;
	
	//玩家数据初始化
	public RoleDataService(){
		// Both points are created once here. The setters copy coordinates into these same objects,
		// so references obtained earlier from the getters stay current.
		m_MousePointFXY = new PointF(0.0f, 0.0f);
		m_RolePointXY = new PointF(0.0f, 0.0f);
	}
	
	/**
	 * 功能说明：设置玩家坐标
	 *  
	 */
	public void setRolePointXY(PointF _RolePointF){
		m_RolePointXY.set(_RolePointF);
	}
	
	/**
	 * 功能说明：设置玩家坐标
	 *  
	 */
	public void setRolePointXY(float _x, float _y){
		m_RolePointXY.set(_x, _y);
	}
	
	/**
	 * 功能说明：获取玩家坐标
	 *  
	 */
	public PointF getRolePointXY(){
		return m_RolePointXY;
	}
	
	/**
	 * 功能说明：设置跟踪鼠标临时坐标
	 *  
	 */
	public void setTempMouseXY(PointF _MousePointF){
		m_MousePointFXY.set(_MousePointF);
	}
	
	/**
	 * 功能说明：设置跟踪鼠标临时坐标
	 *  
	 */
	public void setTempMouseXY(float _x, float _y){
		m_MousePointFXY.set(_x, _y);
	}

	/**
	 * 功能说明：获取跟踪鼠标临时坐标
	 *  
	 */
	public PointF getTempMouseXY(){
		return m_MousePointFXY;
	}

	/**
	 * 功能说明：获取角色血量
	 *  
	 */
	public float getRoleHP() {
		return m_RoleHP;
	}

	/**
	 * 功能说明：设置角色血量
	 *  
	 */
	public void setRoleHP(float _roleHP) {
		m_RoleHP = _roleHP;
	}
	
	/**
	 * 功能说明：获取角色初始化血量
	 *  
	 */
	public float GetInitHp(){
		// Uses the map and tollgate indices as the lookup key. If the level has no entry, starting
		// HP is reported as 0, and getGradeLevel treats that as grade 0.
		RepetencyStruct m_RepetencyStruct = XMLManager.REPETENCY.GetRepetencyInfo(API.Tollgate.getMapID(), API.Tollgate.getTollgateIndex());
		if (m_RepetencyStruct == null) {
			return 0.0f;
		}
		return m_RepetencyStruct.RoleHP;
	}
	
	/**
	 * 功能说明：根据玩家当前血量与初始血量的比例计算等级(0-6)
	 *  
	 */
	public int getGradeLevel(){
		float _Hp = GetInitHp();
		// A zero starting HP would make the division below meaningless, so that case returns grade
		// 0 straight away.
		if (Tools.CompareFloat(_Hp, 0) == false) {
			// Scales the remaining HP ratio to 0–10; for example, 50 HP left of 100 gives 5.0.
			float _fIntR = getRoleHP()/_Hp*10.0f;
			final float _intervalParam = 1.43f;//分值参数
			// Seven bands of width 1.43 cover 0 to about 10.01, and bounds are inclusive, so a
			// value on a boundary takes the lower band. For example, 5.0 falls in band 3
			// (4.29–5.72) and full HP (10.0) falls in band 6. A negative ratio, or HP above the
			// starting value, matches no band and ends at grade 0.
			for (int i = 0; i < 7; i++) {
				float _fIntR1 = _intervalParam*i;
				float _fIntR2 = _intervalParam*(i + 1);
				if (_fIntR >= _fIntR1 && _fIntR <= _fIntR2) {
					return i;
				}
			}
		}else{
			return 0;
		}
		return 0;
	}
	
	/**
	 * 功能说明：获取玩家复活标识
	 *  
	 */
	public boolean getisRoleResurgence(){
		return m_isRoleResurgence;
	}
	
	/**
	 * 功能说明：设置玩家复活标识
	 *  
	 */
	public void setisRoleResurgence(boolean _isRoleResurgence){
		m_isRoleResurgence = _isRoleResurgence;
	}
}
