/*
 * Holds at most one shade at a time and forwards drawing, updating and bullet hit checks to it.
 * Create builds a shade only while the slot is empty, so Reset must run before a different shade
 * can take its place. Every other call does nothing while the slot is null.
 */
package com.Dorrabex.ZomRise.Shade;

import com.Dorrabex.ZomRise.Bullet.BulletBase;
import com.og.Kernel.Graphics;

/**
 * 遮挡物管理器
 * 
 */

public class ShadeManager
{
    public ShadeBase m_ShadeBase;
    
    public void Paint(Graphics g)
    {
        if (null != m_ShadeBase){
            m_ShadeBase.Paint(g);
        }
    }
    
    public void Reset()
    {
        if (null != m_ShadeBase){
            m_ShadeBase = null;
        }
    }
    
    /**
     * 创建
     * 
     * @param i
     * @param _x
     * @param _y
     */
    public void Create(int i,float _x,float _y)
    {
        if (null == m_ShadeBase){
            // Only ids 0, 1, 4, 5 and 6 map to a shade class; any other id, such as 2, leaves the
            // slot null.
            switch (i){
                case 0:
                    m_ShadeBase = new Shade_0(_x,_y);
                    break;
                case 1:
                    m_ShadeBase = new Shade_1(_x,_y);
                    break;
                case 4:
                    m_ShadeBase = new Shade_4(_x,_y);
                    break;
                case 5:
                    m_ShadeBase = new Shade_5(_x,_y);
                    break;
                case 6:
                    m_ShadeBase = new Shade_6(_x,_y);
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * 更新逻辑
     */
    public void UpDate()
    {
        if (null != m_ShadeBase){
            m_ShadeBase.UpDate();
        }
    }
    
    /**
     * 碰撞检测子弹和遮挡之间的检测
     * 
     * @param _bulletBase
     */
    public void HitCheckBulletAndShade(BulletBase _bulletBase)
    {
        // The null check comes first, so the bullet's HitCheck is never called with a null shade.
        if (null != m_ShadeBase && _bulletBase.HitCheck(m_ShadeBase)){
        }
    }
    
}
