/*
 * Combines TagButton's drift-tested tap with a state index that cycles through an image array. A
 * press records its start point and plays the down action. A release with no more than 10 units of
 * drift sets m_bFound, and every release after a press plays the up action. The next UpDate
 * advances m_nState with wraparound and calls state_change and then Down, both empty hooks for
 * subclasses.
 */
package com.og.KernelControl;

import android.view.KeyEvent;

import com.og.Kernel.ControlAction;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.OGWindow;

 // 触摸按钮
public class TagStateButton extends OGWindow {
	protected int m_nActionDown,m_nActionUp;
	/**
	 * Press point used as the origin of the drift test.
	 */
	protected float x,y;
	/**
	 * m_bFound holds a completed tap until UpDate consumes it on the following frame.
	 */
	protected boolean m_bDown,m_bMove,m_bFound;
	protected int m_nState;

	protected Image[] im;

	public TagStateButton(float _x, float _y, float _width, float _height, Image... im) {
		SetSize(_width, _height);
		setAnchor(_width / 2, _height / 2);
		setMaxTouchCount(1);
		setPosition(_x, _y);

		// 设置该控件会产生的消息
		m_nActionDown = ControlAction.m_nBtnDownAction;
		m_nActionUp= ControlAction.m_nBtnUpAction;

		m_bDown= false;
		m_bMove= false; // 是否进行了移动操作
		m_bFound= false; // 是否产生了一次完整的点击
		m_nState=0;
		this.im = im;
	}

	public TagStateButton(float _x, float _y, Image... im) {
		// Size and anchor come from the first image, so at least one image is needed.
		SetSize(im[0].GetWidth(), im[0].GetHeight());
		setAnchor(im[0].GetWidth() / 2, im[0].GetHeight() / 2);
		setMaxTouchCount(1);
		setPosition(_x, _y);

		// 设置该控件会产生的消息
		m_nActionDown= ControlAction.m_nBtnDownAction;
		m_nActionUp= ControlAction.m_nBtnUpAction;

		m_bDown= false;
		m_bMove= false; // 是否进行了移动操作
		m_bFound= false; // 是否产生了一次完整的点击
		m_nState= 0;
		this.im = im;
	}

	@Override
	public void Paint(Graphics g) {
		if(im!=null){
			if(im[m_nState]!=null)
				g.drawImage(im[m_nState], 0, 0, 0, 0, 1, 1, 0,-1);
		}
	}

	@Override
	public void PaintOver(Graphics g) {
		
	}

	@Override
	public void UpDate() {
		if (m_bFound) {
			m_nState++;
			// With 2 images the state toggles 0, 1, 0, so the button acts as an on/off switch.
			if(m_nState>=im.length)m_nState=0;
			// Both hooks run after the increment, so they see the new state.
			state_change(m_nHandle);
			Down(m_nHandle);
			m_bFound = false;
		}
	}

	@Override
	public void Action_End(int handle) {
		
	}

	@Override
	public void This_Event(int handle) {
		
	}

	@Override
	public void Father_Event(int event) {
		
	}

	@Override
	public void Child_Event(int event, int handle) {
		
	}

	@Override
	public boolean OnTouchPressed(int pid, float xpos, float ypos) {
		DebugSetHandle(m_nHandle);
		this.x=xpos;
		this.y=ypos;
		if(m_nActionDown!=-1)
			play_action(m_nActionDown, 1);
		
		m_bDown = true;
		return true;
	}

	@Override
	public boolean OnTouchMoved(int pid, float xpos, float ypos) {
		DebugSetHandle(m_nHandle);
		if (!m_bMove) {
			// Drift above 10 on either axis cancels the tap for the rest of this press.
			if (Math.abs(x - xpos) > 10 || Math.abs(y - ypos) > 10) {
				m_bMove = true;
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean OnTouchReleased(int pid, float xpos, float ypos) {
		DebugSetHandle(-1);
		// Only a press with no drift sets m_bFound and returns true; both branches clear the
		// flags.
		if (m_bDown && (m_bMove == false)) {
			m_bFound = true;
			if(m_nActionUp!=-1)
				play_action(m_nActionUp, 1);
			m_bMove = false;
			m_bDown = false;
			return true;
		} else {
			if(m_bDown){
				if(m_nActionUp!=-1)
					play_action(m_nActionUp, 1);
			}
			m_bMove = false;
			m_bDown = false;
		}
		
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event){
		return false;
	}
	
	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event){
		return false;
	}
	
	// 设为-1则不播放动作
	public void setDownAction(int p) {
		m_nActionDown = p;
	}

	// 设为-1则不播放动作
	public void setUpAction(int p) {
		m_nActionUp = p;
	}
	
	public void state_change(int p){}
	
	public int getState(){
		return m_nState;
	}
	
	public void setState(int _state){
		m_nState=_state;
		// Values at or above the length wrap to 0; negative values are stored as given.
		if(m_nState>=im.length)m_nState=0;
	}
	
	//返回指定位置的图片[0,length-1]
	public Image GetImage(int index){
		return im[index];
	}
	
	public void Down(int handle){}

}
