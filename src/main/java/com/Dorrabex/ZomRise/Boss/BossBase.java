/*
 * Shared state and drawing for every boss. Subclasses change m_x, m_y and action_index in UpDate.
 * Paint then pushes those values into the sprite before drawing it, and draws the boss manager's
 * life bar when IsShow_Lifebar is set.
 */
package com.Dorrabex.ZomRise.Boss;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.Dorrabex.ZomRise.XML.Struct.BossStruct;
import com.og.Kernel.Graphics;
import com.og.spx.SpriteX;
import com.og.spxWay.PointParser;

public abstract class BossBase extends HitObject {

	public SpriteX m_BossSpriteX;

	public String SpriteX_Name;

	public String Icon_Name;

	public boolean IsShow_Lifebar;

	public int action_index;

	public float m_x;

	public float m_y;

	public float m_BossAllHP;

	public float m_BossResidueHP;

	public float Attack;

	public boolean isHitCheck;

	public float MoveSpeed;
	
	public boolean IsCrit;
	
	public boolean isStopMove;
	
	public BossStruct m_BossStruct;
	
	public PointParser m_tempPointParser;

	/**
	 * Position and action are copied into the sprite on every paint, so changes made in UpDate
	 * show on the next frame.
	 */
	public void Paint(Graphics g) {
		if(m_BossSpriteX !=null){
			m_BossSpriteX.setPosition(m_x, m_y);
			m_BossSpriteX.setAction(action_index);
			m_BossSpriteX.Paint(g);
			if(IsShow_Lifebar)
				API.BossManager.ShowBossLifebar(g, m_BossSpriteX, m_x, m_y, m_BossAllHP, m_BossResidueHP);
		}
	}
	

	/**
	 * The base class answers false for any object, and none of the four boss classes override it.
	 */
	public  boolean HitCheck(HitObject obj) {
		return false;
	}

	public abstract void UpDate();
}
