/*
 * Forwards messages to the Android log under one fixed tag, and only while Kernel.GetIsShowLog()
 * is true. The overloads that take a level also drop messages below the threshold set by setLevel.
 */
package com.og.DataTool;

import android.util.Log;

import com.og.Kernel.Kernel;

/**log
 */
public class OG_LOG
{
	protected static final String m_StrTag = "debug";
	/**
	 * Starts at 0, so every non-negative level passes until setLevel changes it.
	 */
	protected static int m_nLevel = 0;
	
	public static void v(String msg)
	{
		if(Kernel.GetIsShowLog())
			Log.v(m_StrTag, msg);
	}
	
	public static void d(String msg)
	{
		if(Kernel.GetIsShowLog())
			Log.d(m_StrTag, msg);
	}
	
	public static void i(String msg)
	{
		if(Kernel.GetIsShowLog())
			Log.i(m_StrTag, msg);
	}
	
	public static void w(String msg)
	{
		if(Kernel.GetIsShowLog())
			Log.w(m_StrTag, msg);
	}
	
	public static void e(String msg)
	{
		if(Kernel.GetIsShowLog())
			Log.e(m_StrTag, msg);
	}
	
	public static void v(int level , String msg)
	{
		if(Kernel.GetIsShowLog())
			if(CheckLevel(level))
				Log.v(m_StrTag, msg);
	}
	
	public static void d(int level , String msg)
	{
		if(Kernel.GetIsShowLog())
			if(CheckLevel(level))
				Log.d(m_StrTag, msg);
	}
	
	public static void i(int level , String msg)
	{
		if(Kernel.GetIsShowLog())
			if(CheckLevel(level))
				Log.i(m_StrTag, msg);
	}
	
	public static void w(int level , String msg)
	{
		if(Kernel.GetIsShowLog())
			if(CheckLevel(level))
				Log.w(m_StrTag, msg);
	}
	
	public static void e(int level , String msg)
	{
		if(Kernel.GetIsShowLog())
			if(CheckLevel(level))
				Log.e(m_StrTag, msg);
	}
	
	public static void setLevel(int level)
	{
		m_nLevel = level;
	}
	
	/**
	 * The threshold is inclusive: after setLevel(2), d(2, msg) logs and d(1, msg) does not, and
	 * the overloads without a level skip this check.
	 */
	protected static final boolean CheckLevel(int _level)
	{
		if(_level >= m_nLevel)
		{
			return true;
		}
		return false;
	}
}
