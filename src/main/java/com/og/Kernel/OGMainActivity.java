/*
 * Base activity for an OpenGL game that is its own GLSurfaceView renderer: each frame runs the
 * scene-manager update, the subclass update, a clear, scene and subclass rendering and a debug
 * overlay, then sleeps to hold a target frame rate. Touches are scaled from surface pixels into a
 * logical design resolution, stored per pointer id in a shared ten-slot TouchInfo table and passed
 * to the scene manager and then to subclass hooks. onCreate must run first, since it builds that
 * table and registers the activity with Kernel. onSurfaceChanged then sets the scale factors that
 * touch mapping uses. Dialogs are kept in a static list whose index is their id and are shown
 * through a main-thread handler.
 */
package com.og.Kernel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.Dorrabex.ZomRise.Logic.SceneLoading;
import com.Dorrabex.ZomRise.Logic.SceneLogo;
import com.Dorrabex.ZomRise.MyMain;
import com.og.DataTool.Colour;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.TouchInfo;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class OGMainActivity extends Activity implements GLSurfaceView.Renderer, View.OnTouchListener {

	GLSurfaceView glView;
	/**
	 * Registered dialogs; an entry's index is its id, so ids run 0, 1, 2 in the order
	 * AddAndroidDialog accepts them, and onCreateDialog and Dialog(int) take that id.
	 */
	static Vector<AndroidDialog> androidDialog = new Vector<AndroidDialog>(
			20);

	/**
	 * Logical design resolution that game code draws in and receives touches in; SetSize may
	 * change it, and onSurfaceChanged divides the real surface size by it.
	 */
	protected static float m_fScreenWidth = 800;
	protected static float m_fScreenHeight = 480;

	/**
	 * Real surface size in pixels, set in onSurfaceChanged.
	 */
	public static float m_fScrnWidth;
	public static float m_fScrnHeight;
	public static float m_fWidthScale;
	public static float m_fHeightScale;
	/**
	 * Inverses of the scale factors; onTouch multiplies raw pixel coordinates by these, so a tap
	 * at x=1000 on a 1600-wide surface over 800 logical units maps to 500.
	 */
	protected float m_fWidthTouchScale;
	protected float m_fHeightTouchScale;

	/**
	 * onTouch indexes this table directly by the MotionEvent pointer id, so only ids 0 to 9 have a
	 * slot.
	 */
	static TouchInfo[] uiTouchInfo;

	/**
	 * time is the previous frame's timestamp and stays 0 until the first frame; runtime is the gap
	 * between the last two frames.
	 */
	static long time = 0;
	static long temptime = 0;
	static int runtime = 0;

	static boolean isShowFPS = true;

	/**
	 * Static, so it outlives the activity instance: the first surface creation runs game setup,
	 * and later ones call againLoad instead.
	 */
	static boolean isInit = false;

	protected static boolean Debug = false;

	protected static boolean isShowLog = false;

	protected static boolean bBusinesSversions = true;  // 商业版
	
	/**
	 * 上一帧与本帧之间的毫秒数
	 */
	public static int lastTime() {
		return runtime;
	}

	/**
	 * Gives only pointer id 0's slot; the table exists only after onCreate.
	 */
	public static TouchInfo GetTouchInfo() {
		return uiTouchInfo[0];
	}

	public static float GetScreenWidth() {
		return m_fScreenWidth;
	}

	public static float GetScreenHeight() {
		return m_fScreenHeight;
	}

	public static void SetBackgroundColour(int color) {
		SetBackgroundColour(new Colour(color));
	}

	/**
	 * Uses the GL handle that onSurfaceCreated stores in Kernel.GL.
	 */
	public static void SetBackgroundColour(Colour c) {
		Kernel.GL.glClearColor(c.m_fRed, c.m_fGreen, c.m_fBlue, c.m_fAlpha);
	}

	/**
	 * Runs once, on the first surface creation, before the logo and loading scenes are added.
	 */
	public abstract void main();

	/**
	 * Called at the very start of onCreate, before the title bar is removed and before the GL view
	 * exists.
	 */
	public abstract void init();

	/**
	 * Sets the per-frame time budget, e.g. 30 fps gives 1000/30 = 33.3 ms.
	 */
	public void setFps(int fps) {
		frameRate = fps;
		d_sleepTime = 1000.0f / frameRate;
	}

	/**
	 * Frame-timing state: st and en mark the start and end of a frame's work, lastTime starts the
	 * current one-second FPS window, m_nFps counts frames in it and OverTime is how far the last
	 * sleep overran.
	 */
	int m_nFps = 0;
	int lastFPS = 0;
	long en = 0;
	long lastTime = 0;
	long OverTime = 0;// 超时
	long st = 0;
	long et = 0;

	long sleepTime = 0;
	/**
	 * At the default 60 fps the budget is 16.67 ms.
	 */
	int frameRate = 60;

	float d_sleepTime = 1000.0f / frameRate;

	@Override
	public void onDrawFrame(GL10 gl) {
		// The first frame only records the timestamp, so runtime stays 0 for it.
		if (time == 0) {
			time = Kernel.GetSysTimeMillis();
		} else {
			temptime = Kernel.GetSysTimeMillis();
			runtime = (int) (temptime - time);
			time = temptime;
		}

		// Handed to the timer manager before any update or render step of this frame.
		st = Kernel.GetSysTimeMillis();
		Kernel.GetTimerMgr().nlstTime = st;

		// The scene manager updates before the subclass hook, and both finish before the buffers
		// are cleared.
		Kernel.GetSceneMgr().window_UpDate();

		update();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// Every drawing call of this frame, in scenes, subclass render and the overlay, runs with
		// vertex and texture-coordinate arrays enabled.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		Kernel.GetSceneMgr().window_render();
		render(Kernel.Render());
		DrawCrossGrid();

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		et = Kernel.GetSysTimeMillis();
		m_nFps++;
		// lastTime moves by exactly 1000 instead of jumping to et, so after a long stall several
		// frames in a row each close a window until it catches up; onResume resets it to the
		// current time.
		if (et - lastTime >= 1000) {
			lastTime += 1000;
			lastFPS = m_nFps;
			m_nFps = 0;
			if (isShowFPS)
				OG_LOG.v("FPS:" + lastFPS);
		}
		en = Kernel.GetSysTimeMillis();
		// Budget minus this frame's work minus the last overrun, e.g. 16.67 - 5 - 2 truncates to 9
		// ms; a frame already over budget still sleeps 1 ms.
		sleepTime = (long) (d_sleepTime - (en - st) - OverTime);
		if (sleepTime <= 0) {
			sleepTime = 1;
		}
		try {
			Thread.sleep(sleepTime);

			// Computed from en, which was taken before the sleep, so it measures how much longer
			// the sleep took than asked; on interrupt the old value is kept.
			OverTime = Kernel.GetSysTimeMillis() - en - sleepTime;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only when Debug is on: for each pointer not released it draws a horizontal and a vertical
	 * line across the logical screen through the point, plus a circle of radius 300 times the
	 * touch size (size 0.1 gives 30).
	 */
	public void DrawCrossGrid() {
		if (GetDebug()) {
			for (int i = 0; i < 10; i++) {
				// 3: 已放开
				if (uiTouchInfo[i].state != TouchInfo.TOUCH_STATE_DEL) {
					float x = uiTouchInfo[i].x;
					float y = uiTouchInfo[i].y;
					Kernel.Render().drawLine(x, 0, x, m_fScreenHeight, 1,
							0xffff0000);
					Kernel.Render().drawLine(0, y, m_fScreenWidth, y, 1,
							0xffff0000);
					Kernel.Render().drawCircle(x, y, 300 * uiTouchInfo[i].size,
							30, 1, 0xffffff00);
				}
			}
		}
	}

	/**
	 * Subclass hook run each frame after the scene manager's update and before the clear.
	 */
	public void update() {

	}

	/**
	 * Subclass hook run each frame after the scenes have drawn, with the Kernel renderer.
	 */
	public void render(OGGLRender g) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, which is therefore the last step
		// here.
		init();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		glView.setOnTouchListener(this);
		// Kernel keeps this activity; Dialog(int) reaches it through Kernel.GetActivity.
		Kernel.SetActivity(this);
		Kernel.GetSceneMgr().set_state(EnumWindow.WINDOW_STATE_FOCUS);

		// Every slot starts released, with its id equal to its index.
		uiTouchInfo = new TouchInfo[10];
		for (int i = 0; i < 10; i++) {
			uiTouchInfo[i] = new TouchInfo();
			uiTouchInfo[i].id = i;
			uiTouchInfo[i].state = TouchInfo.TOUCH_STATE_DEL;
		}

		Kernel.GetTimerMgr().nlstTime = Kernel.GetSysTimeMillis();

		setContentView(glView);
	}

	/**
	 * Only a dialog whose id is still -1 is accepted: it takes the current list size as its id
	 * (the first gets 0), and that id is returned; null or already-registered dialogs log an error
	 * and return -1.
	 */
	public static int AddAndroidDialog(AndroidDialog tmp) {
		int handle = -1;
		if (tmp != null && tmp.GetID() == -1) {
			tmp.SetID(androidDialog.size());
			androidDialog.add(tmp);
			handle = tmp.GetID();
		} else {
			OG_LOG.e("Add AndroidDialog fall !!!");
		}
		return handle;
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;
		if (id >= androidDialog.size() || id < 0) {
			Toast.makeText(this, "AndroidDialog \u95bf\u6b12\ue1e4\u9428\u51e6D", Toast.LENGTH_SHORT).show();
			return dialog;
		}
		AndroidDialog ad = null;
		ad = androidDialog.get(id);
		
		if(ad!=null){
			dialog = ad.showDialog();
		}

		return dialog;
	}

	/**
	 * May be called from any thread, including the GL thread; the id goes to the main looper,
	 * where showDialog runs on the UI thread.
	 */
	public static void Dialog(int id) {
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message message) {
				Kernel.GetActivity().showDialog(message.what);
			}
		};

		Message message = new Message();
		message.what = id;
		handler.sendMessage(message);
	}

	public void IsShowFps(boolean is) {
		isShowFPS = is;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		OG_LOG.v("Screen width:" + width + " height: " + height + ".");
		m_fScrnWidth = width;
		m_fScrnHeight = height;
		m_fWidthScale = m_fScrnWidth / m_fScreenWidth;
		m_fHeightScale = m_fScrnHeight / m_fScreenHeight;
		m_fWidthTouchScale = 1 / m_fWidthScale;
		m_fHeightTouchScale = 1 / m_fHeightScale;

		Kernel.Render().Changed(width, height, (int) m_fScreenWidth,
				(int) m_fScreenHeight);

	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Kernel.GL = gl;
		OG_LOG.e("onSurfaceCreated(GL10 gl, EGLConfig config)");
		Kernel.Render().glCreated();

		if (!isInit) {

			new ControlAction();

			isInit = true;
			this.main();
			Kernel.AddScene(new SceneLogo(), true);
			Kernel.AddScene(new SceneLoading(), true);
			Kernel.GetScene("SceneLogo").Show(false);
		} else {
			againLoad();
		}
	}

	public void againLoad() {

	}

	@Override
	public void onPause() {
		OG_LOG.e("onPause");
		Kernel.GetSceneMgr().Hide(true); // 场景隐藏
		Kernel.SetOpenSoundSfx(false);
		Kernel.SetOpenMediaPlayer(false);
		super.onPause();
		Pause();
	}

	public void Pause() {

	}

	@Override
	public void onResume() {
		OG_LOG.e("onResume");
		Kernel.GetSceneMgr().Show(true); // 场景显
		Kernel.GetSceneMgr().set_state(EnumWindow.WINDOW_STATE_FOCUS);
		// Restarting the FPS window at the current time keeps the paused interval out of the first
		// count.
		en = Kernel.GetSysTimeMillis();
		lastTime = en;
		Kernel.SetOpenSoundSfx(true);
		Kernel.SetOpenMediaPlayer(true);
		super.onResume();
		Resume();
	}

	public void Resume() {

	}

	@Override
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		if (keyCoder == KeyEvent.KEYCODE_BACK) {
			CheckTool.exit(MyMain.mymain, new ExitCallBack() {
				@Override
				public void exit() {
					System.exit(0);
				}

				@Override
				public void cancel() {

				}
			});
			return false;
		}
		return super.onKeyDown(keyCoder, event);
	}

	@Override
	public boolean onKeyUp(int keyCoder, KeyEvent event) {
		if (!Kernel.GetSceneMgr().window_key_released(keyCoder, event))
			if (!KeyUp(keyCoder, event)) {
				return super.onKeyUp(keyCoder, event);
			}
		return true;

	}

	public boolean KeyDown(int keyCoder, KeyEvent event) {
		return false;
	}

	public boolean KeyUp(int keyCoder, KeyEvent event) {
		return false;
	}

	/**
	 * A result for this request code kills the process whatever the result code is; other codes
	 * are ignored.
	 */
	private static final int COOEE_EXIT_REQUEST_CODE = 818;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		case COOEE_EXIT_REQUEST_CODE:
			android.os.Process.killProcess(android.os.Process.myPid());
			break;
		default:
			break;
		}
	}

	/**
	 * 退出酷譜
	 */
	public void ProExitCooee() {

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int index = 0;
		int size2;
		int id;

		// A cancel is only logged; no case below matches it, so pointer slots keep their current
		// state.
		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			OG_LOG.e("ACTION_CANCEL");

		}

		// 触点状态: 0 按下, 1 移动, 3 放开
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// The pointer index comes from the action bits and is 0 for ACTION_DOWN; the slot is
			// picked by the stable pointer id, not by the index.
			index = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
			id = event.getPointerId(index);
			uiTouchInfo[id].state = TouchInfo.TOUCH_STATE_DOWN;
			// A new press starts with no movement.
			uiTouchInfo[id].move_x = 0;
			uiTouchInfo[id].move_y = 0;
			uiTouchInfo[id].size = event.getSize(index);
			uiTouchInfo[id].x = event.getX(index) * this.m_fWidthTouchScale;
			uiTouchInfo[id].y = event.getY(index) * this.m_fHeightTouchScale;

			Kernel.GetSceneMgr().window_touch_pressed(id, uiTouchInfo[id].x,
					uiTouchInfo[id].y);
			Kernel.GetSceneMgr().OnTouchPressed(id, uiTouchInfo[id].x,
					uiTouchInfo[id].y);
			TouchDown(id, uiTouchInfo[id].x, uiTouchInfo[id].y);

			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			index = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
			id = event.getPointerId(index);
			uiTouchInfo[id].state = TouchInfo.TOUCH_STATE_DEL;
			// The delta is taken before x and y are overwritten, e.g. a last x of 100 and a
			// release at 110 give move_x 10.
			uiTouchInfo[id].move_x = event.getX(index)
					* this.m_fWidthTouchScale
					- uiTouchInfo[id].x;
			uiTouchInfo[id].move_y = event.getY(index)
					* m_fHeightTouchScale
					- uiTouchInfo[id].y;
			uiTouchInfo[id].x = event.getX(index) * this.m_fWidthTouchScale;
			uiTouchInfo[id].y = event.getY(index) * this.m_fHeightTouchScale;
			uiTouchInfo[id].size = event.getSize(index);
			Kernel.GetSceneMgr().window_touch_Released(id, uiTouchInfo[id].x,
					uiTouchInfo[id].y);
			Kernel.GetSceneMgr().OnTouchReleased(id, uiTouchInfo[id].x,
					uiTouchInfo[id].y);
			TouchUp(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
			break;
		case MotionEvent.ACTION_MOVE:
			// One move event carries every active pointer, and each one gets its own delta and
			// position.
			size2 = event.getPointerCount();
			for (index = 0; index < size2; index++) {
				id = event.getPointerId(index);

				// Old position minus new, taken before the overwrite: a stored x of 200 and a new
				// logical x of 205 give move_x 5.
				uiTouchInfo[id].move_x = event.getX(index)
						* this.m_fWidthTouchScale
						- uiTouchInfo[id].x;
				uiTouchInfo[id].move_y = event.getY(index)
						* this.m_fHeightTouchScale
						- uiTouchInfo[id].y;
				uiTouchInfo[id].x = event.getX(index)
						* this.m_fWidthTouchScale;
				uiTouchInfo[id].y = event.getY(index)
						* this.m_fHeightTouchScale;
				uiTouchInfo[id].size = event.getSize(index);
				// A move with zero change on both axes is not dispatched, though x and y are
				// still updated. A pointer goes from state 0 to 1 only on its first dispatched
				// move.
				if (uiTouchInfo[id].move_x == 0 && uiTouchInfo[id].move_y == 0)
					continue;
				if (uiTouchInfo[id].state == TouchInfo.TOUCH_STATE_DOWN)
					uiTouchInfo[id].state = TouchInfo.TOUCH_STATE_MOVE;
				Kernel.GetSceneMgr().window_touch_moved(id, uiTouchInfo[id].x,
						uiTouchInfo[id].y);
				Kernel.GetSceneMgr().OnTouchMoved(id, uiTouchInfo[id].x,
						uiTouchInfo[id].y);
				TouchMove(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
			}
			break;
		}
		return true;
	}

	/**
	 * Per-pointer subclass hooks called after the scene manager; onTouch ignores what they return.
	 */
	public boolean TouchDown(int id, float x, float y) {
		return false;
	}

	public boolean TouchMove(int id, float x, float y) {
		return false;
	}

	public boolean TouchUp(int id, float x, float y) {
		return false;
	}

	public static boolean GetDebug() {
		return Debug;
	}

	public static boolean GetIsShowLog() {
		return isShowLog;
	}

	/**
	 * Static flags shared by all instances; Debug turns on the DrawCrossGrid overlay.
	 */
	public static void SetDebug(boolean b) {
		OGMainActivity.Debug = b;
	}

	public static void SetIsShowLog(boolean b) {
		OGMainActivity.isShowLog = b;
	}

	public static void SetIsShowFPS(boolean b) {
		OGMainActivity.isShowFPS = b;
	}

	public static boolean GetIsShowFPS() {
		return OGMainActivity.isShowFPS;
	}

	public static void SetIsBusinessVersions(boolean b) {
		OGMainActivity.bBusinesSversions = b;
	}

	public static boolean GetIsBusinessVersions() {
		return OGMainActivity.bBusinesSversions;
	}

	/**
	 * Requests landscape when wider than tall and portrait when taller, and leaves a square size
	 * alone; the scale factors change only on the next onSurfaceChanged.
	 */
	public void SetSize(float nw, float nh) {
		m_fScreenWidth = nw;
		m_fScreenHeight = nh;
		if (m_fScreenWidth > m_fScreenHeight)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// （ActivityInfo.SCREEN_ORIENTATION_PORTRAIT）手机竖屏
																				// ；（ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE）手机横屏
		else if (m_fScreenWidth < m_fScreenHeight)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
