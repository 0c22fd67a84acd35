/*
 * Draws one image as a tappable window and turns a press-and-release that never drifts more than
 * 10 units into a deferred Down call. OnTouchPressed records the start point and sets down.
 * OnTouchMoved sets move once the finger strays more than 10 from that point. OnTouchReleased sets
 * found only when down is set and move is not. The next UpDate calls Down and clears found, so
 * subclasses override Down to react to a tap.
 */
package com.og.KernelControl;

import android.view.KeyEvent;

import com.og.Kernel.ControlAction;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.OGWindow;

public class Label extends OGWindow {
	protected Image im;

	public Label(Image _im) {
		this.im = _im;
		SetSize(im.GetWidth(), im.GetHeight());
		// Anchors at the image centre, e.g. a 64x32 image gives an anchor of (32, 16).
		setAnchor(im.GetWidth() / 2f, im.GetHeight() / 2f);
	}

	// 构造一个标签对象，可点击的区域大小取自图片
	public Label(float x, float y, Image _im) {
		this.im = _im;
		// With a null image this constructor stores only the image, so position, size and anchor
		// keep their inherited values, and the action ids and flags keep the Java defaults of 0
		// and false.
		if (im != null) {
			this.setPosition(x, y);
			SetSize(im.GetWidth(), im.GetHeight());
			setAnchor(im.GetWidth() / 2f, im.GetHeight() / 2f);

			// 设置该控件会产生的消息
			action_down = ControlAction.m_nBtnDownAction;
			action_up = ControlAction.m_nBtnUpAction;

			down = false;
			move = false; // 是否进行了移动操作
			found = false; // 是否产生了一次完整的点击
		}
	}

	// 构造一个标签对象width，height为可点击的区域大小
	public Label(float x, float y, float width, float height, Image _im) {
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
		im = _im;
	}

	@Override
	public void Paint(Graphics g) {
		if (im != null)
			g.drawImage(im, 0, 0, 0, 0, 1, 1, 0, -1);
	}

	@Override
	public void PaintOver(Graphics g) {

	}

	public void setImage(Image _im) {
		this.im = _im;
	}

	public Image GetImage() {
		return im;
	}

	// UI 事件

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
	public void Child_Event(int event, int handle) {

	}

	@Override
	public void Father_Event(int event) {

	}

	public void Down(int p) {

	}
	// 触摸控制，分清触摸与触屏移动
	@Override
	public boolean OnTouchPressed(int pid, float xpos, float ypos) {
		DebugSetHandle(m_nHandle);
		x = xpos;
		y = ypos;
		down = true;
		return true;
	}

	@Override
	public boolean OnTouchMoved(int pid, float xpos, float ypos) {
		DebugSetHandle(m_nHandle);
		if (!move) {
			// Drift is measured per axis from the press point, e.g. a press at (100,100) and a
			// move to (111,100) gives 11 > 10, which sets move and cancels the tap until release.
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
		boolean rtn = false;
		// Only a press with no drift counts as a tap; both flags are cleared on every release so
		// the next press starts fresh.
		if (down && !move) {
			found = true;
			rtn = true;
			move = false;
			down = false;
		} else {
			move = false;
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

}
