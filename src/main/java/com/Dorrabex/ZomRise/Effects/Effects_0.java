/*
 * Plays the death animation from the "zombie_dead" sprite at a fixed point. Action 0 plays once
 * and then ends the effect. A nonzero index usually keeps its value, and on some random rolls is
 * replaced by an action from 1 to 5. For any nonzero action, the last frame is held for 200
 * updates before the effect ends. Update advances the sprite, and Paint reapplies the chosen
 * action and draws it.
 */
package com.Dorrabex.ZomRise.Effects;

import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/****************************************************************************
 * 功能说明：角色死亡特效
 *  
 *****************************************************************************
 */
public class Effects_0	extends EffectsBase {
	//角色当前动作
	private int action_index;
	/**
	 * Remaining hold time for the last frame, counted in updates after the sequence first
	 * finishes.
	 */
	private int m_time;
	private SpriteX m_EffectSprite;
	
	public Effects_0(float _x, float _y, int _index){
		// 设定播放位置
		m_x = _x;
		m_y = _y;
		// 已经播放
		m_IsPlaying = 1;
		//设定播放时间
		m_time = 200;
		// 动画初始
		if(_index != 0){
			// getIndex is applied only for a nonzero index, so action 0 always stays 0.
			action_index = this.getIndex(_index);
		}else{
			action_index = _index;
		}
		
		m_EffectSprite = new SpriteX(Kernel.GetSpx("zombie_dead"));
		if (m_EffectSprite != null) {
			m_EffectSprite.setImage(Kernel.GetImage("zombie_dead"));
			m_EffectSprite.setPosition(m_x, m_y);
			// 设定播放帧率
			m_EffectSprite.setDelay(100);
			// 设定播放索引序号
			m_EffectSprite.setAction(action_index);
			// 设为可见
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
		}
	}

	/**
	 * 功能说明：绘制死亡爆炸的效果
	 *  
	 */
	public void Paint(Graphics g) {
		if (m_EffectSprite != null) {
			// The action is set again before each draw so the sprite keeps showing the chosen
			// animation.
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.Paint(g);
		}
	}

	/**
	 * 功能说明：刷新死亡爆炸的效果
	 *  
	 */
	public void Update() {
		if (m_EffectSprite != null) {
			// 已播放
			m_EffectSprite.UpDate();
			// Clearing the sprite here also stops Paint and Update from doing anything, and
			// setting the flag to 0 lets the manager remove this effect.
			if (m_EffectSprite.IsFrameFinish() == true) {
				//action_index=0是树和坟墓
				if(action_index==0){
					m_EffectSprite =null;
					//地图上树或者坟墓播放一次消失
					m_IsPlaying=0;
				}else{
					// Each update after the sequence finishes takes one tick off the hold time and
					// pins the sprite to its final frame, so the frame holds until m_time reaches
					// 0.
					m_time--;
					// 播放完毕，停在当前帧
					m_EffectSprite.setFrame(m_EffectSprite.getSequenceLength()-1);
					//停留时间结束后消失
					if(action_index!=0 && m_time<=0){
						m_time = 0;
						m_IsPlaying = 0;
						m_EffectSprite = null;
					}
				}
			}
		}

	}
	
	//得到树0,1,2,3,4,5
	private int getIndex(int _index){
		// Only rolls of 10, 20 and so on up to 100 remap the index, two rolls per action from 1 to
		// 5; for example, 30 gives 2. Every other roll, such as 37, returns the index that was
		// passed in.
		switch (Tools.rand(0, 100)) {
			case  10:  _index = 1;break;
			case  20:  _index = 1;break;
			case  30:  _index = 2;break;
			case  40:  _index = 2;break;
			case  50:  _index = 3;break;
			case  60:  _index = 3;break;
			case  70:  _index = 4;break;
			case  80:  _index = 4;break;
			case  90:  _index = 5;break;
			case 100:  _index = 5;break;
		}
		return _index;
	}
}
