/*
 * Declares the contract of a point-path follower: split reference points into sub-paths, pick one,
 * step along it with UpDate from a position and speed, set random target offsets, report the
 * movement direction and draw debug markers. It holds no state of its own, and every member except
 * the constructor is abstract.
 */
package com.og.spxWay;

import android.graphics.PointF;

import com.og.Kernel.Graphics;

import java.util.ArrayList;

/**
 *@brief SpxWay该类是在Spx工具协调各方工作
 */

abstract class AbstractPointParser{
	
	/**
	 * The name is accepted but not used by this constructor.
	 */
	public AbstractPointParser(String strSpxName){
	}
	
	public abstract void PointSplitMark(int StartPointIndex);
	public abstract void CommitAutoPoint();
	public abstract int GetAutoPointCount();
	public abstract void SetAutoPointIndex(int _nAutoIndex);
	public abstract int GetAutoPointIndex();
	public abstract PointF GetWayFirstPointF();
	public abstract PointF UpDate(float x,float y,float speed);
	public abstract boolean IsWayEnd();
	public abstract void SetPointFRandSeed(float x_seed,float y_seed);
	public abstract PointF GetPointFRandSeed();
	
	abstract protected void SetRandOffsetPointF(float _xoffset,float _yoffset);
	abstract protected void RandOffsetPointF();
	abstract protected PointF GetRandOffsetPointF();
	abstract protected PointF ComputeDirecOffset(float x1,float y1,float x2,float y2);
	abstract protected void ComputeDirection(float vx_dir,float vy_dir);
	public abstract int GetDirection();

	public abstract void Paint(Graphics g);
	abstract protected void PaintReferenceRect(Graphics g,ArrayList<PointF> _AryPointF,int wayIndex);
	abstract protected void DrawTouchInfoXY(Graphics g,float Xpos,float Ypos,float x,float y);
	abstract protected void DrawTouchInfoNum(Graphics g,float Xpos,float Ypos,float num);
	abstract protected void split_index(int start_index,int end_index);
}
