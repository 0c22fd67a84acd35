/*
 * Shows a gold gain as a "Gold" sprite followed by a plus image, the amount and a unit image. The
 * sprite moves along the first route of the "GoldPath" path at a speed of 10. The start position
 * comes from the path's first point, so the effect never uses coordinates passed to
 * EffectsManager. When the path ends, Destroy clears every reference and zeroes the flag, which
 * makes Paint and Update do nothing until the manager removes the effect.
 */
package com.Dorrabex.ZomRise.Effects;

import android.graphics.PointF;

import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;
import com.og.spxWay.PointParser;

/****************************************************************************
 * 显示金币
 *  
 *****************************************************************************
 */
public class Effects_10 extends EffectsBase{
	private PointParser m_PointParser;
	
	private Image m_GoldNumJIAN;
	private Image m_GoldNum;
	private Image m_GoldNumMoney;
	private int   m_goldNum;
	private int action_index;
	/**
	 * Step multiplier for movement along the path. Destroy sets it to 0.
	 */
	private int m_velocity = 10;
	
	public Effects_10(int _goldNum) {
		m_IsPlaying = 1;
		action_index = 0;
		m_goldNum = _goldNum;
		m_PointParser = null;
		m_GoldNumJIAN = Kernel.GetImage("jianhao");
		m_GoldNum  =  Kernel.GetImage("GoldNum");
		m_GoldNumMoney = Kernel.GetImage("GoldNumMoney");
		// 金币移动路径
		InitPath(0);
		// 金币效果
		m_EffectSprite = new SpriteX(Kernel.GetSpx("Gold"));
		if (m_EffectSprite != null){
			m_EffectSprite.setImage(Kernel.GetImage("Gold"));
			m_EffectSprite.setDelay(80);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.SetScaleXY(1, 1);
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
		}
	}
	

	/**
	 * Nothing is drawn when the amount is 0 or negative, but the effect still travels its path and
	 * finishes.
	 */
	@Override
	public void Paint(Graphics g) {
		if(m_EffectSprite!=null && m_GoldNumJIAN!=null && m_GoldNum!=null && m_GoldNumMoney!=null && m_goldNum>0){
			m_EffectSprite.setPosition(m_x, m_y);
			m_EffectSprite.Paint(g);
			
			// The unit image is placed after the digits at 23 pixels per digit. For example, 150
			// has 3 digits, so the unit is drawn at m_x + 40 + 69 = m_x + 109.
			int _count = String.valueOf(m_goldNum).length();
			
			//显示金币的左上角X坐标
			float x_jia = m_x+20; 
			float y_jia = m_y;
			
			float x_Num = m_x+40; 
			float y_Num = m_y+10;
			
			float x_Mon = m_x+40+(_count*23); 
			float y_Mon = m_y+10;
			
			//显示加号
			g.drawImagef(m_GoldNumJIAN, x_jia, y_jia, 
					0f, 0.5f, 1.5f, 1.5f, 
					0f, -1);

			//显示金额
			g.drawNumber(m_GoldNum, x_Num, y_Num, 
					0f, 1f, 
					1f, 1f, 0f, 
					m_goldNum, 
					1F, 
					-1);
			
			//显示单位
			g.drawImagef(m_GoldNumMoney, x_Mon, y_Mon, 
					0f, 1f, 1f, 1f, 
					0f, -1);
		}
	}

	
	@Override
	public void Update() {
		if (m_EffectSprite != null && m_PointParser != null) {
			// 已播放
			m_EffectSprite.UpDate();
			// 保持快慢（临时）
			PointF _tempPointF = m_PointParser.UpDate(m_x, m_y, m_velocity);
			// The x and y returned by the parser are scaled by m_velocity (10) and added to the
			// current position.
			m_x = m_x + _tempPointF.x*m_velocity;
			m_y = m_y + _tempPointF.y*m_velocity;
			// At the path end, Destroy sets m_IsPlaying to 0 so the manager removes the
			// effect.
			if (m_PointParser.IsWayEnd() == true) { 
				Destroy();
			}
		}
	}
	
	/**
	 * 功能说明： 金币路径初期化
	 *  
	 */
	public void InitPath(int _PathIndex) {
		// The path is built only when no parser exists. The constructor clears the parser before
		// calling this method, so the first call always loads the path, and later calls leave the
		// current path unchanged.
		if(m_PointParser == null){
			// Loads the "GoldPath" data, splits and commits its points, then copies it into a new
			// parser and selects the route given by _PathIndex.
			m_PointParser = new PointParser("GoldPath");
			//从CSV中提取数据
			m_PointParser.PointSplitMark(1);
			// 设定路径
			m_PointParser.CommitAutoPoint();
			//复制路径
			m_PointParser = new PointParser(m_PointParser);
			//设定路径索引
			m_PointParser.SetAutoPointIndex(_PathIndex);
			PointF _PointF = m_PointParser.GetWayFirstPointF();
			//设为路径的起始坐标
			m_x = _PointF.x;
			m_y = _PointF.y;
		}
	}
	
	/**
	 * 功能说明：销毁对象，垃圾回收
	 *  
	 */
	private void Destroy() {
		// Setting m_IsPlaying to 0 is what lets EffectsManager remove this effect. The null
		// references make both Paint's and Update's guard checks fail from then on.
		m_velocity = 0;
		m_PointParser = null;
		m_GoldNumJIAN = null;
		m_GoldNum  =  null;
		m_GoldNumMoney = null;
		m_IsPlaying = 0;
		m_EffectSprite = null;
	}
}
