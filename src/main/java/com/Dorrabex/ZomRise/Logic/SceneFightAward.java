/*
 * Shows the end-of-fight result panel. FinishInfoArgs loads a win flag and three totals: money, a
 * kill/NPC count and fight time in seconds. Each UpDate then counts the displayed values up toward
 * those totals in per-frame steps from CountVariable, and Paint draws them beside a win or lose
 * banner, a rotating decoration and a sprite. The buttons act only after UpDateNumber has drained
 * all three targets to zero and set m_nCanClickBtn to 2. ProGotoSelectMap then resets fight data,
 * applies the win unlock and returns to "FightLayer". Reset clears this state on construction, at
 * each FinishInfoArgs and on the window exit event.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Data.API;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGMainActivity;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;
import com.og.spx.SpriteX;

public class SceneFightAward extends Scene {

	/**
	 * Divisor in CountVariable: totals up to 50 step by 1, and larger totals step by about
	 * total/50, so most counts finish in roughly 50 updates.
	 */
	private final int m_nPlayEffectTime = 50; /* 50是播放速度，值越大播放越快  */
	/**
	 * Advances its animation in UpDateSpx, which counts finished frames in m_num and, after 10,
	 * pins it to the frame for the player's grade level.
	 */
	private SpriteX m_SpriteX ;
	private int m_num ;
	/**
	 * Rotation of the win/lose decoration; PaintWinLoseInfo lowers it on every paint and it is
	 * never reset, so the decoration keeps turning across results.
	 */
	private float m_fAniRotate = 0.0f ;
	private final float m_fTransYpos = 10.0f ;
	/**
	 * Index 0 is picked on a win and index 1 on a loss, both here and in m_strAngleAniAry.
	 */
	private final String [] m_strWinLoseAry = new String[] { "win_text","lose_text" } ;
	private final String [] m_strAngleAniAry = new String[] { "Win_angle_ani","Fail_angle_ani" } ;
	
	/**
	 * Each target below is set to zero once its counter passes it, which is how UpDateNumber knows
	 * that counting is over.
	 */
	private int m_nAwardMoneyNum ;//准备要增加的金币
	private int m_nKillNpcNum ;//准备要增加的npc对话次数
	private float m_fFightTime ;//战斗时间
	private int m_nCountMoney ;//暂时增加的钱
	private int m_nCountFightNum ;//累计战斗时间
	private int m_nCountNpcNum ;//暂时增加的npc对话次数
	
	private int m_nStepMoneyVar ;//推进的金币幅度
	private int m_nStepNpcVar ;// 推进的npc对话次数幅度
	private int m_nCanClickBtn ;// >=2 允许按钮可按
	private int m_nStepFightVar ;//推进的战斗时间幅度
	
	private boolean m_bIsWin ;
	
	public SceneFightAward(String name) {
		super(name);
		// With every target at zero, the first UpDateNumber opens the button gate at once.
		Reset();	
	}

	@Override
	public void init() {
		
		// Placed at the same point as the rotating decoration, so the two overlap.
		m_SpriteX= new SpriteX(Kernel.GetSpx("Alphabet")) ;
		if( m_SpriteX!=null ){			
			m_SpriteX.setImage(Kernel.GetImage("Alphabet")) ;
	        m_SpriteX.setPosition(535, 285) ;
	        m_SpriteX.setDelay(10) ;
	        m_SpriteX.setAction(0) ;
	        m_SpriteX.setVisible(true) ;
		    m_SpriteX.SetSpxDebug(true) ;		    
		}
				
		// btn0 starts the fight again; btn1 and btn2 share one position, and FinishInfoArgs shows
		// only one of them per result.
		AddChild(new Button(314, 385, Kernel.GetImage("chongxintiaozhan")) {
			public void Down(int keycode) {
    			//播放特效		
				ProGotoSelectMap(true) ;
				Kernel.gameAudio.playSfx("button");
			}
		}, "SceneFightAward_btn0");
		AddChild(new Button(447, 385, Kernel.GetImage("jixutiaozhan")) {
			public void Down(int keycode) {	
				//播放特效								
				ProGotoSelectMap(false) ;
				Kernel.gameAudio.playSfx("button");
			}
		}, "SceneFightAward_btn1");
		
		AddChild(new Button(447, 385, Kernel.GetImage("xuanzeguanka")) {
			public void Down(int keycode) {	
				//播放特效								
				ProGotoSelectMap(false) ;
				Kernel.gameAudio.playSfx("button");
			}
		},"SceneFightAward_btn2");
		
	}
	/**
	 * 处理参杂退出选择关卡
	 */
    protected void ProGotoSelectMap(boolean _bGoReFight){
    	// Clicks made while the numbers are still counting are ignored, because only UpDateNumber
    	// sets the gate to 2.
    	if( 2==m_nCanClickBtn ){  //清空临时战场数据
    		API.FightFunction.InitFightData() ;    		
    		
    		ProAwardData() ;
    		// Both branches replace FightLayer's custom list with one entry before going back to
    		// it: "FightLayer" to fight again, "SceneMapPass" otherwise.
    		if(_bGoReFight){
    			Kernel.GetScene("FightLayer").ClearCustom();
    		    Kernel.GetScene("FightLayer").AddCustom("FightLayer") ;		    
    			Back2Scene("FightLayer");
    		}else{
    			Kernel.GetScene("FightLayer").ClearCustom();
    			Kernel.GetScene("FightLayer").AddCustom("SceneMapPass") ;
    			Back2Scene("FightLayer");
    		}	
    		
    	}
    }
    protected void ProAwardData(){
    	// Only a win with non-negative map and tollgate indices asks WPE to open the next pass.
    	if( GetWinState() ){
    		int nSelectMapIndex = API.Tollgate.getMapID() ;
        	int nSelectPassIndex = API.Tollgate.getTollgateIndex() ;
        	if( nSelectMapIndex>=0&&nSelectPassIndex>=0 ){
        		// 处理胜利 新关卡开放    
        		WPE.AutoActivateNextMapPassState(nSelectMapIndex, nSelectPassIndex, true) ;
        	}  		
    	}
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
	public void This_Event(int event) {
		super.This_Event(event);
		switch (event) {		
		// The exit event clears all counters and the button gate, so a reused panel starts from zero.
		case EVENT_WINDOW_EXIT:
			Reset() ; /* 要重置参数  */
			break;
		default:
			break;
		}
		
	}

	@Override
	public void UpDate() {
		UpDateSpx() ;
		UpDateNumber() ;
	}
	
	protected void UpDateSpx(){
		if( m_SpriteX!=null ){
			m_SpriteX.UpDate() ;	
		    if( m_SpriteX.IsFrameFinish() )  /* 播放完成之后就下一个编号  */
		    {
		         m_num++;
		         if(m_num >= 10) m_num = 10;
		    }
		    // After m_num reaches 10, this runs on every update, overriding whatever frame the
		    // sprite's own UpDate advanced to.
		    if( m_num==10 ) m_SpriteX.setFrame( API.Role.getGradeLevel() ) ; /* 动画播放完之后就静止在等级对应的帧  */			
		}
		
	}
	protected void UpDateNumber(){
		
		// Once the time counter finishes, the loop below stores exactly 0.0f, so this check sees
		// the exact value.
		boolean _bParam = Tools.CompareFloat(m_fFightTime, 0.0f) ;
		if( 0==m_nAwardMoneyNum && 0==m_nKillNpcNum && _bParam ){ //如果全为0，按钮允许可点
			if( 2!=m_nCanClickBtn ) m_nCanClickBtn = 2 ;
			return ;
		}		
		// Example: a target of 120 gives step 2; the counter reaches 120 after 60 updates and hits
		// 122 on the 61st, which clamps it to 120 and zeroes the target.
		if( m_nAwardMoneyNum>0 ){
			m_nCountMoney+=m_nStepMoneyVar ;
			if( m_nCountMoney>m_nAwardMoneyNum ){
				m_nCountMoney = m_nAwardMoneyNum ;
				m_nAwardMoneyNum = 0 ;
			}
		}
		if( m_nKillNpcNum>0 ){
			m_nCountNpcNum+=m_nStepNpcVar ;
			if( m_nCountNpcNum>m_nKillNpcNum ){
				m_nCountNpcNum = m_nKillNpcNum ;
				m_nKillNpcNum = 0 ;
			}
		}
		if( m_fFightTime>0.0f ){
			m_nCountFightNum+=m_nStepFightVar ;
			// The counter is an int and the time a float, so fractional seconds are dropped. For
			// 90.7 the step is 2, and the counter goes 90, then 92, which clamps to 90.
			if( m_nCountFightNum>m_fFightTime ){
				m_nCountFightNum = (int)m_fFightTime ;
				m_fFightTime = 0.0f ;
			}
			
		}
	}

	@Override
	public void Paint(Graphics g) {
		
		float _ScreenWidth = Kernel.GetScreenWidth() ;
		float _ScreenHeight = Kernel.GetScreenHeight() ;
		// Darkens the whole screen with translucent black before layering the panel images on top.
		g.drawFillRect(new RectF(0, 0, _ScreenWidth,_ScreenHeight), 0x6A000000);		
		g.drawImagef(Kernel.GetImage("UI_Set"), _ScreenWidth/2f, _ScreenHeight/2f, 0.5f, 0.5f, 1f, 1f, 0f, 0xFFFFFFFF);  //第一层 界面
		g.drawImagef(Kernel.GetImage("AwardText"), 355, 265, 0.5f, 0.5f, 1f, 1f, 0f, 0xFFFFFFFF);  //第二层 界面		
		PaintWinLoseInfo(g) ;
		PaintMoney( g ) ;
		PaintKillNpcNum( g ) ;
		PaintFightTime(g) ;	
	}

	@Override
	public void PaintOver(Graphics g) {
		
		
	}
	protected PointF TT(){
		return Tools.DebugPointF() ;
	}    
	

	
	protected void PaintWinLoseInfo( Graphics g ){
		
		String _strWinImage ;
		if( GetWinState() ){
			
			_strWinImage = m_strWinLoseAry[0] ;			
		}else{
			_strWinImage = m_strWinLoseAry[1] ;		
		}
		g.drawImagef(Kernel.GetImage(_strWinImage), 400, 110, 0.5f, 0.5f, 1f, 1f, 0f, 0xFFFFFFFF);  
		
		String _strAngleAni ;
		
		if(  GetWinState() ) {
			_strAngleAni = m_strAngleAniAry[0] ;
		}else{
			_strAngleAni = m_strAngleAniAry[1] ;
		}
		g.drawImagef(_strAngleAni, 535, 285, 0.5f, 0.5f, 1f, 1f, m_fAniRotate, 0xFFFFFFFF);  //带角修饰的旋转动画 
		// Turning happens in Paint, not in UpDate, at 0.045 per unit of OGMainActivity.lastTime().
		m_fAniRotate-=0.045*OGMainActivity.lastTime();
		
		if( m_SpriteX!=null ){
			m_SpriteX.Paint(g) ;
		}
		
	}
	/**
	 * 绘制钱
	 */
	protected void PaintMoney( Graphics g ){
		
		Image _numim = Kernel.GetImage("aesNum") ;
		if( _numim!=null ){
			float _moneyPosx = 330 ;
			float _moneyPosy = 335 ;
			// Draws the running counter m_nCountMoney, not the target, so the number visibly
			// counts up.
			g.drawNumber(_numim, _moneyPosx, _moneyPosy, 0, 0.5f, 1f, 1f, 0f, m_nCountMoney, 1f, 0xFFFFFFFF) ;
		}
		
	}
	/**
	 * 绘制技能点对话数
	 */
	protected void PaintKillNpcNum( Graphics g ){
		
		Image _numim = Kernel.GetImage("aesNum") ;
		if( _numim!=null ){
			float _moneyPosx = 330 ;
			float _moneyPosy = 265 ;
			g.drawNumber(_numim,  _moneyPosx, _moneyPosy, 0, 0.5f, 1f, 1f, 0f, m_nCountNpcNum, 1f, 0xFFFFFFFF) ;
		}		
	}
	/**
	 * 绘制战斗时间
	 */
	protected void PaintFightTime(Graphics g ){
		Image _numim = Kernel.GetImage("aesNum") ;
		if( _numim!=null ){		
			// Seconds are split into minutes and seconds; 125 shows 2 and 5, and hours are dropped
			// by the %3600, so 3725 also shows 2 and 5.
			int minute = ( m_nCountFightNum%3600 )/60 ;
			int second = m_nCountFightNum%60 ;
			g.drawNumber(_numim, 265 , 200 , 0, 0.5f, 1f, 1f, 0f, minute, 1f, 0xFFFFFFFF) ;
			g.drawNumber(_numim, 335 , 200 , 0, 0.5f, 1f, 1f, 0f, second, 1f, 0xFFFFFFFF) ;
		}	
	}
	/**
	 * 把变化量转换成次数下标   幅度
	 */
	protected int CountVariable( float _ByVariable ){
		
		// Examples: 0 or below gives 0, 1 to 50 give 1, 100 gives 2, 124 gives (int)(0.5+2.48)=2
		// and 125 gives 3.
		int res = 0 ;
		if( _ByVariable<=0.0f ) res = 0 ;
		else if( _ByVariable<=m_nPlayEffectTime ) res = 1 ;
		else{
			res = (int)(0.5f+_ByVariable/m_nPlayEffectTime) ;
			
		}
		return res ;
	}
	protected int CountVariable( int _ByVariable ){
		
		return CountVariable( (float)_ByVariable ) ;
	}
	
    @Override
    public void enter() {
		Kernel.gameAudio.stopSound("gameing");	 //停止游戏中的背景音乐
		// The sound choice reads m_bIsWin, so the result must be loaded through FinishInfoArgs
		// before the scene is entered.
		if( GetWinState() ) Kernel.gameAudio.playSound("soundAward", false ) ;
		else Kernel.gameAudio.playSound("gameover", false ) ;
    }

    @Override
    public void exit() {
		Kernel.gameAudio.stopSound("soundAward") ;
		Kernel.gameAudio.stopSound("gameover") ;
    }

    @Override
    public void pause() {
		
		
    }
    
    @Override
    public void resume() {
		
		
    }
    
    
	/**
	 * @param args      boolean iswin,int award_money ,int skillnpc_num , float fight_time
	 */
	public void FinishInfoArgs( Object ... args ){  /* 初始化结束菜单数据  */
		
		// A null array leaves all state unchanged; otherwise args must hold at least four values,
		// in the order given above.
		if( null==args  ) return ;
		// Reset runs first so counters from an earlier result don't carry over.
		Reset();
		
		m_bIsWin = Tools.ConvertBoolean(args[0]) ;
		
		m_nAwardMoneyNum = Tools.ConvertInt( args[1] ) ;
		m_nKillNpcNum = Tools.ConvertInt( args[2] ) ;
		m_fFightTime = Tools.Convertfloat( args[3]) ;		
		
		// btn0 is left as it is; only the btn1/btn2 pair is swapped by the result.
		if( m_bIsWin ){
			OGWindow tempwin = Kernel.getWindow("SceneFightAward_btn1") ;		
			if( null!=tempwin ) tempwin.Show(false) ;
			tempwin = Kernel.getWindow("SceneFightAward_btn2") ;		
			if( null!=tempwin ) tempwin.Hide(false) ;
		}else{
			OGWindow tempwin = Kernel.getWindow("SceneFightAward_btn1") ;		
			if( null!=tempwin ) tempwin.Hide(false) ;
			tempwin = Kernel.getWindow("SceneFightAward_btn2") ;		
			if( null!=tempwin ) tempwin.Show(false) ;
		}
		// Negative totals are clamped to 0 before the steps are computed, so that counter is
		// treated as already finished.
		if( m_nAwardMoneyNum<0 ){
			m_nAwardMoneyNum = 0 ;
			OG_LOG.e("SceneFightAward FinishInfoArgs ...args error\n" ) ;
		}
		if( m_nKillNpcNum<0 ){
			m_nKillNpcNum = 0 ;
			OG_LOG.e("SceneFightAward FinishInfoArgs ...args error\n" ) ;
		}
		if( m_fFightTime<0.0f  ){
			m_fFightTime = 0.0f ;
			OG_LOG.e("SceneFightAward FinishInfoArgs ...args error\n" ) ;
		}

		m_nStepMoneyVar = CountVariable(m_nAwardMoneyNum) ;  //推进幅度
		m_nStepNpcVar = CountVariable( m_nKillNpcNum ) ; //推进幅度		
		m_nStepFightVar = CountVariable( m_fFightTime ) ; //推进幅度	
	}	
	
	protected void Reset(){
		
		m_num = 0 ;
		m_bIsWin = true ;
		m_nAwardMoneyNum = 0 ;//准备要增加的金币
		m_nKillNpcNum = 0 ;//准备要增加的npc对话次数
		m_nCountMoney = 0 ;//暂时增加的钱
		m_nCountNpcNum = 0 ;//暂时增加的npc对话次数
		m_nStepMoneyVar = 0 ;//推进的金币幅度
		m_nStepNpcVar = 0 ;// 推进的npc对话次数幅度
		m_nCanClickBtn = 0 ;// >=2 允许按钮可按
		m_nStepFightVar = 0 ;
		m_nCountFightNum = 0 ;//累计战斗时间
		m_fFightTime = 0.0f ;
	}	
	protected boolean GetWinState(){
		return m_bIsWin ;
	}

}
