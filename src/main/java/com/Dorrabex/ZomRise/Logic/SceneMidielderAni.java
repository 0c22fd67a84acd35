/*
 * Plays a transition card. enter slides the image in from the right to the centre. Action_End
 * drives the phases: with m_nCtrlPlay at 0 it starts a hold that UpDate counts. After the hold,
 * UpDate slides the card off to the left and sets m_nCtrlPlay to 1. The next Action_End resets the
 * state and goes back to "FightLayer".
 */
package com.Dorrabex.ZomRise.Logic;

import android.view.KeyEvent;

import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

public class SceneMidielderAni extends Scene {

	/**
	 * Duration passed to both play_Move calls.
	 */
	private final int m_nAniTime = 1000 ;
	/**
	 * Length of the centre hold, counted in updates.
	 */
	private final int m_nMiddleTime = 70 ;
	private boolean m_bCtrlAni = false ;
	private int m_nCtrlPlay = 0 ;
	private int m_nPauseCountTime = 0 ;
	
	public SceneMidielderAni(String name) {
		super(name);
	
		
	}

	@Override
	public void init() {
		
		
	}

	@Override
	public void Action_End(int id) {
		// The id is ignored; only the current phase decides what happens.
		if( m_nCtrlPlay==0 ){
			m_bCtrlAni = true ;
			m_nPauseCountTime = 0 ;
		}else if( 1==m_nCtrlPlay ){
			Reset() ;
			Back2Scene("FightLayer");
		}

		
	}
	public void Reset(){
		m_bCtrlAni = false ;
		m_nCtrlPlay = 0 ;
		m_nPauseCountTime = 0 ;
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
	public void Paint(Graphics g) {
		g.drawImagef(Kernel.GetImage("MidfielderAnimation"), GetWidth()/2f, GetHeight()/2f, 0.5f, 0.5f, 1f, 1f, 0f, 0xFFFFFFFF);
		
		
	}

	@Override
	public void UpDate() {
		if( m_bCtrlAni )
		{
			m_nPauseCountTime++ ;
			// The hold lasts 71 updates, since the check is strictly greater than m_nMiddleTime.
			if( m_nPauseCountTime>m_nMiddleTime ){
				m_bCtrlAni = false ;
				m_nPauseCountTime = 0 ;
				m_nCtrlPlay = 1 ;
				float _v1 = GetWidth() ;
				float _v2 = GetHeight() ;
				// Moves from the centre to half a width left of the screen, so the card leaves on
				// the left.
				play_Move(_v1/2f, _v2/2f, -_v1/2f, _v2/2f, m_nAniTime) ;
			}
		} 
		
	}

	@Override
	public void PaintOver(Graphics g) {
		
		
	}
    public void enter(){  //中间场景从右侧移入动画	
		float _v1 = GetWidth() ;
		float _v2 = GetHeight() ;
		// With Paint's 0.5 anchor, a centre at 1.5 widths puts the card just past the right edge.
		float _vtx = _v1+_v1/2f ;
		float _vty = _v2/2f ;	
		
	    play_Move(_vtx, _vty, _v1/2f, _v2/2f, m_nAniTime) ;    
		// Sets the phase to 0 so that the next Action_End starts the hold.
		m_nCtrlPlay = 0 ;

    }

    public void exit() {


    }

    public void pause() {


    }

    public void resume() {


    }
    
    public void This_Event(int event){
    	super.This_Event(event) ;
    	switch( event ){    	
    	case EVENT_WINDOW_ENTER:
    		   Kernel.gameAudio.playSfx("") ;
    		break; 
    	default:
    		break;    	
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

}
