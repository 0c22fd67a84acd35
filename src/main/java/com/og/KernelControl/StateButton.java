/*
 * Steps a button through a list of state images, advancing one state for each release that lands
 * inside its bounds. A press sets down and plays the down action and down sound. A release inside
 * the width and height sets found and plays the up sound, and any release after a press plays the
 * up action. On the next UpDate, found advances state with wraparound, then calls state_change and
 * the IStateButton listener if one is set. While pressed, Paint uses downIm at the same state
 * index.
 */
package com.og.KernelControl;

import android.view.KeyEvent;

import com.og.Kernel.ControlAction;
import com.og.Kernel.EnumButton;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;

public class StateButton extends OGWindow implements EnumButton {

	protected Image[] im;
	protected Image[] downIm;
	/**
	 * Index into both im and downIm, kept below im.length by UpDate and setState.
	 */
	protected int state;
	// 动作触发的事件id
	protected int action_down;
	protected int action_move;
	protected int action_up;
	protected boolean down;
	protected boolean found;
	// 状态改变时的回调
	protected IStateButton isb;

	// 音效
	protected String downSfx;
	protected String upSfx;

	public StateButton(float _x, float _y, float width, float height, Image... _im) {
		im = _im;
		downIm = null;
		state = 0;
		setAnchor(width / 2, height / 2);
		setPosition(_x, _y);
		setMaxTouchCount(1);
		SetSize(width, height);
		this.im=_im;
		// 设置该控件会产生的消息
		this.action_down = ControlAction.m_nBtnDownAction;
		this.action_move = ControlAction.m_nBtnMoveAction;
		this.action_up = ControlAction.m_nBtnUpAction;

		down = false;
		found = false;
		isb = null;
		// An empty string turns a sound off, because the press and release handlers skip playSfx
		// for it.
		downSfx=EnumStrDownMark;
		upSfx=EnumStrUpMark;
	}

	public StateButton(float _x, float _y, Image... _im) {
		SetSize(_im[0].GetWidth(), _im[0].GetHeight());
		setMaxTouchCount(1);
		setAnchor(_im[0].GetWidth() / 2, _im[0].GetHeight() / 2);
		this.setPosition(_x, _y);
		im = _im;
		downIm = null;
		state = 0;
		// 设置该控件会产生的消息
		this.action_down = ControlAction.m_nBtnDownAction;
		this.action_move = ControlAction.m_nBtnMoveAction;
		this.action_up = ControlAction.m_nBtnUpAction;

		down = false;
		found = false;
		isb = null;
		downSfx=EnumStrDownMark;
		upSfx=EnumStrUpMark;
	}

	@Override
	public void Paint(Graphics g) {
		if (im != null) {
			// downIm, when set, needs at least as many entries as im because it is read with the
			// same index.
			if (down&&downIm!=null ) {
				// Drawn at the control's centre with 0.5 values, rather than at 0,0 as the other
				// controls here do.
				g.drawImagef(downIm[state], GetWidth() / 2, GetHeight() / 2, 0.500f, 0.500f, 1, 1, 0, -1);
			} else {
				g.drawImagef(im[state], GetWidth() / 2, GetHeight() / 2, 0.500f, 0.500f, 1, 1, 0, -1);
			}
		}
	}

	@Override
	public void PaintOver(Graphics g) {

	}

	@Override
	public void UpDate() {
		if (found) {
			state++;
			// Wraps around, e.g. with 3 images a tap at state 2 moves to 3 and then back to 0.
			if (state >= im.length) {
				state = 0;
			}
			// The overridable hook runs before the listener; both see the new state.
			state_change(m_nHandle);
			if (isb != null)
				isb.state_change(this);
			found = false;
		}
	}

	@Override
	public void Action_End(int handle) {

	}

	@Override
	public void This_Event(int handle) {

	}

	@Override
	public void Child_Event(int event, int handle) {

	}

	@Override
	public void Father_Event(int event) {

	}

	@Override
	public boolean OnTouchPressed(int pid, float xpos, float ypos) {
		DebugSetHandle(m_nHandle);
		down = true;
		if (action_down != -1)
			play_action(action_down, 1);
		if(!"".equals(downSfx)){
			Kernel.gameAudio.playSfx(downSfx);
		}
		return true;
	}

	@Override
	public boolean OnTouchMoved(int pid, float xpos, float ypos) {
		DebugSetHandle(m_nHandle);
		// The move action starts only while isPlayAction() returns false.
		if (!isPlayAction()) {
			if (action_move != -1) {
				play_action(action_move, 1);
			}
		}
		// True only while the press is held and the point lies strictly inside the bounds, e.g.
		// with width 80 an xpos of 0 or 80 counts as outside.
		return down && xpos > 0 && xpos < GetWidth() && ypos > 0 && ypos < GetHeight();
	}

	@Override
	public boolean OnTouchReleased(int pid, float xpos, float ypos) {
		DebugSetHandle(-1);
		boolean rtn = false;
		if (down) {
			if (down) {
				// A release outside the bounds leaves state unchanged but still plays the up
				// action below.
				if (xpos > 0 && xpos < GetWidth() && ypos > 0 && ypos < GetHeight()) {
					found = true;
					if(!"".equals(upSfx)){
						Kernel.gameAudio.playSfx(upSfx);
					}
				}
				if (action_up != -1) {
					play_action(action_up, 1);
				}
			}
			// Any release after a press is reported as handled, inside the bounds or not.
			rtn = true;
			down = false;
		}
		return rtn;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	public void state_change(int p) {

	}

	@Override
	public int state() {
		return state;
	}

	public void setState(int _state) {
		state = _state;
		if (state >= im.length)
			state = 0;
	}

	// 设为-1则不播放动作
	public void setDownAction(int p) {
		action_down = p;
	}

	// 设为-1则不播放动作
	public void setUpAction(int p) {
		action_up = p;
	}

	// 设为-1则不播放动作
	public void SetMoveAction(int p) {
		action_move = p;
	}

	public void setListeners(IStateButton _isb) {
		isb = _isb;
	}

	
	public void setDownImage(Image... _downIm){
		downIm=_downIm;
	}


	
	public void setDownSfx(String name){
		downSfx=name;
	}
	
	public void setUpSfx(String name){
		upSfx=name;
	}

}
