/*
 * Holds one colour in two forms at once: a packed 32-bit ARGB int and four float channels, where 0
 * to 1 spans 0 to 255. Every constructor and setter writes both forms, so the two stay in step.
 * The float overload of setARGB is the path the single-channel setters share. Add, sub, multiply
 * and division combine the colours channel by channel and return a new Colour, leaving both
 * operands unchanged.
 */
package com.og.DataTool;

public class Colour
{
	/**
	 * Packed with alpha in bits 24-31, then red, green and blue, one byte each.
	 */
	public int m_nArgb;
	public float m_fAlpha , m_fRed , m_fGreen , m_fBlue;  //浮点型
	
	/**
	 * Starts as opaque white in both forms.
	 */
	public Colour()
	{
		m_nArgb = 0xffffffff;
		m_fAlpha = 1;
		m_fRed = 1;
		m_fGreen = 1;
		m_fBlue = 1;
	}
	
	public Colour(int argb)
	{
		m_nArgb = argb;
		m_fAlpha = (m_nArgb >>> 24) / 255.0f;
		// Shifting left drops the higher bytes, and the unsigned shift right keeps one byte; for
		// 0x80FF0000 this gives alpha 128/255 ≈ 0.502 and red 1.0.
		m_fRed = ((m_nArgb << 8) >>> 24) / 255.0f;
		m_fGreen = ((m_nArgb << 16) >>> 24) / 255.0f;
		m_fBlue = ((m_nArgb << 24) >>> 24) / 255.0f;
	}
	
	public Colour(int a , int r , int g , int b)
	{
		m_fAlpha = a / 255.0f;
		m_fRed = r / 255.0f;
		m_fGreen = g / 255.0f;
		m_fBlue = b / 255.0f;
		// Each component is expected in 0 to 255, because a wider value would overlap the
		// neighbouring byte.
		m_nArgb = (((((a << 8) | r) << 8) | g ) << 8) | b;
	}
	
	public Colour(float a , float r , float g , float b)
	{
		m_fAlpha = a ;
		m_fRed = r ;
		m_fGreen = g ;
		m_fBlue = b ;
		// The cast truncates, so a channel of 0.5 packs to 127 rather than 128.
		m_nArgb = (((((((int)(m_fAlpha*255)) << 8) | ((int)(m_fRed*255))) << 8) | ((int)(m_fGreen*255)) ) << 8) | ((int)(m_fBlue*255));
	}
	
	public float getAlpha()
	{
		return m_fAlpha;
	}
	
	public float getRed()
	{
		return m_fRed;
	}
	
	public float getGreen()
	{
		return m_fGreen;
	}
	
	public float getBlue()
	{
		return m_fBlue;
	}
	
	/**
	 * The int overloads take 0 to 255 and convert to the float scale before the packed value is
	 * rebuilt.
	 */
	public void setAlpha(int a)
	{
		setARGB(a/255f, m_fRed, m_fGreen, m_fBlue);
	}
	
	public void setRed(int r)
	{
		setARGB(m_fAlpha, r/255f, m_fGreen, m_fBlue);
	}
	
	public void setGreen(int g)
	{
		setARGB(m_fAlpha, m_fRed, g/255f, m_fBlue);
	}
	
	public void setBlue(int b)
	{
		setARGB(m_fAlpha, m_fRed, m_fGreen, b/255f);
	}
	
	public void setAlpha(float a)
	{
		setARGB(a , m_fRed , m_fGreen , m_fBlue);
	}
	
	public void setRed(float r)
	{
		setARGB(m_fAlpha , r , m_fGreen , m_fBlue);
	}
	
	public void setGreen(float g)
	{
		setARGB(m_fAlpha , m_fRed , g , m_fBlue);
	}
	
	public void setBlue(float b)
	{
		setARGB(m_fAlpha , m_fRed , m_fGreen , b);
	}
	
	public void setARGB(int argb)
	{
		m_nArgb = argb;
		m_fAlpha = (m_nArgb >>> 24) / 255.0f;
		m_fRed = ((m_nArgb << 8) >>> 24) / 255.0f;
		m_fGreen = ((m_nArgb << 16) >>>24) / 255.0f;
		m_fBlue = ((m_nArgb << 24) >>> 24) / 255.0f;
	}
	
	public void setARGB(int a , int r , int g , int b)
	{
		m_fAlpha = a/255f;
		m_fRed = r/255f;
		m_fGreen = g/255f;
		m_fBlue = b/255f;
		m_nArgb = (((((a << 8) | r) << 8) | g ) << 8) | b;
	}
	
	public void setARGB(float a , float r , float g , float b)
	{
		m_fAlpha = a;
		m_fRed = r;
		m_fGreen = g;
		m_fBlue = b;
		m_nArgb = (((((((int)(m_fAlpha*255)) << 8) | ((int)(m_fRed*255))) << 8) | ((int)(m_fGreen*255)) ) << 8) | ((int)(m_fBlue*255));
	}
	
	public Colour Add(final Colour p)
	{
		return new Colour(m_fAlpha + p.m_fAlpha,
					  m_fRed + p.m_fRed,
					  m_fGreen + p.m_fGreen,
					  m_fBlue + p.m_fBlue);
	}
	
	public Colour sub(final Colour p)
	{
		return new Colour(m_fAlpha - p.m_fAlpha,
					  m_fRed - p.m_fRed,
					  m_fGreen - p.m_fGreen,
					  m_fBlue - p.m_fBlue);
	}
	
	public Colour multiply(final Colour p)
	{
		return new Colour(m_fAlpha * p.m_fAlpha,
				  m_fRed * p.m_fRed,
				  m_fGreen * p.m_fGreen,
				  m_fBlue * p.m_fBlue);
	}
	
	public Colour division(final Colour p)
	{
		return new Colour(m_fAlpha / p.m_fAlpha,
						  m_fRed / p.m_fRed,
						  m_fGreen / p.m_fGreen,
						  m_fBlue / p.m_fBlue);
	}
	
	@Override
	public String toString()
	{
		 return "alpha:" + m_fAlpha + "   red:" + m_fRed + "   green:" + m_fGreen + "   blue:" + m_fBlue + "     argb:" + m_nArgb;
	}
}
