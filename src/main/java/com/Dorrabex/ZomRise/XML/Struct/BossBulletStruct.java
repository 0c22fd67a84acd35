package com.Dorrabex.ZomRise.XML.Struct;

/**
 * Plain data record for one boss bullet entry; all fields are public and set directly.
 */
public class BossBulletStruct {

	public int BossBullet_No;					// 子弹ID
	public float BossBullet_Attack;				// 子弹-攻击力
	public float BossBullet_MoveSpeed;			// 子弹-飞行速度
	public String BossBullet_SpriteXName;		// 子弹-素材名 （用于获取完整结构体名）
	public String BossBullet_IconName;			// 子弹中所用的图片名
	public int BossBullet_IntervalTime;			// 子弹-间隔时间
	public int BossBullet_HitType;				// 子弹-碰撞类型
}
