/*
 * Defines enemy type 5: its constructor pulls NPC record 5 from the XML configuration, fills the
 * inherited stats and sprite from it and takes a path from the NPC manager, and everything done
 * per frame is delegated unchanged to NPCBase.
 */
package com.Dorrabex.ZomRise.NPC;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.Dorrabex.ZomRise.XML.XMLManager;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/**
 * 
 * @ClassName: NPC_5
 * @Description: 僵尸
 */
public class NPC_5 extends NPCBase {

	public NPC_5(int _PathIndex, float _X, float _Y) {

		//获取 NPC 的数据结构
		m_NPCStruct = XMLManager.NPC.GetNPCInfo(5);
		// 根据配置文件的图层信息 创建 Sprite
		m_NPCSpriteX = new SpriteX(Kernel.GetSpx(m_NPCStruct.NPC_SpriteXName));

		if (m_NPCStruct != null && m_NPCSpriteX != null) {
			m_x = _X;
			m_y = _Y;
			isHitCheck = false;
			IsShow_Lifebar = false;
			// The NPC starts walking; the fortress collision later stops it by setting MoveSpeed
			// to 0 and isHitCheck to true.
			isStopMove = false;
			m_HitType = m_NPCStruct.NPC_HitType;
			m_NPCResidueHP = m_NPCStruct.NPC_HP;
			// Full HP mirrors the configured HP at spawn, so any later drop in remaining HP is
			// damage taken.
			m_NPCAllHP = m_NPCResidueHP;
			Attack = m_NPCStruct.NPC_Attack;
			MoveSpeed = m_NPCStruct.NPC_MoveSpeed;
			GoldNum = m_NPCStruct.NPC_GoldNum;
			m_NPCSpriteX.setImage(Kernel.GetImage(m_NPCStruct.NPC_IconName));
			m_NPCSpriteX.setPosition(m_x, m_y);
			m_NPCSpriteX.setDelay(100);
			m_NPCSpriteX.setAction(action_index);
			m_NPCSpriteX.setVisible(true);
			m_NPCSpriteX.SetSpxDebug(true);
			m_tempPointParser = API.NPCManager.InitNPCPath(_PathIndex);

		}

	}

	@Override
	public void Paint(Graphics g) {
		super.Paint(g);
	}

	@Override
	public void UpDate() {
		super.UpDate();
	}

	@Override
	public boolean HitCheck(HitObject obj) {
		// Returns false for every object, leaving collision handling to the fortress.
		return false;
	}

}
