/*
 * Wraps a looping FrameAnimation as a window that advances and draws it each frame but ignores
 * touch and keys. Two constructors build a new frame sequence from the given images through the
 * kernel frame manager, and the third plays an existing sequence by id. UpDate steps the animation
 * and Paint draws it.
 */
package com.og.KernelControl;

import android.view.KeyEvent;

import com.og.Kernel.FrameAnimation;
import com.og.Kernel.FrameSequence;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;

public class ShowAnimation extends OGWindow {

	protected FrameAnimation fa;

	// 构造一个对象
	public ShowAnimation(float x, float y, float width, float height, int time,
			Image... im) {
		setAnchor(width / 2, height / 2);
		this.setPosition(x, y);
		SetSize(width, height);
		fa = new FrameAnimation();
		// An empty image list leaves the loop body unrun, so the sequence gets no frames and no
		// division happens.
		FrameSequence fs = Kernel.GetFrameMgr().createFrameSequence();
		for (int i = 0; i < im.length; i++) {
			// Each frame gets an equal integer share of time, e.g. time 1000 with 3 images gives
			// 333 per frame, so one cycle lasts 999.
			fs.AddFrame(time / im.length, im[i]);
		}
		fa.setMode(FrameAnimation.MODE_LOOP);
		fa.playFrameSequence(fs.getId());
	}
	
	// time为播放完一次动画需要的时间
	public ShowAnimation(float x, float y, int time, Image... im) {
		// Size and anchor come from the first image, so im needs at least one element here or the
		// index throws.
		setAnchor(im[0].GetWidth() / 2, im[0].GetHeight() / 2);
		this.setPosition(x, y);
		SetSize(im[0].GetWidth(), im[0].GetHeight());
		fa = new FrameAnimation();
		FrameSequence fs = Kernel.GetFrameMgr().createFrameSequence();
		for (int i = 0; i < im.length; i++) {
			fs.AddFrame(time / im.length, im[i]);
		}
		fa.setMode(FrameAnimation.MODE_LOOP);
		fa.playFrameSequence(fs.getId());
	}
	
	public ShowAnimation(float x, float y, float width, float height,int FrameSequenceId) {
		setAnchor(width / 2, height / 2);
		this.setPosition(x, y);
		SetSize(width, height);
		fa = new FrameAnimation();
		fa.setMode(FrameAnimation.MODE_LOOP);
		// The id must name a sequence already created through the frame manager; nothing here
		// builds one.
		fa.playFrameSequence(FrameSequenceId);
	}

	@Override
	public void Paint(Graphics g) {
		fa.Paint(g, 0, 0, 0, 0, 1, 1, 0, -1);
	}

	@Override
	public void PaintOver(Graphics g) {
		
	}

	@Override
	public void UpDate() {
		fa.UpDate();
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
		// Every touch and key callback returns false; the touch ones only set the debug handle.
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
	
	// 设置播放动画
	public void setFrameAnimation(int FrameSequenceId) {
		// The loop mode set by the constructor is not changed here.
		fa.playFrameSequence(FrameSequenceId);
	}
	// 返回播放动画
	public FrameAnimation getFrameAnimation() {
		return fa;
	}
}
