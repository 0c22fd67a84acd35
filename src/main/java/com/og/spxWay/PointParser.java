/*
 * Steers a mover along reference points taken from a named sprite. The points are first cut into
 * sub-paths with PointSplitMark and then CommitAutoPoint, after which SetAutoPointIndex picks one.
 * Each UpDate call is given the mover's position and speed and returns a direction vector toward
 * the current target point; on arrival it moves to the next point, and after the last point it
 * raises the end flag. The direction, random target offset and active indexes are shared state
 * across calls, and Paint draws the points in debug mode.
 */
package com.og.spxWay;

import android.graphics.PointF;
import android.graphics.RectF;

import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

import java.util.ArrayList;

/**
 *@brief SpxWay该类是在Spx工具协调各方工作
 */

public class PointParser implements EnumDirection{
	/**
	 * Raw reference points, filled by the string constructor and emptied by CommitAutoPoint once
	 * they are split.
	 */
	protected ArrayList<PointF> ArryPointList;
	protected ArrayList<Integer>  ArryMarkList;//指定把ArryPointList集合分为多少个分区，通过索引来计算距离
	/**
	 * Sub-paths built by CommitAutoPoint; each holds the raw list's own PointF objects in order
	 * and is never empty.
	 */
	protected ArrayList<ArrayList<PointF>> ArrySplitList;
	protected RectF m_RectFArrive;//到达参考点领域
	/**
	 * Last direction from ComputeDirecOffset, of length 1 once computed; UpDate may return this
	 * very object.
	 */
	protected PointF m_PointDirection;
	/**
	 * Index of the target point inside the active sub-path.
	 */
	protected int m_nNeedArriveIndex;
	/**
	 * True when the next UpDate away from the target must draw a new random offset and compute a
	 * new direction.
	 */
	protected boolean m_ComputeDirCtrl;
	protected PointF m_PointRandSeed;
	protected PointF m_PointRandOffset;
	protected int m_nAutoRefIndex = 0;
	protected boolean m_bIsWayEnd;
	protected int m_nDirection = Point_DIREC_LEFT;
	
	/**
	 * Copies shallowly: the new lists hold the same PointF and sub-path objects as _par, while the
	 * rect and the three PointF fields are new. m_nAutoRefIndex and m_nDirection are not copied
	 * and keep 0 and left; a null _par leaves every object field null.
	 */
	public PointParser(PointParser _par){
		if(null != _par){
			ArryPointList = new ArrayList<PointF>(_par.ArryPointList);
			ArryMarkList  = new ArrayList<Integer>(_par.ArryMarkList);
			ArrySplitList = new ArrayList<ArrayList<PointF>>(_par.ArrySplitList);
			m_RectFArrive      = new RectF(_par.m_RectFArrive);
			m_PointDirection   = new PointF(_par.m_PointDirection.x,_par.m_PointDirection.y);
			m_PointRandOffset  = new PointF(_par.m_PointRandOffset.x,_par.m_PointRandOffset.y);
			m_PointRandSeed    = new PointF(_par.m_PointRandSeed.x,_par.m_PointRandSeed.y);
			m_nNeedArriveIndex = _par.m_nNeedArriveIndex;
			m_ComputeDirCtrl  = _par.m_ComputeDirCtrl;
			m_bIsWayEnd        = _par.m_bIsWayEnd;
		}
	}

	/**
	 * 构造参考点
	 */
	public PointParser(String strSpxName) {
		// An empty name, an unknown sprite or a null reference list leaves every object field
		// null.
		if(!strSpxName.equals("")){
			SpriteX _tempSpx = Kernel.GetSpx(strSpxName);
			if(null != _tempSpx){
				ArrayList<PointF> tempArylist = _tempSpx.getReferenceArrayList();
				if(null != tempArylist){
					ArryPointList = new ArrayList<PointF>(tempArylist);
					ArryPointList.trimToSize();
					
					ArryMarkList  = new ArrayList<Integer>();
					ArrySplitList = new ArrayList<ArrayList<PointF> >();
					m_RectFArrive      = new RectF();
					// (1,1) sizes the first arrival rect, before any direction has been computed.
					m_PointDirection   = new PointF(1,1);
					m_PointRandOffset  = new PointF(0,0);
					m_PointRandSeed    = new PointF(0,0);
					m_nNeedArriveIndex = 0;
					m_ComputeDirCtrl  = true;
					m_bIsWayEnd        = false;
				}
			}
		}
	}

	/**
	 * 标记参考点的分区起点
	 * @param StartPointIndex 分区开始的点序号（从1开始）
	 */
	public void  PointSplitMark(int StartPointIndex){
		// Marks are 1-based: 0 or less is ignored, past the end is clamped to the last point, and
		// marks are kept in call order, unsorted.
		int i = StartPointIndex - 1;
		if(i >= 0 ){
			if(i >= ArryPointList.size()){
				i = ArryPointList.size() - 1;
			}
			ArryMarkList.add(i);
		}
	}
	
	/**
	 * 提交参考点。
	 */
	public void CommitAutoPoint(){
		// Consecutive marks form half-open ranges and the last mark runs to the end. Example with
		// 10 points and marks 1,4,8 (indices 0,3,7): [0,3), [3,7), [7,10). With zero or one mark
		// the loop does not run, so the whole list becomes one sub-path; with two or more, points
		// before the first mark fall in no sub-path.
		int _LastStartindex = 0;//保存最后一次开始的索引
		for(int i = 0;i<ArryMarkList.size() - 1;i++){
			int start_index = ArryMarkList.get(i);
			int end_index   = ArryMarkList.get(i+1);
			_LastStartindex = end_index;
			split_index(start_index,end_index);
		}
		int _LastEndindex = ArryPointList.size();
		split_index(_LastStartindex,_LastEndindex);
		// With the raw points cleared, a second commit adds no sub-path.
		ArryPointList.clear();
		ArryMarkList.clear();
	}
	
	/**
	 * 基于int构造需要的参考点
	 * @param start_index 开始索引值
	 * @param end_index 结束索引值
	 */
	protected void split_index(int start_index,int end_index){
		// Out-of-range bounds and start >= end add nothing, so no sub-list is empty.
		if(start_index < 0 || end_index > ArryPointList.size() || start_index >= end_index){
			return ;
		}
		
		ArrayList<PointF> tempAryPointF = new ArrayList<PointF>();
		for(int i = start_index;i < end_index;i++){
			PointF tempPointf = ArryPointList.get(i);
			tempAryPointF.add(tempPointf);
		}
		tempAryPointF.trimToSize();
		// Sub-lists are appended in range order, so sub-path index i is the i-th range.
		ArrySplitList.add(tempAryPointF);
		ArrySplitList.trimToSize();
	}
	
	/**
	 * 获取参考点集合的数量
	 * 该参考集合中存放多个子集合容器
	 */
	public int GetAutoPointCount(){
		return ArrySplitList.size();
	}
	
	/**
	 * 设置当前活动的子集合
	 * @param _nAutoIndex 子集合的索引下标
	 */
	public void SetAutoPointIndex(int _nAutoIndex){
		// An index outside 0..count-1 is ignored. A new choice starts at its first point, with
		// the end flag cleared and the direction computed afresh.
		if(_nAutoIndex >= 0 && _nAutoIndex < GetAutoPointCount()){
			m_nAutoRefIndex = _nAutoIndex;
			m_nNeedArriveIndex = 0;
			m_bIsWayEnd = false;
			m_ComputeDirCtrl = true;
		}
	}
	
	public int GetAutoPointIndex(){
		return m_nAutoRefIndex;
	}
	
	public PointF GetWayFirstPointF(){
		// An out-of-range active index yields a new (0,0); otherwise the stored first point itself
		// is returned, not a copy.
		if(m_nAutoRefIndex >= GetAutoPointCount() || m_nAutoRefIndex < 0){
			return new PointF(0,0);
		}else{
			ArrayList<PointF> ArryListF = ArrySplitList.get(m_nAutoRefIndex);
			return ArryListF.get(0);
		}
		
	}
	
	/**
	 * output direction vector
	 */
	public PointF UpDate(float x,float y,float speed){
		//算法：计算角度，通过角度算出方向的系数
		//a、先生成一个目标点
		//b、计算朝参考点移动的方向
		//c、到达参考点领域就认为是到达了参考点
		
		if(m_nAutoRefIndex < 0){
			return new PointF(0,0);
		}
		
		if(m_nAutoRefIndex >= ArrySplitList.size()){
			return new PointF(0,0);
		}
		
		// Nothing here clears m_bIsWayEnd, so once it is set every call returns (0,0) until
		// SetAutoPointIndex chooses a path again.
		if(IsWayEnd()){
			return new PointF(0,0);
		}
		
		ArrayList<PointF> _AryPointF = ArrySplitList.get(m_nAutoRefIndex);

		//参考点
		PointF _refPointF = _AryPointF.get(m_nNeedArriveIndex);
		PointF tempPointF = new PointF(_refPointF.x,_refPointF.y);
		
		// Once a direction has been chosen for this target, the same random offset is applied, so
		// the arrival rect surrounds the point being aimed at.
		if(!m_ComputeDirCtrl){
			PointF offsetPointF = GetRandOffsetPointF();
			tempPointF.offset(offsetPointF.x, offsetPointF.y);
		}
		
		// The arrival rect spans one step on each axis. Example: speed 4 and direction (0.6, 0.8)
		// give half-widths 2.4 and 3.2 around the target; an axis is widened by fError on both
		// sides when Tools.CompareFloat holds for its two edges.
		float offsetPx =  Math.abs(m_PointDirection.x * speed);
		float offsetPy =  Math.abs(m_PointDirection.y * speed);
		float left   =  tempPointF.x - offsetPx;
		float top    =  tempPointF.y - offsetPy;
		float right  =  tempPointF.x + offsetPx;
		float bottom =  tempPointF.y + offsetPy;
		final float  fError = 5;
		if(Tools.CompareFloat(left, right, fError)){
			left  = left  - fError;
			right = right + fError;
		}
		if(Tools.CompareFloat(top, bottom, fError)){
			top    = top - fError;
			bottom = bottom + fError;
		}
		m_RectFArrive.set(left, top,right,bottom);
		
		// nInArea is 1 when only x lies in the horizontal span and 2 whenever y lies in the
		// vertical span, since the second test overwrites the first.
		int nInArea = 0;
		if(x >= left){
			if(x <= right){
				nInArea = 1;
			}
		}
		
		if(y >= top){
			if(y <= bottom){
				nInArea = 2;
			}
		}
		
		PointF retPointF = new PointF(0,0);
		// On arrival the call returns (0,0) and either moves to the next point, forcing a fresh
		// direction, or after the last point stays on it, drops the offset and sets the end flag.
		if(m_RectFArrive.contains(x, y)){
			m_nNeedArriveIndex++;
			if(m_nNeedArriveIndex >= _AryPointF.size()){
				m_nNeedArriveIndex--;
				_refPointF = _AryPointF.get(m_nNeedArriveIndex);
				tempPointF.set(_refPointF.x,_refPointF.y);
				
				SetRandOffsetPointF(0, 0);
				m_bIsWayEnd = true;
				retPointF.set(0,0);
			}else{
				//跳到下一个参考值
				_refPointF = _AryPointF.get(m_nNeedArriveIndex);
				tempPointF.set(_refPointF.x,_refPointF.y);
				m_ComputeDirCtrl = true;
				retPointF.set(0,0);
			}
		}else{
			if(!m_ComputeDirCtrl){
				// When one axis is already within the rect's span, only the other component is
				// returned, so movement continues along the unaligned axis alone.
				if(1 == nInArea){
					retPointF.set(0,m_PointDirection.y);
				}else if(2 == nInArea){
					retPointF.set(m_PointDirection.x,0);
				}else{
					// Returns the shared direction object itself, so a caller that changes it
					// changes later results.
					retPointF = m_PointDirection;//速度的方向
				}
			}else{
				// First call for this target: draw a new offset and aim from (x, y) at the offset
				// target.
				m_ComputeDirCtrl = false;
				//根据前后两点判断出方向
				RandOffsetPointF();
				PointF offsetPointF = GetRandOffsetPointF();
				tempPointF.offset(offsetPointF.x, offsetPointF.y);
				
				retPointF = ComputeDirecOffset(x,y,tempPointF.x,tempPointF.y);
			}
		}
		return retPointF;
	}
	
	public boolean IsWayEnd(){
		return m_bIsWayEnd;
	}
	
	public void SetPointFRandSeed(float x_seed,float y_seed){
		// Negative seeds are stored as their absolute values.
		m_PointRandSeed.set(Math.abs(x_seed), Math.abs(y_seed));
	}
	
	public PointF GetPointFRandSeed(){
		// Returns the live seed object; changing it changes later offsets.
		return m_PointRandSeed; 
	}
	
	protected void SetRandOffsetPointF(float _xoffset,float _yoffset){
		m_PointRandOffset.set(_xoffset, _yoffset);
	}

	protected void RandOffsetPointF(){
		// Seeds are truncated to int before drawing, so a seed below 1 gives Tools.rand(0, 0) on
		// that axis.
		float _xoffset = Tools.rand(0, (int)m_PointRandSeed.x);
		float _yoffset = Tools.rand(0, (int)m_PointRandSeed.y);
		m_PointRandOffset.set(_xoffset, _yoffset);
	}

	protected PointF GetRandOffsetPointF(){
		return m_PointRandOffset; 
	}
	
	protected PointF ComputeDirecOffset(float x1,float y1,float x2,float y2){
		// sin and cos of the angle give a vector of length 1; only their magnitudes are kept and
		// the signs come from where the target lies. Example: from (10,0) toward (0,5) x is
		// negative and y positive; an equal y gives a negative y.
		float angle = Tools.GetRotateAngle(x2, y2, x1, y1);
		float vx_dir = (float) Math.sin(Tools.DegToRad(angle));
		float vy_dir = (float) Math.cos(Tools.DegToRad(angle));
		if(x1 > x2){
			vx_dir = -Math.abs(vx_dir);
		}else{
			vx_dir = Math.abs(vx_dir);
		}
		
		if(y1 < y2){
			vy_dir = Math.abs(vy_dir);
		}else{
			vy_dir = -Math.abs(vy_dir);
		}
		ComputeDirection(vx_dir, vy_dir);
		m_PointDirection.set(vx_dir,vy_dir);
		return m_PointDirection;
	}
	
	protected void ComputeDirection(float vx_dir,float vy_dir){
		//判断向量
		//x轴的方向
		if(Math.abs(vx_dir) > Math.abs(vy_dir)){
			if(vx_dir < 0){
				//说明向左走
				m_nDirection = Point_DIREC_LEFT;
			}else{
				m_nDirection = Point_DIREC_RIGHT;
			}
		}else{
			//y轴的方向
			if(vy_dir < 0){
				//说明向上走
				m_nDirection = Point_DIREC_UP;
			}else{
				m_nDirection = Point_DIREC_DOWN;
			}
		}
	}
	
	public int GetDirection(){
		return m_nDirection;
	}
	
	public void Paint(Graphics g){
		// Debug only: each point gets a 10x10 box labelled with its sub-path index, then the
		// current target with its random offset gets a 20x20 box.
		if(Kernel.GetDebug()){
			//描绘所有的拐点
			for(int i = 0;i<ArrySplitList.size();i++){
				ArrayList<PointF> _AryPointF = ArrySplitList.get(i);
				if(null != _AryPointF){
					if(_AryPointF.size() > 0){
						PaintReferenceRect(g,_AryPointF,i);
					}
				}
			}
			//描绘当前的靶子
			ArrayList<PointF> _AryPointF = ArrySplitList.get(m_nAutoRefIndex);
			PointF _refPointF = _AryPointF.get(m_nNeedArriveIndex);
			PointF tempPointF = new PointF(_refPointF.x,_refPointF.y);
			PointF offsetPointF = GetRandOffsetPointF();
			tempPointF.offset(offsetPointF.x, offsetPointF.y);
            float offsetPx =  10;
            float offsetPy =  10;
			float left   =  tempPointF.x - offsetPx;
			float top    =  tempPointF.y - offsetPy;
			float right  =  tempPointF.x + offsetPx;
			float bottom =  tempPointF.y + offsetPy;
			RectF _TempRectFarr = new RectF(left,top,right,bottom);
            g.drawRect(_TempRectFarr);
		}
	}

	protected void PaintReferenceRect(Graphics g,ArrayList<PointF> _AryPointF,int wayIndex){
		if(_AryPointF != null){
			if(_AryPointF.size() > 0){
				float _offsetx = 5;
				float _offsety = 5;
				RectF _tempRectF = new RectF();
				for(int i = 0;i<_AryPointF.size();i++){
					PointF tempPointF = _AryPointF.get(i);
		            float left   =  tempPointF.x - _offsetx;
		            float top    =  tempPointF.y - _offsety;
		            float right  =  tempPointF.x + _offsetx;
		            float bottom =  tempPointF.y + _offsety;
		            _tempRectF.set(left, top, right, bottom);
		            g.drawRect(_tempRectF);
		            DrawTouchInfoNum(g,tempPointF.x,tempPointF.y,wayIndex);
				}
			}
		}
	}
	
	protected void DrawTouchInfoXY(Graphics g,float Xpos,float Ypos,float x,float y){
		if(Kernel.GetDebug()){
			Image _tempim = Kernel.GetImage("touchNum");
			if(null != _tempim){
				// y is drawn to the right of x by a tenth of the image width plus 30.
				float _TempXPos = Xpos+_tempim.GetWidth()/10f+30;
				g.drawNumber("touchNum", Xpos, Ypos, 0, 0, 1, 1, 0, (int)x, 1, -1);
				g.drawNumber("touchNum", _TempXPos, Ypos, 0, 0, 1, 1, 0, (int)y, 1, -1);
			}
		}
	}
	
	protected void DrawTouchInfoNum(Graphics g,float Xpos,float Ypos,float num){
		if(Kernel.GetDebug()){
			Image _tempim = Kernel.GetImage("touchNum");
			if(null != _tempim){
				// The value is truncated to int before drawing.
				g.drawNumber("touchNum", Xpos, Ypos, 0, 0, 1, 1, 0, (int)num, 1, -1);
			}
		}
	}
}
