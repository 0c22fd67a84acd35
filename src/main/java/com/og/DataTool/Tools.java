/*
 * Static helpers shared across the engine: parsing loosely typed values into numbers, booleans and
 * rectangles, angle and vector math on a screen-style axis where positive y points down, random
 * numbers, matrix point mapping, dp/px conversion, buffer packing and simple timing. getVector and
 * getAngle are inverses, and rotateVectorX/Y chain them to rotate a vector by converting to angle
 * and length and back. State is shared across callers through static fields: one Random, one
 * scratch point array for Convert, a lazily built debug point and a single start time for
 * BeginRunConsume and EndRunConsume.
 */
package com.og.DataTool;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.og.Kernel.Image;
import com.og.Kernel.Kernel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Calendar;
import java.util.Random;

public class Tools {

	public static float FLT_EPSILON = 1.19209290E-07F;
	static Random random = new Random();

	/**
	 * 把角度转成0至360
	 * 
	 * @param degree
	 * @return
	 */
	public static float get360Angle(float degree) {
		// Java's % keeps the sign of the dividend, so negatives need the extra 360: -30 gives 330,
		// and 725 gives 5.
		degree = degree % 360;
		if (degree < 0) {
			degree = degree + 360;
		}
		return degree;
	}

	/**
	 * 比较float
	 * 
	 * @param _v1
	 * @param _v2
	 * @param fParam
	 *            潜值
	 * @return
	 */
	public static boolean CompareFloat(float _v1, float _v2, float fParam) {
		// Tolerance is inclusive here: CompareFloat(1.0f, 1.5f, 0.5f) is true.
		float _f = _v1 - _v2;
		if (java.lang.Math.abs(_f) <= fParam) {
			return true;
		}
		return false;
	}

	public static boolean CompareFloat(float _v1, float _v2) {
		float _f = _v1 - _v2;
		// Fixed tolerance of 0.001, exclusive, so a difference of exactly 0.001 is not equal.
		if (java.lang.Math.abs(_f) < 0.001f) {
			return true;
		}
		return false;
	}

	/**
	 * 角度转弧度
	 * 
	 * @param angle
	 * @return
	 */
	public static double DegToRad(float angle) {
		// Multiplies by π/180 in float precision, so 180 gives about 3.1415927.
		return 0.017453292f * angle;
	}

	/**
	 * 弧度转角度
	 * 
	 * @param radian
	 * @return
	 */
	public static float RadToDeg(double radian) {
		return (float) (57.29578018188477f * radian);
	}

	/**
	 * 浮点转整型
	 * 
	 * @param value
	 * @return
	 */
	public static int ConvertInt(float value) {
		// Adding 0.5 then truncating toward zero rounds half up only for non-negative values: 2.5
		// gives 3 and 2.4 gives 2, while -1.7 gives -1.
		return (int) (0.5f + value);
	}

	public static int ConvertInt(double value) {
		return (int) (0.5 + value);
	}

	/**
	 * Goes through the string form and Integer.parseInt, so null or an empty string give 0, but
	 * "3.5" or non-digits throw NumberFormatException.
	 */
	public static int ConvertInt(Object _value) {
		int iValue = 0;
		if (_value != null) {
			String _str = ConvertString(_value);
			if (!_str.equals("")) {
				iValue = Integer.parseInt(_str);
			}
		}
		return iValue;
	}

	public static int ConvertInt(String _value) {
		// _value must not be null; "" counts as 0.
		if (_value.equals("")) {
			return 0;
		}
		return Integer.parseInt(_value);
    }

	public static String ConvertString(Object _value) {
		if (_value == null) {
			return "";
		}
		String _ret = _value.toString();
		if (_ret.equals("")) {
			return "";
		}
		return _ret;
	}

	/**
	 * Parses through Double.parseDouble then narrows, so "1e3" gives 1000f; null and "" give 0.
	 */
	public static float Convertfloat(Object _value) {
		float fValue = 0f;
		if (_value != null) {
			String _str = ConvertString(_value);
			if (!_str.equals("")) {
				fValue = (float) Double.parseDouble(_str);
			}
		}
		return fValue;
	}

	public static boolean ConvertBoolean(Object _value) {
		boolean bValue = false;
		if (_value != null) {
			String _str = ConvertString(_value);
			if (!_str.equals("")) {
				// Boolean.valueOf yields true only for "true" in any letter case; any other text
				// gives false.
				bValue = Boolean.valueOf(_str);
			}
		}
		return bValue;
	}

	/**
	 * 把 "left,top,right,bottom" 格式的字符串转成Rect
	 * 
	 * @param _value
	 * @return
	 */
	public static Rect ConvertRect(Object _value) {
		if (_value == null) {
			return new Rect(0, 0, 0, 0);
		}
		String _str = ConvertString(_value);
		if (_str.equals("")) {
			return new Rect(0, 0, 0, 0);
		}
		// The text must split into exactly four comma-separated integers: "10,20,30,40" gives left
		// 10, top 20, right 30, bottom 40, while "1,2,3" gives an all-zero Rect. A piece that
		// fails to parse still throws.
		String[] Array = _str.split("\\,");
		if (Array.length != 4) {
			return new Rect(0, 0, 0, 0);
		}
		int left = ConvertInt(Array[0]);
		int top = ConvertInt(Array[1]);
		int right = ConvertInt(Array[2]);
		int bottom = ConvertInt(Array[3]);
		return new Rect(left, top, right, bottom);
	}

	/**
	 * 把 "left,top,right,bottom" 格式的字符串转成RectF
	 * 
	 * @param _value
	 * @return
	 */
	public static RectF ConvertRectF(Object _value) {
		if (_value == null) {
			return new RectF(0f, 0f, 0f, 0f);
		}
		String _str = ConvertString(_value);
		if (_str.equals("")) {
			return new RectF(0f, 0f, 0f, 0f);
		}
		// Same four-part rule as ConvertRect, but each piece is parsed as a float, so
		// "0.5,0,1.5,2" is accepted.
		String[] Array = _str.split("\\,");
		if (Array.length != 4) {
			return new RectF(0f, 0f, 0f, 0f);
		}
		float left = Convertfloat(Array[0]);
		float top = Convertfloat(Array[1]);
		float right = Convertfloat(Array[2]);
		float bottom = Convertfloat(Array[3]);
		return new RectF(left, top, right, bottom);
	}

	public static RectF ConvertRectF(Rect _rect) {
		return new RectF(_rect.left, _rect.top, _rect.right, _rect.bottom);
	}

	public static Rect ConvertRect(RectF _rect) {
		// Casts truncate toward zero: a left of 1.9 becomes 1 and -1.9 becomes -1.
		return new Rect((int) _rect.left, (int) _rect.top, (int) _rect.right, (int) _rect.bottom);
	}

	public static float GetRotateAngle(float _playerX, float _playerY, float _MouseX, float _MouseY) {
		// Direction is taken from the mouse point to the player point; atan2 receives x first, so
		// the zero angle lies along the y axis. Example: player (0,0), mouse (10,0) gives
		// atan2(-10,0) = -π/2, negated to 90. Results fall between -180 and 180 degrees.
		double x = _playerX - _MouseX;
		double y = _playerY - _MouseY;
		float jiao = (float) Math.atan2(x, y);
		jiao = -(float) (jiao * 180 / 3.1415926); // 如果不用负号，就是逆时针旋转，加了负号就是顺时针旋转

		return jiao;
	}

	public static float GetRotateAngle(PointF _param0, PointF _param1) {
		return GetRotateAngle(_param0.x, _param0.y, _param1.x, _param1.y);
	}

	/**
	 * 把字符串转成float
	 * 
	 * @param _value
	 * @return
	 */
	public static float Convertfloat(String _value) {
		if (_value.equals("")) {
			return 0f;
		}
		return (float) Double.parseDouble(_value);
	}

	public static String ConvertString(int _value) {
		return String.valueOf(_value);
	}

	public static String ConvertString(float _value) {
		return String.valueOf(_value);
	}

	/**
	 * 把角度和向量长度转成X坐标
	 * 
	 * @param angle
	 * @param length
	 * @return
	 */
	public static float getVectorX(float angle, float length) {
		return (float) (java.lang.Math.cos(Tools.DegToRad(angle)) * length);
	}

	/**
	 * 把角度和向量长度转成Y坐标
	 * 
	 * @param angle
	 * @param length
	 * @return
	 */
	public static float getVectorY(float angle, float length) {
		// Sine is negated because screen y grows downward: angle 90 with length 1 gives (0,-1),
		// pointing up.
		return -(float) (java.lang.Math.sin(Tools.DegToRad(angle)) * length);
	}

	/**
	 * 把角度和向量长度转成一个2维向量
	 * 
	 * @param angle
	 * @param length
	 * @return
	 */
	public static Vector2 getVector(float angle, float length) {
		return new Vector2(getVectorX(angle, length), getVectorY(angle, length));
	}

	/**
	 * 把2维向量转成角度
	 * 
	 * @param vec_x
	 * @param vec_y
	 * @return
	 */
	public static float getAngle(float vec_x, float vec_y) {
		// Inverse of getVector under the same downward y axis, returning values from 0 up to but
		// not including 360. Example: (1,1) has a reference angle of 45 and lies right and below,
		// so 360-45 gives 315, and getVector(315, √2) returns (1,1). The zero vector gives 0.
		float angle = 0;
		if (vec_x == 0) {
			if (vec_y != 0) {
				angle = (vec_y < 0) ? 90 : 270;
			}
		} else {
			// The absolute atan gives a reference angle from 0 to 90; the branches below place it
			// in its quadrant by the signs of x and y.
			angle = Tools.RadToDeg(java.lang.Math.abs(java.lang.Math.atan(vec_y / vec_x)));
			if (vec_y == 0) {
				angle = (vec_x > 0) ? 0 : 180;
			} else if (vec_y < 0) {
				if (vec_x > 0) {

				} else {
					angle = 180 - angle;
				}
			} else {
				if (vec_x < 0) {
					angle = 180 + angle;
				} else {
					angle = 360 - angle;
				}
			}
		}
		return angle;
	}

	/**
	 * 把2维向量转成角度
	 * 
	 * @param vector
	 * @return
	 */
	public static float getAngle(Vector2 vector) {
		return getAngle(vector.V1, vector.V2);
	}

	/**
	 * 得到2维向量的长度
	 * 
	 * @param vec_x
	 * @param vec_y
	 * @return
	 */
	public static float getlength(float vec_x, float vec_y) {
		return (float) java.lang.Math.sqrt(vec_x * vec_x + vec_y * vec_y);
	}

	/**
	 * 同角度计算出Xposition
	 * 
	 * @param vec_x
	 * @param vec_y
	 * @param angle
	 * @return
	 */
	public static float rotateVectorX(float vec_x, float vec_y, float angle) {
		// Rotates by converting to angle and length, adding angle, and converting back: (1,0)
		// rotated by 90 gives x of about 0, and rotateVectorY gives -1.
		return getVectorX(getAngle(vec_x, vec_y) + angle, getlength(vec_x, vec_y));
	}

	/**
	 * 同角度计算出Yposition
	 * 
	 * @param vec_x
	 * @param vec_y
	 * @param angle
	 * @return
	 */
	public static float rotateVectorY(float vec_x, float vec_y, float angle) {
		return getVectorY(getAngle(vec_x, vec_y) + angle, getlength(vec_x, vec_y));
	}

	/**
	 * 得到一个随机Image
	 * 
	 * @param images
	 * @return
	 */
	public static Image randImageAry(Image[] images) {
		// images must not be empty; rand(0, length-1) picks each index with roughly equal chance.
		return images[rand(0, images.length - 1)];
	}

	/**
	 * 随机数
	 * 
	 * @param start
	 * @param end
	 * @return
	 */
	public static int rand(int start, int end) {
		// When start is no greater than end the result lies in start..end inclusive: rand(3,5)
		// takes a non-negative value mod 3 and adds 3, giving 3, 4 or 5.
		int length = start > end ? start - end : end - start;
		length = java.lang.Math.abs(random.nextInt()) % (length + 1);
		return length + start;
	}

	public static int rand(int start1, int end1, int start2, int end2) {
		int result1 = rand(start1, end1);
		int result2 = rand(start2, end2);
		// The second range is chosen whenever nextInt is odd, positive or negative, about half the
		// time.
		if (random.nextInt() % 2 != 0) {
			result1 = result2;
		}

		return result1;
	}

	/**
	 * Scratch buffer shared by every call to Convert; overlapping calls from different threads
	 * would overwrite each other's coordinates.
	 */
	protected static float[] m_fPosAry = new float[2];

	public static void Convert(Matrix matrix, Vector2 vec, Vector2 result) {
		Convert(matrix, vec.V1, vec.V2, result);
	}

	public static void Convert(Matrix matrix, float x, float y, Vector2 _vec2) {
		m_fPosAry[0] = x;
		m_fPosAry[1] = y;
		// mapPoints writes the transformed point back into the same array, which is then copied
		// into _vec2; the input vector stays unchanged unless it is also passed as the result.
		matrix.mapPoints(m_fPosAry, m_fPosAry);
		_vec2.V1 = m_fPosAry[0];
		_vec2.V2 = m_fPosAry[1];
	}

	/**
	 * 根据手机的分辨率从 dip(像素) 转成 px（像素）
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Scales by display density and rounds half up: 15 dp at density 1.5 gives 22.5 + 0.5, so
		// 23 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 转成 dip
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 将float数组转成 FloatBuffer
	 * 
	 * @param a
	 * @return
	 */
	public static FloatBuffer floatToBuffer(float a[]) {
		// Four bytes per float in a direct buffer with native byte order; position is reset to 0
		// after put so readers start at the first float.
		ByteBuffer mbb = ByteBuffer.allocateDirect(a.length * 4);
		mbb.order(ByteOrder.nativeOrder());
		FloatBuffer mBuffer = mbb.asFloatBuffer();
		mBuffer.put(a);
		mBuffer.position(0);
		return mBuffer;
	}

	public static float rnd() {
		// Returns values from 0 to 1 inclusive, in steps of 0.0001.
		return Tools.rand(0, 10000) / 10000f;
	}

	/**
	 * 2个向量的贝塞尔的插补
	 * 
	 * @param begin
	 * @param end
	 * @param result
	 * @param t
	 *            取值在0-1之间
	 * @return
	 */
	public static Vector2 Bezier(Vector2 begin, Vector2 end, Vector2 result, float t) {
		// Linear interpolation, and t outside 0..1 extrapolates. Example: begin (0,0), end (8,4),
		// t 0.25 gives (2,1). The result object is written in place and also returned.
		result.V1 = (1.0f - t) * begin.V1 + end.V1 * t;
		result.V2 = (1.0f - t) * begin.V2 + end.V2 * t;
		return result;
	}

	/**
	 * 计算出一个数的位数
	 * @param number
	 * @return
	 */
	public static int getlength(int number)
	{
		int num_cnt=0;
		// The loop runs at least once, so 0 counts as one digit; 12345 gives 5 and -45 gives 2,
		// since integer division moves toward zero.
		while(true)
		{
			number /=10;
			num_cnt +=1;
			if(number == 0) break;
		}
		return num_cnt;
	}
	
	/**
	 * 创建一个4方量的矩形块
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return
	 */
	public static OG_Rect GetRectArea(float x,float y,float width,float height)
	{
		// Passes x, y, x+width and y+height to OG_Rect.
		return new OG_Rect(x,y,x+width,y+height);
	}

	
	/**
	 * 创建一个4方量的矩形块
	 * @param im
	 * @param width
	 * @param height
	 * @param row
	 * @param line
	 * @return
	 */
	public static OG_Rect GetRectArea(Image im,float width,float height,float row,float line)
	{
		return new OG_Rect(row*width,line*height,(row+1)*width,(line+1)*height);
	}
	
	
	
	
	

	/**
	 * 兼容平台的座标
	 */
	protected static PointF m_DebugPointF = null;
	public static PointF DebugPointF() {
		// Built once from the screen size on the first call and cached, so later changes to the
		// screen size do not move it.
		if (m_DebugPointF == null) {
			m_DebugPointF = new PointF(Kernel.GetScreenWidth() / 2.0f,Kernel.GetScreenHeight() / 2.0f);
		}
		return m_DebugPointF;
	}
	
	
	
	/**
	 * 系统时间毫秒差
	 * @param v1
	 * @param v2
	 * @return
	 */
	public static long  GetSysDvalueMillis(long v1,long v2)
	{
		// Absolute difference, so argument order does not matter; GetSysDvalueSecond turns 1500 ms
		// into 1.5 seconds.
		return Math.abs(v1-v2);
	}
	/**
	 * 系统时间秒差
	 * @param v1
	 * @param v2
	 * @return
	 */
	public static float GetSysDvalueSecond(long v1,long v2)
	{
		return Tools.GetSysDvalueMillis(v1, v2)/1000.0f;
	}
	
	
	
	
	/**
	 * kernal 调试类
	 */
	//开始消耗监测
	protected static boolean _bDvalueParamRun = false;
	//开始消耗计数器
	protected static long _DvalueParamLongTime = 0;
	/**
	 * 开始消耗计时
	 */
	public static void BeginRunConsume()
	{
		// Only one timer exists; calling this again before EndRunConsume restarts it.
		_DvalueParamLongTime = Kernel.GetSysTimeMillis();
		_bDvalueParamRun = true;
	}
	/**
	 * 执行消耗毫秒
	 */
	public static void EndRunConsume(String _logMsg)
	{
		// Logs only after a matching BeginRunConsume and clears the flag, so a second call without
		// a new Begin logs nothing.
		if(_bDvalueParamRun == true)
		{
			_bDvalueParamRun = false;
			long _ParamL = GetSysDvalueMillis(Kernel.GetSysTimeMillis(),_DvalueParamLongTime);
			LogRunFunDvalue(_logMsg+"  = "+_ParamL);
		}
	}
	public static void EndRunConsume()
	{
		EndRunConsume("function consume time");
	}
	private static void LogRunFunDvalue(String msg)
	{
		// Written at error level under the tag "debug".
		Log.e("debug", msg);
	}
	
	
	/**
	 * 版本更新日期判断
	 */
	/**
	 * 记录当前年月日信息
	 */
	public static  Calendar GetCurCalendar()
	{
		return Calendar.getInstance();
	}
	
	public static ObjectArray GetCurYMD()
	{
		Calendar calendar =GetCurCalendar();
		int year =  calendar.get(Calendar.YEAR); 
		// Calendar.MONTH counts from 0, so one is added to get 1..12; the ObjectArray holds year,
		// month and day in that order.
		int moth = calendar.get(Calendar.MONTH)+1;  
		int date =  calendar.get(Calendar.DATE);
		
		return new ObjectArray(year,moth,date);
	}
	/**
	 * 当前日期是否已超过给定的年月
	 * @param str_ymd   格式：年.月.日
	 * 当前年份更大，或当前月份大于给定月份时返回true
	 */
	public static boolean CheckVersionsExit(String str_ymd)
	{
		boolean bRet = false;
		// Needs exactly three dot-separated parts; only year and month are read, and the day must
		// be present but is ignored. Any other shape returns false.
		String[] Array = str_ymd.split("\\.");
		if(Array.length == 3)
		{
			int year0 = ConvertInt(Array[0]);
			int moth0 = ConvertInt(Array[1]);
			
			ObjectArray tempObj = GetCurYMD();
			int year1 = ConvertInt(tempObj.get(0));
			int moth1 = ConvertInt(tempObj.get(1));

			if(year1>year0)
				return true;
			else
			{
				if(moth1>moth0)
						return true;
			}
		}
		return bRet;	
	}
	
}
