/*
 * A revive offer shown in a fight, costing a fixed 3000 gold. OK deducts the gold through WPE,
 * sets the role's resurgence flag and returns to FightLayer. Cancel returns, records a false
 * result and ends the fight. Recharge hides this scene and opens SceneWPay, and resume later shows
 * it again and replays This_Event(13). The buttons swap on affordability in the same way as the
 * skill purchase dialog. pause clears m_bPlaySound, so the next enter skips the death sound once
 * and then turns it back on.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.Color;
import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Data.API;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

public class InterfaceResurgence extends Scene 
{
	private boolean m_IsGoldEnough;
	
	/**
	 * Set to 3000 by Reset; Math.abs is applied wherever it is used.
	 */
	private int m_ResurgenceUseGold;//复活所须金币
	
	private boolean m_IsTisBack = false;
	
	private boolean m_bSelfShow;
	
	/**
	 * Cleared by pause so that coming back from SceneWPay does not replay the death sound.
	 */
	private boolean m_bPlaySound = true;
	
	public InterfaceResurgence(String name) {
		super(name);
		Reset();
	}

	@Override
	public void init() {
		
		m_bSelfShow = false;
		//返回
		this.AddChild(new Button(325, 371,
				Kernel.GetImage("buy_cancel")) {
			public void Down(int handle) {
				Kernel.gameAudio.playSfx("button");
				Back2Scene("FightLayer");
				
				// The result is recorded as false before the fight-end handling runs.
				API.TempData.setResult(false);
				
				API.RoleManager.TheFightEnd();
				
			}
		});
		
		//充值
		this.AddChild(new Button(475, 371,
				Kernel.GetImage("chongzhi")) {
			public void Down(int handle) {

				Kernel.GetScene("SceneWPay").ClearCustom();
				Kernel.GetScene("SceneWPay").AddCustom("InterfaceResurgence");
				Kernel.GetScene("InterfaceResurgence").ShowScene("SceneWPay");
				// Set before hiding so that resume re-shows the dialog and replays This_Event(13).
				m_bSelfShow = true;
				Kernel.GetScene("InterfaceResurgence").Hide(false);
				
				Kernel.gameAudio.playSfx("button");
			}
		},"InterfaceResurgence_chongzhi");

		//OK按钮
		this.AddChild(new Button(475, 371,Kernel.GetImage("Btn_ok")) {
			public void Down(int handle) {
				Kernel.gameAudio.playSfx("button");
				UseResurgence();
			}
		},"InterfaceResurgence_buy");
		
		
		m_bSelfShow = false;
	}
	
	
	/**
	 * 按下使用钻石复活
	 */
	private void UseResurgence()
	{
		// If the money check passes but ModifiyPlayMoney fails, the buttons are refreshed instead
		// of reviving.
		if (IsGoldEnough())
		{
			boolean _result = WPE.ModifiyPlayMoney(-Math.abs(m_ResurgenceUseGold));
			if(_result)
			{
				//1.标记复活标志
				API.Role.setisRoleResurgence(true);
				//2.返回战场
				Back2Scene("FightLayer");
			}
			else
			{
				m_IsGoldEnough = IsGoldEnough();
				ProBtnIsCgeShow(m_IsGoldEnough);
			}
		}
	}
	
	/**
	 * 显示/隐藏
	 * @param _IsGoldEnough 金币是否足够
	 */
	protected void ProBtnIsCgeShow(boolean _IsGoldEnough)
	{
		if (!_IsGoldEnough) {
			Kernel.getWindow("InterfaceResurgence_chongzhi").Show(false);
			Kernel.getWindow("InterfaceResurgence_buy").Hide(false);
		} else {
			
			Kernel.getWindow("InterfaceResurgence_chongzhi").Hide(false);
			Kernel.getWindow("InterfaceResurgence_buy").Show(false);
		}
	}
	
	@Override
	public void This_Event(int event) {
		super.This_Event(event);
		switch (event) {
		case EVENT_WINDOW_ENTER:
			Reset();
			m_IsGoldEnough = IsGoldEnough();
			
			ProBtnIsCgeShow(m_IsGoldEnough);
			
			break;
		
		}
	}
	private boolean IsGoldEnough() {
		boolean isEnough = false;

		// Money equal to the cost counts as enough: 3000 gold exactly allows a revive.
		if (WPE.GetPlayMoney() - Math.abs(m_ResurgenceUseGold) >= 0) {
			isEnough = true;
		}
		return isEnough;
		
	}
	private void Reset() {
		m_IsGoldEnough = false;
		// The cost is always 3000. Reset runs from the constructor and on the enter event.
		m_ResurgenceUseGold = 3000;
	}

	@Override
	public void enter() {
		play_Move(GetWidth() / 2, -GetHeight() / 2, GetWidth() / 2,GetHeight() / 2, 400);
		// The sound plays on a fresh entry; after a pause it is skipped once and the flag is
		// turned back on.
		if(m_bPlaySound)
		{
			Kernel.gameAudio.playSfx("player_dead");
		}
		else
		{
			m_bPlaySound = true;
		}
	}

	@Override
	public void exit() {
		
	}

	@Override
	public void pause() {
		m_bPlaySound = false;
	}

	@Override
	public void resume() {
		if (m_bSelfShow) {
			Kernel.GetScene("InterfaceResurgence").Show(false);
			This_Event(13);
			m_bSelfShow = false;
		}

		if (m_IsTisBack) {
			m_IsGoldEnough = IsGoldEnough();
			ProBtnIsCgeShow(m_IsGoldEnough);
			m_IsTisBack = false;
		}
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
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public void Paint(Graphics g) {
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		
		//背景层
		g.drawFillRect(new RectF(0,0,_ScreenWidth,_ScreenHeight), 0x6A000000);
		
		g.drawImagef(Kernel.GetImage("UI_Set"), 400, 240, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);
		g.drawImagef(Kernel.GetImage("Title_Resurgence"), 400, 110, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);
		
		g.drawImagef(Kernel.GetImage("Resurrection_Currency"), 250, 240, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);
		g.drawImagef(Kernel.GetImage("Resurgence_explain"), 420, 240, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);
		
		g.drawImagef(Kernel.GetImage("Resurrection_ConsumeNum"), 380, 300, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);
		
		if (!m_IsGoldEnough) {
			g.drawImagef(Kernel.GetImage("no_enough_money"), 400, 330, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);
		}
		
		PaintNeedMoney(g);
	}
	
	public void PaintNeedMoney(Graphics g)
	{
		Image _numim = Kernel.GetImage("UseNum0");
		if (_numim != null) {

			float _moneyPosx = 312;
			float _moneyPosy = 300;

			int _TotalPrices = Math.abs(m_ResurgenceUseGold);
			
			// Only the 3000 total is drawn, at x 447, next to the consume-number image.
			g.drawNumber(_numim, _moneyPosx + 135, _moneyPosy, 0.0f, 0.5f, 1f, 1f, 0, _TotalPrices, 1.0f, Color.WHITE);
		}
	}

	@Override
	public void PaintOver(Graphics g) {

	}

	@Override
	public void UpDate() {

	}

	@Override
	public void Action_End(int id) {
		

	}

}
