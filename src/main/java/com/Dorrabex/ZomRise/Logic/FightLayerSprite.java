/*
 * Overlay layer for the battle buttons. init adds named image windows for pause, skill box, gun
 * bag, left and right gun switch and two skill buttons, then equips the gift weapon.
 * OnTouchReleased hit-tests those names in order and opens the matching scene or runs the action;
 * most branches also mark the shared touch status as released. A no-skill tip is drawn by Paint
 * and timed out by UpDate after 60 frames.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;

import com.Dorrabex.War.Public.Public;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.Layer;
import com.og.Kernel.OGWindow;
import com.og.KernelControl.ShowImage;

public class FightLayerSprite extends Layer {

	/**
	 * Frames the no-skill tip has been shown; UpDate hides it at 60.
	 */
	private int  m_nTipsNumLog = 0;
	private boolean m_bShowTips = false;
	
	/**
	 * init runs from the constructor, so the windows exist as soon as FightLayer.init builds this
	 * layer.
	 */
	public FightLayerSprite(float x, float y, float w, float h, float ax,
			float ay) {
		super(x , y, w , h, ax, ay );
		//当创建精灵时调用
		this.init();
		
	}

	public void init()
	{
		this.Reset();
		
		// HitRect treats these coordinates as the window's centre.
		ShowImage _tempShowImage = new ShowImage(755,38,Kernel.GetImage("fight_button_Stop"));//暂停
		AddChild(_tempShowImage , "FightLayerUI_Pause");
		
		_tempShowImage = new ShowImage(757,439,Kernel.GetImage("SkillBox"));//技能
		AddChild(_tempShowImage , "FightLayerUI_Skill_0");
		// Custom slot 0 starts false and is set true when the button is tapped with skills
		// available.
		Kernel.getWindow("FightLayerUI_Skill_0").AddCustom(false,"");
		Kernel.getWindow("FightLayerUI_Skill_0").Hide(false);
		
		_tempShowImage = new ShowImage(656,439,Kernel.GetImage("GunBox"));//枪械背包
		AddChild(_tempShowImage , "FightLayerUI_bag");
		Kernel.getWindow("FightLayerUI_bag").AddCustom(false,"","");
		Kernel.getWindow("FightLayerUI_bag").Hide(false);
		
		_tempShowImage = new ShowImage(258,436,Kernel.GetImage("fight_button_left"));//枪械 左模式切换按钮
		AddChild(_tempShowImage , "FightLayerUI_SwapLeft");
		
		
		_tempShowImage = new ShowImage(547,436,Kernel.GetImage("fight_button_right"));//枪械 右模式切换按钮
		AddChild(_tempShowImage , "FightLayerUI_SwapRight");
		
		//导弹巡航
		_tempShowImage = new ShowImage(55,439,Kernel.GetImage("btn_skil_bs"));
		AddChild(_tempShowImage , "FightLayerUI_BS_SKILL0");
		Kernel.getWindow("FightLayerUI_BS_SKILL0").Hide(false);
		//电讯黑屏
		_tempShowImage = new ShowImage(143,439,Kernel.GetImage("btn_skil_bs"));
		AddChild(_tempShowImage , "FightLayerUI_BS_SKILL1");
		Kernel.getWindow("FightLayerUI_BS_SKILL1").Hide(false);
		
		// Each battle overlay starts with the gift weapon equipped.
		Public.SwapToGiveInitWeapon();
	}
	
	protected void Reset()
	{
		m_nTipsNumLog = 0;
		m_bShowTips = false;
	}
	
	//显示没有技能的提示
	public void Paint(Graphics g) 
	{
		if(m_bShowTips)
			g.drawImagef(Kernel.GetImage("error_noskill_tip"), Kernel.GetScreenWidth()/2.0f, Kernel.GetScreenHeight()/2.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		
	}
	
	public void PaintOver(Graphics g) 
	{
		
	}
	
	/**
	 * Each update while the tip shows adds one; the 60th update hides it and zeroes the count.
	 */
	public void UpDate() 
	{
		if(m_bShowTips)
		{
			m_nTipsNumLog ++ ;
			if(m_nTipsNumLog >= 60)
			{
				m_nTipsNumLog = 0;
				m_bShowTips = false;
			}
			
		}
	}
	//如果控件处理了此事件请返回true，下层就不会接受此事件
	public boolean OnTouchPressed(int id, float x, float y) 
	{
		
		return false;
	}

	public boolean OnTouchMoved(int id, float x, float y) 
	{
		return false;
	}

	/**
	 * The branches form an else-if chain in this order, so only the first button containing the
	 * point acts.
	 */
	public boolean OnTouchReleased(int id, float x, float y) 
	{
		//判断点在那个按钮上
		if(this.HitRect("FightLayerUI_Pause", x, y))
		{
			Kernel.gameAudio.playSfx("button");
			API.TempData.setTouchStatus(ServerMessage.MouseTouch_Released);
			Kernel.GetScene("FightLayer").ShowScene("InterfacePause");
		}
		else if(this.HitRect("FightLayerUI_Skill_0", x, y))//点击了技能按钮
		{
			Kernel.gameAudio.playSfx("button");
			// Restarts the tip timer, so a repeated tap shows the tip for a full 60 frames.
			this.Reset();
			int skill_num = Public.GetHaveSkillNum();
			if(skill_num <= 0)
			{
				m_bShowTips = true;
			}
			else
			{
				Kernel.getWindow("FightLayerUI_Skill_0").SetCustom(0, true);
				
				// The skill scene is opened only if it is registered; the touch status is reset
				// only in that case.
				if(Kernel.GetScene("SceneSkill") != null)
				{
					Kernel.GetScene("SceneSkill").ClearCustom();
					
					Kernel.GetScene("SceneSkill").AddCustom("FightLayer");//从战斗场景来的
					
					Kernel.GetScene("FightLayer").ShowScene("SceneSkill");//去显示
					
					API.TempData.setTouchStatus(ServerMessage.MouseTouch_Released);
					
				}
				
			}
		}
		//枪械背包
		else if(this.HitRect("FightLayerUI_bag", x, y))
		{
			// Slot 0 is set even when SceneBag is not registered; the button sound plays either
			// way.
			Kernel.getWindow("FightLayerUI_bag").SetCustom(0, true);
			if(Kernel.GetScene("SceneBag") != null)
			{
				Kernel.GetScene("SceneBag").ClearCustom();
				
				Kernel.GetScene("SceneBag").AddCustom("FightLayer");
				
				Kernel.GetScene("FightLayer").ShowScene("SceneBag");
				//防止连续开枪
				API.TempData.setTouchStatus(ServerMessage.MouseTouch_Released);
				
			}
			
			Kernel.gameAudio.playSfx("button");
			
		}
		else if(this.HitRect("FightLayerUI_SwapLeft", x, y))//点击了切换到左枪
		{
			Kernel.gameAudio.playSfx("button");
			Public.SwapFirearmGun(true);
			//防止连续开枪
			API.TempData.setTouchStatus(ServerMessage.MouseTouch_Released);
			
		}
		else if(this.HitRect("FightLayerUI_SwapRight", x, y))//点击了切换到右枪
		{
			Kernel.gameAudio.playSfx("button");
			Public.SwapFirearmGun(false);
			//防止连续开枪
			API.TempData.setTouchStatus(ServerMessage.MouseTouch_Released);
		}
		else if(this.HitRect("FightLayerUI_BS_SKILL0", x, y))//技能1
		{
			// The two skill buttons call DownSkill directly, with no sound and no touch-status
			// change.
			API.FightFunction.DownSkill(1);
		}
		else if(this.HitRect("FightLayerUI_BS_SKILL1", x, y))//技能2
		{
			API.FightFunction.DownSkill(2);
		}
		
		return false;
	}
	
	/**
	 * 
	 * @param _strWinName  传入你要碰撞的窗口名
	 * @param x  点击的x坐标
	 * @param y  点击的y坐标
	 * @return 是否点中该窗口
	 */
	protected boolean HitRect(String _strWinName, float x, float y)
	{
		// An empty name or a name with no registered window counts as a miss.
		if(_strWinName.equals(""))
		{
			
			return false;
		}
		
		OGWindow _win = Kernel.getWindow(_strWinName);
		if(_win == null)
		{
			
			return false;
		}
		
        float _Width = _win.GetWidth();
        float _Height = _win.GetHeight();
        float _posX = _win.GetPosX();
        float _posY = _win.GetPosY();
        
        // A 100x40 window at (757,439) gives left 707, top 419, right 807 and bottom 459.
        // Android's RectF.contains includes the left and top edges but excludes the right and
        // bottom ones.
        float Left = _posX - _Width/2.0f;
        float top = _posY - _Height/2.0f;
        float right = Left + _Width;
        float bottom = top + _Height;
        
        RectF _rectf = new RectF(Left,top,right,bottom);
        
        return _rectf.contains(x, y);
	}

	

}
