/*
 * Shows one or two images and turns a press followed by a release inside its bounds into a call to
 * Down from the next UpDate. A press plays the down action and sound; a release plays the up
 * action, and the up sound only when it also counts as a click. Each constructor sets the anchor
 * to the middle of the size, limits the window to one touch, and ends with the init hook.
 */
package com.og.KernelControl;

import android.view.KeyEvent;

import com.og.Kernel.ControlAction;
import com.og.Kernel.EnumButton;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;

/*
*  Button control
*  可以设置按下中的图片
*/
public class Button extends OGWindow implements EnumButton {
	public Image im; // 按钮图片1
	public Image downIm; // 按钮图片2

	protected int m_nActionDown; // 按下动作
	protected int m_nActionMove; // 移动动作
	protected int m_nActionUp; // 弹起动作
	protected boolean down; // 按下标记
	protected boolean move; // 移动标记
	protected boolean m_bFound; // 点击待处理, 在UpDate中触发Down
	protected String m_strDownSfx; // 按下声音名字
	protected String m_strUpSfx; // 点击弹起声音名字
	protected boolean m_bIntercept; // 是否dispatch

	/**
	 * Size and anchor come from the image, so it must be non-null.
	 */
	public Button(float x, float y, Image _im) {
		setAnchor(_im.GetWidth() / 2, _im.GetHeight() / 2);
		setPosition(x, y);
		setMaxTouchCount(1);
		SetSize(_im.GetWidth(), _im.GetHeight());
		im = _im;
		downIm = null;
		m_nActionDown = ControlAction.m_nBtnDownAction;
		m_nActionMove = ControlAction.m_nBtnMoveAction;
		m_nActionUp = ControlAction.m_nBtnUpAction;
		down = false;
		m_bFound = false;
		m_strDownSfx = EnumStrDownMark;
		m_strUpSfx = EnumStrUpMark;
		m_bIntercept = false;
		init();
	}

	/**
	 * Size is given separately; Paint still draws the image at scale 1 in the middle of that size.
	 */
	public Button(float x, float y, float width, float height, Image im) {
		setAnchor(width / 2, height / 2);
		setPosition(x, y);
		setMaxTouchCount(1);
		SetSize(width, height);
		this.im = im;
		this.downIm = null;
		this.m_nActionDown = ControlAction.m_nBtnDownAction;
		this.m_nActionMove = ControlAction.m_nBtnMoveAction;
		this.m_nActionUp = ControlAction.m_nBtnUpAction;
		this.down = false;
		m_bFound = false;
		m_strDownSfx = EnumStrDownMark;
		m_strUpSfx = EnumStrUpMark;
		m_bIntercept = false;
		init();
	}

	public Button(float x, float y, Image up, Image down) {
		setAnchor(up.GetWidth() / 2, up.GetHeight() / 2);
		setPosition(x, y);
		setMaxTouchCount(1);
		SetSize(up.GetWidth(), up.GetHeight());
		this.im = up;
		this.downIm = down;
		this.m_nActionDown = ControlAction.m_nBtnDownAction;
		this.m_nActionMove = ControlAction.m_nBtnMoveAction;
		this.m_nActionUp = ControlAction.m_nBtnUpAction;
		this.down = false;
		m_bFound = false;
		m_strDownSfx = EnumStrDownMark;
		m_strUpSfx = EnumStrUpMark;
		m_bIntercept = false;
		init();
	}

	/**
	 * Drawn at half the window size with pivot 0.5, so the image is centred; the down image shows
	 * only while pressed and set, else the normal one.
	 */
	public void Paint(Graphics g) {
		if (downIm != null && down) {
			g.drawImagef(downIm, this.GetWidth() / 2, this.GetHeight() / 2,
					0.5f, 0.5f, 1, 1, 0, -1);
		} else if (im != null) {
			g.drawImagef(im, this.GetWidth() / 2, this.GetHeight() / 2, 0.5f,
					0.5f, 1, 1, 0, -1);
		}
	}

	public void UpDate() {
		if (m_bFound) {
			this.Down(this.m_nHandle);
			m_bFound = false;
		}
	}

	public void Action_End(int nID) {
	}

	public void This_Event(int nEventType) {
	}

	public void Father_Event(int nEventType) {
	}

	public boolean OnTouchPressed(int nID, float fX, float fY) {
		DebugSetHandle(this.m_nHandle);
		down = true;
		if (this.m_nActionDown != -1) {
			play_action(this.m_nActionDown, 1);
		}
		// An empty name turns the sound off.
		if (!"".equals(m_strDownSfx)) {
			Kernel.gameAudio.playSfx(m_strDownSfx);
		}
		return true;

	}

	public boolean OnTouchReleased(int nID, float fX, float fY) {
		DebugSetHandle(-1);
		if (down) {
			// 如果抬起手指时点击的位置不在图片的区域，则不认为是触摸,不触发事件
			if (fX > 0 && fX < this.GetWidth() && fY > 0
					&& fY < this.GetHeight()) {
				m_bFound = true;
				if (!"".equals(m_strUpSfx)) {
					Kernel.gameAudio.playSfx(m_strUpSfx);
				}
			}
			if (this.m_nActionUp != -1) {
				play_action(this.m_nActionUp, 1);
			}

			down = false;
			move = false;

			return true;
		} else {
			// False when the press did not start here.
			return false;
		}
	}

	public boolean OnTouchMoved(int nID, float fX, float fY) {
		DebugSetHandle(this.m_nHandle);
		// Moves change no state, so only the release position decides the click.
		return false;
	}

	public boolean KeyPressed(int nID, KeyEvent event) {
		return false;
	}

	public boolean KeyReleased(int nID, KeyEvent event) {
		return false;
	}

	public void init() {
	}

	public void Down(int nHandle) /* 定为点击事件 */
	{
	}

	/**
	 * Stored without checks; -1 disables the action.
	 */
	public void setDownAction(int nID) {
		m_nActionDown = nID;
	}

	public void setUpAction(int nID) {
		m_nActionUp = nID;
	}

	public void SetMoveAction(int nID) {
		m_nActionMove = nID;
	}

	public void Child_Event(int nEventType, int nParam) {
	}

	public void setDownSfx(String name) {
		m_strDownSfx = name;
	}

	public void setUpSfx(String name) {
		m_strUpSfx = name;
	}

	public void setIntercept(boolean _bool) {
		m_bIntercept = _bool;
	}

	@Override
	public void PaintOver(Graphics g) {
	}
}
