package com.og.Kernel;

/// timer data
/// this is private data for timer, with this we can create timer
/// set some time data here for timer 
class TimerDate implements TimeStateEnum {
	public int n_id; ///< timer id
	public long n_end; ///< end time
	public long n_start; ///< start time;
	
	public long n_quickenTime; ///< quicken time
	public int n_keep; ///< timer keep time; 
	/**
	 * Holds one of the STATE_ codes inherited from TimeStateEnum.
	 */
	public int nState; ///< timer state;
	public float f_speed; ///< timer speed
}
