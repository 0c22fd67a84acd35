/*
 * Plays a logo splash. The constructor lists the files in the assets "logo" folder and loads each
 * one. UpDate shows each logo for 30 updates while lowering its alpha, then moves to the next.
 * After the last logo, it deletes the images and swaps this scene for SceneLoading. If there are
 * no logos, enter makes that swap at once.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.og.DataTool.Colour;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

import java.io.IOException;

/*
 * Logo显示场景
 */
public class SceneLogo extends Scene {
	
	private Image im[]; // 存放logo的数组
	private String name[] = null; // 存放logo的图片名称
	private int count = 0;  // 当前显示的logo下标
	/**
	 * Shared by every logo; UpDate changes its alpha and Paint draws with its m_nArgb.
	 */
	private Colour colour = new Colour(0xFFFFFF); //定义图片的颜色
	/**
	 * 图片渐变显示、消失所需的变量
	 */
	private int m_nTimeStep = 0 ; // 图片渐变的累计帧数
	private float m_fAlpha = 1.0f ;// 定义图片渐变的不透明度
	private int m_nTimeCount = 0; // 定义图片渐变的时间寄存器
	
	public SceneLogo(){
		super("SceneLogo") ;     
		Load() ;   // 场景创建的同时，加载场景所必须的资源
	}
	
	public void Load(){
		
		try {
			// Lists the file names under the assets folder "logo"; an IOException leaves name
			// null, which enter treats as no logos.
			name = Kernel.GetActivity().getAssets().list("logo"); // 加载logo资源
		} catch (IOException e) {
			name = null ; 
			e.printStackTrace();
		}
		
		if( null!=name &&  name.length != 0   ){    // 如果存在logo文件
		im = new Image[name.length];
		for (int i = 0; i < name.length; i++)
			
			im[i] = Kernel.LoadImage("logo/"+name[i]);  /* 加入容器里 */
		
		return ;
		}		
	}
	
	public void init(){
		
	}

	public void enter() {   // 如果没有logo资源，则直接转换场景   
		
		// Covers the no-logo case, since UpDate would otherwise index an empty list.
		if (name == null || name.length == 0) { 
			Kernel.GetScene("SceneLogo").Hide(false);   // 隐藏logo场景
			Kernel.GetScene("SceneLoading").Show(true);   // 显示加载场景			
		}
	}

	public void exit() {

	}

	public void pause() {

	}

	public void resume() {

	}

	public void Paint(Graphics g) {
		float _ScreenWidth = Kernel.GetScreenWidth() ;
		float _ScreenHeight = Kernel.GetScreenHeight() ;
		//画背景	
	    g.drawFillRect(new RectF(0,0,_ScreenWidth,_ScreenHeight), 0xFF000000);
		//画logo
		if (count < name.length) {
			if (im[count] != null)
				g.drawImagef(im[count], GetWidth()/2f, GetHeight()/2f, 0.5f, 0.5f, 1f, 1f, 0f,  colour.m_nArgb);
		}
	}

	public void PaintOver(Graphics g) {

	}

	public void UpDate() {
		// 图片渐变步幅计算
		m_nTimeStep++;
		// m_nTimeCount rises every 5th update, so it reaches 6 at update 30. The 29 updates before
		// that take alpha from 1.0 down to about 0.71.
		if( m_nTimeStep%5==0) m_nTimeCount++ ;	
		if( m_nTimeCount<6 ) {
			m_fAlpha-=0.01 ;
			if( m_fAlpha<=0) m_fAlpha = 0 ;
			colour.setAlpha(m_fAlpha); //透明度
		}
		else{
			   m_nTimeCount = 0  ;
			   m_nTimeStep = 0 ;
			   m_fAlpha = 1 ;
			   colour.setAlpha(m_fAlpha);//透明度
			   count ++ ;  /* 当图片渐变完毕时，显示下一张图片 */
			   // Past the last logo: free the images, hide this scene, show SceneLoading, and stop
			   // updating.
			   if( count>=name.length ){  /* 所有logo显示完毕，转换场景 */
					for (int i = 0; i < name.length; i++)
							Kernel.DelImage(name[i]);
					Kernel.GetScene("SceneLogo").Hide(false);
					Kernel.GetScene("SceneLoading").Show(true);
					return ;
			   }
		}	
	}

	public void Action_End(int id) {

	}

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
