/*
 * Plain record of one NPC's attributes: number, name, hit type, HP, attack, move speed, two image
 * names and gold count. The copy constructor builds a new instance from another one field by
 * field, so later changes to either object's fields leave the other unchanged.
 */
package com.Dorrabex.ZomRise.XML.Struct;

/**
 * NPC结构体
 */
public class NPCStruct
{
	public int	NPC_No;									// NPC编号
	public String NPC_Name;								// NPC名称
	public int NPC_HitType;								// 碰撞类型	
	public int NPC_HP;									// NPC HP	
	public float NPC_Attack;							// NPC 攻击力
	public float NPC_MoveSpeed;							// NPC 速度
	public String NPC_SpriteXName;						// NPC图档名称
	public String NPC_IconName;							// NPC图档名称(Icon)
	public int	NPC_GoldNum;							// NPC金币数量
	
	public NPCStruct() {
		
	}
	
	/**
	 * Every field is a primitive or an immutable String, so this field-by-field copy gives a fully
	 * independent object.
	 */
	public NPCStruct(NPCStruct _tempNPCStruct) {
		this.NPC_No				= _tempNPCStruct.NPC_No;
		this.NPC_Name			= _tempNPCStruct.NPC_Name;
		this.NPC_HitType		= _tempNPCStruct.NPC_HitType;
		this.NPC_HP				= _tempNPCStruct.NPC_HP;
		this.NPC_Attack			= _tempNPCStruct.NPC_Attack;
		this.NPC_MoveSpeed		= _tempNPCStruct.NPC_MoveSpeed;
		this.NPC_SpriteXName	= _tempNPCStruct.NPC_SpriteXName;
		this.NPC_IconName		= _tempNPCStruct.NPC_IconName;
		this.NPC_GoldNum		= _tempNPCStruct.NPC_GoldNum;
	}
}
