/*
 * Sound on is 0, and sound off is 1, one more than on.
 */
package com.Dorrabex.ZomRise.Logic;

interface SOUND_STATE {
	/**
	 * 开启音效
	 */
	public final static int OPEN_SOUND = 0;

	/**
	 * 关闭音效
	 */
	public final static int CLOSE_SOUND = OPEN_SOUND + 1;

}
