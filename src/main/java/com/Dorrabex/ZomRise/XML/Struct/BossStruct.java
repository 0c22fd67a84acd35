package com.Dorrabex.ZomRise.XML.Struct;

/**
 * Plain data record for one boss entry; all fields are public and set directly.
 */
public class BossStruct {

	public int Boss_No;							// 地图任务结构体ID
	public String Boss_SpriteXName;				// Boss-素材名
	public String Boss_IconName;				// Boss-ICON名
	public float Boss_Attack;					// Boss-攻击力
	public int Boss_HitType;					// Boss-碰撞类型
	public int Boss_HP;							// Boss-血量
	public float Boss_MoveSpeed;				// Boss-移动速度
}
