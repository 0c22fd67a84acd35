/*
 * Shows a critical-hit image near a given point for 35 updates. The image grows from scale 0 in
 * steps of 0.2, moves 25 pixels sideways away from the screen's center line and 25 pixels up, and
 * is pulled back when it would start off screen. Update recomputes the draw position every time,
 * and Paint only draws the image.
 */
package com.Dorrabex.ZomRise.Effects;

import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;

/****************************************************************************
 * 功能说明：暴击特效
 *  
 *****************************************************************************
 */
public class Effects_1	extends EffectsBase {

	private float m_PointX;
	private float m_PointY;
	private float m_ScaleXY;
	private Image m_ImgCrit;
	private int m_time;
	
	public Effects_1(float _x, float _y) {
		// 设定播放位置
		m_x = _x;
		m_y = _y;
		//设定播放时间
		m_time = 35;
		m_PointX = 0;
		m_PointY = 0;
		m_ScaleXY = 0.0f;
		// 已经播放
		m_IsPlaying = 1;
		// 初始化对象
		m_ImgCrit = Kernel.GetImage("Img_crit");
	}

	/**
	 * 功能说明：绘制暴击的效果
	 *  
	 */
	@Override
	public void Paint(Graphics g) {
		if (m_ImgCrit != null) {
			g.drawImagef(
					m_ImgCrit,
					m_PointX, 
					m_PointY,
					0.5f, 0.5f, 
					m_ScaleXY, m_ScaleXY,
					0.0f, -1);
		}
	}

	/**
	 * 功能说明：刷新暴击的效果
	 *  
	 */
	@Override
	public void Update() {
		// A point left of the center line shifts 25 pixels left, a point right of it shifts 25
		// pixels right, and a point exactly at 400 stays where it is.
		m_PointX = m_x;
		//根据英雄位置定义文字
		if(m_x < ServerMessage.Screen_Width/2){
			m_PointX = m_x-25;
		}else if(m_x > ServerMessage.Screen_Width/2){
			m_PointX = m_x+25;
		}
		
		//逐渐放大
		if(m_ScaleXY >= 0.0 && m_ScaleXY <= 1.0){
			// The scale grows only while it is between 0 and 1.0: 0, 0.2, 0.4 and so on. Once it
			// goes past 1.0, it stops changing.
			m_ScaleXY += 0.2;
		}
		
		//限制在屏幕范围内
		if (m_PointX < 0) {
			// An off-screen x is replaced by the scaled image width, measured from the left edge,
			// or by that width in from the right edge; y is handled the same way against the top
			// edge.
			m_PointX = m_ImgCrit.GetWidth()*m_ScaleXY;
		} else if (m_PointX > ServerMessage.Screen_Width) {
			m_PointX = ServerMessage.Screen_Width-(m_ImgCrit.GetWidth()*m_ScaleXY);
		}
		m_PointY = m_y-25;
		if (m_PointY < 0) {
			m_PointY = m_ImgCrit.GetHeight()*m_ScaleXY;
		}
		
		// The effect lasts 35 updates in all.
		m_time--;
		//根据次数进行结束
		if(m_time<=0){
			m_IsPlaying = 0;
		}
	}
}
