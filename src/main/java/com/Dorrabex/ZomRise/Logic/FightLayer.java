/*
 * Runs the battle scene, driven frame by frame from UpDate. Each frame it may fire a hero bullet
 * at the rate set by the selected firearm's bullet data, charges gold, re-issues the shade, role
 * and firearm creates, updates every manager in API, and then advances the wave or boss flow
 * unless the first-time help is still pending. The touch handlers set m_IsCreateBullet and the
 * shared touch status in API.TempData, and UpDate reads both. m_queuetime is the frame counter
 * behind both the fire rate and the NPC spawn queue.
 */
package com.Dorrabex.ZomRise.Logic;

import android.view.KeyEvent;

import com.Dorrabex.War.Public.Public;
import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Boss.BossManager;
import com.Dorrabex.ZomRise.BossBullet.BossBulletManager;
import com.Dorrabex.ZomRise.Bullet.BulletManager;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.Dorrabex.ZomRise.Effects.EffectsManager;
import com.Dorrabex.ZomRise.Firearms.FirearmsManager;
import com.Dorrabex.ZomRise.NPC.NPCManager;
import com.Dorrabex.ZomRise.Role.RoleManager;
import com.Dorrabex.ZomRise.Shade.ShadeManager;
import com.Dorrabex.ZomRise.XML.Struct.BulletStruct;
import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.Dorrabex.ZomRise.XML.XMLManager;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

public class FightLayer extends Scene {

	//当前开火时间队列
    private int m_queuetime;
    
    //屏幕宽
    private float m_ScreenWidth;
    //屏幕高
    private float m_ScreenHeight;
    
	//复位修改枪口角度
	private boolean m_bResetAngle;
	
	/**
	 * Set by IsvalidRectArea on every press, move and release; UpDateAngleParam copies the mouse
	 * into the role's aim only while this is true.
	 */
	private boolean m_bValidArea;
	/**
	 * True from a press or move inside the fire band until a release; UpDate fires only while it
	 * is set.
	 */
	private boolean m_IsCreateBullet;
	
	//第一次显示帮助提示
	private int m_nFirstIntoDelayCount;
	/**
	 * Loaded from WPE.IsFirstGotoFightScene on the enter event; while true, UpDate skips the level
	 * flow until the help scene opens.
	 */
	private boolean m_bIsFirstIntoFight;
	private boolean m_bPauseCloseSound;//pause 是否关闭音效的标志
	
	//消耗金币计数器
	private int m_nShootBulletNumLog = 0;
	/**
	 * Raised when a paid gun runs out of gold; PaintShootBulletTips shows the tip and clears this
	 * flag after its frame count.
	 */
	private boolean m_bShowShootBulletTips;
	private int m_nShowStBulletTipsNum = 0;
	
	
	public FightLayer(String name) {
		super(name);

	}

	public void init()
	{
		// Counters are reset before the managers are built, so the first UpDate starts from frame
		// 0 with firing off.
		this.Reset();
		
		// The overlay layer that holds the battle buttons covers the full 800x480 design area.
		API.LayerSprite = new FightLayerSprite(0.0f,0.0f,800.0f,480.0f,0.0f,0.0f);
		
		API.NPCManager = new NPCManager();
		API.BossManager = new BossManager();
		API.BossBulletManager = new BossBulletManager();
		API.BulletManager = new BulletManager();
		API.FirearmsManager = new FirearmsManager();	//枪管理器
		API.RoleManager = new RoleManager(ServerMessage.Count_RoleManager);//创建角色管理器
		API.EffectsManager = new EffectsManager();	//特效管理器
		API.ShadeManager = new ShadeManager();
	}
	
	/**
	 * Called from init and from the enter event. m_bResetAngle starts true so the role aims at the
	 * screen centre until the next press.
	 */
	protected void Reset()
	{
		m_bResetAngle = true;
		m_ScreenWidth = Kernel.GetScreenWidth();
		m_ScreenHeight = Kernel.GetScreenHeight();
		m_queuetime = 0;
		m_bValidArea = false;
		m_bIsFirstIntoFight = false;
		m_bPauseCloseSound = true;
		m_nFirstIntoDelayCount = 0;
		m_IsCreateBullet = false;
		m_nShootBulletNumLog = 0;
		m_bShowShootBulletTips = false;
		m_nShowStBulletTipsNum = 0;
	}
	
	public void enter() 
	{
		// Swaps the menu music for the battle track.
		Kernel.gameAudio.stopSound("startmenu");
		Kernel.gameAudio.playSound("gameing");
	}
	
	public void exit() 
	{
		ClearCustom(); //清理数据
	}
	
	public void pause() 
	{
		// The flag is cleared around the ShowScene calls in UpdateFirstIntoFightHelp and
		// TollgateProcessAndConditions, so a pause raised inside those calls leaves the battle
		// track playing.
		if(m_bPauseCloseSound)
			Kernel.gameAudio.stopSound("gameing");
	}
	
	public void resume() {
		//根据返回时带的参数决定跳转到地图场景还是重置关卡
		API.FightFunction.setFightResurgence();
		// Slot 0 holds the return target. "SceneMapPass" leaves for the map; "FightLayer" resets
		// the level through the enter event, once.
		Object _tempObj = GetCustom(0);
		String _str = Tools.ConvertString(_tempObj);
		if(_str.equals("SceneMapPass"))
		{
			Kernel.gameAudio.playSound("startmenu");
			GotoScene("SceneMapPass");
			ClearCustom();
		}
		else
		{
			if(_str.equals("FightLayer"))
			{
				this.This_Event(EVENT_WINDOW_ENTER);
				ClearCustom();
			}
			// Any other slot value, including an empty one, only restarts the battle track and
			// keeps the current level state.
			Kernel.gameAudio.playSound("gameing");
		}
		
	}
	
	//背景层
	public void Paint(Graphics g) 
	{
		//战场背景，屏幕中心
		API.FightFunction.PaintFightBg(g, this.GetWidth()/2.0f,this.GetHeight()/2.0f);	
		
		//特效画在背景之上
		API.EffectsManager.Paint(g);
	}
	
	//中间层，按钮操作层
	public void PaintMiddle(Graphics g) 
	{
		AddChild(API.LayerSprite);
		
		//操作槽
		API.FightFunction.PaintFightOperaBg(g);
		//技能显示
		API.FightFunction.PaintSkill(g);
		//技能条
		API.FightFunction.paintSkillStrip(g);
		API.NPCManager.Paint(g);
		API.BossManager.Paint(g);
		
		//角色画在背景之上
		API.RoleManager.Paint(g);
		//阴影
		API.ShadeManager.Paint(g);
		
		//画进度条
		API.FightFunction.PaintProgressBar(g);
		//画玩家信息
		API.FightFunction.PaintPlayerInfo(g);
		//画金币
		API.FightFunction.PaintMoney(g);
		API.FightFunction.PaintKillNpcNum(g);
		API.FightFunction.PaintGoldFlash(g);
		API.FightFunction.PaintSpriteSkill(g);
	}
	
	/**
	 * Drawn after PaintMiddle, so guns, bullets, the combo count and the gold tip appear above the
	 * operation panel.
	 */
	public void PaintOver(Graphics g)
	{
		//枪在操作界面之上
		API.FirearmsManager.Paint(g);
		
		API.RoleManager.PaintMiddle(g);
		
		//画Boss子弹
		API.BossBulletManager.Paint(g);
		
		API.BulletManager.Paint(g);
		//连杀
		API.FightFunction.PaintContinuousStruck(g);
		
		API.EffectsManager.PaintMiddle(g);
		this.PaintShootBulletTips(g);//金币不足提示
	}
	
	//金币不足提示，显示一段时间后关闭
	public void PaintShootBulletTips(Graphics g)
	{
		if(m_bShowShootBulletTips)
		{
			g.drawImagef(Kernel.GetImage("BulletConsumeMoneyTip"), m_ScreenWidth/2.0f, m_ScreenHeight/2.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
			m_nShowStBulletTipsNum ++;
			// Counter starts at 0 and goes up once per paint; it passes 20 on the 21st paint, so
			// the tip is drawn 21 times.
			if(m_nShowStBulletTipsNum > 20)
			{
				m_nShowStBulletTipsNum = 0;
				m_bShowShootBulletTips = false;
			}
		}
	}
	
	/**
	 * Counts shots and charges |_num| gold once every _bullnum shots. With _bullnum 3 and _num 5,
	 * shots one and two only raise the counter to 1 and 2, shot three reaches 3, resets it and
	 * deducts 5. A _bullnum of 1 or less charges on every shot. The gold effect appears only when
	 * the deduction succeeds.
	 */
	protected void ProConsumeGold(int _bullnum,int _num)
	{
		if(_num > 0)//需要消耗金币
		{
			m_nShootBulletNumLog++;
			if(m_nShootBulletNumLog >= _bullnum) //射出_bullnum发子弹后才扣费
			{
				m_nShootBulletNumLog = 0;
				boolean _result = WPE.ModifiyPlayMoney(-Math.abs(_num));
				if(_result)
				{
					API.EffectsManager.Create(10, _num);
				}
			}
		}
		
	}
	
	
	//控制子弹的发射频率，更新各管理器和关卡流程
	public void UpDate() 
	{
		int _FirearmsLV = API.Firearms.getSelectCurrentFirearmsLV();
		// The bullet data is looked up by firearm level; when it is null no shot fires this frame,
		// but the rest of UpDate still runs.
		BulletStruct tempBulletStruct = XMLManager.BULLET.GetBulletInfo(_FirearmsLV);
		if(tempBulletStruct != null && m_IsCreateBullet)
		{
			// A shot fires when m_queuetime is a multiple of the interval. With interval 4 that is
			// frames 0, 4, 8 and so on. m_queuetime is not reset on a press, so the first shot
			// after touching can wait up to interval-1 frames.
			int _Emissivity = tempBulletStruct.Bullet_IntervalTime;
			
			//将子弹射出
			if(m_queuetime == 0 || m_queuetime % _Emissivity == 0)
			{
				//获取角色坐标
				float rolePosX = API.Role.getRolePointXY().x ;
				float rolePosY = API.Role.getRolePointXY().y ;
				//英雄自己的子弹
				
				if(API.TempData.getTouchStatus() != ServerMessage.MouseTouch_Released || Kernel.GetMouseY()<=420)
				{
					//用那种枪
					int _nBulletNo = tempBulletStruct.Bullet_No;
					// Bullet number 5 is the free gift gun and skips the gold check.
					if(5 == _nBulletNo)
					{
						//送的枪免费，不消耗金币
						API.BulletManager.Create(_FirearmsLV, rolePosX, rolePosY);
					}
					else
					{
						int _playmoney = WPE.GetPlayMoney();
						int _nConsumeMoneyNum = tempBulletStruct.Bullet_ConsumeMoneyNum;
						//看金币够不够
						if(_playmoney > 0 && ( _playmoney - _nConsumeMoneyNum)>=0 )
						{
							// The check runs on every shot, but gold is charged only every
							// Bullet_ShootNum shots. A balance of 10 against a cost of 10 passes
							// and may fall to 0, and the next shot then fails because the balance
							// must be positive.
							ProConsumeGold(tempBulletStruct.Bullet_ShootNum,tempBulletStruct.Bullet_ConsumeMoneyNum);
							API.BulletManager.Create(_FirearmsLV, rolePosX, rolePosY);
						}
						else
						{
							Public.SwapToGiveInitWeapon();//钱没了自动切送的枪
							// The tip is drawn by PaintShootBulletTips during PaintOver.
							m_bShowShootBulletTips = true; //切枪的同时弹出提示
						
						}
					}
				}
				
				
			
			}
			
		}
		
		//队列时间累加
		m_queuetime++;
		
		//阴影
		API.ShadeManager.Create(API.Tollgate.getMapID(),m_ScreenWidth/2.0f,m_ScreenHeight/2.0f);
		
		API.RoleManager.Create(3, m_ScreenWidth/2.0f,m_ScreenHeight/2.0f + 200.0f);
		API.RoleManager.Create(2, m_ScreenWidth/2.0f,m_ScreenHeight - 5.0f);
		API.RoleManager.Create(1, m_ScreenWidth/2.0f, m_ScreenHeight);
		
		//武器显示
		API.FirearmsManager.Create(_FirearmsLV, m_ScreenWidth/2.0f, m_ScreenHeight);
		
		// The managers update after this frame's creates so new objects move in the same frame;
		// the aim update follows them.
		API.NPCManager.UpDate();
		API.BossManager.UpDate();
		API.BossBulletManager.UpDate();
		API.BulletManager.UpDate();
		API.FirearmsManager.UpDate();
		API.RoleManager.UpDate();
		API.ShadeManager.UpDate();
		API.EffectsManager.UpDate();
		//更新攻击角度相关参数
		UpDateAngleParam();
	
	
		//第一次进入显示帮助
		if(!this.UpdateFirstIntoFightHelp())
		{
			//Boss关卡与普通关卡分开处理
			if(API.FightFunction.getIsCreateBoss())
	   	 	{
				// Boss levels keep feeding the boss create and the NPC queue every frame and have
				// no wave counts here.
				this.TollgateBossProcess();
	   	 	}
	   	 	else
	   	 	{	
	   	 		//普通用npc方式闯关
	   	 		this.TollgateProcessAndConditions();
	   	 	}

			//技能冷却时间
			API.FightFunction.SkillUpdateTime();
			//金币动画效果
			API.FightFunction.UpdateGoldFlash();
			API.FightFunction.UpDateSpriteSkill();
		}

		
	}
	
	/**
	 * Returns true while the help is pending, which makes UpDate skip the level flow. On the 6th
	 * call the count passes 5, GameHelp opens with "FightLayer" and true in its custom slots, the
	 * flag clears, and false is returned from that frame on.
	 */
	protected boolean UpdateFirstIntoFightHelp()
	{

		if(m_bIsFirstIntoFight)
		{
			m_nFirstIntoDelayCount ++ ;
			if(m_nFirstIntoDelayCount > 5)
			{
				m_bPauseCloseSound = false;
				Kernel.GetScene("GameHelp").ClearCustom();
				// Slot 0 names the scene to return to when the help closes.
				Kernel.GetScene("GameHelp").AddCustom("FightLayer");
				Kernel.GetScene("GameHelp").AddCustom(true);
				Kernel.GetScene("FightLayer").ShowScene("GameHelp");
				
				m_nFirstIntoDelayCount = 0;
				m_bIsFirstIntoFight = false;
				m_bPauseCloseSound = true;
			}
		}
		
		return m_bIsFirstIntoFight;
	}
	//更新攻击角度相关参数
	protected void UpDateAngleParam()
	{
		// While the reset is active, the aim is pinned to the screen centre until a press is seen.
		// After that it follows the mouse only when the last touch was inside the fire band.
		if(!m_bResetAngle)
		{
			if(m_bValidArea)
				API.Role.setTempMouseXY(Kernel.GetMouseXY());
		}
		else
		{
			API.Role.setTempMouseXY(m_ScreenWidth/2.0f, m_ScreenHeight/2.0f);
			//按下后才结束复位
			if(ServerMessage.MouseTouch_Pressed == API.TempData.getTouchStatus())
				m_bResetAngle = false;
			
		}
	}

	//非Boss的作战流程和完成关卡条件的处理
	private void TollgateProcessAndConditions()
	{
		//普通阶段读取 npc的配置
   	 	RepetencyStruct m_RepetencyStruct = XMLManager.REPETENCY.GetRepetencyInfo(API.Tollgate.getMapID(), API.Tollgate.getTollgateIndex());
   	 	
   	 	// Wave 1 spawns until NPCHaveNum reaches First, then waits until no NPC is alive. It then
   	 	// resets the counters, moves to wave 2, shows the mid-level animation and stops firing, so
   	 	// the player must touch again.
   	 	if(API.TempData.getRepetencyNum() == 1)//第一波
   	 	{	
   	 		if(API.TempData.getNPCHaveNum() < m_RepetencyStruct.First)
   	 		{
   	 			API.FightFunction.PlayNpcBgSound();
   	 			//控制关卡中是否开始怪物的方法
   	 			API.NPCManager.CreateQueue(m_queuetime);
   	 		}
   	 		else
   	 		{
   	 			if(API.NPCManager.GetCurNpcNum() <= 0)
   	 			{
   	 				//将计数器重置为0方便第2波怪物计数
   	 				API.NPCManager.ResetNum();
   	 				API.TempData.setNPCHaveNum(0);
   	 				//重置为没有点击屏幕
   	 				API.TempData.setTouchStatus(ServerMessage.MouseTouch_Released);
   	 				//进入下一波，准备播放动画
   	 				API.TempData.setRepetencyNum(2);			
   	 				this.m_bPauseCloseSound = false;
   	 				Kernel.GetScene("FightLayer").ShowScene("SceneMidielderAni");
   	 				
   	 				this.m_bPauseCloseSound = true;
   	 				m_IsCreateBullet = false;
   	 			}
   	 		}
   	 	}
   	 	else if(API.TempData.getRepetencyNum() == 2)//第二波
   	 	{
   	 		// Wave 2 spawns up to Second. Once all are dead, m_queuetime goes back to 0 and the
   	 		// role manager ends the fight.
   	 		if(API.TempData.getNPCHaveNum() < m_RepetencyStruct.Second)
   	 		{
   	 			//控制关卡中是否开始怪物的方法
   	 			API.NPCManager.CreateQueue(m_queuetime);
   	 		}
   	 		else
   	 		{
   	 			if(API.NPCManager.GetCurNpcNum() <= 0)
   	 			{	//npc死光了，重置队列时间
   	 				m_queuetime = 0;
   	 				//战斗结束
   	 				API.RoleManager.TheFightEnd();
   	 			}
   	 		}
   	 		
   	 	}

	}
	
	
	/**
	 * Re-issues the boss create at the top centre, above the screen at y -100, and keeps feeding
	 * the NPC queue by frame count.
	 */
	private void TollgateBossProcess()
	{
		API.FightFunction.PlayNpcBgSound();
		API.BossManager.Create(API.Tollgate.getMapID(),m_ScreenWidth/2.0f,-100.0f);
		API.NPCManager.CreateQueue(m_queuetime);	
	}
	
	/**
	 * The enter case is also raised from resume when slot 0 says "FightLayer", which restarts the
	 * level's counters and help check.
	 */
	public void This_Event(int event) 
	{
		super.This_Event(event);
		switch (event) 
		{
			
			case EVENT_WINDOW_EXIT://重置连击数
				API.TempData.ResetContinuousStruck();
				break;
			case EVENT_WINDOW_ENTER://重置关卡
				this.Reset();
				m_bIsFirstIntoFight = WPE.IsFirstGotoFightScene();	
				break;
		}
	}
	
	public void Action_End(int id) {}

	/**
	 * Returns false so the touch is not consumed; a press inside the fire band starts firing.
	 */
	public boolean OnTouchPressed(int id, float x, float y) 
	{
		
		if(IsvalidRectArea(x , y))
		{
			m_IsCreateBullet = true;
			API.TempData.setTouchStatus(ServerMessage.MouseTouch_Pressed);
		}

		return false;
	}

	public boolean OnTouchMoved(int id, float x, float y) 
	{
		
		if(IsvalidRectArea(x , y))
		{
			m_IsCreateBullet = true;
			API.TempData.setTouchStatus(ServerMessage.MouseTouch_Moved);
		}

		return false;
	}

	public boolean OnTouchReleased(int id, float x, float y) 
	{
		// A release anywhere ends a shot begun in the fire band.
		if(IsvalidRectArea(x , y) || m_IsCreateBullet)
		{
			m_IsCreateBullet = false;
			API.TempData.setTouchStatus(ServerMessage.MouseTouch_Released);
			// Releasing also ends the current kill streak.
			API.TempData.ResetContinuousStruck();
		}

		return false;
	}
	
	//计算有效区域 可开火
	public boolean IsvalidRectArea(float x ,float y)
	{
		// The fire band is y 60 to 420 inclusive: y 420 fires, 421 does not, and 59 does not.
		// Every call also records the result in m_bValidArea for the aim update.
		boolean valid = true;
		//如果点在操作面板 无效
		if(y > 420 || y < 60)
		{
			valid = 	false;
			m_bValidArea =   	false;
		}else
		{
			m_bValidArea = true;
		}
		return valid;
	}

	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
	
	/**
	 * Draws the current gun's fire interval at (400,240) and its bullet move speed, as an int, at
	 * (450,240) with the "UseNum0" digit image.
	 */
	public void PaintBullet_IntervalTime(Graphics g)
	{
		
		Image _numim = Kernel.GetImage("UseNum0");
		if(_numim != null)
		{
			int intervalTime = XMLManager.BULLET.GetBulletInfo(API.Firearms.getSelectCurrentFirearmsLV()).Bullet_IntervalTime ;
			g.drawNumber(_numim, 400, 240, 0.0f, 0.5f, 1.0f, 1.0f, 0.0F, intervalTime, 1.0f, -1);
			float moveSpeed = XMLManager.BULLET.GetBulletInfo(API.Firearms.getSelectCurrentFirearmsLV()).Bullet_MoveSpeed ;
			int moveSpeedInt = Tools.ConvertInt(moveSpeed);
			g.drawNumber(_numim, 450, 240, 0.0f, 0.5f, 1.0f, 1.0f, 0.0F, moveSpeedInt, 1.0f, -1);
		}
	}
	

}
