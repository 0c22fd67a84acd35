/*
 * Axis-aligned rectangle stored as four edges, with y growing downward so that height is bottom
 * minus top. Resizing keeps left and top fixed and moves right and bottom. Vector2 inputs that
 * give a position take V2 as horizontal and V1 as vertical. Sizes, and the vectors this class
 * returns, put the horizontal value in V1.
 */
package com.og.DataTool;

public class OG_Rect
{
	/** 底部 */
	public float	d_bottom;
	/** 右部 */
	public float	d_right;
	/** 顶部 */
	public float	d_top;
	/** 左部 */
	public float	d_left;

	public OG_Rect()
	{
		this.d_bottom = 0;
		this.d_right = 0;
		this.d_top = 0;
		this.d_left = 0;
	}
	
	public OG_Rect(float left, float top, float right, float bottom)
	{
		this.d_left = left;
		this.d_top = top;
		this.d_right = right;
		this.d_bottom = bottom;
	}
	
	public OG_Rect(Vector2 vec, Vector2 sz)
	{
		this.d_top = vec.V1;
		this.d_bottom = vec.V1 + sz.V2;
		this.d_left = vec.V2;
		this.d_right = vec.V2 + sz.V1;
	}
	
	public OG_Rect(OG_Rect rec)
	{
		this.d_top = rec.d_top;
		this.d_bottom = rec.d_bottom;
		this.d_left = rec.d_left;
		this.d_right = rec.d_right;
	}
	
	public OG_Rect(Vector2 vec, float halfWidth, float halfHeight)
	{
		this.d_left = vec.V2 - halfWidth;
		this.d_top = vec.V1 - halfHeight;
		this.d_right = vec.V2 + halfWidth;
		this.d_bottom = vec.V1 + halfHeight;
	}
	
	 /** 按照百分比定位,锚点向量(0,0)~(1,1) */
	public Vector2 getPosition(Vector2 anchorPoint)
	{
		// For edges left 0, top 0, right 100 and bottom 50, an anchor with V1 0.5 and V2 1 returns
		// (100, 25).
		return new Vector2(d_left + (d_right - d_left) * anchorPoint.V2, d_top + (d_bottom - d_top) * anchorPoint.V1);
	}
	
	public Vector2 GetPosition()
	{
		return new Vector2(d_left, d_top);
	}
	
	public float GetWidth()
	{
		return d_right - d_left;
	}
	
	public float GetHeight()
	{
		return d_bottom - d_top;
	}
	
	public Vector2 GetW_H()
	{
		return new Vector2(GetWidth(), GetHeight());
	}
	
	/** 取宽高 */
	public Vector2 getSize()
	{
		return new Vector2(GetWidth(), GetHeight());
	}
	
	/** 设宽高 */
	public void setSize(Vector2 sze)
	{
		setWidth(sze.V1);
		setHeight(sze.V2);
	}
	
	/** 设宽 */
	public void setWidth(float width)
	{
		d_right = d_left + width;
	}
	
	/** 设高 */
	public void setHeight(float height)
	{
		d_bottom = d_top + height;
	}
	
	/** 设置位置，保持宽高不变 */
	public void setPosition(Vector2 vec)
	{
		// The size is read first, because moving left and top alone would change the width and
		// height.
		Vector2 sz = getSize();
		d_left = vec.V2;
		d_top = vec.V1;
		setSize(sz);
	}
	
	/** 取两矩形的相交区域，如无相交返回零矩形 */
	public OG_Rect getIntersection(OG_Rect rect)
	{
		OG_Rect recti;

		// Strict comparisons mean rectangles that only share an edge count as not overlapping;
		// edges 0,0,10,10 and 5,5,20,20 give 5,5,10,10.
		if (d_right > rect.d_left && d_left < rect.d_right && d_bottom > rect.d_top && d_top < rect.d_bottom)
		{
			recti = new OG_Rect();

			recti.d_left = d_left > rect.d_left ? d_left : rect.d_left;
			recti.d_right = d_right < rect.d_right ? d_right : rect.d_right;

			recti.d_top = d_top > rect.d_top ? d_top : rect.d_top;
			recti.d_bottom = d_bottom < rect.d_bottom ? d_bottom : rect.d_bottom;
		}
		else
		{
			recti = new OG_Rect(0, 0, 0, 0);
		}

		return recti;
	}
	
	public OG_Rect offset(Vector2 vec)
	{
		// Moves the rectangle in place and returns this for chaining.
		d_left += vec.V2;
		d_right += vec.V2;
		d_top += vec.V1;
		d_bottom += vec.V1;
		return this;
	}
	
	/** 判断点是否在矩形内 */
	public boolean isPointInRect(Vector2 vec)
	{
		// Left and top edges count as inside and right and bottom as outside, so a point on the
		// right edge is rejected.
		return !(d_left > vec.V2 || d_right <= vec.V2 || d_top > vec.V1 || d_bottom <= vec.V1);
	}
	
	public OG_Rect constrainSizeMax(Vector2 sz)
	{
		if (this.GetWidth() > sz.V1)
		{ // 取最大容许宽度
			this.setWidth(sz.V1);
		}
		if (this.GetHeight() > sz.V2)
		{ // 取最大容许高度
			this.setHeight(sz.V2);
		}
		return this;
	}
	
	public OG_Rect constrainSizeMin(Vector2 sz)
	{
		if (this.GetWidth() < sz.V1)
		{ // 取最小容许宽度
			this.setWidth(sz.V1);
		}
		if (this.GetHeight() < sz.V2)
		{ // 取最小容许高度
			this.setHeight(sz.V2);
		}
		return this;
	}
	
	public OG_Rect constrainSize(Vector2 max_sz, Vector2 min_sz)
	{
		// Both checks use the size read here, and the maximum is tested first, so if a minimum
		// exceeds the maximum an oversized side ends at the maximum.
		Vector2 curr_sz = this.getSize();// 取当前的宽高

		if (curr_sz.V1 > max_sz.V1)
		{ // 取最大容许宽度
			this.setWidth(max_sz.V1);
		}
		else if (curr_sz.V1 < min_sz.V1)
		{ // 取最小容许宽度
			this.setWidth(min_sz.V1);
		}

		if (curr_sz.V2 > max_sz.V2)
		{ // 取最大容许高度
			this.setHeight(max_sz.V2);
		}
		else if (curr_sz.V2 < min_sz.V2)
		{ // 取最小容许高度
			this.setHeight(min_sz.V2);
		}
		return this;
	}
	
	@Override
	public OG_Rect clone()
	{
		return new OG_Rect(this);
	}
	
	public boolean equal(OG_Rect vec)
	{
		// Compares exact float values with no tolerance.
		return (d_left == vec.d_left && d_top == vec.d_top && d_right == vec.d_right && d_bottom == vec.d_bottom);
	}
	
	public boolean unequal(OG_Rect vec)
	{
		return (d_left != vec.d_left || d_top != vec.d_top || d_right != vec.d_right || d_bottom != vec.d_bottom);
	}
	
}
