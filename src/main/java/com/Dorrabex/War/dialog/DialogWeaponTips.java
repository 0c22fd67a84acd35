/*
 * Popup that shows a gun's picture from the bag with the scale pop-in and offers employ or cancel,
 * both of which return to SceneBag. Enter takes the picture name from slot 2 of the custom
 * argument array, and the buttons appear only after the scale settles at 0.7. Employ runs the
 * ENUM_USE branch, which checks and clears the click flag on the "FightLayerUI_bag" window and
 * swaps in the gun from slot 0. It then leaves a ("FightLayer", "sure") marker on SceneBag. Exit
 * resets the animation and clears the arguments.
 */
package com.Dorrabex.War.dialog;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.War.Public.Public;
import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

import java.util.Vector;

public class DialogWeaponTips extends Scene implements ServerMessage {
	private static final int ENUM_ENTER = 0;
	private static final int ENUM_EXIT = 1;
	private static final int ENUM_USE = 2;

	private int m_nScaleCtr;
	private String m_strTipImage;
	private float scaleXY_ratio;

	/**
	 * Employ and cancel handles, in that order, hidden until the pop-in reaches phase 2.
	 */
	private Vector<Integer> m_VecHand = new Vector<Integer>();

	public DialogWeaponTips(String name) {
		super(name);
	}

	@Override
	public void init() {
		ResetData();

		int _nhandlecancel = AddChild(new Button(GetWidth() / 2 - 100, 340,
				Kernel.GetImage("buy_cancel")) {

			@Override
			public void Down(int handle) {
				Back2Scene("SceneBag");
				Kernel.gameAudio.playSfx("button");
			}
		});

		int _nhandleSure = AddChild(new Button(GetWidth() / 2 + 100, 340,
				Kernel.GetImage("Btn_Employ")) {

			@Override
			public void Down(int handle) {
				// Runs first so the custom array still holds the gun id; SceneBag's earlier custom
				// data is cleared before the marker is added.
				ProDispenseCustomArgs(ENUM_USE);
				// 记录点击了使用
				Kernel.GetScene("SceneBag").ClearCustom();
				Kernel.GetScene("SceneBag").AddCustom("FightLayer", "sure");
				Back2Scene("SceneBag");
				Kernel.gameAudio.playSfx("button");
			}
		});

		m_VecHand.add(_nhandleSure);
		m_VecHand.add(_nhandlecancel);
		m_VecHand.trimToSize();
		HideHandleNode(m_VecHand);
	}

	/**
	 * Puts the pop-in back to scale 0.05, phase 0, no picture and hidden buttons, for init and for
	 * each exit.
	 */
	public void ResetData() {
		HideHandleNode(m_VecHand);

		scaleXY_ratio = 0.05f;
		m_nScaleCtr = 0;
		m_strTipImage = "";
	}

	@Override
	public void Paint(Graphics g) {
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		g.drawFillRect(new RectF(0, 0, _ScreenWidth, _ScreenHeight), 1778384896);

		float _tipPosX = Kernel.GetScreenWidth() / 2;
		float _tipPosY = Kernel.GetScreenHeight() / 2 - 40;
		// With no picture name set, only the dimmed backdrop is drawn.
		if (!(m_strTipImage.equals(""))) {
			Image _tipim = Kernel.GetImage(m_strTipImage);
			if (_tipim != null) {
				g.drawImagef(_tipim, _tipPosX, _tipPosY, 0.5f, 0.6f,
						scaleXY_ratio, scaleXY_ratio, 0, 0xFFFFFFFF);
			}
		}
	}

	@Override
	public void PaintOver(Graphics g) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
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
	public void UpDate() {
		// 0.05 grows by 0.2 to 1.05 in five ticks, then shrinks by 0.08 to 0.65, which is clamped
		// to 0.7; phase 2 has no case, so the scale holds.
		switch (m_nScaleCtr) {
		case 0:
			scaleXY_ratio += 0.2f;
			if (scaleXY_ratio > 1.0f) {
				m_nScaleCtr = 1;
			}
			break;
		case 1:
			scaleXY_ratio -= 0.08f;
			if (scaleXY_ratio < 0.7f) {
				scaleXY_ratio = 0.7f;
				m_nScaleCtr = 2;

				ShowHandleNode(m_VecHand);
			}
			break;
		}
	}

	@Override
	public void enter() {
		ProDispenseCustomArgs(ENUM_ENTER);
	}

	@Override
	public void exit() {
		ProDispenseCustomArgs(ENUM_EXIT);
	}

	@Override
	public void Action_End(int id) {
	}

	// 处理自定义参数
	public void ProDispenseCustomArgs(int _enum_index) {
		final ObjectArray _objAry = GetCustomArray();
		// A missing custom array makes enter, exit and employ all do nothing.
		if (_objAry != null) {

			Object _obj0 = _objAry.get(0); // 枪索引id
			Object _obj2 = _objAry.get(2); // 枪的图片

			switch (_enum_index) {
			case ENUM_ENTER:
				m_strTipImage = Tools.ConvertString(_obj2);
				break;
			case ENUM_EXIT:
				ResetData();
				ClearCustom();
				break;
			case ENUM_USE: // 使用按钮
				OGWindow _win0 = Kernel.getWindow("FightLayerUI_bag");
				if (_win0 != null) {
					boolean isClick0 = Tools.ConvertBoolean(_win0
							.GetCustom(0));
					// There is no picture comparison here: a set flag always leads to the swap,
					// and the flag is reset first so it is consumed once.
					if (isClick0) {
						_win0.SetCustom(0, false);
						Public.SwapFirearmGun(Tools.ConvertString(_obj0));
					}
				}
				break;
			default:
				break;
			}
		}
	}
}
