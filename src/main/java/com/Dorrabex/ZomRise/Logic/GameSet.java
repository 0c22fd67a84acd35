package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;
import com.og.KernelControl.StateButton;

/**
 * Settings overlay opened from StartGame, with no custom slots set. Two toggles switch the music
 * and the sound effects; state OPEN_SOUND shows the "on" image, CLOSE_SOUND the "off" image. The
 * close button returns to StartGame.
 */
public class GameSet extends Scene implements SOUND_STATE {

	private StateButton m_BtnMusic;
	private StateButton m_BtnSfx;

	public GameSet(String name) {
		super(name);
	}

	//游戏启动时 第一时间被调用初始化
	public void init() {
		// Image 0 is state OPEN_SOUND and image 1 is CLOSE_SOUND. Each tap flips the state, and
		// state_change applies it.
		//音乐开关
		m_BtnMusic = new StateButton(400, 215, Kernel.GetImage("Btn_music_on"), Kernel.GetImage("Btn_music_off")) {
			public void state_change(int p) {
				Kernel.SetOpenMediaPlayer(state() == OPEN_SOUND);
			}
		};
		AddChild(m_BtnMusic);

		//音效开关
		m_BtnSfx = new StateButton(400, 315, Kernel.GetImage("Btn_sfx_on"), Kernel.GetImage("Btn_sfx_off")) {
			public void state_change(int p) {
				Kernel.SetOpenSoundSfx(state() == OPEN_SOUND);
			}
		};
		AddChild(m_BtnSfx);

		//关闭按钮
		AddChild(new Button(640, 96, Kernel.GetImage("Btn_Close")) {
			public void Down(int handle) {
				// Hard-coded, since the caller sets no slot 0.
				Back2Scene("StartGame");
				Kernel.gameAudio.playSfx("button");
			}
		});
	}

	//////////////////////////////////////////////////
	//功能函数：按当前声音设置刷新两个开关的显示
	//////////////////////////////////////////////////
	private void RefreshSoundState() {
		m_BtnMusic.setState(Kernel.GetOpenMediaPlayer() ? OPEN_SOUND : CLOSE_SOUND);
		m_BtnSfx.setState(Kernel.GetOpenSoundSfx() ? OPEN_SOUND : CLOSE_SOUND);
	}

	public void Paint(Graphics g) {
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();

		// Fills the whole screen with a dark fill before the panel is drawn.
		g.drawFillRect(new RectF(0.0f, 0.0f, _ScreenWidth, _ScreenHeight), 0x6A000000);
		g.drawImagef(Kernel.GetImage("UI_Set"), _ScreenWidth/2.0f, _ScreenHeight/2.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		g.drawImagef(Kernel.GetImage("Title_Set"), 400.f, 110, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
	}

	public void PaintOver(Graphics g) {
	}

	public void UpDate() {
		// Synced every update, before the toggles update, so they follow the real setting even
		// after the app forces both sounds on when it resumes.
		RefreshSoundState();
	}

	public void enter() {
	}

	public void exit() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void This_Event(int event) {
		super.This_Event(event);
	}

	public void Action_End(int id) {}

	/*---------------------------------------下面为基本触控事件及按键响应函数-----------------------------------*/
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

}
