/*
 * Displays one image chosen by a state index or, in multi mode, every image in its array drawn at
 * the same origin, without reacting to touch or keys. setState picks the index and SetMulti
 * switches between the two drawing modes. Paint reads both fields on each frame.
 */
package com.og.KernelControl;

import android.view.KeyEvent;

import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.OGWindow;

public class ShowImage extends OGWindow {
	protected int m_nState;
	/**
	 * false draws only im[m_nState]; true draws every entry and ignores m_nState.
	 */
	protected boolean m_bMultiSt;

	protected Image[] im;

	public ShowImage(float _x, float _y, float _width, float _height,
			Image... im) {
		SetSize(_width, _height);
		setAnchor(_width / 2, _height / 2);
		setMaxTouchCount(1);
		setPosition(_x, _y);
		m_nState = 0;
		m_bMultiSt = false;
		this.im = im;
	}

	public ShowImage(float _x, float _y, Image... im) {
		// Size and anchor come from the first image, so at least one image is needed.
		SetSize(im[0].GetWidth(), im[0].GetHeight());
		setAnchor(im[0].GetWidth() / 2, im[0].GetHeight() / 2);
		setMaxTouchCount(1);
		setPosition(_x, _y);
		m_nState = 0;
		m_bMultiSt = false;
		this.im = im;
	}

	@Override
	public void Paint(Graphics g) {
		if (!m_bMultiSt) {
			if (im != null) {
				// A null entry draws nothing for that state, which lets a state be left blank.
				if(im[m_nState]!=null){
					g.drawImage(im[m_nState], 0, 0, 0, 0, 1, 1, 0, -1);
				}
			}
		} else {
			if (im != null) {
				// Images are drawn in array order, so later entries paint over earlier ones.
				for (int i = 0; i < im.length; i++) {
					if (im[i] != null) {
						g.drawImage(im[i], 0, 0, 0, 0, 1, 1, 0, -1);
					}
				}
			}
		}
	}

	@Override
	public void PaintOver(Graphics g) {

	}

	@Override
	public void UpDate() {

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
		switch (event) {

		default:
			break;
		}
	}

	// 触摸控制，分清触摸与触屏移动
	@Override
	public boolean OnTouchPressed(int pid, float xpos, float ypos) {
		DebugSetHandle(m_nHandle);
		return false;
	}

	@Override
	public boolean OnTouchMoved(int pid, float xpos, float ypos) {
		DebugSetHandle(m_nHandle);
		return false;
	}

	@Override
	public boolean OnTouchReleased(int pid, float xpos, float ypos) {
		DebugSetHandle(-1);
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

	public int getState() {
		return m_nState;
	}

	public void setState(int _state) {
		m_nState = _state;
		// Values at or above the length wrap to 0, e.g. with 3 images setState(5) stores 0;
		// negative values are stored as given.
		if (m_nState >= im.length)
			m_nState = 0;
	}

	// 返回指定位置的图片[0,length-1]
	public Image GetImage(int index) {
		return im[index];
	}

	// 设置状态图是多个还是只有一个 设置true是多个,设置为false只有一个
	public void SetMulti(boolean _bMulti) {
		m_bMultiSt = _bMulti;
	}

	// true为多个 false为一个
	public boolean GetMulti() {
		return m_bMultiSt;
	}
}
