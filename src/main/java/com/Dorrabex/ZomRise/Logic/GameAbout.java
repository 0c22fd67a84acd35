/*
 * Modal info panel that covers the screen with a fill, draws a centred frame with a title image
 * and a body image, and on any touch release goes back to the scene named in custom slot 0.
 * Subclasses change what it shows by setting the two image-name fields.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

public class GameAbout extends Scene {

	/** The title and the text that Paint draws on the panel; GameHelp sets its own. */
	protected String m_strTitleImage = "Title_About";
	protected String m_strWordImage = "About_word";

	public GameAbout(String name) {
		super(name);
		
	}

	//游戏启动时 第一时间被调用初始化
	public void init() {
		
	}
	
	public void ReturnBackScene()
	{
		
		
		// Goes back only when slot 0 holds a non-empty scene name; otherwise the panel stays open.
		Object _tempObj = this.GetCustom(0);
		String _strSceneName = Tools.ConvertString(_tempObj);
		if(!_strSceneName.equals(""))
		{
			Back2Scene(_strSceneName);//返回上一个场景
		}

		
	}
	
	public void Paint(Graphics g) {
			
			float _ScreenWidth = Kernel.GetScreenWidth();
			float _ScreenHeight = Kernel.GetScreenHeight();
		
			RectF _rectF = new RectF(0.0f, 0.0f, _ScreenWidth, _ScreenHeight);
			// The fill covers the whole screen before the frame is drawn, so the scene beneath is
			// overdrawn by it.
			g.drawFillRect(_rectF, 0x6A000000);
			
			Image _image = Kernel.GetImage("UI_Set");
			g.drawImagef(_image, _ScreenWidth/2.0f, _ScreenHeight/2.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
			
			Image _Title_About = Kernel.GetImage(m_strTitleImage);
			// Title and body use fixed positions at x 400 (y 110 and 294), laid out for an
			// 800-wide screen, while the frame is centred on the actual screen size.
			g.drawImagef(_Title_About, 400.f,110,0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
			
			Image _About_word = Kernel.GetImage(m_strWordImage);
			g.drawImagef(_About_word,400.0f,294,0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		
	}
		
	public void PaintOver(Graphics g) {
		
		
	}
			
	/* 
	 * UpDate()是不停循环调用的，你可以在此方法中每隔
	 * 一段时间去生成像子弹，怪，在这里可以生成数据，不要
	 * 在Paint函数中生成，那样对效率有影响
     *
	 */
	public void UpDate() {
		
	}
	
	
	
	public void enter() 
	{
	}
	
	public void exit() 
	{
		//退出时清理数据
		ClearCustom();
	}
	
	public void pause() 
	{
	}
	
	public void resume() 
	{
	}
	
	
	public void This_Event(int event) 
	{
		super.This_Event(event);
	}
	
	public void Action_End(int id)	{}
	
	/*---------------------------------------下面为基本触控事件及按键响应函数-----------------------------------*/
	public boolean OnTouchPressed(int id, float x, float y) 
	{
		/*返回值：  如果控件处理了此事件请返回true.继续调用覆盖在上层的控件
		 * 无效， 下层就不会接受此事件
		 */
		//下面参数参考：x－－按下的点在屏幕上真实点x坐标   y－－按下的点在屏幕上真实点y坐标
		
		return false;
	}

	public boolean OnTouchMoved(int id, float x, float y) 
	{
		//下面参数参考：x－－拖动的点在屏幕上真实点x坐标   y－－拖动的点在屏幕上真实点y坐标
		return false;
	}
	
	public boolean OnTouchReleased(int id, float x, float y) 
	{
		//下面参数参考：x－－放开的点在屏幕上真实点x坐标   y－－放开的点在屏幕上真实点y坐标
		this.ReturnBackScene();//返回上一个场景

		return false;
	}
	
	public boolean KeyPressed(int keyCode, KeyEvent event) 
	{
		return false;
		//按键编程时请看Android SDK说明
	}

	public boolean KeyReleased(int keyCode, KeyEvent event) 
	{
		return false;
		//按键编程时请看Android SDK说明
	}
	

}
