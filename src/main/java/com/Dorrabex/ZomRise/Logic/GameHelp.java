package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;

import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;

/**
 * Overlay scene showing the help text. As GameAbout, any touch release returns with Back2Scene to
 * the calling scene in slot 0 (StartGame, FightLayer or InterfacePause; the fight callers also put
 * true in slot 1), and exit clears the slots.
 */
public class GameHelp extends GameAbout {

	public GameHelp(String name) {
		super(name);
		
	}

	public void Paint(Graphics g) {
			
			float _ScreenWidth = Kernel.GetScreenWidth();
			float _ScreenHeight = Kernel.GetScreenHeight();
		
			RectF _rectF = new RectF(0.0f, 0.0f, _ScreenWidth, _ScreenHeight);
			// Fills the whole screen with a dark fill before the panel is drawn.
			g.drawFillRect(_rectF, 0x6A000000);
			
			Image _image = Kernel.GetImage("UI_Set");
			g.drawImagef(_image, _ScreenWidth/2.0f, _ScreenHeight/2.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
			
			Image _Title_Help = Kernel.GetImage("Title_Help");
			g.drawImagef(_Title_Help, 400.f,110,0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
			
			Image _Help_word = Kernel.GetImage("Help_word");
			g.drawImagef(_Help_word,400.0f,294,0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		
	}
}
