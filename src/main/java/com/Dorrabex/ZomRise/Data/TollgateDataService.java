/*
 * Holds the current map index and tollgate index, both starting at 0 in the constructor. These are
 * plain fields with no range checks, so any int is accepted.
 */
package com.Dorrabex.ZomRise.Data;

/****************************************************************************
 * 功能说明：关卡数据类
 *  
 *****************************************************************************
 */
public class TollgateDataService {
	
	/* 地图的索引 */
	private int m_MapID;
	
	/* 关卡索引 */
	private int m_TollgateIndex;
	
	public TollgateDataService(){
		setMapID(0);
		setTollgateIndex(0);
	}

	public int getMapID() {
		return m_MapID;
	}

	public void setMapID(int _MapID) {
		this.m_MapID = _MapID;
	}

	public int getTollgateIndex() {
		return m_TollgateIndex;
	}

	public void setTollgateIndex(int _TollgateIndex) {
		this.m_TollgateIndex = _TollgateIndex;
	}
}
