/*
 * A timed tip scene that shows one line of text as an image and then returns to an earlier scene.
 * Callers set the text, font size, colour and pause time before the scene is entered. On the
 * window enter event the text manager turns the text into an image, which Paint draws near the
 * screen centre. UpDate counts frames and, once the count passes the limit, goes back to the scene
 * named in custom slot 0. On the window exit event the text is released and every field returns to
 * its default through Reset.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.Color;
import android.view.KeyEvent;

import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

public class SceneTips extends Scene{


	private int m_nPauseCountTime;
	private int m_nPauseMaxTime;
	private Image m_imText;
	private String m_StrText;
	private int m_color;
	private int m_FontSize;
	
	public SceneTips(String id) {
		super(id);
		m_nPauseCountTime = 0;
		m_nPauseMaxTime = 0;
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
	public void Action_End(int id) {
		
	}

	@Override
	public void enter() {
		
	}

	@Override
	public void init() {
		Reset();
	}

	@Override
	public void pause() {
	}
	
	/**
	 * The return target is the first custom value; if it converts to an empty string, no scene
	 * change is made.
	 */
	public void ReturnBackScene(){
		Object _tempObj = GetCustom(0);
		String _strSceneName = Tools.ConvertString(_tempObj);
		if(!_strSceneName.equals("")){
			Back2Scene(_strSceneName);
		}
	}

	@Override
	public void PaintOver(Graphics g) {
		
	}

	@Override
	public void Paint(Graphics g) {
		float _xpos = GetWidth()/2.0f;
		float _ypos = GetHeight()/2.0f;
		if(m_imText != null){
			// The 0.5 anchors centre the image on the point, which is shifted 20 pixels right of
			// the screen centre.
			g.drawImagef(m_imText, _xpos + 20 , _ypos, 0.5f, 0.5f, 1f, 1f, 0, -1);
		}
	}

	@Override
	public void UpDate() {
		// With the default limit of 20, the return is first triggered on the 21st call, when the
		// count becomes 21.
		m_nPauseCountTime++;
		if(m_nPauseCountTime > m_nPauseMaxTime){
			ReturnBackScene();
		}
	}

	@Override
	public void resume() {
	}

	@Override
	public void exit() {
	}
	
	/**
	 * Called from init and on window exit, so each showing starts with a zero count, a 20-frame
	 * limit, and red text at size 22.
	 */
	public void Reset(){
		m_nPauseCountTime = 0;
		m_nPauseMaxTime = 20;
		m_imText = null;
		m_StrText = "";
		m_color = Color.RED;
		m_FontSize = 22;
	}
	
	public void SetPauseTime(int nPauseTime){
		// Values below 20 are raised to 20, so 5 becomes 20 while 60 stays 60.
		m_nPauseMaxTime = nPauseTime < 20? 20:nPauseTime;
	}
	
	public int GetPauseTime(int nPauseTime){
		return m_nPauseMaxTime; 
	}
	
	public void SetSysFontSize(int _FontSize){
		m_FontSize = _FontSize;
	}
	
	public int GetSysFontSize(){
		return m_FontSize;
	}
	
	public void SetSysColor(int _color){
		m_color = _color;
	}
	
	public int GetSysColor(){
		return m_color;
		
	}
	
	public void SetSysTips(String _StrText){
		// An empty string is ignored and the previous text is kept.
		if(!_StrText.equals("")){
			m_StrText = _StrText;
		}
		
	}
	
	public String GetSysTips(){
		return m_StrText;
		
	}

	@Override
	public void This_Event(int event) {
		// The base class handles the event first, then the tip-specific handling runs.
		super.This_Event(event);
		switch(event){
		case EVENT_WINDOW_EXIT:
			if(!m_StrText.equals("")){
				// The text is deleted by its string before Reset clears m_StrText; swapping the
				// two steps would pass an empty string instead.
				Kernel.GetTextMgr().DelText(m_StrText);
			}
			Reset();
			break;
		case EVENT_WINDOW_ENTER:
			if(!m_StrText.equals("")){
				// Set the text, size and colour before the enter event, because the image is built from
				// the values held at that moment.
				m_imText = Kernel.GetTextMgr().LoadText(m_StrText, m_FontSize, m_color);
			}
			break;
		default:
			break;
		}
	}
}
