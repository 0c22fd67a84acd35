/*
 * A Frame is one timed step of an animation made of one or more FrameDef layers drawn together.
 * m_nTime is how long the step lasts and m_nSize counts its layers. Only the constructors and
 * AddFrame keep m_nSize equal to the vector's size, and FrameAnimation.Paint loops up to it. The
 * empty constructor leaves zero layers and zero time.
 */
package com.og.Kernel;

import com.og.DataTool.Vector2;

import java.util.Vector;

/**********************************************************
@Details:   一个Frame由FrameDef组成
            时间来定义
**********************************************************/
public class  Frame {
	protected Vector<FrameDef> m_vecFrameDef = new Vector<FrameDef>();
	public int m_nTime = 0; //即切换到该帧的时间
	public int m_nSize = 0; //Frame中直接数据
	
	public Frame()
	{
		
	}
	public Frame(Image im,Vector2 pos,Vector2 anchor,Vector2 scale,int colour , float angle, int time )
	{
		m_vecFrameDef.add(new FrameDef(im, pos, anchor, scale, colour, angle));
		m_nTime = time;
		m_nSize = 1;
	}
	public void AddFrame(Image im,Vector2 pos, Vector2 anchor, Vector2 scale , int colour, float angle)
	{
		m_vecFrameDef.add(new FrameDef(im, pos, anchor, scale, colour, angle));
		m_nSize += 1;
	}
	/**
	 * The index goes straight to Vector.get, so an out-of-range index throws instead of returning
	 * null.
	 */
	public FrameDef getFrame(int index)
	{
		return m_vecFrameDef.get(index);
	}
	public void setTime(int time)
	{
		m_nTime = time;
	}
	
	
}
