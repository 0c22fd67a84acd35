/*
 * The title screen scene. enter starts the "startmenu" sound, Paint draws the "ui3" image centred,
 * and init adds six buttons: start, exit, help, about, settings and more games. The start, help
 * and about buttons first clear the target scene's custom list and add "StartGame" to it.
 * SceneTips uses the same pattern, reading its first custom value to find the scene to return to.
 * Start changes scene with GotoScene, while help, about and settings call ShowScene on the
 * registered "StartGame" scene.
 */
package com.Dorrabex.ZomRise.Logic;

import android.util.Log;
import android.view.KeyEvent;

import cn.play.dserv.CheckTool;

import com.Dorrabex.ZomRise.MyMain;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

/**
 * 启动界面
 *
 *
 */
public class StartGame extends Scene {
	
	public StartGame(String id) {
		super(id);
	}

	@Override
	public void Action_End(int id) {

	}

	@Override
	public void enter() {
		Kernel.gameAudio.playSound("startmenu");
	}
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void init() {
		// Clearing before adding leaves "StartGame" as the only and first custom entry, even if
		// the map scene was opened earlier.
		AddChild(new Button(572, 287, Kernel.GetImage("Btn_start")) {
			@Override
			public void Down(int handle) {
				Kernel.GetScene("SceneMapPass").ClearCustom();
				Kernel.GetScene("SceneMapPass").AddCustom("StartGame");
				GotoScene("SceneMapPass");
			}
		});
		
		AddChild(new Button(572, 371, Kernel.GetImage("Btn_exit")) {
			@Override
			public void Down(int handle) {
				Kernel.gameAudio.playSfx("button");// 按钮音效
				// Quitting is requested through a kernel message rather than by ending the
				// activity directly.
				Kernel.SendMessage("exit_game");
			}
		});
		
		AddChild(new Button(32, 30, Kernel.GetImage("Btn_help")) {
			@Override
			public void Down(int handle) {
				Kernel.gameAudio.playSfx("button");// 按钮音效
				Kernel.GetScene("GameHelp").ClearCustom();
				Kernel.GetScene("GameHelp").AddCustom("StartGame");
				// ShowScene is called on the instance registered as "StartGame", not through this.
				Kernel.GetScene("StartGame").ShowScene("GameHelp");
				
			}
		});
		
		AddChild(new Button(32, 447, Kernel.GetImage("Btn_about")) {
			@Override
			public void Down(int handle) {
				Kernel.gameAudio.playSfx("button");// 按钮音效
				Kernel.GetScene("GameAbout").ClearCustom();
				Kernel.GetScene("GameAbout").AddCustom("StartGame");
				Kernel.GetScene("StartGame").ShowScene("GameAbout");
				
			}
		});
		
		
		AddChild(new Button(767, 32, Kernel.GetImage("Btn_settings")) {
			@Override
			public void Down(int handle) {
				Kernel.gameAudio.playSfx("button");// 按钮音效
				// Unlike help and about, the settings scene gets no custom entry naming this
				// scene.
				Kernel.GetScene("StartGame").ShowScene("GameSet");
			}
		});
		
		AddChild(new Button(767, 447, Kernel.GetImage("Btn_moregame")) {
			@Override
			public void Down(int handle) {
				Log.i("msg", "more");
				// CheckTool.more receives the activity and is posted with runOnUiThread so that it
				// runs on the Android main thread.
				MyMain.mymain.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						CheckTool.more(MyMain.mymain);
					}});
			}
		});

	}

	@Override
	public void pause() {

	}

	@Override
	public void Paint(Graphics g) {
		// The 0.5 anchors place the centre of "ui3" at the centre of the scene.
		g.drawImagef(Kernel.GetImage("ui3"), GetWidth()/2f, GetHeight()/2f, 0.5f, 0.5f, 1f, 1f, 0, -1);
	}
	
	@Override
	public void PaintOver(Graphics g) {

	}

	@Override
	public void UpDate() {
	}

	@Override
	public void resume() {

	}

	public void action_end(int id) {
	}

	public void exit() {

	}

}
