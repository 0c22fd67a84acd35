/*
 * Holds the selected weapon level as a plain value, along with the owned-weapon count. The getter
 * refreshes that count from Public.GetHaveWeaponNum on every call, so any value passed to the
 * setter is replaced on the next read.
 */
package com.Dorrabex.ZomRise.Data;

import com.Dorrabex.War.Public.Public;

public class FirearmsDataService {

	/**   当前枪的等级*/
	private int m_CurrentFirearmsLV;
	
	/**   当前拥有武器数量*/
	private int m_CurrentFirearmsNum;
	
	public int getCurrentFirearmsNum() {
		m_CurrentFirearmsNum = Public.GetHaveWeaponNum();
		return m_CurrentFirearmsNum;
	}

	public void setCurrentFirearmsNum(int m_CurrentFirearmsNum) {
		this.m_CurrentFirearmsNum = m_CurrentFirearmsNum;
	}

	/**
	 * 获取当前枪支等级
	 */
	public int getSelectCurrentFirearmsLV()
	{
		return m_CurrentFirearmsLV;
	}
	
	/**设置武器等级 */
	public void setSelectCurrentFirearmsLV(int _curlv)
	{
		m_CurrentFirearmsLV = _curlv;
	}
	
}
