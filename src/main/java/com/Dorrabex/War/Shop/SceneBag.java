/*
 * A scene with one back button, which holds a full-screen LabelBag window while it is entered. The
 * enter event adds LabelBag beneath the scene's other children if no window of that name exists,
 * and the exit event removes it. Custom slot 0 holds the scene to return to. The back button uses
 * it, and so does resume when custom slot 1 reads "sure".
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

public class SceneBag extends Scene
{
	public SceneBag(String name)
	{
		super(name);		
	}

	@Override
	public void init() 
	{
		AddChild( new Button( 85, 31 , Kernel.GetImage( "btn_return_back_0" ) )
		{
			public void Down(int handle)
			{
				ReturnBackScene();
				Kernel.gameAudio.playSfx("button");
				// After leaving, the shared touch status is set to released.
				API.TempData.setTouchStatus(ServerMessage.MouseTouch_Released);
			}
		} );
	}

	public void ReturnBackScene()
	{
		// An empty or missing scene name in slot 0 leaves the player on this scene.
		Object _tempObj = GetCustom( 0 );
		String _strSceneName = Tools.ConvertString( _tempObj );
		if( !_strSceneName.equals("") )
		{
			Back2Scene( _strSceneName );
		}
	}

	private void ShowBagWindow( boolean _IsShow )
	{
		float _ScreenWidth = Kernel.GetScreenWidth() ;
		float _ScreenHeight = Kernel.GetScreenHeight();

		if( _IsShow )
		{
			// The lookup by name keeps repeated enter events from adding a second LabelBag.
			OGWindow win = Kernel.getWindow( "LabelBag" );
			if( null == win )
			{
				int _handle = AddChild( new LabelBag( 0, 0, _ScreenWidth, _ScreenHeight , 0, 0 ), "LabelBag" );
				SetLayUnder( _handle );
			}
		}
		else
		{
			OGWindow win = Kernel.getWindow( "LabelBag" );
			if( null != win )
			{
				Kernel.removeWindow( "LabelBag" );
			}
		}
	}


	@Override
	public void Paint(Graphics g) 
	{

	}
	
	@Override
	public void PaintOver(Graphics g) 
	{
	
	}

	@Override
	public void UpDate() { }

	@Override
	public void enter() 
	{}

	@Override
	public void exit()
	{}

	@Override
	public void This_Event(int event)
	{
		// The exit event removes the bag window and the enter event creates it.
		switch(event)
		{
		case EVENT_WINDOW_EXIT:
			ShowBagWindow( false );
			break;
		case EVENT_WINDOW_ENTER:
			ShowBagWindow( true );
			break;
		}
	}

	@Override
	public void pause()
	{}

	@Override
	public void resume()
	{
		Object _tempObj0 = GetCustom( 0 );
		Object _tempObj1 = GetCustom( 1 );
		String _str0=Tools.ConvertString( _tempObj0 );
		String _str1=Tools.ConvertString( _tempObj1 );

		// Both a return target and the "sure" marker are required; if either is missing, resuming
		// just stays on this scene.
		if( _str0.equals("") || !_str1.equals("sure") )
		{
			return ;
		}
		ReturnBackScene();
	}

	@Override
	public void Action_End(int id)
	{}

	@Override
	public boolean OnTouchPressed(int id, float x, float y)
	{
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y)
	{
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) 
	{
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
