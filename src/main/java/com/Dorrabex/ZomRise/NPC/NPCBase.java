/*
 * The abstract base for sprite-animated NPCs built on HitObject. It holds a template NPCStruct,
 * hit points, speed, a PointParser movement path and the current position. Paint and UpDate do
 * nothing until both the sprite and the path are set. UpDate moves the NPC along its path, may
 * replace its speed from an active skill, and picks the animation action through API.NPCManager.
 * Paint then scales the sprite by NPC_No and facing, places it at the stored position, draws it,
 * and can add a life bar.
 */
package com.Dorrabex.ZomRise.NPC;

import android.graphics.PointF;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.Dorrabex.ZomRise.XML.Struct.NPCStruct;
import com.Dorrabex.ZomRise.XML.Struct.SkillStruct;
import com.og.Kernel.Graphics;
import com.og.spx.SpriteX;
import com.og.spxWay.EnumDirection;
import com.og.spxWay.PointParser;

/**
 *  有精灵动作
 *
 */
public abstract class NPCBase extends HitObject implements EnumDirection{

	public NPCStruct m_NPCStruct;//NPC数据 也是模板
	public String SpriteX_Name;//NPC名称
	public String Icon_Name;//NPC图标
	public float Attack;//攻击力
	public int GoldNum;//掉落数量
	public float MoveSpeed;//带速度移动
	public SpriteX m_NPCSpriteX;
	public PointParser m_tempPointParser;//移动路线
	public float m_NPCAllHP;//血量上限
	public float m_NPCResidueHP;//剩余血量
	public int action_index;//动作状态
	public boolean isHitCheck;//是否被打了
	public boolean IsCrit;//是否需要暴击
	public boolean isStopMove;//是否停止移动
	public boolean IsShow_Lifebar;//是否显示血槽
	
	/**
	 * NPC 当前坐标X
	 */
	public float m_x;

	/**
	 * NPC 当前坐标Y
	 */
	public float m_y;	
	
	/**
	 * 获得死亡时掉落的钱数
	 * @return int
	 */
	public int GetDeadGoldNum(){
		// The drop amount comes from the template, not from the GoldNum field.
		return m_NPCStruct.NPC_GoldNum;
	}
	
	public void Paint(Graphics g){
		if(m_NPCSpriteX !=null && m_tempPointParser !=null){
			// Direction 0 mirrors the sprite with a negative x scale of the same size; for
			// example, NPC_No 1 gives (-2.2, 2.2) and otherwise (2.2, 2.2). An NPC_No outside 0 to
			// 6 keeps whatever scale was set before.
			if(m_tempPointParser.GetDirection()==0){
				switch (m_NPCStruct.NPC_No) {
				case 0:
					m_NPCSpriteX.SetScaleXY(-2.0f, 2.0f);
					break;
				case 1:
					m_NPCSpriteX.SetScaleXY(-2.2f, 2.2f);
					break;
				case 2:
					m_NPCSpriteX.SetScaleXY(-1.7f, 1.7f);
					break;
				case 3:
					m_NPCSpriteX.SetScaleXY(-1.6f, 1.6f);
					break;
				case 4:
					m_NPCSpriteX.SetScaleXY(-1.6f, 1.6f);
					break;
				case 5:
					m_NPCSpriteX.SetScaleXY(-1.7f, 1.7f);
					break;
				case 6:
					m_NPCSpriteX.SetScaleXY(-1.5f, 1.5f);
					break;
				}
			}else{
				switch (m_NPCStruct.NPC_No) {
				case 0:
					m_NPCSpriteX.SetScaleXY(2.0f, 2.0f);
					break;
				case 1:
					m_NPCSpriteX.SetScaleXY(2.2f, 2.2f);
					break;
				case 2:
					m_NPCSpriteX.SetScaleXY(1.7f, 1.7f);
					break;
				case 3:
					m_NPCSpriteX.SetScaleXY(1.6f, 1.6f);
					break;
				case 4:
					m_NPCSpriteX.SetScaleXY(1.6f, 1.6f);
					break;
				case 5:
					m_NPCSpriteX.SetScaleXY(1.7f, 1.7f);
					break;
				case 6:
					m_NPCSpriteX.SetScaleXY(1.5f, 1.5f);
					break;
				}
			}
			
			// Position and action are pushed to the sprite just before drawing, so the values from
			// the latest UpDate are shown.
			m_NPCSpriteX.setPosition(m_x, m_y);
			m_NPCSpriteX.setAction(action_index);
			m_NPCSpriteX.Paint(g);
			
			// The life bar is drawn after the sprite so that it appears on top of it.
			if(IsShow_Lifebar)
				API.NPCManager.ShowNPCLifebar(g,m_NPCSpriteX, m_x, m_y, m_NPCAllHP, m_NPCResidueHP);
		}
	}
	
	public void UpDate(){
		
		if(m_NPCSpriteX !=null && m_tempPointParser !=null){
			
			// While a skill is active, the speed is recomputed each frame from the template's
			// NPC_MoveSpeed, so the effect does not compound; with no skill, MoveSpeed keeps its
			// last value.
			if(SkillStruct.IsHaveSkill() && !isStopMove){
				MoveSpeed=API.NPCManager.getSkillNPCMoveSpeed(SkillStruct.GetCurSkillStruct(), m_NPCStruct.NPC_MoveSpeed);
			}
			//如果没停止移动
			if(!isStopMove){
	 			// The PointF returned by the path is multiplied by MoveSpeed, so (1, 0) at speed 3
	 			// moves m_x by 3.
	 			PointF tempPointF= m_tempPointParser.UpDate(m_x, m_y, MoveSpeed);
	 			m_x += tempPointF.x * MoveSpeed;
	 			m_y += tempPointF.y * MoveSpeed;
			
				// The action depends on the hit flag, the path direction and the previous action.
				// The sprite's own UpDate runs only in this branch, so it is not advanced while
				// isStopMove is true.
				action_index = API.NPCManager.getActionIndex(isHitCheck, m_tempPointParser.GetDirection(), action_index);
				m_NPCSpriteX.UpDate();
				
			}
		}
	}
}
