/*
 * A tap button that draws one image and reports a tap through an overridable Down method, using
 * the same 10-unit drift test as Label. It also plays the down action on press and the up action
 * on every release that follows a press, even one that drifted. The found flag set by a clean
 * release is consumed on the next UpDate, which calls Down with the window handle.
 */
package com.og.KernelControl;

import android.view.KeyEvent;

import com.og.Kernel.ControlAction;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.OGWindow;

// 触摸按钮
public class TagButton extends OGWindow {
	protected Image im;

	public TagButton(Image im, float x, float y, float width, float height) {
		SetSize(width, height);
		setAnchor(width / 2, height / 2);
		setMaxTouchCount(1);
		setPosition(x, y);

		// 设置该控件会产生的消息
		action_down = ControlAction.m_nBtnDownAction;
		action_up = ControlAction.m_nBtnUpAction;

		down = false;
		move = false; // 是否进行了移动操作
		found = false; // 是否产生了一次完整的点击
		this.im = im;
	}

	public TagButton(Image im, float x, float y) {
		// The image sizes the control here, so it must not be null; the other constructor accepts
		// null because Paint skips it.
		SetSize(im.GetWidth(), im.GetHeight());
		setAnchor(im.GetWidth() / 2, im.GetHeight() / 2);
		setMaxTouchCount(1);
		setPosition(x, y);

		// 设置该控件会产生的消息
		action_down = ControlAction.m_nBtnDownAction;
		action_up = ControlAction.m_nBtnUpAction;

		down = false;
		move = false; // 是否进行了移动操作
		found = false; // 是否产生了一次完整的点击
		this.im = im;
	}

	@Override
	public void Paint(Graphics g) {
		if (im != null) {
			g.drawImage(im, 0, 0, 0, 0, 1, 1, 0, -1);
		}
	}

	@Override
	public void PaintOver(Graphics g) {

	}

	// UI event
	protected float x, y;
	protected int action_down;
	protected int action_up;
	protected boolean down;
	protected boolean move;
	protected boolean found;

	@Override
	public void UpDate() {
		if (found) {
			Down(m_nHandle);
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
	public void Father_Event(int event) {

	}

	@Override
	public void Child_Event(int event, int handle) {

	}

	@Override
	public boolean OnTouchPressed(int pid, float xpos, float ypos) {
		DebugSetHandle(m_nHandle);
		x = xpos;
		y = ypos;
		// An action id of -1 skips the animation; setDownAction and setUpAction change these ids.
		if (action_down != -1)
			play_action(action_down, 1);

		down = true;
		return true;
	}

	@Override
	public boolean OnTouchMoved(int pid, float xpos, float ypos) {
		DebugSetHandle(m_nHandle);
		if (!move) {
			// Once drift exceeds 10 on either axis, move stays set until release, so the press can
			// no longer become a tap.
			if (Math.abs(x - xpos) > 10 || Math.abs(y - ypos) > 10) {
				move = true;
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean OnTouchReleased(int pid, float xpos, float ypos) {
		DebugSetHandle(-1);
		// A clean tap returns true and queues Down; a drifted press returns false and queues
		// nothing.
		if (down && (move == false)) {
			found = true;
			if (action_up != -1)
				play_action(action_up, 1);
			move = false;
			down = false;
			return true;
		} else {
			// The up action still plays after a drifted press, so a press animation is always
			// paired with a release animation.
			if (down) {
				if (action_up != -1)
					play_action(action_up, 1);
			}
			move = false;
			down = false;
		}

		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	// 设为-1则不播放动作
	public void setDownAction(int p) {
		action_down = p;
	}

	// 设为-1则不播放动作
	public void setUpAction(int p) {
		action_up = p;
	}

	public void Down(int handle) {
	}

}
