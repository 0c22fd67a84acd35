package com.Dorrabex.ZomRise.Role;

import com.Dorrabex.ZomRise.Data.HitObject;
import com.og.Kernel.Graphics;
import com.og.spx.SpriteX;

/**
 * 
 * @ClassName: RoleBase
 * @Description: 角色类的基类
 */
public abstract class RoleBase extends HitObject {
	/** 角色动画 **/
	public SpriteX m_RoleSprite;
	/** 角色位置 **/
	public float m_x;
	public float m_y;

	/** 角色的宽、高 **/
	public float m_w;
	public float m_h;

	/**
	 * 角色旋转角度
	 **/
	public float m_angle;

	/**
	 * @Title: JudgeHitObjType
	 * @Description: 获取碰撞类型,根据类型选择是否引发碰撞
	 * @param _type
	 * @return 0 僵尸碰撞执行 1 Boss子弹碰撞执行 -1 不碰撞
	 */
	public int JudgeHitObjType(int _type) {
		int hittype = -1;
		switch (_type) {
		// An NPC only damages the role if its hit type is listed here.
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			hittype = 0;
			break;

		// Only these eight bullet codes count as boss bullets. Any other code returns -1 and is
		// never collided.
		case 100001:
		case 100002:
		case 100011:
		case 100012:
		case 100021:
		case 100022:
		case 100031:
		case 100032:
			hittype = 1;
			break;
		}
		return hittype;
	}

	/**
	 * @Title: UpDate
	 * @Description: 更新角色
	 */
	abstract public void UpDate();

	/**
	 * @Title: reset
	 * @Description: 重置角色
	 */
	abstract public void reset();

	/**
	 * @Title: Paint
	 * @Description: 绘制角色
	 */
	abstract public void Paint(Graphics g);

}
