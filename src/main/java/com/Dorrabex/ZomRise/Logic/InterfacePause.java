/*
 * A pause overlay scene with three buttons. The first returns to FightLayer. The second opens
 * GameHelp and hides this scene. The third ends the battle: it resets fight data, saves the
 * current map and level indices in WPE, and returns to FightLayer with SceneMapPass as custom
 * data. The m_bSelfShow flag, set by the help button, lets resume show the overlay again once
 * GameHelp gives way.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.Color;
import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Data.API;
import com.og.DataTool.ObjectArray;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

public class InterfacePause extends Scene{
	
	/**
	 * True while GameHelp covers this hidden scene; resume reads it and clears it.
	 */
	private boolean m_bSelfShow;
	
	public InterfacePause(String name) {
		super(name);
	}
	
	@Override
	public void init() {
			//返回游戏
			this.AddChild(new Button(404, 205,Kernel.GetImage("Btn_BackBattle")) {
				public void Down(int handle) {
					Back2Scene("FightLayer");
					Kernel.gameAudio.playSfx("button");
				}
			});
			
			//游戏帮助
			this.AddChild(new Button(404, 269,Kernel.GetImage("btn_game_help")) {
				public void Down(int handle) {
					// Custom data is cleared first, then this scene's name and true are added in
					// that order.
					Kernel.GetScene("GameHelp").ClearCustom();
					Kernel.GetScene("GameHelp").AddCustom("InterfacePause");
					Kernel.GetScene("GameHelp").AddCustom(true);
					Kernel.GetScene("InterfacePause").ShowScene("GameHelp");
					m_bSelfShow = true;
					Kernel.GetScene("InterfacePause").Hide(false);
					Kernel.gameAudio.playSfx("button");
				}
			});

                
			//战斗结束
			this.AddChild(new Button(404, 333,Kernel.GetImage("Btn_BattleEnd")) {
				public void Down(int handle) {
					
					// Fight data is reset before the map and level indices are read and stored.
					API.FightFunction.InitFightData();
					int nSelectMapIndex = API.Tollgate.getMapID();
					int nSelectPassIndex = API.Tollgate.getTollgateIndex();

					
					WPE.SetTempSaveActivateMapPassIndex(new ObjectArray(true,nSelectMapIndex,nSelectPassIndex));
					
					// FightLayer receives SceneMapPass as custom data before control goes back to
					// it.
					Kernel.GetScene("FightLayer").ClearCustom();
					Kernel.GetScene("FightLayer").AddCustom("SceneMapPass");
					Back2Scene("FightLayer");
					Kernel.gameAudio.playSfx("button");
				}
			});
			
			m_bSelfShow = false;
	}

	@Override
	public void enter() {
		play_Move(GetWidth() / 2, -GetHeight() / 2, GetWidth() / 2,
				GetHeight() / 2, 400);
	}

	@Override
	public void exit() {
		
	}

	@Override
	public void pause() {

		
	}

	@Override
	public void resume() {
		
		// Only re-shows when the help button hid the scene.
		if (m_bSelfShow) {
			Kernel.GetScene("InterfacePause").Show(false);
			m_bSelfShow = false;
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
		g.drawImagef(Kernel.GetImage("Title_pause"), 400, 110, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);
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
