/*
 * Static helpers for 2D motion and geometry: degree and radian conversion, constant-acceleration
 * formulas, distance, the direction angle between two points, and rounding up to a power of two.
 */
package com.og.DataTool;

public class OG_Math
{
	public static float RadToDeg(float radian)
	{
		return 57.29578f * radian;
	}
	
	public static float DegToRad(float angle)
	{
		return 0.017453292f * angle;
	}
	
	//v = v0 + at
	public static float get_vf(float vi , float a , float runTime)
	{
		return a * runTime + vi;
	}
	
	//v0 = vf - at
	public static float get_vi(float vf , float a , float totalTime)
	{
		return vf - a*totalTime;
	}
	
	//x = v0*t + 0.5*a*(t*t)
	public static float getOne_x(float vi , float runTime , float a)
	{
		// Takes the time before the acceleration, unlike the other formulas here, which pass the
		// time last.
		return vi*runTime + 0.5f*a*runTime*runTime;
	}
	
	//x = 0.5*(v0 + vt)*t
	public static float getTwo_x(float vi , float vf , float totalTime)
	{
		return 0.5f*(vf + vi)*totalTime;
	}
	
	//a = 2*(x-vi*t)/(t*t)
	public static float getOne_a(float vi , float x , float totalTime)
	{
		// totalTime must be nonzero; for vi 0, x 50 and t 5 the result is 4.
		return 2f*(x-vi*totalTime)/(totalTime*totalTime);
	}
	
	//a = (vf - vi)/t
	public static float getTwo_a(float vi , float vf , float totalTime)
	{
		return (vf-vi)/totalTime;
	}
	
	//t = (vf - vi) / a
	public static float get_t(float vi , float vf , float a)
	{
		return (vf - vi)/a;
	}
	
	//勾股定理求斜边长度
	public static float getLength(float w , float h)
	{
		return (float)Math.sqrt(w*w + h*h);
	}
	
	public static float getLength(Vector2 begin , Vector2 end)
	{
		return getLength(end.V1 - begin.V1 , end.V2 - begin.V2);
	}
	
	public static float getLength(float beginx , float beginy, float endx , float endy)
	{
		return getLength(endx - beginx , endy - beginy);
	}
	
	//0-360度的角
	public static float getAngle(Vector2 begin , Vector2 end)
	{
		// Measures counterclockwise from the positive x axis with y growing downward, as the
		// quadrant labels show: from (0,0), an end at (1,1) gives 315 and an end at (-1,-1) gives
		// 135, and equal points give 0.
		float angle = 0f;
		float w = Math.abs(begin.V1 - end.V1);
		float h = Math.abs(begin.V2 - end.V2);
		if(w != 0 || h != 0)
		{
			double len = Math.sqrt(w*w + h*h);
			float jiao = RadToDeg((float)Math.asin(h/len));
			// An end directly above or below falls to the right-hand branch, giving 90 or 270.
			if(end.V1 < begin.V1)
			{
				if(end.V2 < begin.V2)
				{
					//左上
					angle = 180f - jiao;
				}else
				{
					//左下
					angle = 180f + jiao;
				}
			}else
			{
				if(end.V2 > begin.V2)
				{
					//右下
					angle = 360f - jiao;
				}else
				{
					//右上
					angle = jiao;
				}
			}
		}
		return angle;
	}
	
	public static float getAngle(float beginX , float beginY , float endX , float endY)
	{
		// Same result as the Vector2 overload, from raw coordinates.
		float angle = 0f;
		float w = Math.abs(beginX - endX);
		float h = Math.abs(beginY - endY);
		if(w != 0 || h != 0)
		{
			double len = Math.sqrt(w*w + h*h);
			float jiao = RadToDeg((float)Math.asin(h/len));
			if(endX < beginX)
			{
				if(endY < beginY)
				{
					//左上
					angle = 180f - jiao;
				}else
				{
					//左下
					angle = 180f + jiao;
				}
			}else
			{
				if(endY > beginY)
				{
					//右下
					angle = 360f - jiao;
				}else
				{
					//右上
					angle = jiao;
				}
			}
		}
		return angle;
	}
	
	public static int getNextPowerOf2(float value)
	{
		// Doubles from 1, so a value of 5 gives 8, 4 gives 4, and any value up to 1 gives 1.
		int result = 1;
		while(result < value)
		{
			result = result << 1;
		}
		return result;
	}
	
}
