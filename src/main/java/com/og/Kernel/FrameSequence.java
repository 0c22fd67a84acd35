/*
 * Holds the ordered Frames of one animation, along with a total time, a name, an ID and a size.
 * The AddFrame variants append frames and add to m_nTime; AddFrameImage instead puts an extra
 * layer into an existing frame, and AddFramef first turns a fractional anchor into pixels.
 * FrameAnimation reads frames through get and getLength. It uses size to turn fractional paint
 * offsets into pixels and passes the name to its playEnd hook.
 */
package com.og.Kernel;

import com.og.DataTool.Vector2;

import java.util.Vector;

public class FrameSequence {
	protected Vector<Frame> m_VecSequence = new Vector<Frame>();
	/**
	 * Stays -1 until assigned by other code, and getId returns it unchanged.
	 */
	public int m_nID = -1;
	protected int m_nTime = 0;//一个FrameSequence 到有运行 时间
	public String m_StrName = "";
	public Vector2 size = new Vector2();

	public FrameSequence() {
		
	}

	public FrameSequence(String Str) {
		m_StrName = Str;
	}
	public FrameSequence(String Str,float f1,float f2) {
		m_StrName = Str;
		size =new Vector2(f1,f2);
	}

	/**********************************************************
	@Details:   FrameAnimation的一个动作，可以由多张图片组成
	@Input:     一顿动画播放的时间
	**********************************************************/
	public void AddFrame(int tick, Image... src) {
		// src is null only when a null array is passed explicitly.
		if (src == null)
			return;
		// The tick is split with integer division and the remainder dropped, so 100 over 3 images
		// gives 33 each, while m_nTime still gains the whole 100. Null entries are skipped but
		// still count in the split, and an empty call divides by zero and throws
		// ArithmeticException.
		int each_tick = tick / (src.length);			// 划分时间
		for (int i = 0; i < src.length; i++) {
			if (src[i] != null) {
				m_VecSequence.add( new Frame(
										src[i], 
										new Vector2(0f, 0f), 
										new Vector2(0f, 0f), 
										new Vector2(1f, 1f), 
										-1, 
										0,
										each_tick
										)); 
			}
		}
		m_nTime += tick;
	}
	
	/**********************************************************
	@Details:   设计为集成到帧序列中，且无旋转
	@Input:     一顿动画播放的时间
	**********************************************************/
	public void AddFrame(Image src, float x, float y, int time) {
		// A null image adds neither a frame nor any time.
		if (src == null)
			return;
		m_VecSequence.add( new Frame(
										src, 
										new Vector2(x, y), 
										new Vector2(0f, 0f), 
										new Vector2(1f, 1f), 
										-1, 
										0,
										time
										));
		m_nTime += time;
	}
	/**********************************************************
	@Details:   设计为集成到帧序列中
	@Input:     一顿动画播放的时间
	**********************************************************/
	public void AddFrame(Image src, Vector2 pos, Vector2 anchor, Vector2 scale, int colour, float angle, int time) {
		if (src == null)
			return;
		m_VecSequence.add( new Frame(
										src, 
										pos, 
										anchor, 
										scale, 
										colour, 
										angle,
										time
										));
		m_nTime += time;
	}
	
	/**********************************************************
	@Details:   将图片集成到Frame,此函数只对Image处理
	@Input:     帧索引
	**********************************************************/
	public void AddFrameImage(Image src, Vector2 pos, Vector2 anchor, Vector2 scale, int colour, float angle, int frame_index){
	 	// An index past the end is ignored, while a negative index reaches Vector.get and throws.
	 	// m_nTime is unchanged because the layer shares the existing frame's time.
	 	if (src == null || frame_index >= m_VecSequence.size())
	 		return;
	 	Frame frame  = m_VecSequence.get(frame_index);
	 	frame.AddFrame(src, pos, anchor, scale, colour, angle);
	}
	/**********************************************************
	@Details:   设计为集成到帧序列中,anchor属性比例耦合
	@Input:     一顿动画播放的时间
	**********************************************************/
	public void AddFramef(Image src, Vector2 pos, Vector2 anchor, Vector2 scale, int colour, float angle, int time) {
		if (src == null)
			return;
		// The anchor arrives as a fraction of the image size and is turned into pixels in a new
		// vector, so the caller's vector keeps its fractions. For example, 0.5 on a 64-wide image
		// becomes 32.
		anchor = new Vector2(anchor.V1 * src.GetWidth(), anchor.V2 * src.GetHeight());
		m_VecSequence.add( new Frame(
										src, 
										pos, 
										anchor, 
										scale, 
										colour, 
										angle,
										time
										));
		m_nTime += time;
	}

	public Frame get(int i) {
		// Unlike Frame.getFrame, an out-of-range index gives null here rather than an exception.
		if (i < m_VecSequence.size() && i > -1)
			return m_VecSequence.get(i);
		return null;
	}
	public int getId() {
		return m_nID;
	}

	public int getLength() {
		return m_VecSequence.size();
	}
	
	/**
	 * Sums the time arguments given to the AddFrame calls, so after an uneven varargs split it can
	 * exceed the sum of the frames' own times.
	 */
	public int getTime(){
		return m_nTime;
	}
}
