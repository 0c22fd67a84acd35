/*
 * Defines NPC type 2, built by NPCManager.Create from NPC record 2 in XMLManager. The constructor
 * loads its stats and sprite image, positions the sprite at the spawn point and requests a walking
 * path from API.NPCManager. Drawing and per-frame updates come from NPCBase, and HitCheck reports
 * no hit for any object.
 */
package com.Dorrabex.ZomRise.NPC;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.Dorrabex.ZomRise.XML.XMLManager;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class NPC_2 extends NPCBase
{
	public NPC_2(int _PathIndex,float _X,float _Y) 
	{
		m_NPCStruct=XMLManager.NPC.GetNPCInfo(2);//精灵结构体
		m_NPCSpriteX=new SpriteX(Kernel.GetSpx(m_NPCStruct.NPC_SpriteXName));
		if (m_NPCStruct==null||m_NPCSpriteX==null)
		{
			return;
		}
		m_x=_X;
		m_y=_Y;
		isHitCheck=false;//是否碰撞，是否处于攻击状态
		IsShow_Lifebar=false;//是否显示血条
		isStopMove=false;//是否停止移动
		
		m_HitType=m_NPCStruct.NPC_HitType;//攻击类型  0:远程  1:近战
		m_NPCResidueHP=m_NPCStruct.NPC_HP;//血量
		// Full HP is copied into m_NPCAllHP as the maximum.
		m_NPCAllHP=m_NPCResidueHP;
		Attack=m_NPCStruct.NPC_Attack;//攻击力
		MoveSpeed=m_NPCStruct.NPC_MoveSpeed;/*移动速度*/
		GoldNum=m_NPCStruct.NPC_GoldNum;
		
		m_NPCSpriteX.setImage(Kernel.GetImage(m_NPCStruct.NPC_IconName));
		m_NPCSpriteX.setPosition(m_x, m_y);
		m_NPCSpriteX.setDelay(100);
		m_NPCSpriteX.setAction(action_index);
		m_NPCSpriteX.setVisible(true);
		m_NPCSpriteX.SetSpxDebug(true);
		 // This path index is the one CreateQueue used to find the start point _X, _Y.
		 m_tempPointParser=API.NPCManager.InitNPCPath(_PathIndex);//初始化 NPC 路径
	}
	
	@Override
	public void Paint(Graphics g) 
	{
		super.Paint(g);
	}
	
	@Override
	public void UpDate() 
	{
		super.UpDate();
	}
	
	@Override
	public boolean HitCheck(HitObject obj) 
	{
		return false;
	}
	
	
	
	
}
