package com.og.DataTool;

public class TouchInfo {
	
	
	public static final int TOUCH_STATE_DOWN = 0;
	public static final int TOUCH_STATE_MOVE = 1;
	public static final int TOUCH_STATE_UP = 2;
	public static final int TOUCH_STATE_DEL = 3;
	
	public int 		id;
	public int 		state;			//触摸信息状态	
	public float	x;				//触摸到点的当前坐标	
	public float	y;				//触摸到点的当前坐标
	
	
	public float	move_x;			//移动之时的增量x 并非 绿当前的绝对坐标 (高速象素分析返回增量坐标 因剧烈运动时最轨迹可能不完美 所以需要增量值)
	public float	move_y;			//移动之时的增量y 并非 绿当前的绝对坐标 (高速象素分析返回增量坐标 因剧烈运动时最轨迹可能不完美 所以需要增量值)
	
	public float	size;			//暂时不开启
	
	public TouchInfo()
	{
		id = -1;
		x = y = move_x = move_y = size = 0;
		// New entries start in TOUCH_STATE_DEL, the inactive state; id -1 marks no pointer.
		state = TOUCH_STATE_DEL;		
	}
	
	public TouchInfo(int _id,float _x,float _y)
	{
		id = _id;
		x = _x;
		y = _y;
		move_x = move_y = size = 0;
		// Holds a position but stays inactive until state is changed.
		state = TOUCH_STATE_DEL;		

	}
}
