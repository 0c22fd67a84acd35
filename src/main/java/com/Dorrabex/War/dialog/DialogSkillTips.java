/*
 * Shows a skill's picture as a popup over a dimmed screen and lets the player either put the skill
 * on the skill bar or cancel. On enter, the picture name comes from slot 2 of the scene's custom
 * argument array. UpDate then grows the picture past full size and shrinks it back to 0.7, and the
 * two buttons are shown only once that settles. The employ button runs the ENUM_USE branch against
 * the "FightLayerUI_Skill_0" window, leaves a ("FightLayer", "sure") marker on SceneSkill and
 * returns there. Exit resets the animation and clears the arguments.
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

public class DialogSkillTips extends Scene implements ServerMessage {
	/**
	 * Selectors passed to ProDispenseCustomArgs; each one picks a single branch of its switch.
	 */
	private static final int ENUM_ENTER = 0;
	private static final int ENUM_EXIT = 1;
	private static final int ENUM_USE = 2;

	private int m_nScaleCtr;
	private String m_strTipImage;
	private float scaleXY_ratio;

	/**
	 * Handles of the employ and cancel buttons, in that order; they stay hidden until the scale
	 * animation reaches phase 2.
	 */
	private Vector<Integer> m_VecHand = new Vector<Integer>();

	public DialogSkillTips(String name) {
		super(name);
	}

	@Override
	public void init() {
		ResetData();

		int _nhandlecancel = AddChild(new Button(GetWidth() / 2 - 100, 340,
				Kernel.GetImage("buy_cancel")) {

			@Override
			public void Down(int handle) {
				Back2Scene("SceneSkill");
				Kernel.gameAudio.playSfx("button");
			}
		});
		int _nhandleSure = AddChild(new Button(GetWidth() / 2 + 100, 340, Kernel
				.GetImage("Btn_Employ")) {

			@Override
			public void Down(int handle) {
				// Applies the skill while this scene's custom array is still filled. Only after
				// that is SceneSkill's custom data replaced with the marker and the scene returned
				// to.
				ProDispenseCustomArgs(ENUM_USE);
				Kernel.GetScene("SceneSkill").ClearCustom();
				Kernel.GetScene("SceneSkill").AddCustom("FightLayer", "sure");
				Back2Scene("SceneSkill");
				Kernel.gameAudio.playSfx("button");
			}
		});

		m_VecHand.add(_nhandleSure);
		m_VecHand.add(_nhandlecancel);
		m_VecHand.trimToSize();
		// The buttons start hidden so they do not appear during the pop-in.
		HideHandleNode(m_VecHand);
	}

	public void ResetData() {
		// Restores the start of the pop-in: scale 0.05, phase 0, no picture and buttons hidden.
		// init calls it, and the exit branch calls it again so the next entry animates from
		// scratch.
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
		// An empty name means enter has not supplied a picture, so only the dimmed backdrop is
		// drawn.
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
		// Phase 0 adds 0.2 per tick, so 0.05 reaches 1.05 on the fifth tick and moves to phase 1.
		// Phase 1 subtracts 0.08 per tick (0.97, 0.89, 0.81, 0.73, 0.65); 0.65 is clamped to 0.7,
		// which sets phase 2 and shows the buttons. Phase 2 has no case, so the scale then holds.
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
		// With no custom array, every branch is skipped, including the exit reset.
		final ObjectArray _objAry = GetCustomArray();
		if (_objAry != null) {
			Object _obj0 = _objAry.get(0); // 技能的序号
			Object _obj2 = _objAry.get(2); // 技能图标或图集名称
			Object _obj6 = _objAry.get(6); // 技能图片

			switch (_enum_index) {
			case ENUM_ENTER:
				m_strTipImage = Tools.ConvertString(_obj2);
				break;
			case ENUM_EXIT:
				ResetData();
				ClearCustom();
				break;
			case ENUM_USE:
				OGWindow _win0 = Kernel.getWindow("FightLayerUI_Skill_0");
				if (_win0 != null) {
					boolean isClick0 = Tools.ConvertBoolean(_win0
							.GetCustom(0));
					// 与技能栏当前的图片比较，不同才替换
					if (isClick0) {
						// Clears the flag so one set flag is consumed by one use.
						_win0.SetCustom(0, false);

						String strimage0 = Tools.ConvertString(_obj6);
						String strimage1 = Tools.ConvertString(_win0.GetCustom(1));
						// Only a picture different from the one the skill window holds in its slot
						// 1 triggers the swap, keyed by the skill index from slot 0.
						if (!strimage0.equals(strimage1)) {
							Public.SwapGunsAppendSkill(Tools
									.ConvertString(_obj0));
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}
}
