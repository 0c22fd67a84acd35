/*
 * Keeps temporary per-level counters and flags: kills, gold earned from kills, the level result,
 * touch status, level number, combo count, NPC count and fight start time. SetAddKillNPCNum is the
 * one place that changes both the kill count and the gold total, and it also credits the player's
 * money through WPE. ResetKillNPCNum restores only the kill and gold counters and the result flag.
 * The combo count, touch status, level number, NPC count and start time keep their values until
 * set separately.
 */
package com.Dorrabex.ZomRise.Data;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.NPC.NPCBase;

/****************************************************************************
 * 功能说明：临时数据类
 *  
 *****************************************************************************
 */
public class TempDataService {
	
	/* 玩家这关干掉的NPC数量 */
	private int m_nKillNPCNum;
	/**
	 * Signed running total of the gold values reported by killed NPCs.
	 */
	private int m_nGoldKillNum;
	
	/* 闯关结果 */
	private boolean m_Result;
	
	/* 触发点击屏幕标识 */
	private int m_TouchStatus;
	
	/* 关卡编号 */
	private int m_RepetencyNum;
	
	/* 连击次数 */
	private int m_ContinuousStruck;
	
	/* NPC数量 */
	private int m_NPCHaveNum;
	
	/* 进入游戏时间 */
	private long m_StartFightTime;
	
	
	/**
	 * The result starts as true, so a level counts as passed unless something sets it false.
	 */
	public TempDataService(){
		setResult(true);
		setNPCHaveNum(0);
		m_nGoldKillNum = 0;
		m_nKillNPCNum = 0;
	}
	
	/**
	 * 功能说明：初期化
	 *  
	 */
	public void ResetKillNPCNum(){
		m_Result = true;
		m_nGoldKillNum = 0;
		m_nKillNPCNum = 0;
	}
	
	/**
	 * 功能说明：干掉NPC的个数累加，并增加金币
	 *  
	 */
	public void SetAddKillNPCNum(NPCBase _NPCBase){
		// Money is credited with the absolute value while the running total keeps the sign. For
		// example, an NPC reporting -5 adds 5 to the player's money but lowers this level's total
		// by 5.
		m_nKillNPCNum += 1;
		int _numGold = _NPCBase.GetDeadGoldNum();
		WPE.ModifiyPlayMoney(Math.abs(_numGold));
		m_nGoldKillNum += _numGold;
	}
	
	/**
	 * 功能说明：获取干掉的NPC数量
	 *  
	 */
	public int getKillNPCNum(){
		return m_nKillNPCNum;
	}
	
	/**
	 * 功能说明：获取金币数
	 *  
	 */
	public int getKillNPCGoldNum(){
		return m_nGoldKillNum;
	}
	
	/**
	 * 功能说明：获取金币总数
	 *  
	 */
	public int getGoldNum() {
		// Returns the same value as getKillNPCGoldNum.
		return getKillNPCGoldNum();
	}
	
	/**
	 * 功能说明：闯关成功
	 *  
	 */
	public boolean getResult() {
		return m_Result;
	}

	/**
	 * 功能说明：过关标识
	 *  
	 */
	public void setResult(boolean _Result) {
		m_Result = _Result;
	}

	/**
	 * 功能说明：获取触摸屏幕标识
	 *  
	 */
	public int getTouchStatus() {
		return m_TouchStatus;
	}

	/**
	 * 功能说明：设置触摸屏幕标识
	 *  
	 */
	public void setTouchStatus(int _TouchStatus) {
		m_TouchStatus = _TouchStatus;
	}

	/**
	 * 功能说明：获取 关卡编号
	 *  
	 */
	public int getRepetencyNum() {
		return m_RepetencyNum;
	}

	/**
	 * 功能说明：设置 关卡编号
	 *  
	 */
	public void setRepetencyNum(int _RepetencyNum) {
		m_RepetencyNum = _RepetencyNum;
	}
	
	/**
	 * 功能说明：获取 NPC的数量
	 *  
	 */
	public int getNPCHaveNum() {
		return m_NPCHaveNum;
	}

	/**
	 * 功能说明：设置 NPC的数量
	 *  
	 */
	public void setNPCHaveNum(int _NPCHaveNum) {
		m_NPCHaveNum = _NPCHaveNum;
	}

	/**
	 * 功能说明：获取连击次数
	 *  
	 */
	public int getContinuousStruck() {
		return m_ContinuousStruck;
	}

	/**
	 * 功能说明：设置连击次数
	 *  
	 */
	public void setContinuousStruck() {
		// Each call raises the combo count by exactly one; ResetContinuousStruck is the only way
		// to bring it back to zero.
		m_ContinuousStruck++;
	}
	
	/**
	 * 功能说明：清空连击次数
	 *  
	 */
	public void ResetContinuousStruck(){
		m_ContinuousStruck = 0;
	}

	/**
	 * 功能说明：获取进入游戏开始时间
	 *  
	 */
	public long getStartFightTime() {
		return m_StartFightTime;
	}

	/**
	 * 功能说明：设置进入游戏开始时间
	 *  
	 */
	public void setStartFightTime(long _StartTime) {
		m_StartFightTime = _StartTime;
	}
}
