/*
 * Declares, without implementing them, the operations of a central engine object. They cover a
 * name-keyed object registry, scene and window lookup and removal by name or numeric ID, and
 * loading of images, sprite files and XML one at a time or per directory. They also cover stores,
 * audio switches, screen size, a debug flag and accessors for the render, image, frame, sprite,
 * timer, scene, combo-action, text and window managers. The class is package-private and abstract,
 * so only classes in this package can extend it.
 */
package com.og.Kernel;

import com.og.DataTool.TouchInfo;
import com.og.Store.SimpleStore;
import com.og.XmlParse.XmlParser;
import com.og.spx.SpriteX;

abstract class AbstractKernel {
	public abstract Object GetObject(String name);
	public abstract void AddObject(Object object,String name);
	public abstract void RemoveObject(String name);
	
	public abstract void SetActivity(OGMainActivity activity);
	public abstract OGMainActivity GetActivity();
	public abstract Scene GetScene(String name);
	public abstract int GetSceneCount();
	public abstract void SendMessage(String name);
	public abstract void SetCurScene(int SceneID);
	public abstract Scene GetCurrentScene();
	/**
	 * Two overloads add a scene, one from its numeric ID and one from a Scene object, and both
	 * take the same bPush flag.
	 */
	public abstract void AddScene(int SceneID,boolean bPush);
	public abstract void AddScene(Scene pScene,boolean bPush);
	public abstract OGWindow getWindow(String name);
	public abstract OGWindow getWindow(int windowID);
	public abstract void removeWindow(String str);
	public abstract void removeWindow(int windowID);
	public abstract void removeScene(int sceneID);
	public abstract void removeScene(String str);
	/**
	 * Each loader has a single-path form and a per-directory form; the loaded results are read
	 * back by name through GetImage, GetSpx and GetXml.
	 */
	public abstract Image LoadImage(String file_path);
	public abstract void LoadImageForDir(String dir);
	public abstract void LoadSpx(String path);
	public abstract void LoadSpxForDir(String dir);
	public abstract void LoadXml(String path);
	public abstract void LoadXmlForDir(String dir);
	public abstract Image GetImage(String str);
	public abstract SpriteX GetSpx(String name);
	public abstract XmlParser GetXml(String str);
	public abstract void RemoveSpx(String name);	
	public abstract SimpleStore GetSimpleStore();
	public abstract SimpleStore OpenStore(String name);
	public abstract GameAudio GetGameAudioMgr();
	/**
	 * The sound-effect and media-player switches come as getter and setter pairs, so a subclass
	 * keeps one boolean for each.
	 */
	public abstract boolean GetOpenSoundSfx();
	public abstract boolean GetOpenMediaPlayer();
	public abstract void SetOpenSoundSfx(boolean bOpen);
	public abstract void SetOpenMediaPlayer(boolean bOpen);
	public abstract OGGLRender Render();
	public abstract OGImageMgr GetImageMgr();
	public abstract TouchInfo GetTouchInfo();
	public abstract OGFrameMgr GetFrameMgr();
	public abstract SpxManager GetSpxMgr();
	public abstract OGTimerMgr GetTimerMgr();
	public abstract OGSceneMgr GetSceneMgr();
	public abstract OGComboActionMgr GetComboActionMgr();
	public abstract OGTextMgr GetTextMgr();
	public abstract float GetScreenWidth();
	public abstract float GetScreenHeight();
	public abstract boolean GetDebug();
	public abstract void SetDebug(boolean bDebug);
	public abstract OGWindowMgr GetWindowMgr();
	
}
