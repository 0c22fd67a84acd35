/*
 * A skill screen with a back button. When the scene gets its window-enter event it adds a
 * full-screen LabelSkill child, and it removes that child on the window-exit event. Going back
 * uses a scene name that the opener must store in custom slot 0. resume also goes back when custom
 * slot 1 holds "sure", which is how a dialog's confirm answer closes this screen.
 */
package com.Dorrabex.War.Shop;

import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

//技能界面
public class SceneSkill extends Scene {
	public SceneSkill(String name) {
		super(name);
	}
	@Override
	public void init() {
		//点击返回按钮
   		AddChild(new Button(85, 31, Kernel.GetImage("btn_return_back_0")) {
			// The scene switch happens first. The click sound and the reset of the shared touch
			// status to released follow it.
			public void Down(int handle) {			
   				ReturnBackScene();
   				Kernel.gameAudio.playSfx("button");
   				API.TempData.setTouchStatus(ServerMessage.MouseTouch_Released);
			}
		},"SceneSkill_backbtn");
   		
	}
	
	//////////////////////////////////////////////////
	//功能函数：返回到上一个场景
	//入口参数：
	//出口参数：
	//备注：场景返回的基本函数，参数事先由使用者填入到自定义参数的第一位
	////////////////////////////////////////////////// 
   	public void ReturnBackScene() {
   		// Slot 0 must hold the target scene name. If it converts to an empty string, the scene
   		// stays and its custom data is kept. The data is cleared only after Back2Scene, so the
   		// name has already been read.
   		Object _tempObj = GetCustom(0);
		String _strSceneName = Tools.ConvertString(_tempObj);
		if(!_strSceneName.equals("")) {
			Back2Scene(_strSceneName);
			ClearCustom();
		}
   	}
   	
   	//////////////////////////////////////////////////
	//功能函数：显示技能窗口
	//入口参数：boolean	是否显示技能
	//出口参数：
	//备注：
	//////////////////////////////////////////////////
	private void  ShowSkillWindow(boolean _IsShow) {
		// The label is sized to the screen dimensions at the moment it is shown.
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		
		if(_IsShow) {
			// Looking up the window by name first means a repeated enter event does not add a
			// second LabelSkill.
			OGWindow win = Kernel.getWindow("LabelSkill");
			if(win == null) {
				int _handle  = AddChild(new LabelSkill(0,0,_ScreenWidth,_ScreenHeight,0,0), "LabelSkill");
				SetLayUnder(_handle);
			}
		} else {
			// Removal is by the same name, and nothing happens if no label exists.
			OGWindow win = Kernel.getWindow("LabelSkill");
			if(win!=null) 
				Kernel.removeWindow("LabelSkill");
		}
	}

	@Override
	public void Paint(Graphics g) {
	}

	@Override
	public void PaintOver(Graphics g) {
		
	}

	@Override
	public void UpDate() {		
	}

	@Override
	public void enter() {
	}

	@Override
	public void exit() {
	}
	
	@Override
	public void This_Event(int event) {
		// Only the enter and exit window events are handled. Any other event is ignored.
		switch(event) {
			case EVENT_WINDOW_ENTER:	//显示技能窗口
			ShowSkillWindow(true);
			break;
			
			case EVENT_WINDOW_EXIT:	//隐藏技能窗口
			ShowSkillWindow(false);
			break;
			
			
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		//处理对话框返回，如果确认值为sure，则应退出此场景
		Object _tempObj0 = GetCustom(0);
		Object _tempObj1 = GetCustom(1);
		String _str0 = Tools.ConvertString(_tempObj0);
		String _str1 = Tools.ConvertString(_tempObj1);
		// Slot 0 is the return scene name and slot 1 is the dialog answer. For example,
		// {"GameMall","sure"} returns to GameMall, while {"GameMall","cancel"} or an empty slot 0
		// stays here.
		if(!_str0.equals("")) {
			if(_str1.equals("sure")) {
				ReturnBackScene();
			}
		}
	}

	@Override
	public void Action_End(int id) {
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
}
