package com.Dorrabex.ZomRise.XML.Struct;

/**
 * Plain data record for one bullet type; without a constructor, numbers start at zero and strings
 * at null.
 */
public class BulletStruct {
	
	public int Bullet_No;				// 子弹ID
	public String Bullet_Name;			// 子弹名
	public float Bullet_Attack;			// 子弹-攻击力
	public int Bullet_ConsumeMoneyNum;	// 子弹-可换取金币数
	public float Bullet_MoveSpeed;		// 子弹-飞行速度
	public String Bullet_SpriteXName;	// 子弹-素材名 （用于获取完整结构体名）
	public String Bullet_IconName;		// 子弹中所用的图片名
	public int Bullet_ShootNum;			// 同时发射子弹数量
	public int Bullet_IntervalTime;		// 子弹-间隔时间
	public int Bullet_HitType;			// 子弹-碰撞类型
}
