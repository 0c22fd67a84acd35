/*
 * Root window that holds scenes as children and finds them by name. The scenes themselves live in
 * Kernel's window registry under integer handles, so this class keeps only a name-to-handle map
 * plus static current and last handles. Adding a scene marks it hidden, stopped and not rendered,
 * attaches it as a child and may call its init. Its own touch, key, paint and event overrides do
 * nothing.
 */
package com.og.Kernel;

import android.util.Log;
import android.view.KeyEvent;

import java.util.HashMap;

public class OGSceneMgr extends OGWindow {

	/**
	 * 上一个场景
	 */
	protected static int m_nLastSceneHandle;

	/**
	 * 当前场景
	 */
	protected static int m_nCurSceneHandle;

	/**
	 * A second scene with the same name overwrites the entry, so only the latest one is found by
	 * that name.
	 */
	protected HashMap<String, Integer> m_Map_Scene = new HashMap<String, Integer>(
			50);

	public OGSceneMgr() {
		// Both handles are static, so building a manager resets them to -1 (none) for every user.
		m_nLastSceneHandle = -1;
		m_nCurSceneHandle = -1;
		SetSize(OGMainActivity.GetScreenWidth(), OGMainActivity
				.GetScreenHeight());
	}

	/**
	 * 按下
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return true;
	}

	/**
	 * 放开
	 */
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return true;
	}

	/**
	 * 移动
	 */
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return true;
	}

	/**
	 *  添加场景
	 * @param bIsInstantlyInit 是否调用初始化函数
	 */
	public void AddScene(int handle, boolean bIsInstantlyInit) {
		// For a window already in Kernel's registry; a handle with no window is ignored.
		Scene tmp = (Scene) Kernel.getWindow(handle);
		if (tmp != null) {
			tmp.d_show = false;
			tmp.d_stop = true;
			tmp.d_render = false;
			m_Map_Scene.put(tmp.GetName(), handle);
			AddChild(handle);
			if(bIsInstantlyInit){
				tmp.init();
			}
		}
	}

	/**
	 * 添加场景
	 * @param bIsInstantlyInit 是否调用初始化函数
	 */
	public void AddScene(Scene tmp, boolean bIsInstantlyInit) {
		// Only a scene not yet registered (handle -1) is taken, and the window manager assigns its
		// handle; a scene that is already registered is skipped.
		if (tmp != null && tmp.m_nHandle == -1) {
			int tmpHandle = Kernel.GetWindowMgr().AddWindow(tmp);
			tmp.d_show = false;
			tmp.d_stop = true;
			tmp.d_render = false; 
			m_Map_Scene.put(tmp.GetName(), tmpHandle);
			AddChild(tmpHandle);
			if(bIsInstantlyInit){
				tmp.init();
			}
		}
	}

	/**
	 * 删除场景
	 */
	public void removeScene(int handle) {
		Scene tmp = (Scene) Kernel.getWindow(handle);
		if (tmp != null) {
			// The window is removed only if its name is in the map.
			if (m_Map_Scene.containsKey(tmp.GetName())) {
				Kernel.removeWindow(handle);
				m_Map_Scene.remove(tmp.GetName());
			}

		}

	}

	/**
	 * 删除场景
	 */
	public void removeScene(String name) {
		// An empty name does nothing.
		if (name.equals(""))
			return;
		if (m_Map_Scene.containsKey(name)) {
			int tmphandle = m_Map_Scene.get(name);
			Kernel.removeWindow(tmphandle);
			m_Map_Scene.remove(name);
		}
	}

	/**
	 * 获取场景
	 */
	public Scene GetScene(String name) {
		Scene tmp = null;
		// An unknown name gives null.
		if (m_Map_Scene.containsKey(name)) {
			int handle = m_Map_Scene.get(name);
			tmp = (Scene) Kernel.getWindow(handle);
		}

		return tmp;
	}

	/**
	 * 获得场景数量
	 */
	public int GetSceneCount() {
		return m_Map_Scene.size();
	}

	public void pause() {

	}

	public void resume() {

	}

	@Override
	public void Child_Event(int eventid, int handle) {

	}

	@Override
	public void Father_Event(int eventid) {

	}

	@Override
	public void This_Event(int eventid) {

	}

	@Override
	public boolean KeyReleased(int keyCoder, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCoder, KeyEvent event) {
		return false;
	}

	@Override
	public void Paint(Graphics g) {

	}

	@Override
	public void PaintOver(Graphics g) {

	}

	@Override
	public void Action_End(int actionHandle) {

	}

	@Override
	public void UpDate() {

	}

	public Scene GetCurrentScene() {
		Scene cur = null;
		// Gives null, with a warning, while no current scene has been set.
		if (m_nCurSceneHandle != -1) {
			cur = (Scene) Kernel.getWindow(m_nCurSceneHandle);
		} else {
			Log.w("debug", "currentSceneState get Failed ,notFind ??Maybe Delete");
		}
		return cur;
	}

	public void SetCurScene(int handle) {
		// The handle is stored as given, without checking that a window exists for it.
		m_nCurSceneHandle = handle;
	}

	public void SetLastScene(int handle) {
		m_nLastSceneHandle = handle;
	}
	
	public Scene GetLastScene(){
		Scene cur = null;
		if (m_nLastSceneHandle != -1) {
			cur = (Scene) Kernel.getWindow(m_nLastSceneHandle);
		} else {
			Log.w("debug", "lastSceneState get Failed ,notFind ??Maybe Delete");
		}
		return cur;
	}

}
