/*
 * Integer codes for window states and for engine-level window events: offset, rotate, zoom,
 * anchor, alpha, normal, gaining and losing focus, disabled, hide, show, delete, exit and enter.
 * States and events are separate sets numbered from zero, so their values overlap.
 */
package com.og.Kernel;

//用于定义窗口基本参数
public interface EnumWindow {
	/*************窗口状态***************/
	public int WINDOW_STATE_SHOW = 0x0;
	public int WINDOW_STATE_FOCUS = 0x1;
	public int WINDOW_STATE_DISABLED = 0x2;
	
	/*************底层引擎消息***************/
	public int EVENT_WINDOW_OFFSET = 0X0;
	public int EVENT_WINDOW_ROTATE = 0X1;
	public int EVENT_WINDOW_ZOOM = 0X2;
	public int EVENT_WINDOW_ANCHOR = 0X3;
	public int EVENT_WINDOW_ALPHA = 0X4;
	public int EVENT_WINDOW_NORMAL = 0X5;
	public int EVENT_WINDOW_EARN_FOCUS = 0X6;
	public int EVENT_WINDOW_LOSE_FOCUS = 0X7;
	public int EVENT_WINDOW_DISABLED = 0X8;
	public int EVENT_WINDOW_HIDE = 0X9;
	public int EVENT_WINDOW_SHOW = 0XA;
	public int EVENT_WINDOW_DELETE = 0XB;
	public int EVENT_WINDOW_EXIT = 0XC;
	public int EVENT_WINDOW_ENTER = 0XD;
}
