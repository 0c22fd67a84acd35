/*
 * Abstract base for a single shade (遮挡) object that holds its sprite and position and leaves
 * drawing and per-frame updating to each subclass.
 */
package com.Dorrabex.ZomRise.Shade;

import com.Dorrabex.ZomRise.Data.HitObject;
import com.og.Kernel.Graphics;
import com.og.spx.SpriteX;

/**
 * 遮挡接口体
 * 
 */

public abstract class ShadeBase extends HitObject
{
	public float m_x;
	public float m_y;
	public SpriteX m_ShadeSpriteX;
	
	/**
	 * 绘制接口
	 * 
	 * @param g
	 */
	public abstract void Paint(Graphics g);
	
	/**
	 * 更新接口
	 */
	public abstract void UpDate();
	
}
