/*
 * Creates and owns the on-screen effects in two lists: an under layer and a top layer. A private
 * factory builds an effect subclass from a type code from 0 to 10; any other code creates nothing.
 * The _isDeadEffect flag picks the list, and only the five-argument public overload can set it
 * true, so every other overload adds to the top layer. Per frame, UpDate advances both lists and
 * removes finished or off-screen effects. Paint draws the under list and PaintMiddle draws the top
 * list. Reset empties both lists.
 */
package com.Dorrabex.ZomRise.Effects;

import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.og.Kernel.Graphics;

import java.util.ArrayList;

/****************************************************************************
 * 功能说明：特效管理
 *  
 *****************************************************************************
 */
public class EffectsManager {
	

	/**
	 * Initial capacity for each list. The lists still grow past 20 entries as needed.
	 */
	public final static int MaxTrimToSizeAuto	=	20;
	
	protected ArrayList<EffectsBase> m_EffectUnderAry = new ArrayList<EffectsBase>(MaxTrimToSizeAuto);

	protected ArrayList<EffectsBase> m_EffectTopAry = new ArrayList<EffectsBase>(MaxTrimToSizeAuto);
	
	/**
	 * 功能说明：绘制底图层中的特效
	 *  
	 */
	public void Paint(Graphics g){
		PaintObj(g, m_EffectUnderAry);
	}
	
	/**
	 * 功能说明：绘制角色层中的特效
	 *  
	 */
	public void PaintMiddle(Graphics g){
		PaintObj(g, m_EffectTopAry);
	}
	
	protected void PaintObj(Graphics g, ArrayList<EffectsBase> _tempAry) {
		if (_tempAry != null) {
			if (_tempAry.size() > 0) {
				// Effects are drawn in the order they were added, so later ones are painted after
				// earlier ones. A null entry is skipped rather than removed.
				for (int i = 0; i < _tempAry.size(); i++) {
					EffectsBase _tempObj = _tempAry.get(i);
					if (_tempObj != null) {
						_tempObj.Paint(g);
					}
				}
			}
		}
	}
	
	/**
	 * 功能说明：创建不同底图层中的效果
	 *  
	 */
	public void Create(int type, int _index,float _x, float _y, boolean _isDeadEffect){
		Create(type, _index, _x, _y, _isDeadEffect, 0);
	}
	
	/**
	 * 功能说明：创建不同底图层中的效果
	 *  
	 */
	public void Create(int type, float _x, float _y){
		Create(type, 0, _x, _y, false, 0);
	}
	
	/**
	 * 功能说明：创建不同底图层中的效果
	 *  
	 */
	public void Create(int type, float _x, float _y, int _goldNum){
		Create(type, 0, _x, _y, false, _goldNum);
	}

	/**
	 * 功能说明：创建不同底图层中的效果
	 *  
	 */
	public void Create(int type){
		Create(type, 0, 0.0f, 0.0f, false, 0);
	}
	
	/**
	 * 功能说明：创建不同底图层中的效果
	 *  
	 */
	public void Create(int type, int _goldNum){
		Create(type, 0, 0.0f, 0.0f, false, _goldNum);
	}
	
	/**
	 * 功能说明：创建不同底图层中的效果
	 *  
	 */
	private void Create(int type, int _index, float _x, float _y, boolean _isDeadEffect, int _goldNum) {
		EffectsBase _tempObj = null;
		// The constructor arguments differ by type. Types 7, 9 and 10 ignore the coordinates, type
		// 0 alone uses _index, and types 6 and 10 take the gold amount.
		switch (type) {
			case 0: {
				_tempObj = new Effects_0(_x, _y, _index);
			}break;
			case 1: {
				_tempObj = new Effects_1(_x, _y);
			}break;
			case 2: {
				_tempObj = new Effects_2(_x, _y);
			}break;
			case 3: {
				_tempObj = new Effects_3(_x, _y);
			}break;
			case 4: {
				_tempObj = new Effects_4(_x, _y);
			}break;
			case 5: {
				_tempObj = new Effects_5(_x, _y);
			}break;
			case 6: {
				_tempObj = new Effects_6(_x, _y, _goldNum);
			}break;
			case 7: {
				_tempObj = new Effects_7();
			}break;
			case 8: {
				_tempObj = new Effects_8(_x, _y);
			}break;
			case 9: {
				_tempObj = new Effects_9();
			}break;
			case 10: {
				_tempObj = new Effects_10(_goldNum);
			}break;
		}

		if (_tempObj != null) {
			if (_isDeadEffect) {
				m_EffectUnderAry.add(_tempObj);
			} else {
				m_EffectTopAry.add(_tempObj);
			}
		}
	}
	
	/**
	 * 功能说明：刷新所有层中的特效
	 *  
	 */
	public void UpDate(){
		UpDateObj(m_EffectUnderAry);
		UpDateObj(m_EffectTopAry);
	}
	
	/**
	 * 功能说明：刷新缓存中所有资源
	 *  
	 */
	protected void UpDateObj(ArrayList<EffectsBase> _tempAry) {
		if (_tempAry != null) {
			if (_tempAry.size() > 0) {
				for (int i = 0; i < _tempAry.size(); i++) {
					EffectsBase _tempObj = _tempAry.get(i);
					if (_tempObj != null) {
						_tempObj.Update();
						// Removal is checked after Update, so an effect that finishes during this
						// update leaves in the same frame. The margin is 20 pixels: for example, x
						// = -19 is kept, while x = -20 or x = 820 on the 800-pixel-wide screen is
						// removed.
						if(_tempObj.m_IsPlaying <= 0 ||
								_tempObj.m_x <= -20 ||
								_tempObj.m_x >= ServerMessage.Screen_Width+20 ||
								_tempObj.m_y <= -20 ||
								_tempObj.m_y >= ServerMessage.Screen_Height+20){
							_tempAry.remove(i);
							// 删除后下一个元素移到当前位置
							i--;
						}
					}
			
				}
			}
		}
	}

	/**
	 * 功能说明：刷新场景
	 *  
	 */
	public void Reset(){
		m_EffectUnderAry.clear();
		m_EffectTopAry.clear();
	}
}
