/*
 * Level-select scene with fight, shop and back buttons over a full-screen LabelMap window.
 * LabelMap is added on enter and removed on exit. The fight button reads the chosen map and pass
 * from LabelMap. When either index is negative, the button shows a lock tip for a while instead of
 * starting. Otherwise it stores both indices in the API's level data, initialises fight data and
 * switches to the fight scene.
 */
package com.Dorrabex.War.Shop;

import android.view.KeyEvent;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

/**
 * Level-select scene. The tip counter and flag are reset on construction and on the exit event.
 */
public class SceneMapPass extends Scene
{
	/**
	 * Update count since the tip appeared; the tip hides when it reaches 60.
	 */
	private int m_nTipsNumLog;
	private boolean m_bShowTips;
	public SceneMapPass(String name)
	{
		super(name);
		Reset();
	}

	protected void Reset()
	{
		m_nTipsNumLog = 0;
		m_bShowTips = false;
	}
	
	@Override
	public void init() 
	{
		//开始按钮
		AddChild( new Button( 702, 31, Kernel.GetImage( "goto_fight" ) )
		{
			public void Down( int handle )
			{
				ProBeforeGotoFightData();
				Kernel.gameAudio.playSfx("button");
			}
		} );

		//商城按钮
		AddChild( new Button( 306, 31 , Kernel.GetImage( "shop_btn_1" ) )
		{
			public void Down(int handle)
			{
				// GameMall's slot 0 is cleared and then set to this scene's name, so GameMall has
				// a return target.
				Kernel.GetScene("GameMall").ClearCustom();//清除以前场景号和按钮号
				Kernel.GetScene("GameMall").AddCustom(GetName());
				GotoScene("GameMall");
				Kernel.gameAudio.playSfx("button");
			}
		} );

		AddChild( new Button( 85, 31 , Kernel.GetImage( "btn_return_back_0" ) )
		{
			public void Down(int handle)
			{
				ReturnBackScene();
				Kernel.gameAudio.playSfx("button");
				API.TempData.setTouchStatus(ServerMessage.MouseTouch_Released);
			}
		} );
	}

	/**
	 * If no LabelMap window exists, the button does nothing at all.
	 */
	public void ProBeforeGotoFightData()
	{
		//先判断是否选择好关卡
		LabelMap _tempLabelMap = (LabelMap)Kernel.getWindow("LabelMap");
		if (_tempLabelMap != null) {
			int nSelectMapIndex = _tempLabelMap.GetSelectMapIndex();
			int nSelectPassIndex = _tempLabelMap.GetSelectPassIndex();
			if( nSelectMapIndex < 0 || nSelectPassIndex < 0 )
			{
				ProSysTip();
				return ;
			}

			API.Tollgate.setMapID(nSelectMapIndex);
			API.Tollgate.setTollgateIndex(nSelectPassIndex);
			API.FightFunction.InitFightData();
			GotoScene("FightLayer");
		}
	}

	public void ProSysTip()
	{
		// Restarting the counter means a second press while the tip is visible shows it for
		// another full 60 updates.
		m_bShowTips = true;
		m_nTipsNumLog = 0;
	}

	public void ReturnBackScene()
	{
		Object _tempObj = GetCustom( 0 );
		String _strSceneName = Tools.ConvertString( _tempObj );
		if( !_strSceneName.equals("") )
		{
			// Returning to the fight scene is redirected to "StartGame", so back never re-enters a
			// fight.
			if(_strSceneName.equals("FightLayer"))
			{
				_strSceneName = "StartGame";
			}
			GotoScene(_strSceneName);//返回过场
		}
	}

	private void ShowMapWindow( boolean _IsShow )
	{
		float _ScreenWidth = Kernel.GetScreenWidth() ;
		float _ScreenHeight = Kernel.GetScreenHeight();

		if( _IsShow )
		{
			OGWindow win = Kernel.getWindow( "LabelMap" );
			if( null == win )
			{
				int _handle = AddChild( new LabelMap( 0, 0, _ScreenWidth, _ScreenHeight , 0, 0 ), "LabelMap" );
				
				LabelMap _tempLabelMap = (LabelMap)Kernel.getWindow("LabelMap");
				if(_tempLabelMap != null)
				{			 
					// The saved entry is read as a flag, then a map index, then a pass index. Only
					// a true flag makes LabelMap highlight that map and pass.
					ObjectArray _objAry	   = WPE.GetTempSaveActivateMapPassIndex();
					boolean			result = Tools.ConvertBoolean(_objAry.get(0));
					int				_nMapIndex = Tools.ConvertInt(_objAry.get(1));
					int				_nPass = Tools.ConvertInt(_objAry.get(2));

					//Tips：如果激活有一个新地图或新关卡，显示出来
					if( result )
					{
						_tempLabelMap.SetAutoActivateMapPassIndex( _nMapIndex, _nPass );
					}
				}
				SetLayUnder( _handle );
			}
		}
		else
		{
			OGWindow win = Kernel.getWindow( "LabelMap" ); 
			if( null != win )
			{
				Kernel.removeWindow( "LabelMap" );
			}
		}
	}


	@Override
	public void Paint(Graphics g) {
		
	}

	@Override
	public void PaintOver(Graphics g) {
		if(m_bShowTips)
		{
			 // The tip image is drawn centred on the screen, on top of the scene, while the flag
			 // is set.
			 g.drawImagef(Kernel.GetImage("error_lockspass_tip"),
	                    Kernel.GetScreenWidth() /2,
	                    Kernel.GetScreenHeight() /2,
						0.5f, 
						0.5f, 
						1.0f, 
						1.0f,
						0.0f,
						-1);
		}
	}

	@Override
	public void UpDate() {
		if(m_bShowTips)
		{
			// With the flag set, the tip is cleared on the 60th update after ProSysTip.
			m_nTipsNumLog++;
			if(m_nTipsNumLog >= 60)
			{
				m_nTipsNumLog = 0;
				m_bShowTips = false;
			}
		}
	}

	@Override
	public void enter() {
		
	}

	@Override
	public void exit() {
		

	}

	@Override
	public void This_Event(int event) 
	{
		// The base handling runs first. The exit event then removes the label and resets the tip, and
		// the enter event creates the label.
		super.This_Event(event);
		
		switch(event)
		{
			case EVENT_WINDOW_EXIT:
				ShowMapWindow( false );
				Reset();
				break;
			case EVENT_WINDOW_ENTER: 
				ShowMapWindow( true );
				break;
		}
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() 
	{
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
