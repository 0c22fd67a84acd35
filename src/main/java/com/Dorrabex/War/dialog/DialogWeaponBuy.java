/*
 * Weapon purchase popup for the mall. It shows the weapon picture with a scale pop-in, the price
 * text coloured by whether the player can afford it, and recharge, buy and cancel buttons. Enter
 * reads the scene's custom argument array (picture, bought flag, price, price text, weapon, window
 * handle) and sets m_bCanBuyItem through TestCanBuyWPay. When the pop-in settles, the buttons
 * appear unless the weapon is already bought; in that case any touch release returns to GameMall.
 * Buying charges the player, stores the weapon as bought and marks the source window, and exit
 * frees the loaded text and resets state.
 */
package com.Dorrabex.War.dialog;

import android.graphics.Color;
import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.War.Public.Public;
import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Logic.GameMall;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

import java.util.Vector;

public class DialogWeaponBuy extends Scene {
	private static final int ENUM_ENTER = 0;
	private static final int ENUM_EXIT = 1;
	private static final int ENUM_BUY = 2;

	/**
	 * Rendered price text, loaded on enter in red at size 17 or yellow at size 16 depending on
	 * affordability; exit releases it under the same slot-5 string.
	 */
	private Image m_imText;
	private int m_color = 0xffffff00;

	private int m_nScaleCtr;
	private String m_strTipImage;
	private float scaleXY_ratio;

	/**
	 * Copied from slot 6 on enter. When it is true the buttons are never shown and the price box
	 * is not drawn.
	 */
	private boolean m_showBuyMark = false;

	/**
	 * Handles in the order recharge (0), buy (1), cancel (2); the ShowHandleNode override indexes
	 * into this order.
	 */
	private Vector<Integer> m_VecHand = new Vector<Integer>();
	/**
	 * Result of the latest affordability check, made on enter and made again when the buy button
	 * is pressed.
	 */
	private boolean m_bCanBuyItem = false;

	public DialogWeaponBuy(String name) {
		super(name);
	}

	@Override
	public void init() {
		ResetData();

		int _nhandleBuy = AddChild(new Button(GetWidth() / 2 + 100, 340,
				Kernel.GetImage("chongzhi")) {

			@Override
			public void Down(int handle) {
				GameMall _tempScene = (GameMall) Kernel.GetScene("GameMall");
				if (_tempScene != null) {
					// Hands "SceneWPay" to the mall scene, if it exists, before returning to it.
					_tempScene.SetDialogToSceneWay("SceneWPay");
				}
				Back2Scene("GameMall");
				Kernel.gameAudio.playSfx("button");
			}
		});
		// Sits at the same position as the recharge button, GetWidth()/2 + 100, 340.
		int _nhandleSure = AddChild(new Button(GetWidth() / 2 + 100, 340,
				Kernel.GetImage("buy_sure")) {

			@Override
			public void Down(int handle) {
				ProDispenseCustomArgs(ENUM_BUY);

				// ENUM_BUY has just recomputed m_bCanBuyItem, so the coin sound plays only when
				// the money check passed.
				if (m_bCanBuyItem)
					Kernel.gameAudio.playSfx("money");
				Back2Scene("GameMall");
			}
		});

		int _nhandlecancel = AddChild(new Button(GetWidth() / 2 - 100, 340,
				Kernel.GetImage("buy_cancel")) {

			@Override
			public void Down(int handle) {
				Back2Scene("GameMall");
				Kernel.gameAudio.playSfx("button");
			}
		});

		m_VecHand.add(_nhandleBuy);
		m_VecHand.add(_nhandleSure);
		m_VecHand.add(_nhandlecancel);
		m_VecHand.trimToSize();
		HideHandleNode(m_VecHand);
	}

	public void ResetData() {
		HideHandleNode(m_VecHand);

		scaleXY_ratio = 0.05f;
		m_nScaleCtr = 0;
		m_imText = null;
		m_strTipImage = "";
		m_showBuyMark = false;
		m_bCanBuyItem = false;
	}

	@Override
	public void Paint(Graphics g) {
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		g.drawFillRect(new RectF(0, 0, _ScreenWidth, _ScreenHeight), 1778384896);

		float _tipPosX = Kernel.GetScreenWidth() / 2;
		float _tipPosY = Kernel.GetScreenHeight() / 2 - 40;
		if (!(m_strTipImage.equals(""))) {
			Image _tipim = Kernel.GetImage(m_strTipImage);
			if (_tipim != null) {
				g.drawImagef(_tipim, _tipPosX, _tipPosY, 0.5f, 0.6f,
						scaleXY_ratio, scaleXY_ratio, 0, 0xFFFFFFFF);
			}
		}

		// The price box and text draw only for a weapon not yet bought, only once the phase
		// counter equals 2 (the value of ENUM_BUY, which is also the settled pop-in phase), and
		// only after enter has loaded the text.
		if (!(CheckBuyOver()) && ENUM_BUY == m_nScaleCtr && m_imText != null) {
			// ///////////////////提示语是否购买成功//////////////////////

			// 钱框
			Image _tempim = Kernel.GetImage("tips_money_bg");
			if (_tempim != null) {
				g.drawImagef(_tempim, _tipPosX, 305, 0.5f, 0.6f, scaleXY_ratio,
						scaleXY_ratio, 0, 0xFFFFFFFF);
			}
			// 钱数
			if (m_bCanBuyItem) {
				g.drawImagef(m_imText, _tipPosX + 50, 300, 0.5f, 0.5f, 1, 1, 0,
						0xFFFFFFFF);
			} else {
				// When the player cannot afford it, the text is centred at x 350 and the
				// "no_enough_money" image is placed half a text width to its right.
				g.drawImagef(m_imText, 350, 300, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);
				g.drawImagef(Kernel.GetImage("no_enough_money"), 350
						+ m_imText.GetWidth() / 2, 300, 0.5f, 0.5f, 1, 1, 0,
						0xFFFFFFFF);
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
		// An already-bought weapon gets no buttons, so any release closes the dialog.
		if (CheckBuyOver()) {
			Back2Scene("GameMall");
		}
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
		switch (m_nScaleCtr) {
		case 0:
			scaleXY_ratio += 0.2f;
			if (scaleXY_ratio > 1.0f) {
				m_nScaleCtr = 1;
			}
			break;
		case 1:
			scaleXY_ratio -= 0.08f;
			// Same pop-in as the other dialogs: 0.05 reaches 1.05 in five steps of 0.2, then drops
			// by 0.08 to 0.65, which is clamped to 0.7 and sets phase 2.
			if (scaleXY_ratio < 0.7f) {
				scaleXY_ratio = 0.7f;
				m_nScaleCtr = 2;

				if (!(CheckBuyOver())) {
					ShowHandleNode(m_VecHand);
				}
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

	@Override
	public void ShowHandleNode(Vector<Integer> _vecHandle) {
		// Shows all three handles, then calls Hide(false) on the buy button (index 1) when the
		// item is unaffordable, otherwise on the recharge button (index 0). The two share one
		// position, so the flag decides which of them this call affects.
		super.ShowHandleNode(_vecHandle);
		if (!m_bCanBuyItem) {
			Kernel.getWindow(_vecHandle.get(1)).Hide(false);
		} else {
			Kernel.getWindow(_vecHandle.get(0)).Hide(false);
		}
	}

	private boolean CheckBuyOver() {
		return m_showBuyMark;
	}

	// 处理自定义参数
	public void ProDispenseCustomArgs(int _enum_index) {
		final ObjectArray _objAry = GetCustomArray();
		// A null array skips every branch, including the text release and reset on exit.
		if (_objAry != null) {
			Object _obj0 = _objAry.get(0);
			Object _obj1 = _objAry.get(1);
			Object _obj2 = _objAry.get(2); // 哪个枪
			Object _obj3 = _objAry.get(3); // 图片名称
			Object _obj4 = _objAry.get(4); // 需要花费的钱币
			Object _obj5 = _objAry.get(5); // 提示字符串
			Object _obj6 = _objAry.get(6); // 是否购买过
			Object _obj7 = _objAry.get(7); // 该UI索引

			switch (_enum_index) {
			case ENUM_ENTER:
				m_strTipImage = Tools.ConvertString(_obj3);
				m_showBuyMark = Tools.ConvertBoolean(_obj6);

				// 判断金币是否足够
				int _needMoney = Tools.ConvertInt(_obj4);
				if (!(TestCanBuyWPay(_needMoney))) {
					m_imText = Kernel.GetTextMgr().LoadText(
							Tools.ConvertString(_obj5), 17, Color.RED);
					m_bCanBuyItem = false;
				} else {
					m_imText = Kernel.GetTextMgr().LoadText(
							Tools.ConvertString(_obj5), 16, Color.YELLOW);
					m_bCanBuyItem = true;
				}
				break;
			case ENUM_EXIT:
				// Deletes the text loaded on enter under the same slot-5 string, before ResetData
				// drops the reference.
				Kernel.GetTextMgr().DelText(Tools.ConvertString(_obj5));
				ResetData();
				ClearCustom();
				break;
			case ENUM_BUY:
				// 处理钱币购买
				int _needMoney2 = Tools.ConvertInt(_obj4);
				// The price is checked again at purchase time instead of reusing the result from
				// enter. A failed check leaves a red tip for "SceneTips" in the shared temporary
				// array.
				if (!(TestCanBuyWPay(_needMoney2))) {
					Public.ClearTempObjAry();
					Public.SetTempObjAry("SceneTips", "加油", Color.RED);
					m_bCanBuyItem = false;
				} else {
					m_bCanBuyItem = true;
					// 修改玩家DATABASE数据
					boolean result = WPE
							.ModifiyPlayMoney(-Math.abs(_needMoney2));
					if (result) {
						Public.SetTempObjAry("SceneTips", "购买成功", Color.YELLOW);
					}
					// Stores the weapon named in slot 2 as bought, then sets slot 6 of the window
					// whose handle came in slot 7.
					WPE.ModifiyStoreShopWeaponState(Tools.ConvertString(_obj2),
							true);
					// 标记该UI已购买
					OGWindow _win = Kernel.getWindow(Tools.ConvertInt(_obj7));
					if (_win != null) {
						_win.SetCustom(6, true);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	public boolean TestCanBuyWPay(int _buyMoney) {
		// A price of zero or less returns false without calling Public.CheckPlayMoney, so a price
		// of 0 counts as unaffordable.
		return ((_buyMoney > 0) && Public.CheckPlayMoney(_buyMoney));
	}
}
