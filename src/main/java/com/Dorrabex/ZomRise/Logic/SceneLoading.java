/*
 * Shows a loading screen whose bar image is revealed 5 pixels per update. Once the bar is within
 * eleven steps of its full width, each update calls MyMain.onLoading with the next index, 0 to 11.
 * After index 8 is loaded, first-run setup and map activation run. After index 11 the scene hides
 * itself, and exit frees both images. For a 300-pixel bar, loading starts at step 245 and the bar
 * is full by the last call.
 */
package com.Dorrabex.ZomRise.Logic;

import android.view.KeyEvent;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.MyMain;
import com.og.DataTool.OG_Rect;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

public class SceneLoading extends Scene {

	private Image m_ImageBg;	
	private float m_fLoadStep;
	private Image m_Imageload;	
	private int m_nCount ;
	/**
	 * Used both as the number of load steps and as the lookahead in UpDateLoadingSlip, so the bar
	 * fills as loading ends.
	 */
	private final int m_nMaxCount = 11 ;
	
	public SceneLoading() {
		super("SceneLoading");
	}

	@Override
	public void init() {
		m_ImageBg = Kernel.LoadImage("load_bg.jpg") ;
		m_Imageload = Kernel.LoadImage("load_arrow.png");
		m_nCount = 0 ;
		m_fLoadStep = 0f ;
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
	
	@Override
	public void UpDate() {
		boolean _bLoadRes = UpDateLoadingSlip() ;// 更新滑动进度
		if( _bLoadRes ){
			 MyMain.onLoading(m_nCount++) ;
			 // The counter equals 9 right after index 8 was loaded.
			 if( 9==m_nCount ) {
				 WPE.FirstRunGameInit() ;
        		   // 调试状态下激活地图
				 WPE.DebugActivateAllMapPass() ;
			 }			
			 if( m_nCount>m_nMaxCount ){//加载完所有
				 Hide(false) ;
			 }			
		}		
	}

	@Override
	public void Paint(Graphics g) {		
		
		if( m_ImageBg!=null ){
			g.drawImagef(m_ImageBg, GetWidth()/2f, GetHeight()/2f, 0.5f, 0.5f, 1f, 1f, 0f, 0xFFFFFFFF) ;		
		}		
		if( m_Imageload!= null ){
					// The source rectangle is cut to m_fLoadStep wide, so the bar is revealed from
					// left to right.
					g.drawImage(m_Imageload, new OG_Rect(0, 0, m_fLoadStep, m_Imageload.GetHeight()),150f, 391f, 0f, 0f, 1f, 1f, 0, 0xFFFFFFFF);
		}
	}

	@Override
	public void PaintOver(Graphics g) {
		
		
	}

	@Override
	public void enter() {
		
		
	}

	@Override
	public void exit() {
		
			// Both images were loaded by init, so they are freed by name here.
			if(m_Imageload!=null)Kernel.DelImage(m_Imageload.GetName());
		    if(m_ImageBg!=null)Kernel.DelImage(m_ImageBg.GetName());
	}

	@Override
	public void pause() {
		
		
	}

	@Override
	public void resume() {
		
		
	}
	//*******更新加载进度
	protected boolean UpDateLoadingSlip(){ /* 返回值表明是否可以加载下一项资源 */
		
		// With no bar image this always returns false, so UpDate never loads anything.
		boolean _bLoadRes = false ;
		float fStepNum = 5   ;
		if( m_Imageload!=null ){ //更新滚动条进度 

			float _loadImageWidth = m_Imageload.GetWidth() ;			
			// Returns true once the remaining m_nMaxCount steps would reach the full width,
			// letting loading overlap the last part of the bar.
			float _tempCanLoad = m_fLoadStep+m_nMaxCount*fStepNum ;//计算剩余步数后图像长度是否超出		
			if( _tempCanLoad>=_loadImageWidth ) _bLoadRes = true ;
			m_fLoadStep += fStepNum ;
			if( m_fLoadStep>=_loadImageWidth ) {
				m_fLoadStep = _loadImageWidth ;
				_bLoadRes = true ;
			} //更新滚动条进度
		}		
		return _bLoadRes ;
	}

}
