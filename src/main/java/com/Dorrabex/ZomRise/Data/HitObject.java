/*
 * Base class for collidable objects: a collision type plus an abstract check against another
 * object, built on InterValTime.
 */
package com.Dorrabex.ZomRise.Data;

import com.og.DataTool.InterValTime;

public abstract class HitObject extends InterValTime
{
/**碰撞的大Type*/
public int m_HitType;

/**碰撞检测*/
public abstract boolean HitCheck(HitObject _hitObj);
}
