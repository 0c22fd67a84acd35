/*
 * Holds one named rectangle of a texture as ready-to-draw buffers: six vertices forming two
 * triangles of a quad in image-size units, plus matching UV pairs. The three constructors differ
 * in how UVs are derived: dividing by the texture's pixel size with clamping to [0,1], or
 * multiplying by texel scaling with no clamping. The last constructor has no imageset. Graphics
 * uses the stored width, height and imageset for sizing and for digit lookup in drawNumber.
 */
package com.og.Kernel;

import com.og.DataTool.Tools;
import com.og.DataTool.Vector2;
import com.og.DataTool.Vector4;

import java.nio.FloatBuffer;

/**
 * 图片类
 * 
 */
public class Image
{
	/**
	 * 构造方法
	 * @param pName 图片的名字
	 * @param position 图片坐标
	 * @param size	 图片的大小
	 * @param pImageset 图片包
	 */
	public Image(String pName,Vector2 position,Vector2 size, Imageset pImageset)
	{
		m_StrName = pName;
		m_vec2Position = new Vector2(position);
		m_Vec2Size = new Vector2(size);
		// Vertices (0,h),(0,0),(w,h) then (w,h),(0,0),(w,0), each as x,y,z with z always 0; the
		// two triangles share the diagonal from (0,0) to (w,h).
		float[]triggerData	= {0,		size.V2,			0,
				                               0,					0,					0,
				                               size.V1,		size.V2,			0,
				                               size.V1,		size.V2,			0,
				                               0,					0,					0,
				                               size.V1,		0,					0};
		
		m_TriggerBuffer = Tools.floatToBuffer(triggerData);
		m_Texture = pImageset.GetTexture();
		// Pixel position over texture pixel size; e.g. position (64,32), size (32,32) on a 256x128
		// texture gives left 0.25, up 0.25, right 0.375, down 0.5.
		float UVCoordLeft		= position.V1 / m_Texture.d_texSize.V1;
		float UVCoordUp			= position.V2 / m_Texture.d_texSize.V2;
		float UVCoordRight	= UVCoordLeft + size.V1 / m_Texture.d_texSize.V1;
		float UVCoordDown		= UVCoordUp + size.V2 / m_Texture.d_texSize.V2;
		//对边界修正
		if (UVCoordLeft<0)
		{
			UVCoordLeft = 0;
		}
		
		if (UVCoordUp<0)
		{
			UVCoordUp = 0;
		}
		
		// Clamping keeps every edge within [0,1], so a region reaching past the texture is cut at
		// its border.
		if ( UVCoordRight >1)
		{
			UVCoordRight = 1;
		}
		
		if (UVCoordDown >1)
		{
			UVCoordDown = 1;
		}
		//绑定UV坐标
		float[] verticesUV = {UVCoordLeft,          UVCoordDown,
                           UVCoordLeft,            UVCoordUp,
                           UVCoordRight,          UVCoordDown,
                           UVCoordRight,          UVCoordDown,
                           UVCoordLeft,            UVCoordUp,
                           UVCoordRight,          UVCoordUp};
		
		// UV pairs follow the vertex order of m_TriggerBuffer, so Down pairs with y=h and Up with
		// y=0.
		m_TexCoords = Tools.floatToBuffer(verticesUV);
		m_Imageset = pImageset;
	}
	
	/**
	 * 构造方法
	 * @param pName	图片名称
	 * @param rect			图片区域
	 * @param pImageset	图片包
	 */
	public Image(String pName, Vector4 rect, Imageset pImageset)
	{
		m_StrName = pName;
		m_vec2Position = new Vector2(rect.V1, rect.V2);
		m_Vec2Size = new Vector2(rect.V3, rect.V4);
		float[] triggerData = {0,	rect.V4,		0,
				0,						0,		0,
				rect.V3,	rect.V4,		0,
				rect.V3,	rect.V4,		0,
				0,						0,		0,
				rect.V3,						0,		0};
		m_TriggerBuffer = Tools.floatToBuffer(triggerData);
		m_Texture = pImageset.GetTexture();

		// Texel scaling replaces the division here, and no clamp follows, so a rect outside the
		// texture yields UVs outside [0,1].
		float UVCoordLeft		= rect.V1  * m_Texture.d_texelScaling.V1;
		float UVCoordUp			= rect.V2  * m_Texture.d_texelScaling.V2;
		float UVCoordRight	= UVCoordLeft + rect.V3 * m_Texture.d_texelScaling.V1;
		float UVCoordDown		= UVCoordUp + rect.V4 * m_Texture.d_texelScaling.V2;
		float[] UVCoords    =	{
				UVCoordLeft,		UVCoordDown,
				UVCoordLeft,           UVCoordUp,
				UVCoordRight,		UVCoordDown,
				UVCoordRight,		UVCoordDown,
				UVCoordLeft,		UVCoordUp,
				UVCoordRight,			UVCoordUp};
		m_TexCoords = Tools.floatToBuffer(UVCoords);
		m_Imageset = pImageset;
	}
	
	/**
	 * 构造方法
	 * @param pName 图片的名字
	 * @param rect 图片的区域
	 * @param pTexture 图片的纹理
	 */
	public Image(String pName, Vector4 rect, Texture pTexture)
	{
		m_StrName = pName;
		m_vec2Position = new Vector2(rect.V1, rect.V2);
		m_Vec2Size = new Vector2(rect.V3, rect.V4);
		float[] triggerData = {0,	rect.V4,		0,
				0,						0,		0,
				rect.V3,	rect.V4,		0,
				rect.V3,	rect.V4,		0,
				0,						0,		0,
				rect.V3,						0,		0};
		m_TriggerBuffer = Tools.floatToBuffer(triggerData);
		m_Texture = pTexture;
		float UVCoordLeft		= rect.V1  * m_Texture.d_texelScaling.V1;
		float UVCoordUp			= rect.V2  * m_Texture.d_texelScaling.V2;
		float UVCoordRight	= UVCoordLeft + rect.V3 * m_Texture.d_texelScaling.V1;
		float UVCoordDown		= UVCoordUp + rect.V4 * m_Texture.d_texelScaling.V2;
		
		float[] UVCoords    =	{
				UVCoordLeft,		UVCoordDown,
				UVCoordLeft,           UVCoordUp,
				UVCoordRight,		UVCoordDown,
				UVCoordRight,		UVCoordDown,
				UVCoordLeft,		UVCoordUp,
				UVCoordRight,			UVCoordUp};
		m_TexCoords = Tools.floatToBuffer(UVCoords);
		// Built straight from a texture, so GetImageset returns null and drawNumber in Graphics
		// returns early for such an image.
		m_Imageset = null;
	}
	
	public float GetHeight()
	{
		return m_Vec2Size.V2;
	}
	
	public Imageset GetImageset()
	{
		return m_Imageset;
	}
	
	public String GetName()
	{
		return m_StrName;
	}
	
	public Texture GetTexture()
	{
		return m_Texture;
	}
	
	
	public float GetWidth()
	{
		return m_Vec2Size.V1;
	}
	
	/**
	 * Returns the stored size vector itself, so a caller changing it changes this image's width
	 * and height.
	 */
	public Vector2 GetWidth_Height(){
		return m_Vec2Size;
	}
	
	protected String m_StrName;
	protected Vector2 m_Vec2Size;
	public Vector2 m_vec2Position;
	public FloatBuffer m_TriggerBuffer;
	public FloatBuffer m_TexCoords;
	protected Imageset m_Imageset;
	public Texture m_Texture;
	
}
