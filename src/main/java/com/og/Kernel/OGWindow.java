/*
 * Implements an abstract node in a tree of UI windows in which each node keeps its children as
 * integer handles resolved through Kernel's window registry. Each frame window_UpDate runs the
 * subclass UpDate and advances any playing action, applying its values through the setters. It
 * then recomputes world data and matrices when d_update is set, re-sorts children by z when
 * d_sorting is set, and recurses into the children. window_render paints the window, then its
 * children in list order, then PaintOver, while key and touch input runs the other way, from the
 * last child to the first, with touch points converted into each window's local space. Setters
 * raise events through EventCallBack (to the father and down the children) and This_Event (to the
 * window itself). Show and Hide may play a registered action whose end completes the transition.
 */
package com.og.Kernel;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.og.Action.ActionDate;
import com.og.Action.ActionPlay;
import com.og.Action.ComboAction;
import com.og.Action.Move;
import com.og.DataTool.Colour;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.OG_Matrix;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Vector2;
import com.og.vehicle.AudioEnum;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

/**
 * 作成丅GUI丅接丅的子窗丅框架
丅h丅TGUI子丅丅H以丅以丅H原丅讲一切丅素都以窗丅构成，
丅桌面（丅丅窗丅）的丅f丅H以有丅窗丅，每个图标誳H以丅h丅一丅子窗丅，
丅子窗丅的GUI元素上H可以丅h丅T子窗丅，例如窗丅的Close丅TClose丅h丅丅H一丅独立的子窗丅
丅此丅，一丅GUI元素（包丅一丅button，一丅picture等等）都以丅h丅一丅子窗丅興之
 *
 */


public abstract class OGWindow implements EnumWindow, AudioEnum{
	/**
	 * Set true at the end of each window_UpDate that is not stopped and false when stopped;
	 * window_render paints only while it is true.
	 */
	public boolean					d_render;			//丅染状态
	protected int					d_type;				//窗体类型（未丅丅）
	public OGWindow					d_father;			//父窗丅指
	protected boolean				d_sorting;			//z丅序状态
	/**
	 * Local values (pos, angle, scale, anchor, colour, state) written by the setters, relative to
	 * the father.
	 */
	protected NodeDate				d_date;				//窗丅信息丅据
	protected Vector2				m_Size;				//窗丅大小
	/**
	 * World values derived in update_realityDate: colour and scale multiplied by the father's,
	 * angle added, position mapped through the father's d_matrix.
	 */
	public NodeDate					d_realityDate;		//父子相对丅据
	/**
	 * Child handles in paint order: index 0 is painted first, and the last entry is painted on top
	 * and offered input first.
	 */
	protected Vector<Integer>		d_child;			//子窗丅的UID
	/**
	 * Handles of children that accepted a press; window_UpDate drops such a child back to
	 * WINDOW_STATE_SHOW once it holds no pointer ids.
	 */
	protected LinkedList<Integer>	d_focus;			//子窗丅焦点
	/**
	 * Pointer ids currently held by this window; window_touch_pressed refuses new presses once its
	 * size reaches d_max_point_count.
	 */
	protected LinkedList<Integer>	d_touch_id;			//子窗丅TouchID
	/**
	 * Maps a pointer id to the child handle that accepted its press, so move and release for that
	 * pointer go to that child first.
	 */
	protected HashMap<Integer, Integer>	d_child_focus;	//子窗丅焦点touchID
	/**
	 * Render transform built from d_realityDate in update_matrix; children map their local
	 * position through it.
	 */
	public OG_Matrix				d_matrix;			//動画修正矩阵
	/**
	 * Maps a point from the father's local space into this window's local space, built from
	 * d_date; used by touch_transition and collision.
	 */
	public OG_Matrix				d_touch_matrix;		//触丅修正矩阵
	protected boolean				d_update;			//更新状态
	public boolean					d_show;				//可見状态
	public boolean					d_stop;				//停at状态
	public boolean					d_pause;			//UI状态
	/**
	 * True while the window can still be hidden: Show sets it and Hide clears it, so a second Hide
	 * does nothing until the next Show.
	 */
	protected boolean				d_ishide;			//i隐藏状态
	/**
	 * ComboAction id played by Show(true); -1 means none, in which case Show(true) behaves as
	 * Show(false).
	 */
	protected int					d_show_action_id;	//父窗丅呈H丅的ID
	/**
	 * ComboAction id played by Hide(true); -1 means none, in which case Hide(true) behaves as
	 * Hide(false).
	 */
	protected int					d_stop_action_id;	//父窗丅隐藏丅的ID
	protected int					d_max_point_count;	//最大iT触丅数量
	protected Graphics				d_g;				//通用窗丅画b丅件
	/**
	 * Set by window_touch_pressed; the next window_UpDate uses it to reset focused children that
	 * no longer hold pointers, then clears it.
	 */
	protected boolean				touchDown;			//触丅一丅for聚焦
	protected ActionPlay			d_action;			//playerLib下的ActionB丅器
	protected boolean				d_isPlayAction;		//是否正在播放丅画
	protected float					d_z;				//当前窗丅z丅序值
	/**
	 * Static, so one debug window handle is shared by all windows; -1 means none.
	 */
	protected static int			m_nDebughandle;		//调试状态下控制窗丅的叴
	protected boolean				showRect = false;
	protected ObjectArray			ObjAryCustom;			//用以给窗丅自定丅浴荤焯崾
	/**
	 * Set on a scene shown by GotoScene; window_UpDate reads it on the current scene to drive
	 * GotoSceneTimeTask.
	 */
	protected boolean 				m_bIsDelayedScene;	//用以判断是否需要延迟跳转全丅
	/**
	 * Static timer state shared by all windows: true means the next GotoSceneTimeTask call starts
	 * timing, false means timing is running since st.
	 */
	protected static boolean 		m_bDelayedCtrl = true;
	protected static long 			st = 0;
	/**
	 * -1 until the window manager registers the window through AddChild; the handle is the key
	 * used in every d_child and focus list.
	 */
	public int						m_nHandle;			//窗丅UID
	private boolean					m_bIsSceneObj;		//用以判断是否为场景界面
	
	/**
	 * Unlike the no-argument constructor, this one leaves ObjAryCustom null, so the custom-slot
	 * methods return early here, GetCustom gives null and GetCustomLength gives -1; it also leaves
	 * the static debug handle as it is.
	 */
	public OGWindow( float fWidth, float fHeigh, int type){
		m_nHandle = -1;
		d_z = 0;
		d_type = type;
		d_father = null;
		d_date = new NodeDate();
		m_Size = new Vector2( fWidth, fHeigh);
		d_realityDate = new NodeDate();
		d_child = new Vector<Integer>();
		d_focus = new LinkedList<Integer>();
		d_touch_id = new LinkedList<Integer>();
		d_child_focus = new HashMap<Integer, Integer>(10);
		d_matrix = new OG_Matrix();
		d_touch_matrix = new OG_Matrix();
		d_matrix.LoadIdentity();
		d_touch_matrix.LoadIdentity();
		d_update = true;
		d_show = true;			//窗丅显示
		d_stop = false;			//for触丅事件
		d_render = false;
		d_pause = false;		//for触丅事件
		d_ishide = true;
		d_show_action_id = -1;
		d_stop_action_id = -1;
		d_max_point_count = 1;
		d_g = new Graphics(this);
		touchDown = false;
		d_action = new ActionPlay();
		d_isPlayAction = false;
		showRect = false;	//显示窗丅绘制L宽用矩形
	}
	/**
	 * Also resets the static debug handle to -1, which affects all windows, and creates an empty
	 * custom-slot array.
	 */
	public OGWindow(){
		m_nHandle = -1;
		d_z = 0;
		d_type = -1;
		d_father = null;
		d_date = new NodeDate();
		m_Size = new Vector2();
		d_realityDate = new NodeDate();
		d_child = new Vector<Integer>();
		d_focus = new LinkedList<Integer>();
		d_touch_id = new LinkedList<Integer>();
		d_child_focus = new HashMap<Integer, Integer>(10);
		d_matrix = new OG_Matrix();
		d_touch_matrix = new OG_Matrix();
		d_matrix.LoadIdentity();
		d_touch_matrix.LoadIdentity();
		d_update = true;
		d_show = true;			//窗丅显示
		d_stop = false;			//for触丅事件
		d_render = false;
		d_pause = false;		//for触丅事件
		d_ishide = true;
		d_show_action_id = -1;
		d_stop_action_id = -1;
		d_max_point_count = 1;
		d_g = new Graphics(this);
		touchDown = false;
		d_action = new ActionPlay();
		d_isPlayAction = false;
		showRect = false;
		m_nDebughandle = -1;
		ObjAryCustom = new ObjectArray();
		ObjAryCustom.trimToSize();
		m_bIsSceneObj = false;
	}
	
	/**
	 * 子窗丅L生丅件丅理函丅
	 * @param event:B丅事件
	 * @param handle:子窗丅UID
	 */
	public abstract void Child_Event(int event, int handle);
	
	/**
	 * 父窗丅L生丅件丅理函丅
	 * @param event:B丅事件
	 */
	public abstract void Father_Event(int event);
	
	/**
	 * 窗丅更新丅件
	 */
	public abstract void UpDate();
	
	/**
	 * 窗丅绘制丅件
	 */
	public abstract void Paint(Graphics g);


	
	/**
	 * 窗丅绘制丅件OVER
	 */
	public abstract void PaintOver(Graphics g);
	/**
	 * 
	 * 窗丅绘制大丅件，在绘制本身与孩子之间的绮
	 */
	public void PaintMiddle(Graphics g)
	{
		//要覆荨
	}
	/**
	 * 窗丅本身丅件丅理函丅
	 * @param event:B丅事件
	 */
	public abstract void This_Event(int event);

	/**
	 * 进行KEY_DOWN的B丅函
	 * @param key:丅理的key
	 * @param e:事件信息
	 * @return：是否丅理
	 */
	public abstract  boolean KeyPressed(int key, KeyEvent e);
	/**
	 * 进行KEY_UP的B丅函
	 * @param key:丅理的key
	 * @param e:事件信息
	 * @return：是否丅理
	 */
	public abstract boolean KeyReleased(int key, KeyEvent e);
	/**
	 * 进行Touch_DOWN的B丅函
	 * @param x:绝丅靓x
	 * @param y:绝丅靓y
	 * @return：是否丅理
	 */
	public abstract boolean OnTouchPressed(int pointerID,float x, float y);
	/**
	 * 进行Touch_UP的B丅函
	 * @param x:绝丅靓x
	 * @param y:绝丅靓y
	 * @return：是否丅理
	 */
	public abstract boolean OnTouchReleased(int pointerID,float x, float y);
	/**
	 * 进行Touch_MOVE的B丅函
	 * @param x:绝丅靓x
	 * @param y:绝丅靖
	 * @return：是否丅理
	 */
	public abstract boolean OnTouchMoved(int pointerID,float x, float y) ;

	/**
	 * 窗丅L生丅件丅理函丅
	 * @param event:B丅事件
	 */
	public void EventCallBack( int event){
		// The father hears the event as a child event, the window's children receive it as a
		// father event, and the window itself is not told, which is why callers pair this with
		// This_Event.
		if(d_father != null){
			d_father.EventCallBackChild(event, this.m_nHandle);
		}
		// Stopped children are skipped, and so are their subtrees, because the recursion goes
		// through the child.
		for(int i = 0; i < d_child.size(); i++){
			OGWindow child = Kernel.getWindow(d_child.get(i));
			if( !child.d_stop )
				child.EventCallBackBase( event);
		}
	}
	
	/**
	 * 窗丅本身L生丅件丅理函丅
	 * @param event:B丅事件
	 */
	public void EventCallBackBase( int event){
		//丅理子窗丅了事件
		for(int i = 0; i < d_child.size(); i++){
			// Children handle the event before this window does, so the delivery is post-order
			// through the unstopped subtree.
			OGWindow obj = Kernel.getWindow(d_child.get(i));
			if(!obj.d_stop)
				obj.EventCallBackBase( event);
		}
		
		Father_Event( event);
		switch(event){
			case EVENT_WINDOW_OFFSET:		//位置更改丅件
				this.d_update = true;
				break;
			case EVENT_WINDOW_ROTATE:		//角度更改丅件
				this.d_update = true;
				break;
			case EVENT_WINDOW_ZOOM:			//大小更改丅件
				this.d_update = true;
				break;
			case EVENT_WINDOW_ANCHOR:			//中心位置更改丅件
				this.d_update = true;
				break;
			case EVENT_WINDOW_ALPHA:			//颜色更改丅件
				this.d_update = true;
				break;
			// Normal, focus loss, disable and hide all drop pointer routing so that pointer ids
			// held before the change are not routed into this subtree afterwards.
			case EVENT_WINDOW_NORMAL:
				this.d_update = true;
				d_child_focus.clear();
				d_touch_id.clear();
				break;
			case EVENT_WINDOW_EARN_FOCUS:
				this.d_update = true;
				break;
			case EVENT_WINDOW_LOSE_FOCUS:
				this.d_update = true;
				d_child_focus.clear();
				d_touch_id.clear();
				break;
			case EVENT_WINDOW_DISABLED:
				this.d_update = true;
				d_child_focus.clear();
				d_touch_id.clear();
				break;
			case EVENT_WINDOW_HIDE:
				this.d_update = true;
				d_child_focus.clear();
				d_touch_id.clear();
				break;
			case EVENT_WINDOW_SHOW:				//显示结束丅件
				this.d_update = true;
				break;
			case  EVENT_WINDOW_DELETE:
				Kernel.GetWindowMgr().removeWindow(m_nHandle);
				break;
			case  EVENT_WINDOW_EXIT:				//播放动画结束丅件
				// A window still mid-action has it completed at once by finishAction. If it was
				// the show action, Show(false) performs the plain show, because d_show stays false
				// while the show action plays.
				if(isPlayAction()){
					if(d_action.getComboAction().getID() == d_show_action_id)
						Show(false);
					else if(d_action.getComboAction().getID() == d_stop_action_id)
						d_stop = true;	// as window_Action_End does when the hide action ends
					finishAction();
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Called from a child's EventCallBack; the subclass hook Child_Event runs before the built-in
	 * bookkeeping below.
	 */
	public void EventCallBackChild( int event, int handle){ //子窗丅事件丅理,由子窗丅呼L
		
		Child_Event( event, handle);
		switch( event){
		
			case EVENT_WINDOW_DELETE:			//移除子窗丅丅件
				// Removes only the first matching entry; the loop compares by unboxing the stored
				// Integer.
				for(int i = 0; i < d_child.size(); i++){
					if( d_child.get(i) == handle){
						d_child.remove( i);
						break;
					}
				}
			break;
			
			case EVENT_WINDOW_EARN_FOCUS:			//子窗丅成丅焦点丅件
				focus_Add( handle);
			break;
			
			case EVENT_WINDOW_LOSE_FOCUS:			//子窗丅失去焦点丅件
				focus_remove( handle);
			break;
			
			// Every position, z and size setter raises OFFSET, so any of them makes the father
			// re-sort its children by z on its next window_UpDate.
			case EVENT_WINDOW_OFFSET:	//子窗丅Z序更改需要重新排序
				d_sorting = true;
			break;
		}
		
	}
	
	/**
	 * 在窗丅w丅内H新AdBChild
	 * @param OGWindow：需要H新Ad的子窗丅指
	 */
	public Integer AddChild( OGWindow child,String NameObj) { 
		// Returns -1 for null or an already parented child. Only a window whose handle is still -1
		// is registered; one removed with removeChild keeps its handle and goes back in the list.
		int index = -1;
		// Refusing a child that already has a father keeps each window in at most one child list.
		if(child == null || child.GetFather() != null){
			OG_LOG.e("Add Child fail!!!");
			return index;
		}
		if(child.GetHandle() ==-1)
			index = Kernel.GetWindowMgr().AddWindow(child,NameObj);
		else
			index = child.GetHandle();
		// The new child goes at the end of the list, so it is painted on top until a z re-sort
		// moves it.
		d_child.add(index);
		child.d_father = this;
		d_sorting = true;
		return index;	
		}
	
	/**
	 * Same as the named overload, but the window is registered without a name.
	 */
	public Integer AddChild( OGWindow child) { 
		int index = -1;
		if(child == null || child.GetFather() != null){
			OG_LOG.e("Add Child fail!!!");
			return index;
		}
		if(child.GetHandle() ==-1)
			index = Kernel.GetWindowMgr().AddWindow(child);
		else
			index = child.GetHandle();
		d_child.add(index);
		child.d_father = this;
		d_sorting = true;
		return index;	
		}
	
	/**
	 * The handle must already be registered with Kernel; this only links it, and a child that
	 * already has a father is refused.
	 */
	public void AddChild( int handle) { //在父窗丅w丅内H新Ad以存在的Child
		OGWindow child = Kernel.getWindow(handle);
		if(child == null || child.d_father != null){
			OG_LOG.e("Add Child fail!!!");
			return;
		}
		child.d_father = this;
		d_child.add(handle);
		d_sorting = true;
	}
	
	// 更新touchId与子窗丅的对应H系
	public void AddPoint( int ptr_id, int handle){
		// Overwrites any child already mapped to this pointer id.
		d_child_focus.put(ptr_id, handle);
	}
	
	/**
	 * 从场景跳邸转到当前场景
	 */
	public void Back2Scene(String nexScene){
		// Hides the current scene without animation, then makes the named scene resume; nothing
		// happens for an empty name or if either scene is missing.
		if(nexScene.equals("") ) 
			return;
		Scene curScene = Kernel.GetCurrentScene();
		Scene nextScene = Kernel.GetScene(nexScene);
		if(curScene == null || nextScene == null) 
			return;
		curScene.Hide(false);
		nextScene.setResume();
		nextScene.resume();
	}

	/**
	 * 清空自定义数据
	 */
	public void ClearCustom(){
		if(ObjAryCustom != null)
			ObjAryCustom.clear();
	}
	
	/**
	 * Appends each argument, in order, to the custom slots (read back with GetCustom).
	 */
	public void AddCustom(Object... args){
		// With no arguments nothing is added; a null argument is added as a slot like any other.
		if(ObjAryCustom == null)
			return;
		for(Object arg : args)
			ObjAryCustom.add(arg);
	}
	
	/**
	 * 绑定自定丅浴
	 * @param Custom：自定丅浴冉嵌
	 */
	public void CopyCustomArray(ObjectArray Custom){
		// Clearing first makes this a replace, whereas StrCatCustomArray appends.
		ClearCustom();
		if(ObjAryCustom == null || Custom == null)
			return;
		ObjAryCustom.addAll(Custom);
		ObjAryCustom.trimToSize();
	}

	/**
	 * Debug信息绘制丅件
	 * @param posX:绘制坐*X
	 * @param posY:绘制坐*Y
	 * @param touch_posX:触丅坐*X
	 * @param touch_posY:触丅坐*Y
	 */
	public void DrawTouchInfoXY(float posX, float posY, float touch_posX, float touch_posY){
		if(Kernel.GetDebug() == false)
			return;
		// Nothing is drawn unless an image named touchNum is loaded.
		Image image = Kernel.GetImage("touchNum");
		if(image == null)
			return;
		float h = image.GetHeight();
		// The second row goes one image height below the first: for posY 100 and an image height
		// 20, y is drawn at 100 and 120.
		h += posY;	//两行位置
		d_g.drawNumber("touchNum", posX, posY,	0, 0, 1, 1, 0, (int)touch_posX, 1, -1);
		d_g.drawNumber("touchNum", posX, h,		0, 0, 1, 1, 0, (int)touch_posY, 1, -1);
	}
	
	/**
	 * Debug信息绘制丅件
	 */
	public void DebugDrawTouchInfoXY(){
		if(Kernel.GetDebug() == false)
			return;
		DrawTouchInfoXY(0, 100, Kernel.GetTouchInfo().x, Kernel.GetTouchInfo().y);
	}

	/**
	 * Debug状态下获取需要绑定Debug信息的窗丅指
	 * @return：需要绑定Debug信息的窗丅指
	 */
	public static int DebugGetHandle(){
		if( Kernel.GetDebug() == false)
			return -1;
		return m_nDebughandle;
	}
	/**
	 * Debug状态下，绘制调试信息，并同步ID为H柄m_nDebugHandle的戒幼
	 */
	public void DebugDrawSynPosXY(){
		// Moves the debug window to the latest touch point on every call and prints that point, so
		// the window can be dragged around while debugging.
		if(Kernel.GetDebug() == false)
			return;
		int handle = DebugGetHandle();	//取需要绑定信息的窗丅指
		if(handle < 0)
			return;
		OGWindow win = Kernel.getWindow(handle);
		if(win == null)
			return;
		float px = Kernel.GetTouchInfo().x;
		float py = Kernel.GetTouchInfo().y;
		win.setPosition(px, py);
		DrawTouchInfoXY(0, 100, px, py);
	}
	
	public void DebugMoveControl(){
		if(Kernel.GetDebug() == false)
			return;
		DebugDrawTouchInfoXY();
		DebugDrawSynPosXY();
	}
	
	/**
	 * Debug状态下添加需要绘制调试信息的窗丅指
	 * @param handle：需要绘制调试信息的窗丅指
	 */
	public static void DebugSetHandle( int handle){
		// The slot is claimed only while it is free: after handle 5 is set, a request for 7 is
		// ignored until -1 releases the slot.
		if( Kernel.GetDebug() == false)
			return;
		if(handle == -1){
			m_nDebughandle = handle;
		}
		else if( DebugGetHandle() == -1){
			m_nDebughandle = handle;
		}
	}

	
	public Object GetCustom(int index){
		// Out-of-range indices, including negative ones, give null rather than throwing.
		if(ObjAryCustom == null || index >= ObjAryCustom.size() || index < 0)
			return null;
		return ObjAryCustom.get(index);
	}

	public ObjectArray GetCustomArray(){
		if(ObjAryCustom == null)
			return null;
		return ObjAryCustom;
	}
	
	public int GetCustomLength(){
		int ret = -1;
		if(ObjAryCustom != null)
			ret = ObjAryCustom.length();
		return ret;
	}
	
	protected boolean GetDelayedSceneState(){
		return m_bIsDelayedScene;
	}
	public OGWindow GetFather(){
		return d_father;
	}
	public Graphics GetGraphics(){
		return d_g;
	}
	public int GetHandle(){
		return this.m_nHandle;
	}
	public float GetHeight(){
		return m_Size.V2;
	}
	public float GetPosX(){
		return d_date.pos.V1;
	}
	public float GetPosY(){
		return d_date.pos.V2;
	}
	public float GetPosZ(){					//z丅轴丅置
		return d_z;
	}
	public float GetWidth(){
		return m_Size.V1;
	}
	
	/**
	 * 场景跳邸丅，本函数为延迟跳邒]可以c主函数调用）
	 * @param stName:跳苦F景的名Q
	 */
	public void GotoScene(String stName){
		// Records the current scene as the last one and shows the target at once, but marks the
		// target as delayed so the old scene is hidden a few milliseconds later by
		// GotoSceneTimeTask.
		if( stName.equals("") ) return;
		Scene curScene = Kernel.GetCurrentScene();
		Scene nextScene = Kernel.GetScene( stName);
		if(curScene == null || nextScene == null) return;
		Kernel.SetLastScene( curScene.GetHandle());
		nextScene.SetDelayedSceneState(true);
		nextScene.Show(false);
	}
	
	// 延迟跳转计时：首次调用记录时间，超过5毫秒后隐藏上一个场景并返回true
	protected boolean GotoSceneTimeTask(){
		boolean state = false;
		if(m_bDelayedCtrl){
			st = Kernel.GetSysTimeMillis();
			m_bDelayedCtrl = false;
		}
		else if((Kernel.GetSysTimeMillis() - st) > 5){
			Scene lstScene = Kernel.GetLastScene();
			if(lstScene != null){
				lstScene.Hide(false);
			}
			st = 0;
			m_bDelayedCtrl = true;
			state = true;
		}
		return state;
	}
	/**
	 * B藏窗丅，如果带action的B藏，那么等 action上绘の遂]可以c主函数调用）
	 * @param action:是否需要播放action
	 */
	public void Hide(boolean action){
		boolean BeFocus = false;
		if(action == false){
			// Only a window not yet hidden acts; focus is dropped before the hide event so the
			// father removes it from d_focus through the lose-focus child event.
			if(d_ishide == true){
				d_stop = true;
				d_show = false;
				d_update = true;
				if( this.d_date.state == WINDOW_STATE_FOCUS){
					BeFocus = true;
				}
				if(BeFocus == true){
					d_child_focus.clear();
					d_touch_id.clear();
					d_date.state = WINDOW_STATE_SHOW;
					EventCallBack( EVENT_WINDOW_LOSE_FOCUS);
				}
				d_ishide = false;
				EventCallBack( EVENT_WINDOW_HIDE);
				This_Event( EVENT_WINDOW_HIDE);
				
				// Event 12 finishes any action still running below this window, and this window's
				// own action is finished here, so a hide without animation leaves none half played.
				EventCallBack( EVENT_WINDOW_EXIT);
				This_Event( EVENT_WINDOW_EXIT);
				if(isPlayAction())
					finishAction();
			}
		}
		else{
			// The animated path sets d_show false at once but leaves d_stop clear, so the window
			// keeps updating its action and rendering until the stop action ends;
			// window_Action_End or an EXIT event then sets d_stop.
			if(d_ishide == true && d_stop_action_id != -1){
					d_show = false;
					d_update = true;
					play_action( d_stop_action_id, 1);
				if(this.d_date.state == WINDOW_STATE_FOCUS)
					BeFocus = true;
				if(BeFocus == true){
					d_child_focus.clear();
					d_touch_id.clear();
					d_date.state = WINDOW_STATE_SHOW;
					EventCallBack( EVENT_WINDOW_LOSE_FOCUS);
				}
				d_ishide = false;
				EventCallBack( EVENT_WINDOW_HIDE);
				This_Event( EVENT_WINDOW_HIDE);
			}
			else{
				// With no hide action registered, or when the window is already hidden, this falls
				// back to the plain hide.
				Hide(false);
			}
		}
	}
	
	public void HideAllNodeWindow(){
		// Only direct children are hidden here; their own children stop with them, because a
		// stopped window returns from window_UpDate early.
		for (Integer entry : d_child) {
			OGWindow temp = Kernel.getWindow(entry);
			if(temp != null){
				temp.Hide(false);
			}
		}
	}
	
	/**
	 * The handles are resolved through Kernel and need not be children of this window.
	 */
	public void HideHandleNode(Vector<Integer> hideList){
		for (int i = 0; i < hideList.size(); i++) {
			OGWindow temp = Kernel.getWindow(hideList.get(i));
			if(temp != null){
				temp.Hide(false);
			}
		}
	}
	
	/**
	 * True only after SetActivateSceneMark has been called.
	 */
	public boolean IsScene(){
		return m_bIsSceneObj;
	}
	
	public void RemoveCustom(int index){
		if(ObjAryCustom == null || index >= ObjAryCustom.size() || index < 0)
			return;
		ObjAryCustom.remove(index);
	}
	
	public void RemoveRangeCustom(int fromIndex){
		// Removes every slot from fromIndex to the end; fromIndex equal to the size is accepted
		// and removes nothing.
		if(ObjAryCustom == null || fromIndex > ObjAryCustom.size() || fromIndex < 0)
			return;
		if(fromIndex > ObjAryCustom.size())
			return;
		ObjAryCustom.removeRange(fromIndex, ObjAryCustom.size());
	}
	
	/**
	 * Requires 0 <= fromIndex <= toIndex <= size; toIndex is passed straight to removeRange as the
	 * end bound.
	 */
	public void RemoveRangeCustom(int fromIndex, int toIndex){
		if(ObjAryCustom == null || fromIndex > ObjAryCustom.size() || fromIndex < 0)
			return;
		if(toIndex > ObjAryCustom.size() || toIndex < 0)
			return;
		if(fromIndex > toIndex)
			return;
		ObjAryCustom.removeRange(fromIndex, toIndex);
	}
	
	protected void SetActivateSceneMark(){
		m_bIsSceneObj = true;
	}
	
	public void SetCustom(int index, Object Data){
		if(ObjAryCustom == null || index >= ObjAryCustom.size() || index < 0)
			return;
		ObjAryCustom.set(index, Data);
	}
	
	protected void SetDelayedSceneState(boolean state){
		m_bIsDelayedScene = state;
	}
	
	/**
	 * 指定窗丅位于图层最丅分
	 * @param handle：指定的窗丅
	 * @return 是否丅功
	 */
	public boolean SetLayTop(int handle){
		OGWindow  child = Kernel.getWindow(handle);
		// The window must be a direct child of this one; otherwise false is returned and the order
		// is left unchanged.
		if(child == null || child.GetFather() != this)
			return false;
		return SetLayTop(child);
	}
	/**
	 * 指定窗丅位于图层最丅分
	 * @param child：指定的窗丅指
	 * @return 是否丅功
	 */
	public boolean SetLayTop( OGWindow child){
		if(child == null || child.GetFather() != this)
			return false;
		int handle = child.GetHandle();
		for(int i = 0; i < d_child.size(); i++){
			if(d_child.get(i) != handle)
				continue;
			// Appending before removing keeps index i valid: [3,5,8] with 5 moved becomes
			// [3,5,8,5] and then [3,8,5]. A later z re-sort can reorder it again.
			d_child.add(handle);
			d_child.remove(i);
			return true;
		}
		return false;
	}
	/**
	 * 指定窗丅位于图层最驵分
	 * @param handle：指定的窗丅
	 * @return 是否丅功
	 */
	public boolean SetLayUnder(int handle){
		OGWindow  child = Kernel.getWindow(handle);
		if(child == null || child.GetFather() != this)
			return false;
		return SetLayUnder(child);
	}
	/**
	 * 指定窗丅位于图层最驵分
	 * @param child：指定的窗丅指
	 * @return 是否丅功
	 */
	public boolean SetLayUnder(OGWindow  child){
		if(child == null || child.GetFather() != this)
			return false;
		int handle = child.GetHandle();
		int index = -1;
		boolean suc = false;
		for(int i = 0; i < d_child.size(); i++){
			if(d_child.get(i) == handle){
				index = i;
				break;
			}
		}
		if(index < 0)
			return suc;
		// Inserting at the front shifts the old entry one place right, hence index+1: [3,5,8] with
		// 8 moved becomes [8,3,5,8] and then [8,3,5].
		d_child.insertElementAt(handle, 0);
		d_child.remove(index+1);
		suc = true;
		return suc;
	}
	/**
	 * 指定窗丅动画播放播放丅Action丅件
	 * 
	 */
	public abstract void Action_End(int actID);
	
	public void SetPosX(float x) {
		this.d_update = true;
		this.d_date.pos.V1 = x;
		EventCallBack(EVENT_WINDOW_OFFSET);
		This_Event(EVENT_WINDOW_OFFSET);
	}

	public void SetPosY(float y) {
		this.d_update = true;
		this.d_date.pos.V2 = y;
		EventCallBack(EVENT_WINDOW_OFFSET);
		This_Event(EVENT_WINDOW_OFFSET);
	}

	/**
	 * Besides redrawing, the OFFSET event makes the father re-sort its children, which is how z
	 * order takes effect.
	 */
	public void SetPosZ(float z) {
		this.d_update = true;
		d_z = z;
		EventCallBack(EVENT_WINDOW_OFFSET);
		This_Event(EVENT_WINDOW_OFFSET);
	}

	/**
	 * Size changes raise the OFFSET event as well, so they also trigger the father's re-sort.
	 */
	public void SetSize(float width, float height) {
		this.d_update = true;
		m_Size.V1 = width;
		m_Size.V2 = height;
		EventCallBack(EVENT_WINDOW_OFFSET);
		This_Event(EVENT_WINDOW_OFFSET);
	}

	/**
	 * 窗丅H显
	 * @param action:是否有H显丅画
	 */
	public void Show( boolean action){
		// The plain path acts only when the window is not shown, raising ENTER and then SHOW.
		if(action == false){
			if( d_show != true){
				d_show = true;
				d_pause = false;
				d_stop = false;
				d_update = true;
				d_ishide = true;
				EventCallBack(EVENT_WINDOW_ENTER);
				This_Event(EVENT_WINDOW_ENTER);
				EventCallBack(EVENT_WINDOW_SHOW);
				This_Event(EVENT_WINDOW_SHOW);
			}
		}
		else{
			// The animated path clears d_stop so the action runs, but leaves d_show false until
			// the show action ends and window_Action_End sets it. Meanwhile window_UpDate skips
			// UpDate and input handlers refuse this window.
			if(d_show != true && d_show_action_id != -1){
				d_pause = false;
				d_stop = false;
				d_update = true;
				d_ishide = true;
				EventCallBack(EVENT_WINDOW_ENTER);
				This_Event( EVENT_WINDOW_ENTER);
				play_action( d_show_action_id, 1);
				
				}else{
					Show(false);
				}
		}
	}
	
	public void ShowAllNodeWindow(){
		for (Integer entry : d_child) {
			OGWindow temp = Kernel.getWindow(entry);
			if(temp != null){
				temp.Show(false);
			}
		}
	}
	
	public void ShowHandleNode(Vector<Integer> showList){
		for (int i = 0; i < showList.size(); i++) {
			OGWindow temp = Kernel.getWindow(showList.get(i));
			if(temp != null){
				temp.Show(false);
			}
		}
	}
	
	/**
	 * V换场景丅，此函担]可以c主函调用）
	 * @param stName:跳苦F景的名Q
	 */
	public void ShowScene(String stName){
		// Pauses the current scene instead of hiding it and shows the target; unlike GotoScene, no
		// last scene is recorded.
		if( stName.equals("") )	return;
		Scene cur = Kernel.GetCurrentScene();
		Scene aim = Kernel.GetScene(stName);
		if(cur == null || aim == null)	return;
		cur.pause();
		cur.setPause();
		aim.Show(false);
	}

	/**
	 * 绑定自定丅浴
	 * @param Custom：自定丅浴冉嵌
	 */
	public void StrCatCustomArray(ObjectArray Custom){
		if(ObjAryCustom == null || Custom == null)
			return;
		ObjAryCustom.addAll(Custom);
		ObjAryCustom.trimToSize();
	}
	
	/**
	 * 获取窗丅透明度
	 * @return：窗丅透明度
	 */
	public float alpha(){
		return d_date.colour.m_fAlpha;
	}
	/**
	 * 获取窗丅重心位置
	 * @return 窗丅重心位置
	 */
	public Vector2 anchor(){
		// Returns a new Vector2 built from the anchor, so the caller gets a separate object rather
		// than the stored field.
		return new Vector2(d_date.anchor);
	}
	/**
	 * 获取窗丅旋D角度
	 * @return：窗丅旋D角度
	 */
	public float angle(){
		return d_date.angle;
	}
	/**
	 * 判断触摸是否在窗方g内
	 * @param x:绝丅触cx
	 * @param y:绝丅触cy
	 * @return：是否在窗方g内
	 */
	public boolean collision(float x, float y){
		// Tests the point in local space with edges included: for a 100x50 window, the local point
		// (100,0) hits and (100.5,10) misses.
		Vector2 result = touch_transition( x, y);
		if( result.V1 > m_Size.V1 || result.V1 < 0 
				|| result.V2 > m_Size.V2 || result.V2 < 0 )
			return false;
		else
			return true;
	}
	public int colour(){
		return d_date.colour.m_nArgb;
	}
	/**
	 * 判断此窗丅是否拥有焦点
	 * @param handle：判断窗丅的handle
	 * @return：是否拥有焦点
	 */
	public boolean find_focus( int handle){
		for(int s : d_focus){
			if( s == handle)
				return true;
		}
		return false;
	}
	
	/**
	 * Jumps the combo to delay plus duration, applies the final values, then calls Action_End
	 * directly, not window_Action_End, so the show and stop flags must be settled by the caller,
	 * as the EXIT case does.
	 */
	void finishAction(){
		ComboAction combo = d_action.getComboAction();
        combo.UpDate( combo.getDelay() + combo.getDuration(), d_action.getActionDate());
        update_action( d_action.getActionDate(), d_action.getComboAction());
   		d_isPlayAction = false;
   		Action_End(combo.getID());
	}
	/**
	 * 添加焦点
	 * @param handle：嘶
	 */
	public void focus_Add( int handle){
		// Keeps each handle in d_focus at most once.
		if(find_focus(handle))
			return;
		d_focus.add( handle);
	}
	/**
	 * L消焦点
	 * @param handle：嘶
	 */
	public void focus_remove( int handle){
		// Removes the first occurrence only; focus_Add never stores duplicates.
		Iterator<Integer> it = d_focus.iterator();
		while( it.hasNext()){
			if(handle == it.next()){
				it.remove();
				return;
			}
		}
	}
	/**
	 * 获取子窗丅指
	 * @param index：子窗丅涂
	 * @return OGWindow 丅娴哪输岀指
	 */
	public OGWindow getIndexChild(int index){
		// Throws for an index outside d_child.
		return Kernel.getWindow(d_child.get(index));
	}
	// 触点数未满时任何触点都可用，已满时只接受已登记的触点
	public boolean isExistId( int id){
		// With d_max_point_count 1: an empty list accepts any pointer id, but while id 0 is held,
		// id 0 is accepted and id 1 is refused.
		if(d_touch_id.size() < d_max_point_count)
			return true;
		for(int i : d_touch_id){
			if(id == i)
				return true;
		}
		return false;
	}
	public boolean isPlayAction(){
		return d_isPlayAction;
	}
	public int length(){
		return d_child.size();
	}
	
	public void play_Move(float start_x, float start_y,
			float end_x, float end_y, int time) {
		// Unlike play_action(int, float), this replaces any running action without finishing it,
		// so that action's last values and its Action_End are skipped.
		this.d_isPlayAction = true;
		ComboAction play_move = Kernel.GetComboActionMgr().create(false);			//动画序列
		play_move.AddAction( Move.To( start_x, start_y, end_x, end_y, time, 0));
		d_action.setComboAction(play_move);
		d_action.play();
	}

	public void play_Move(float end_x, float end_y, int time) {
		this.d_isPlayAction = true;
		ComboAction play_move = Kernel.GetComboActionMgr().create(false);
		// Starts the move from the current local position.
		play_move.AddAction( Move.To( GetPosX(), GetPosY(), end_x, end_y, time, 0));
		d_action.setComboAction(play_move);
		d_action.play();
	}
	
	/**
	 * 播放给定ID的丅Action丅画，正在播放的丅画先直接结束
	 * @param actID：播放的丅画序列ID
	 * @param speed：播放速度因子
	 */
	public void play_action( int actID, float speed){
		
		// Unknown ids are rejected before anything changes, so the running action continues.
		if(Kernel.GetComboActionMgr().getComboAction( actID) == null){
			OG_LOG.w("NULL ComboAction!!! ID = " + actID);
			return;
		}
		
		// Finishing the current action first applies its end values and fires Action_End before
		// the new one starts.
		if( this.isPlayAction()){
			finishAction();
		}
		
		this.d_isPlayAction = true;
		d_action.setComboAction( Kernel.GetComboActionMgr().getComboAction( actID));
		d_action.play(speed);
	}
	
	/**
	 * 播放丅Action丅画
	 * @param act：想要播放的丅画序列
	 * @param speed：播放速度因子
	 */
	public void play_action( ComboAction act, float speed){
		if(act == null)
			return;
		
		this.d_isPlayAction = true;
		d_action.setComboAction( act);
		d_action.play(speed);
	}
	
	/**
	 * The handle stays registered with the window manager, so the window can later be re-added
	 * under the same handle.
	 */
	public void removeChild( int uuid){		//根据UUID移除子窗丅
		OGWindow child = Kernel.getWindow(uuid);
		if(child == null || child.GetFather() != this){
			return;
		}
		for(int i = 0; i < d_child.size(); i++){
			if( d_child.get(i) == child.GetHandle()){
				// The state is lowered to SHOW while d_father is still set, so the NORMAL event
				// still reaches the father.
				if(child.state() == WINDOW_STATE_FOCUS){
					child.set_state(WINDOW_STATE_SHOW);
				}
				child.d_father = null;
				d_child.remove(i);
				return;
			}
		}
	}
	
	/**
	 * 获取当前缩放比例
	 * @return 当前缩放比例
	 */
	public Vector2 scale(){
		return new Vector2( d_date.scale);
	}
	
	public void sequencing(){
		OGWindow o1, o2;
		// Exchange sort into ascending z, so higher z is painted later and offered input first.
		// For z values [2,0,1], i=0 swaps to [0,2,1], then i=1 swaps to [0,1,2].
		for(int i = 0; i < this.d_child.size(); i++){
			for(int j = i + 1; j < this.d_child.size(); j++){
				o1 = Kernel.getWindow(d_child.get(i));
				o2 = Kernel.GetWindowMgr().getWindow(d_child.get(j));
				if(o1.d_z > o2.d_z){
					int tmp = d_child.get(i);
					d_child.set(i, d_child.get(j));
					d_child.set(j, tmp);
				}
			}
		}
	}
	
	/**
	 * 设置动画重心位置丅置
	 * @param x：绝丅坐*x
	 * @param y：绝丅坐*y
	 */
	public void setAnchor(float x, float y){
		d_update = true;
		d_date.anchor.V1 = x;
		d_date.anchor.V2 = y;
		EventCallBack(EVENT_WINDOW_ANCHOR);
		This_Event(EVENT_WINDOW_ANCHOR);
	}
	
	/**
	 * 设置动画重心位置丅置
	 * @param x：m片上的绝丅坐*x
	 * @param y：m片上的绝丅坐*y
	 */
	public void setAnchorf(float x, float y){
		// x and y are fractions of the size: a 200x100 window with (0.5,0.5) gets the anchor
		// (100,50). The value is computed once and does not follow later SetSize calls.
		d_update = true;
		d_date.anchor.V1 = GetWidth() * x;
		d_date.anchor.V2 = GetHeight() * y;
		EventCallBack(EVENT_WINDOW_ANCHOR);
		This_Event(EVENT_WINDOW_ANCHOR);
	}
	
	/**
	 * 设置旋D角度
	 * @param rotate：==旋D角度
	 */
	public void setAngle(float rotate){
		d_update = true;
		d_date.angle = rotate;
		EventCallBack(EVENT_WINDOW_ROTATE);
		This_Event(EVENT_WINDOW_ROTATE);
	}
	
	/**
	 * 设置画颜色
	 * @param col:顔色信息
	 */
	public void setColour(Colour col) {
		// The window's own EventCallBack does not set its d_update, so its world colour is
		// recomputed here from the father's world colour. For example, a father alpha of 0.5 and
		// an own alpha of 0.8 give 0.4. Children are marked for update by the ALPHA event.
		d_date.colour.setARGB(col.m_fAlpha, col.m_fRed, col.m_fGreen, col.m_fBlue);
		if (this.d_father != null) {
			Colour a = this.d_father.d_realityDate.colour;
			Colour b = d_realityDate.colour;
			b.setARGB(a.m_fAlpha * d_date.colour.m_fAlpha, a.m_fRed * d_date.colour.m_fRed, a.m_fGreen * d_date.colour.m_fGreen, a.m_fBlue * d_date.colour.m_fBlue);
		} else {
			d_realityDate.colour.setARGB(d_date.colour.m_nArgb);			
		}
		
		EventCallBack(EVENT_WINDOW_ALPHA);
		This_Event(EVENT_WINDOW_ALPHA);
		
	}

	
	public void setMaxTouchCount(int count){
		d_max_point_count = count;
	}
	
	public void setPause(){
		d_pause = true;
	}
	
	public void setPosition( float x, float y) {
		d_update = true;
		d_date.pos.V1 = x;
		d_date.pos.V2 = y;
		EventCallBack(EVENT_WINDOW_OFFSET);
		This_Event(EVENT_WINDOW_OFFSET);
	}
	
	public void setResume(){
		d_pause = false;
		// Makes this window's handle the current scene in Kernel.
		Kernel.SetCurScene(GetHandle());				//把本I景t程改c为当前t程
	}
	
	/**
	 * 设置当前缩放比例
	 * @param x：x方向丅放比例大小
	 * @param y：y方向丅放比例大小
	 */
	public void setScale(float x, float y){
		d_update = true;
		d_date.scale.V1 = x;
		d_date.scale.V2 = y;
		EventCallBack(EVENT_WINDOW_ZOOM);
		This_Event(EVENT_WINDOW_ZOOM);
	}
	
	public void setType( int type){
		this.d_type = type;
	}
	
	/**
	 * 指定B藏窗丅时候需要播放丅Action丅画序列ID
	 * @param id：动画播放完后会播放此丅Action序列
	 */
	public void set_hide_action( int id){
		// -1 is ignored, so a registered hide action cannot be cleared through this method.
		if(id == -1)
			return;
		if(Kernel.GetComboActionMgr().contain( id) == false){
			OG_LOG.e("NULL ComboAction!!!!");
			return;
		}
		// The show and hide ids must differ because EXIT handling and window_Action_End choose the
		// branch by comparing with the show id first.
		if(d_show_action_id != id){
			d_stop_action_id = id;
		}
		else{
			OG_LOG.e("NULL repeat!!!!");
		}
	}
	
	/**
	 * 指定呈H窗丅时候需要播放丅Action丅画序列ID
	 * @param id：动画播放完后会播放此丅Action序列
	 */
	public void set_show_action( int id){
		if(id == -1)
			return;
		if(Kernel.GetComboActionMgr().contain( id) == false){
			OG_LOG.e("NULL ComboAction!!!!");
			return;
		}
		if(d_stop_action_id != id){
			d_show_action_id = id;
		}
		else{
			OG_LOG.e("NULL repeat!!!!");
		}
	}
	
	public void set_state(int state) {
		// Setting the current state again raises nothing. The new state is stored only after the
		// events, so handlers see the old state.
		if( state == this.d_date.state)
			return;
		switch(state){
			case WINDOW_STATE_SHOW:	//本身不成为焦点
				if(this.d_date.state == WINDOW_STATE_FOCUS){
					// Focus loss goes only down the subtree through EventCallBackBase; the father
					// is not told of it here.
					EventCallBackBase(EVENT_WINDOW_LOSE_FOCUS);
					d_child_focus.clear();
					d_touch_id.clear();
				}
				EventCallBack(EVENT_WINDOW_NORMAL);
				This_Event(EVENT_WINDOW_NORMAL);
			break;
			
			case WINDOW_STATE_FOCUS:	//本身成为焦点
				// Moving from DISABLED straight to FOCUS raises no event.
				if(this.d_date.state == WINDOW_STATE_SHOW){
					EventCallBack(EVENT_WINDOW_EARN_FOCUS);
					This_Event(EVENT_WINDOW_EARN_FOCUS);
				}
			break;
			
			case WINDOW_STATE_DISABLED:		//本身不接收按键与触摸
				if(this.d_date.state == WINDOW_STATE_FOCUS){
					EventCallBackBase(EVENT_WINDOW_LOSE_FOCUS);
					d_child_focus.clear();
					d_touch_id.clear();
				}
				EventCallBack(EVENT_WINDOW_DISABLED);
				This_Event(EVENT_WINDOW_DISABLED);
				
			break;
			default:
			break;
		}
		this.d_date.state = state;
		this.d_update = true; 
	}
	
	public void showAABB(boolean show){
		showRect = show;
	}	
	
	public Vector2 size(){
		return m_Size;
	}
	
	public int state(){
		return this.d_date.state;
	}
	
	/**
	 * Coordinates arrive in the father's local space and leave in this window's local space;
	 * because each level converts before passing to its children, nested windows receive their own
	 * local coordinates.
	 */
	public Vector2 touch_transition(float x, float y){
		Vector2 result = new Vector2(x, y);
		d_touch_matrix.Multiply( d_touch_matrix, new Vector2(x, y), result);
		return result;
	}
	
	public int type(){
		return d_type;
	}
	
	/**
	 * 更新动画坐丅*
	 * @param date：动画数据
	 * @param combo：动画信息
	 */
	void update_action(ActionDate date, ComboAction combo){
		// Only the channels the combo animates are written, each through its setter, so every
		// frame of an action raises the matching events.
		if( combo.isMove()){
			setPosition( date.m_vec2Move.V1, date.m_vec2Move.V2);
		}
		if( combo.isAnchor()){
			setAnchor( date.m_vec2Anchor.V1, date.m_vec2Anchor.V2);
		}
		if( combo.isScale()){
			setScale( date.m_vec2Scale.V1, date.m_vec2Scale.V2);
		}
		if( combo.isRotate()){
			setAngle( date.m_fRotate);
		}
		if( combo.isColor()){
			setColour( date.m_Colour);
		}
	}
	
	public void update_matrix(){
		// The order of the steps is anchor offset, scale, rotation, then position, all taken from
		// the world data.
		d_matrix.LoadIdentity();
		d_matrix.Translate(- d_realityDate.anchor.V1, - d_realityDate.anchor.V2);
		d_matrix.Scale(d_realityDate.scale.V1, d_realityDate.scale.V2);
		d_matrix.Rotate(d_realityDate.angle);
		d_matrix.Translate(d_realityDate.pos.V1, d_realityDate.pos.V2);
		
		// Built from local data with the inverse steps in reverse order; a zero scale component
		// gives an infinite factor here.
		d_touch_matrix.LoadIdentity();
		d_touch_matrix.Translate( -d_date.pos.V1, -d_date.pos.V2);
		d_touch_matrix.Rotate( -d_date.angle);
		d_touch_matrix.Scale(1/d_date.scale.V1, 1/d_date.scale.V2);
		d_touch_matrix.Translate( d_date.anchor.V1, d_date.anchor.V2);
	}
	
	/**
	 * Needs the father's world data and d_matrix to be current; window_UpDate updates a window
	 * before it recurses into its children, which keeps that order. For example, a father angle of
	 * 30 and an own angle of 15 give 45, and a father scale of 2 with an own scale of 0.5 gives 1.
	 */
	public void update_realityDate(){
		if(d_father != null){
			d_realityDate.colour.setARGB(d_father.d_realityDate.colour.m_fAlpha * d_date.colour.m_fAlpha, d_father.d_realityDate.colour.m_fRed * d_date.colour.m_fRed, d_father.d_realityDate.colour.m_fGreen * d_date.colour.m_fGreen, d_father.d_realityDate.colour.m_fBlue * d_date.colour.m_fBlue);
			d_realityDate.angle = d_father.d_realityDate.angle + d_date.angle;
			d_realityDate.scale.V1 = d_father.d_realityDate.scale.V1 * d_date.scale.V1;
			d_realityDate.scale.V2 = d_father.d_realityDate.scale.V2 * d_date.scale.V2;
			d_father.d_matrix.Multiply(d_father.d_matrix, d_date.pos, d_realityDate.pos);
		} else {
			d_realityDate.colour.setARGB(d_date.colour.m_nArgb);
			d_realityDate.angle = d_date.angle;
			d_realityDate.scale.SetVector2(d_date.scale);
			d_realityDate.pos.SetVector2(d_date.pos);
		}
		// The anchor is not combined with the father's; it stays local.
		d_realityDate.anchor.SetVector2(d_date.anchor);
		
		update_matrix();
	}
	
	void window_Action_End(int actID){

		// The show branch is tested first, so an id set as both show and hide would only ever
		// complete a show.
		if( actID == d_show_action_id ){
			d_show =	 true;
			d_update = true;
			
			EventCallBack(EVENT_WINDOW_SHOW);
			This_Event(EVENT_WINDOW_SHOW);
		}else if( actID == d_stop_action_id ){
			d_stop = true;
			// The EXIT event finishes any action still running in the subtree, through
			// EventCallBackBase.
			EventCallBack(EVENT_WINDOW_EXIT);
			This_Event(EVENT_WINDOW_EXIT);
		}
		
		Action_End(actID);
	}
	
	public void window_UpDate() {
		// A stopped window does not update its children or advance its action, and it is not
		// rendered.
		if(d_stop)
		{
			d_render = false;
			return;
		}
        // After a press, focused children holding no pointer ids drop back to SHOW; their handles
        // stay in d_focus.
        if( touchDown){
			Iterator<Integer> s = d_focus.iterator();
			while(s.hasNext()){
				OGWindow win = Kernel.getWindow(s.next());
				if(win != null && win.d_touch_id.size() == 0)
					win.set_state( WINDOW_STATE_SHOW);
			}
			touchDown = false;
		}
		if( d_show == true && d_pause == false){
			UpDate();
			// The delayed-scene check runs in every shown, unpaused window's update, and all of
			// them advance the same static timer.
			Scene curScene = Kernel.GetCurrentScene();
			if(curScene != null && curScene.GetDelayedSceneState()){
				if(curScene.GotoSceneTimeTask()){
					curScene.SetDelayedSceneState(false);
				}
			}
        }
        
		if( d_isPlayAction == true){		//play Action
			d_action.UpDate();
			if( d_action.isPlay()){				//没有play完的update
				update_action( d_action.getActionDate(), d_action.getComboAction());
			}else{								//play最后一丅L生ACTEND事件
				// The last frame is applied before window_Action_End, so the end values are in
				// place when the show or exit events fire.
				update_action( d_action.getActionDate(), d_action.getComboAction());
				d_isPlayAction = false;
				window_Action_End(d_action.getComboAction().getID());
			}
		}

		// Runs after the action step so that values changed this frame reach the matrices before
		// the children update.
		if( d_update == true){
			update_realityDate();
			d_update = false;
		}
		
		if( d_sorting == true){		//如果有子窗丅需要排序，那么排序
			sequencing();
			d_sorting = false;
		}
		
		// A paused window still advances its own action and world data, but its children are
		// frozen.
		if( d_pause == false){
			for(int i = 0; i < d_child.size(); i++){
				OGWindow win = Kernel.getWindow(d_child.get(i));
				if(win != null)
					win.window_UpDate();
			}
		}
		
		d_render = true;
		
	}
	public boolean window_key_pressed(int key, KeyEvent e) {
		if(this.d_date.state == WINDOW_STATE_DISABLED || this.d_show == false)
			return false;
		OGWindow child;
		// Children are asked from the last one down, so the topmost child gets the key first; the
		// window's own handler runs only if none of them consumes it.
		for(int i = this.d_child.size() - 1; i >= 0; i--){
			child = Kernel.getWindow(d_child.get(i));
			if( child.window_key_pressed(key,e))
				return true;			
		}
		return this.KeyPressed(key,e);
	}
	public boolean window_key_released(int key, KeyEvent e) {
		if(this.d_date.state == WINDOW_STATE_DISABLED || this.d_show == false)
			return false;
		OGWindow child;
		for(int i = this.d_child.size() - 1; i >= 0; i--){
			child = Kernel.getWindow(d_child.get(i));
			if( child.window_key_released(key,e))
				return true;				
		}
		return this.KeyReleased(key,e);
	}

	public void window_render() {
		// Renders only if the last window_UpDate reached its end.
		if(d_render){
			
			Paint(d_g);
			//窗丅本身如B窗丅画大小相同的吝］窗心和x框，以供调试使用
			PaintMiddle( d_g);
			if(showRect){
				d_g.drawRect(new RectF(0,0,GetWidth()-1,GetHeight()-1));
			}
			OGWindow window;
			for(int i = 0; i < d_child.size(); i++){
					
				window = Kernel.getWindow(d_child.get(i));
				window.window_render();
				// Runs once per child, so the debug overlay is drawn after each child.
				DebugMoveControl();
			}
			PaintOver( d_g);
		}
	}
	public boolean window_touch_Released(int pointerID, float x, float y) {
		OGWindow window;
		if(this.d_date.state == WINDOW_STATE_DISABLED || this.d_show == false ||
				isExistId(pointerID) == false || this.d_pause == true) return false;
		// The pointer is released here before routing, so the slot is free even if nobody consumes
		// the release.
		if(this.d_touch_id.size() > 0){
			Iterator<Integer> it = d_touch_id.iterator();
			while(it.hasNext()){
				int id = it.next();
				if(id == pointerID){
					it.remove();
					break;
				}
			}
		}
		
		int handle = -1;
		Vector2 transi = touch_transition( x, y);
		
		// The child that took the press gets the release first, and its mapping is removed whether
		// or not it consumes it.
		if(d_child_focus.containsKey(pointerID)){
			handle = d_child_focus.get(pointerID);
			d_child_focus.remove(pointerID);
			window = Kernel.getWindow(handle);
			if(window != null){
				if(window.window_touch_Released(pointerID, 
						transi.V1, 
						transi.V2)) return true;
			}
		}
		
		// That child is skipped afterwards so it is not offered the release twice.
		for(int i = d_child.size() - 1; i >= 0; i--){
			window = Kernel.getWindow(d_child.get(i));
			if( window.GetHandle() != handle && 
				window.collision(transi.V1, transi.V2) == true){
				if( window.window_touch_Released(pointerID, 
										transi.V1, 
										transi.V2))	return true;
			}
		}
		return OnTouchReleased(pointerID,transi.V1, transi.V2);
	}
	public boolean window_touch_moved(int pointerID, float x, float y) {
		OGWindow window;
		if(this.d_date.state == WINDOW_STATE_DISABLED || this.d_show == false ||
				isExistId(pointerID) == false || this.d_pause == true) return false;
		
		Vector2 transi = touch_transition( x, y);
		
		int handle = -1;
		// Unlike release, the mapping is kept, so later moves keep going to the same child even
		// outside its bounds.
		if(d_child_focus.containsKey(pointerID)){
			handle = d_child_focus.get(pointerID);
			window = Kernel.getWindow(handle);
			if(window != null &&
					(window.window_touch_moved(pointerID, 
										transi.V1, 
										transi.V2))) return true;		
		}
		
		for(int i = d_child.size() - 1; i >= 0; i--){
			window = Kernel.getWindow(d_child.get(i));
			if( window.GetHandle() != handle && 
					(window.collision(transi.V1, transi.V2) == true) && 
					(window.window_touch_moved(pointerID,transi.V1, transi.V2))) return true;
		}
		return OnTouchMoved(pointerID,transi.V1, transi.V2);
	}
	public boolean window_touch_pressed(int pointerID, float x, float y) {
		OGWindow window;
		// The press is refused once d_touch_id is full. With a limit of 1, a second finger is
		// refused until the first is released.
		if(this.d_date.state == WINDOW_STATE_DISABLED || this.d_show == false ||
				d_touch_id.size() >= d_max_point_count || this.d_pause == true)
			return false;
		Vector2 transi = touch_transition( x, y);
		// The topmost child that both contains the point and accepts the press takes it; it is
		// added to d_focus, raised to FOCUS if it was SHOW, and mapped to this pointer.
		for(int i = d_child.size() - 1; i >= 0; i--){
			window = Kernel.getWindow(d_child.get(i));
			
			if( (window.collision(transi.V1, transi.V2) == true) &&
				(window.window_touch_pressed(pointerID, transi.V1, transi.V2) == true)){
				if(find_focus(d_child.get(i)) == false)
					d_focus.add(d_child.get(i));
				if(window.d_date.state == WINDOW_STATE_SHOW){
					window.set_state(WINDOW_STATE_FOCUS);
				}
				d_child_focus.put(pointerID, d_child.get(i));
				d_touch_id.add(pointerID);
				touchDown = true;
				return true;
			}
		}
		// The window's own handler runs only if no child took the press; the pointer id is
		// recorded only if the handler accepts it.
		boolean b = OnTouchPressed( pointerID,transi.V1, transi.V2);
		if(b) d_touch_id.add(pointerID);
		// touchDown is set even for a refused press, so the next update re-checks focused children
		// anyway.
		touchDown = true;
		return b;
	}
	
}
