/*
 * Tracks a repeating interval against Kernel.GetSysTimeMillis(); the check returns true only on
 * the call that starts a new period.
 */
package com.og.DataTool;

import com.og.Kernel.Kernel;

public class InterValTime
{
	protected boolean _bIntlMillis = false;                //正计时是否开始
	
	protected long lastTime = 0; 	        //标准当前时间点(毫秒)
	
	public InterValTime()
	{
		_bIntlMillis = false;
		lastTime = 0;
	}
	
	/**
	 * With 100 ms, calls at 0, 50 and 120 return true, false and false, and the call at 120 ends
	 * the period, so the next call returns true.
	 */
	protected boolean GetIntervalDataTimeMillis(int _nIntervalTime)
	{
		boolean _bInterval = true;
		if(!_bIntlMillis)
		{
			lastTime = Kernel.GetSysTimeMillis();
			_bIntlMillis = true;
		}
		else
		{
			long checkTime = Kernel.GetSysTimeMillis();
			if(checkTime - lastTime >= _nIntervalTime)
			{
				_bIntlMillis = false;
				_bInterval = false;
			}
			else
			{
				_bInterval	= false;
			}
		}
		return _bInterval;
	}
}
