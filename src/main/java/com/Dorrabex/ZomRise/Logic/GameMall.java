package com.Dorrabex.ZomRise.Logic;

import android.view.KeyEvent;

import com.Dorrabex.War.Public.Public;
import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.War.Shop.LabelShopSkill;
import com.Dorrabex.War.Shop.LabelShopWeapon;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

/**
 * Shop scene, reached from SceneMapPass by GotoScene with the caller in custom slot 0. It hosts
 * the weapon shop or the skill shop, one at a time, and the buy dialogs open over it.
 */
public class GameMall extends Scene {

	/**
	 * Scene a buy dialog asked for (only "SceneWPay"), opened on the next resume.
	 */
	private String m_strDialogToSceneWay = "";

	public GameMall(String name) {
		super(name);
	}

	@Override
	public void init() {
		//点击返回按钮
		AddChild(new Button(85, 31, Kernel.GetImage("btn_return_back_0")) {
			public void Down(int handle) {
				ReturnBackScene();
				Kernel.gameAudio.playSfx("button");
				API.TempData.setTouchStatus(ServerMessage.MouseTouch_Released);
			}
		});

		//武器商店
		AddChild(new Button(235, 31, Kernel.GetImage("Btn_shop_weapon")) {
			public void Down(int handle) {
				ShowShopWindow(true);
				Kernel.gameAudio.playSfx("button");
			}
		});

		//技能商店
		AddChild(new Button(355, 31, Kernel.GetImage("Btn_shop_skill")) {
			public void Down(int handle) {
				ShowShopWindow(false);
				Kernel.gameAudio.playSfx("button");
			}
		});
	}

	//////////////////////////////////////////////////
	//功能函数：对话框返回后要打开的场景
	//入口参数：String	场景名（充值为"SceneWPay"）
	//备注：对话框随后Back2Scene("GameMall")，在resume中打开
	//////////////////////////////////////////////////
	public void SetDialogToSceneWay(String _strSceneName) {
		m_strDialogToSceneWay = _strSceneName;
	}

	//////////////////////////////////////////////////
	//功能函数：返回到上一个场景
	//备注：SceneMapPass用GotoScene进入并被隐藏，所以这里也用GotoScene返回
	//////////////////////////////////////////////////
	public void ReturnBackScene() {
		Object _tempObj = GetCustom(0);
		String _strSceneName = Tools.ConvertString(_tempObj);
		if (!_strSceneName.equals("")) {
			GotoScene(_strSceneName);
		}
	}

	//////////////////////////////////////////////////
	//功能函数：显示商店窗口
	//入口参数：boolean	true为武器商店，false为技能商店
	//备注：两个商店的页签注册同样的名字，所以先移除旧的再创建新的
	//////////////////////////////////////////////////
	private void ShowShopWindow(boolean _IsWeapon) {
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		String _strName = _IsWeapon ? "LabelShopWeapon" : "LabelShopSkill";

		if (Kernel.getWindow(_strName) != null)
			return;
		RemoveShopWindow();

		OGWindow _label;
		if (_IsWeapon)
			_label = new LabelShopWeapon(0, 0, _ScreenWidth, _ScreenHeight, 0, 0);
		else
			_label = new LabelShopSkill(0, 0, _ScreenWidth, _ScreenHeight, 0, 0);
		int _handle = AddChild(_label, _strName);
		SetLayUnder(_handle);
	}

	//移除商店窗口
	private void RemoveShopWindow() {
		if (Kernel.getWindow("LabelShopWeapon") != null)
			Kernel.removeWindow("LabelShopWeapon");
		if (Kernel.getWindow("LabelShopSkill") != null)
			Kernel.removeWindow("LabelShopSkill");
	}

	@Override
	public void Paint(Graphics g) {
		//商城背景（不透明，上一个场景已隐藏）
		g.drawImage(Kernel.GetImage("shop_bg"), 0f, 0f);
		//拥有金钱，同LabelMap.PaintMoney
		g.drawNumber(Kernel.GetImage("UseNum0"), 480f, 40f, 0f, 0.5f, 1f, 1f, 0f, WPE.GetPlayMoney(), 1f, -1);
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
		super.This_Event(event);
		switch (event) {
		case EVENT_WINDOW_ENTER:	//显示武器商店
			ShowShopWindow(true);
			break;

		case EVENT_WINDOW_EXIT:	//移除商店窗口
			RemoveShopWindow();
			break;
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		// Every buy dialog returns here through Back2Scene("GameMall").
		//对话框要求打开的场景（充值）
		if (!m_strDialogToSceneWay.equals("")) {
			String _strSceneName = m_strDialogToSceneWay;
			// Cleared first: resume also runs when the app resumes and when that scene returns.
			m_strDialogToSceneWay = "";
			Kernel.GetScene(_strSceneName).ClearCustom();
			Kernel.GetScene(_strSceneName).AddCustom("GameMall");
			ShowScene(_strSceneName);
			return;
		}

		//购买提示：Public临时数组 ("SceneTips", 文字, 颜色)
		String _strTipsScene = Tools.ConvertString(Public.GetTempObjAry(0));
		if (!_strTipsScene.equals("")) {
			SceneTips _tempSceneTips = (SceneTips) Kernel.GetScene(_strTipsScene);
			_tempSceneTips.SetSysTips(Tools.ConvertString(Public.GetTempObjAry(1)));
			_tempSceneTips.SetPauseTime(30);
			_tempSceneTips.SetSysColor(Tools.ConvertInt(Public.GetTempObjAry(2)));
			// The success path appends without clearing, so the array is emptied once shown.
			Public.ClearTempObjAry();

			_tempSceneTips.ClearCustom();
			_tempSceneTips.AddCustom("GameMall");
			ShowScene(_strTipsScene);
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
