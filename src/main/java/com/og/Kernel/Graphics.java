package com.og.Kernel;

import android.graphics.Color;
import android.graphics.RectF;

import com.og.DataTool.Colour;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.OG_Math;
import com.og.DataTool.OG_Rect;
import com.og.DataTool.Vector2;

/**绘制类
 * 做一些绘制功能
 * 
 */
public class Graphics
{
	/**
	 * Every draw call overwrites the shared scratch vector and colour, so calls on one instance
	 * must not overlap, for example from two threads.
	 */
	protected OGWindow  m_Window;		//当前窗口
	
	public Graphics(OGWindow pWindow)
	{
		m_Window = pWindow;
		
		m_vec2Temp = new Vector2();
		m_Colour    = new Colour();
		
		// Ten slots hold every decimal digit of an int, since 2147483647 has ten digits.
		m_nNumTableAry =new int[10];
		m_nNumCnt   = 0;
	}
	
	/** 取消裁剪
	 */
	public void DisableScissor()
	{
		try
		{
			Kernel.Render().DisableScissor();
		}catch(Exception e)
		{
			OG_LOG.e("Graphics  throw new Exception");
		}
	}
	
	/** 裁剪
	 * @param x 裁剪区域的x 
	 * @param y 裁剪区域的y
	 * @param w 裁剪区域的width 
	 * @param h 裁剪区域的height
	 */
	public void Scissor(int x ,int y ,int w,int h)
	{
		try
		{
			m_vec2Temp.V1 = x;
	        m_vec2Temp.V2 = y;
	        // Only the origin goes through the window matrix. Width and height are just multiplied
	        // by the window scale, so any rotation in the matrix does not reach the box size.
	        m_Window.d_matrix.Multiply(m_Window.d_matrix, m_vec2Temp, m_vec2Temp);
	        float cx =w*m_Window.d_realityDate.scale.V1;
	        float cy =h*m_Window.d_realityDate.scale.V2;
	        // The int casts truncate toward zero.
	        Kernel.Render().Scissor((int)m_vec2Temp.V1, (int)m_vec2Temp.V2, (int)cx, (int)cy);
		}catch(Exception e)
		{
			OG_LOG.e("Graphics  throw new Exception");
		}
	}
	
	/**  画圆
	 * @param x x坐标 
	 * @param y y坐标 
	 * @param radius 半径
	 * @param segments  画圆的线段数量
	 * @param lineWidth 线的宽度
	 * @param nColour 画笔颜色
	 */
	public void drawCircle(float x, float y, float radius, int segments, float lineWidth,int nColour)
	{
		try
		{
			Colour absoluteColour = m_Window.d_realityDate.colour;
			m_Colour.setARGB(nColour);
			// The pen colour is multiplied component by component with the window colour. A window
			// alpha of 0.5 and a pen alpha of 0.8 give 0.4.
			m_Colour.setARGB(m_Colour.m_fAlpha*absoluteColour.m_fAlpha, m_Colour.m_fRed*absoluteColour.m_fRed, m_Colour.m_fGreen*absoluteColour.m_fGreen,
					m_Colour.m_fBlue*absoluteColour.m_fBlue);
			float angle = 0;
			OGGLRender m_render =null;
		    // A segments value of zero or less draws nothing. Unlike the other calls, the centre,
		    // radius and width go to the renderer without the window matrix or scale.
		    for(int n=0;n<segments;n++)
		    {
		    	m_render = Kernel.Render();
		    	// Java evaluates arguments left to right, so angle advances inside the third
		    	// argument and the fourth argument's sine already uses the new angle. Each chord
		    	// runs from one step to the next. Negating the sine makes angles turn
		    	// counter-clockwise on a y-down screen. With segments 4 the points sit at 0, 90,
		    	// 180 and 270 degrees.
		    	m_render.drawLine(x+(float)Math.cos(OG_Math.DegToRad(angle))*radius, y+(float)-Math.sin(OG_Math.DegToRad(angle))*radius, 
		    			x+(float)Math.cos(OG_Math.DegToRad(angle += 360.0F/segments))*radius, y+(float)-Math.sin(OG_Math.DegToRad(angle))*radius,
		    			lineWidth, m_Colour.m_nArgb);
		    }
		}catch(Exception e)
		{
			OG_LOG.e("Graphics  throw new Exception");
		}
	}

	
	/** 画实心矩形
	 * @param  rect 矩形
	 * @param nColour 色彩
	 */
	public void drawFillRect(RectF rect,int nColour)
	{
		try
		{
			float x1 = rect.left;
			float y1 = rect.top;
			float x2 = rect.right;
			float y2 = rect.bottom;
			// Any negative edge skips drawing entirely instead of clipping.
			if(x1<0||y1<0||x2<0||y2<0)
				return ;
			float x3 = x1;
			float y3 = y2;
			
			float x4 = x2;
			float y4 = y1;
			// Corners are passed in drawRect's order: top-left, top-right, bottom-left,
			// bottom-right.
			drawRect(x1, y1, x4, y4, x3, y3, x2, y2, nColour);
		}catch(Exception e)
		{
			OG_LOG.e("Graphics  throw new Exception");
		}
	}
	/**
	 * 画图
	 * @param pImage  图
	 * @param x 图的  x坐标
	 * @param y 图的y坐标
	 */
	public void drawImage(Image pImage, float x, float y)
	{
		// Defaults are a top-left hot spot, unit scale, no rotation and opaque white, so only the
		// window colour tints the image.
		drawImage(pImage, x, y, 0, 0, 1, 1, 0, 0xFFFFFFFF);
	}
	
	/**
	 * 画图
	 * @param pImage  图
	 * @param x 图的  x坐标
	 * @param y 图的y坐标
	 * @param fracX 相对焦点X
	 * @param fracY 相对焦点y
	 * @param scaleX x的缩放比例
	 * @param scaleY y的缩放比例
	 * @param angle  角度
	 * @param color  色彩
	 */
	public void drawImage(Image pImage, float x, float y, float fracX, float fracY, float scaleX, float scaleY, float angle, int color)
	{
		//(1) Parameter check
		if(pImage==null)return;
		
		try
		{
		//(2) Check or calculate parameter
		//(2-1) Caclulate special position
		m_vec2Temp.V1 = x;
		m_vec2Temp.V2 = y;
		m_Window.d_matrix.Multiply(m_Window.d_matrix, m_vec2Temp, m_vec2Temp);
		
		// Scale is combined with the window scale, and the rotation below is added to the window
		// angle.
		float cx =scaleX*m_Window.d_realityDate.scale.V1;
        float cy =scaleY*m_Window.d_realityDate.scale.V2;
		
		Colour absoluteColour = m_Window.d_realityDate.colour;
		m_Colour.setARGB(color);
		// The second setARGB replaces the unpacked colour with its product with the window colour.
		m_Colour.setARGB(m_Colour.m_fAlpha*absoluteColour.m_fAlpha, m_Colour.m_fRed*absoluteColour.m_fRed, m_Colour.m_fGreen*absoluteColour.m_fGreen,
				m_Colour.m_fBlue*absoluteColour.m_fBlue);
		//(3) Draw image
		Kernel.Render().drawImage(pImage, m_vec2Temp.V1, m_vec2Temp.V2,
				fracX, fracY,
				cx, cy, angle+m_Window.d_realityDate.angle, m_Colour.m_nArgb);
		}catch(Exception e)
		{
			OG_LOG.e("Graphics  throw new Exception");
		}
	}
	
	/**  画图
	 * @param pImage
	 * @param trigRect
	 * @param x
	 * @param y
	 * @param fracX
	 * @param fracY
	 * @param scaleX
	 * @param scaleY
	 * @param angle
	 * @param color
	 */
	public void drawImage(Image pImage, OG_Rect trigRect, float x, float y, float fracX, float fracY, float scaleX, float scaleY, float angle, int color)
	{
		//(1) Parameter check
		if(pImage==null)return;
		
		try
		{
		//(2) Check or calculate parameter
		//(2-1) Caclulate special position
		m_vec2Temp.V1 = x;
		m_vec2Temp.V2 = y;
		m_Window.d_matrix.Multiply(m_Window.d_matrix, m_vec2Temp, m_vec2Temp);
		
		float cx =scaleX*m_Window.d_realityDate.scale.V1;
        float cy =scaleY*m_Window.d_realityDate.scale.V2;
		
		Colour absoluteColour = m_Window.d_realityDate.colour;
		m_Colour.setARGB(color);
		m_Colour.setARGB(m_Colour.m_fAlpha*absoluteColour.m_fAlpha, m_Colour.m_fRed*absoluteColour.m_fRed, m_Colour.m_fGreen*absoluteColour.m_fGreen,
				m_Colour.m_fBlue*absoluteColour.m_fBlue);
		//(3) Draw image
		Kernel.Render().drawImage(pImage, trigRect, m_vec2Temp.V1, m_vec2Temp.V2,
				fracX, fracY,
				cx, cy, angle+m_Window.d_realityDate.angle, m_Colour.m_nArgb);
		}catch(Exception e)
		{
			OG_LOG.e("Graphics  throw new Exception");
		}	
	}
	
	/**  画图
	 * @param pImage
	 * @param trigRect
	 * @param position
	 * @param hotSpot
	 * @param size
	 * @param angle
	 * @param pTopColour
	 */
	public void drawImage(Image pImage, OG_Rect trigRect, Vector2 position, Vector2 hotSpot, Vector2 size, float angle, Colour pTopColour)
	{
		if(pImage==null)return;
		try
		{
		// The transformed position goes into the scratch vector, not into position.
		m_Window.d_matrix.Multiply(m_Window.d_matrix, position, m_vec2Temp);
		
		float cx =size.V1*m_Window.d_realityDate.scale.V1;
	    float cy =size.V2*m_Window.d_realityDate.scale.V2;
		
		Colour windowColour = m_Window.d_realityDate.colour;
		// The float channels of pTopColour are used directly. A null colour, position or size
		// throws, and the catch below only logs it.
		m_Colour.setARGB(pTopColour.m_fAlpha*windowColour.m_fAlpha, pTopColour.m_fRed*windowColour.m_fRed, pTopColour.m_fGreen*windowColour.m_fGreen,
				pTopColour.m_fBlue*windowColour.m_fBlue);
		Kernel.Render().drawImage(pImage,trigRect, m_vec2Temp.V1, m_vec2Temp.V2,
				hotSpot.V1, hotSpot.V2,
				cx, cy, angle+m_Window.d_realityDate.angle, m_Colour.m_nArgb);
		}catch(Exception e)
		{
			OG_LOG.e("Graphics  throw new Exception");
		}
	}
	
	public void drawImage(Image pImage, Vector2 position, Vector2 hotSpot, Vector2 size, float angle, Colour pTopColour)
	{
		if(pImage==null)return;
		try
		{
		m_Window.d_matrix.Multiply(m_Window.d_matrix, position, m_vec2Temp);
		
		float cx =size.V1*m_Window.d_realityDate.scale.V1;
	    float cy =size.V2*m_Window.d_realityDate.scale.V2;
		
		Colour windowColour = m_Window.d_realityDate.colour;
		m_Colour.setARGB(pTopColour.m_fAlpha*windowColour.m_fAlpha, pTopColour.m_fRed*windowColour.m_fRed, pTopColour.m_fGreen*windowColour.m_fGreen,
				pTopColour.m_fBlue*windowColour.m_fBlue);
		Kernel.Render().drawImage(pImage, m_vec2Temp.V1, m_vec2Temp.V2,
				hotSpot.V1, hotSpot.V2,
				cx, cy, angle+m_Window.d_realityDate.angle, m_Colour.m_nArgb);
		}catch(Exception e)
		{
			OG_LOG.e("Graphics  throw new Exception");
		}
	}
	
	/**  画图
	 * @param pImageName
	 * @param position
	 * @param hotSpot
	 * @param size
	 * @param angle
	 * @param pTopColour
	 */
	public void drawImage(String pImageName, Vector2 position, Vector2 hotSpot, Vector2 size, float angle, Colour pTopColour)
	{
		// An unknown name draws nothing and reports nothing.
		Image pImage = Kernel.GetImage(pImageName);
		if(pImage!=null)
			drawImage(pImage, position, hotSpot, size, angle, pTopColour);
	}
	
	/**
	 * 画图
	 * @param pImageName  图
	 * @param x 图的  x坐标
	 * @param y 图的y坐标
	 */
	public void drawImage(String pImageName, float x, float y)
	{
		Image pImage = Kernel.GetImage(pImageName);
		if(pImage!=null)
			drawImage(pImage, x, y);
	}
	
	/**
	 * 画图
	 * @param pImageName  图
	 * @param x 图的  x坐标
	 * @param y 图的y坐标
	 * @param fracX 相对焦点X
	 * @param fracY 相对焦点y
	 * @param sx x的缩放比例
	 * @param sy y的缩放比例
	 * @param angle  角度
	 * @param color  色彩
	 */
	public void drawImage(String pImageName, float x, float y, float fracX, float fracY, float sx, float sy, float angle, int color)
	{
		Image pImage = Kernel.GetImage(pImageName);
		if(pImage!=null)
			drawImage(pImage, x, y, fracX, fracY, sx, sy, angle, color);
	}
	
	public void drawImage(String pImageName, OG_Rect trigRect, float x, float y, float fracX, float fracY, float sx, float sy, float angle, int color)
	{
		Image pImage = Kernel.GetImage(pImageName);
		if(pImage!=null)
			drawImage(pImage, trigRect, x, y, fracX, fracY, sx, sy, angle, color);
	}
	
	
	/**  绘图
	 * @param pImageName
	 * @param trigRect
	 * @param position
	 * @param hotSpot
	 * @param size
	 * @param angle
	 * @param pTopColour
	 */
	public void drawImage(String pImageName, OG_Rect trigRect, Vector2 position, Vector2 hotSpot, Vector2 size, float angle, Colour pTopColour)
	{
		Image pImage = Kernel.GetImage(pImageName);
		if(pImage!=null)
			drawImage(pImage, trigRect, position, hotSpot, size, angle, pTopColour);
	}
	
	/**
	 * 画图
	 * @param pImage  图
	 * @param x 图的  x坐标
	 * @param y 图的y坐标
	 * @param tx 相对焦点tx
	 * @param ty 相对焦点ty
	 * @param w  图的宽度
	 * @param h  图的高度
	 * @param angle  角度
	 * @param ncolour  色彩
	 */
	public void drawImagef(Image pImage, float x, float y, float tx, float ty, float w, float h,float angle, int ncolour)
	{
		//(1) Parameter check
				if(pImage==null)return;
				
				try
				{
				//(2) Check or calculate parameter
				//(2-1) Caclulate special position
				m_vec2Temp.V1 = x;
				m_vec2Temp.V2 = y;
				m_Window.d_matrix.Multiply(m_Window.d_matrix, m_vec2Temp, m_vec2Temp);
				
				float cx =w*m_Window.d_realityDate.scale.V1;
		        float cy =h*m_Window.d_realityDate.scale.V2;
				
				Colour absoluteColour = m_Window.d_realityDate.colour;
				m_Colour.setARGB(ncolour);
				m_Colour.setARGB(m_Colour.m_fAlpha*absoluteColour.m_fAlpha, m_Colour.m_fRed*absoluteColour.m_fRed, m_Colour.m_fGreen*absoluteColour.m_fGreen,
						m_Colour.m_fBlue*absoluteColour.m_fBlue);
				//(3) Draw image
				Kernel.Render().drawImage(pImage, m_vec2Temp.V1, m_vec2Temp.V2,
						pImage.GetWidth()*tx, pImage.GetHeight()*ty,
						cx, cy, angle+m_Window.d_realityDate.angle, m_Colour.m_nArgb);
				}catch(Exception e)
				{
					OG_LOG.e("Graphics  throw new Exception");
				}
	}
	
	public void drawImagef(Image pImage,OG_Rect tRect, float x, float y, float tx, float ty, float w, float h,float angle, int ncolour)
	{
		//(1) Parameter check
				if(pImage==null)return;
				
				try
				{
				//(2) Check or calculate parameter
				//(2-1) Caclulate special position
				m_vec2Temp.V1 = x;
				m_vec2Temp.V2 = y;
				m_Window.d_matrix.Multiply(m_Window.d_matrix, m_vec2Temp, m_vec2Temp);
				
				float cx =w*m_Window.d_realityDate.scale.V1;
		        float cy =h*m_Window.d_realityDate.scale.V2;
				
				Colour absoluteColour = m_Window.d_realityDate.colour;
				m_Colour.setARGB(ncolour);
				m_Colour.setARGB(m_Colour.m_fAlpha*absoluteColour.m_fAlpha, m_Colour.m_fRed*absoluteColour.m_fRed, m_Colour.m_fGreen*absoluteColour.m_fGreen,
						m_Colour.m_fBlue*absoluteColour.m_fBlue);
				//(3) Draw image
				Kernel.Render().drawImage(pImage,tRect, m_vec2Temp.V1, m_vec2Temp.V2,
						tRect.GetWidth()*tx, tRect.GetHeight()*ty,
						cx, cy, angle+m_Window.d_realityDate.angle, m_Colour.m_nArgb);
				}catch(Exception e)
				{
					OG_LOG.e("Graphics  throw new Exception");
				}
	}
	
	public void drawImagef(String pImageName, float x, float y, float tx, float ty, float w, float h,float angle, int ncolour)
	{
		Image pImage = Kernel.GetImage(pImageName);
		
		if(pImage != null)
			drawImagef(pImage, x, y,tx, ty, w, h, angle, ncolour);
	}
	
	/** 画线
	 * @param x1  起始点x
	 * @param y1  起始点y
	 * @param x2  终点x
	 * @param y2  终点y
	 * @param lineWidth  线的宽度
	 * @param newColour  色彩
	 */
	public void drawLine(float x1, float y1, float x2, float y2,float lineWidth,Colour newColour)
	{
		try
		{
			// Fresh vectors are used because both endpoints must survive the transform; the single
			// scratch vector holds only one. Line width is not scaled.
			Vector2 vec1 = new Vector2(x1, y1);
			Vector2 vec2 = new Vector2(x2, y2);
			
			m_Window.d_matrix.Multiply(m_Window.d_matrix, vec1, vec1);
			m_Window.d_matrix.Multiply(m_Window.d_matrix, vec2, vec2);
			
			Colour absoluteColour = m_Window.d_realityDate.colour;
			m_Colour.setARGB(newColour.m_fAlpha*absoluteColour.m_fAlpha, newColour.m_fRed*absoluteColour.m_fRed, newColour.m_fGreen*absoluteColour.m_fGreen,
					newColour.m_fBlue*absoluteColour.m_fBlue);
			Kernel.Render().drawLine(vec1.V1, vec1.V2, vec2.V1, vec2.V2, lineWidth, m_Colour.m_nArgb);
		}catch(Exception e)
		{
			OG_LOG.e("Graphics  throw new Exception");
		}
	}
	
	/**
	 * drawNumber fills this table least significant digit first. Only the first m_nNumCnt entries
	 * are valid.
	 */
	protected int[] m_nNumTableAry ;  //数字表格
	protected int   m_nNumCnt  ;
	/** 画数字
	 * @param pNumSet 图像
	 * @param tx x坐标
	 * @param ty y坐标
	 * @param num 相对焦点x的比例
	 * @param lineheight 相对焦点y的比例
	 * @param sx x缩放比例
	 * @param sy y缩放比例
	 * @param angle 角度
	 * @param value 数字的值
	 * @param fRatio 数字的间隔
	 * @param color 色彩
	 */
	public void drawNumber(String pNumSet,float tx, float ty,float num,float lineheight,float sx, float sy,float angle,int value,float fRatio,int color)
	{
		Image pImage = Kernel.GetImage(pNumSet);
		if(pImage != null)
			drawNumber(pImage, tx, ty,num,lineheight, sx, sy, angle, value,fRatio,color);	
	}
	
	/** 画数字
	 * @param pNumSet 图像
	 * @param tx x坐标
	 * @param ty y坐标
	 * @param num 相对焦点x的比例
	 * @param lineheight 相对焦点y的比例
	 * @param sx x缩放比例
	 * @param sy y缩放比例
	 * @param angle 角度
	 * @param value 数字的值
	 * @param fRatio 数字的间隔
	 * @param color 色彩
	 */
	public void  drawNumber(Image  pNumSet ,float tx, float ty,float num,float lineheight,float sx, float sy,float angle,int value,float fRatio,int color)
	{
		if(pNumSet==null)return;
		try
		{
		Imageset numSet = pNumSet.GetImageset();
		if(numSet==null)return;
		//获取每个图像的宽度
		float fsize = pNumSet.GetWidth()/10;	
		m_nNumCnt = 0;
		// A do-while loop makes a value of 0 still give one digit. Digits are stored least
		// significant first.
		do
		{
			m_nNumTableAry[m_nNumCnt] = value%10;
			value/=10;
			m_nNumCnt++;
		} while (value!=0);
				
		m_vec2Temp.V1 = tx;
		m_vec2Temp.V2 = ty;
		m_Window.d_matrix.Multiply(m_Window.d_matrix, m_vec2Temp, m_vec2Temp);
		
		float cx =sx*m_Window.d_realityDate.scale.V1;
	    float cy =sy*m_Window.d_realityDate.scale.V2;
		
		Colour absoluteColour = m_Window.d_realityDate.colour;
		m_Colour.setARGB(color);
		m_Colour.setARGB(m_Colour.m_fAlpha*absoluteColour.m_fAlpha, m_Colour.m_fRed*absoluteColour.m_fRed, m_Colour.m_fGreen*absoluteColour.m_fGreen,
				m_Colour.m_fBlue*absoluteColour.m_fBlue);
		for(int n=0;n<m_nNumCnt;n++)
		{
			// The loop reads the table backwards so the most significant digit is drawn first.
			int ithNumber = m_nNumTableAry[m_nNumCnt-1-n];
			// All digits go to the same transformed point, and only the hot-spot x differs per
			// digit. The full width is (fsize+fRatio)*count-fRatio, with no gap after the last
			// digit, and num picks a fraction of it. Each later digit moves the hot spot left by
			// fsize+fRatio, which draws it further right. With fsize 20, fRatio 2, three digits
			// and num 0.5, the width is 64 and the hot spots are 32, 10 and -12, so the number is
			// centred on tx. The glyph index is the digit plus one.
			Kernel.Render().drawImage(numSet.GetImage(ithNumber+1), m_vec2Temp.V1, m_vec2Temp.V2,
					((fsize+fRatio)*m_nNumCnt-fRatio)*num-n*(fsize+fRatio),pNumSet.GetHeight()*lineheight, 
					cx, cy, m_Window.d_realityDate.angle+angle, m_Colour.m_nArgb);
		}
		}catch(Exception e)
		{
			OG_LOG.e("Graphics  throw new Exception");
		}
	}
	
	
	/**    画矩形
	 * @param x1  左上角 x
	 * @param y1  左上角y
	 * @param x2  右上角x
	 * @param y2  右上角y
	 * @param x3  左下角x
	 * @param y3  左下角y
	 * @param x4  右下角x
	 * @param y4  右下角y
	 * @param colour 色彩
	 */
	public void drawRect(float x1, float y1, float x2, float y2, float x3, float y3,float x4,float y4,int colour)
	{
		try
		{
			Vector2 vec1 = new Vector2(x1, y1);
			Vector2 vec2 = new Vector2(x2, y2);
			Vector2 vec3 = new Vector2(x3, y3);
			Vector2 vec4 = new Vector2(x4, y4);
			
			// Each corner is transformed on its own, so rotation in the matrix is kept, unlike the
			// box size in Scissor.
			m_Window.d_matrix.Multiply(m_Window.d_matrix, vec1, vec1);
			m_Window.d_matrix.Multiply(m_Window.d_matrix, vec2, vec2);
			m_Window.d_matrix.Multiply(m_Window.d_matrix, vec3, vec3);
			m_Window.d_matrix.Multiply(m_Window.d_matrix, vec4, vec4);
			
			Colour absoluteColour = m_Window.d_realityDate.colour;	
			m_Colour.setARGB(colour);
			m_Colour.setARGB(m_Colour.m_fAlpha*absoluteColour.m_fAlpha, m_Colour.m_fRed*absoluteColour.m_fRed, m_Colour.m_fGreen*absoluteColour.m_fGreen,
					m_Colour.m_fBlue*absoluteColour.m_fBlue);
			Kernel.Render().drawRect(vec1.V1, vec1.V2, vec2.V1, vec2.V2, vec3.V1, vec3.V2, vec4.V1, vec4.V2, m_Colour.m_nArgb);
		}catch(Exception e)
		{
			OG_LOG.e("Graphics  throw new Exception");
		}
	}
	
	/**    画矩形
	 * @param rect
	 */
	public void drawRect(RectF rect)
	{
		try
		{
			float x1 = rect.left;
			float y1 = rect.top;
			float x2 = rect.right;
			float y2 = rect.bottom;
			// Any negative edge skips drawing entirely.
			if(x1<0||y1<0||x2<0||y2<0)
				return ;
			// The outline is always red and one unit wide. Each edge goes through drawLine, so the
			// window matrix and colour apply.
			drawLine(x1, y1,x2, y1, 1, new Colour(Color.RED));
			drawLine(x2, y1, x2, y2, 1, new Colour(Color.RED));
			drawLine(x1, y1, x1, y2, 1, new Colour(Color.RED));
			drawLine(x1, y2, x2, y2, 1, new Colour(Color.RED));
		}catch(Exception e)
		{
			OG_LOG.e("Graphics  throw new Exception");
		}
	}
	
	
	/**  设置融合模式
	 * @param blendType 类型
	 */
	public void setBlend(int blendType)
	{
		// There is no try/catch here, so renderer exceptions reach the caller, unlike the other
		// draw calls.
		Kernel.Render().setBlend(blendType);
	}

	/**
	 * These scratch objects are reused by every draw call, so no draw call allocates its own
	 * vector or colour.
	 */
	protected Vector2 m_vec2Temp;
	protected Colour m_Colour;

}
