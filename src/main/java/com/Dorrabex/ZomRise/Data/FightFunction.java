/*
 * Runs the per-battle state and the HUD drawing for a fight. InitFightData resets every manager
 * and battle counter, then InitData restarts both skill cooldowns, the combo-bonus window and the
 * gold-flash sprite. On each frame, SkillUpdateTime grows the cooldown strips, UpDateSpriteSkill
 * refreshes the fire and frost counts from WPE, and UpdateGoldFlash steps the coin animation. The
 * Paint methods then draw from that shared state. DownSkill spends a skill only once its strip is
 * full, and opens the buy scene when none are left. The cached skill counts start at zero, so
 * strips and counters stay empty until UpDateSpriteSkill has run.
 */
package com.Dorrabex.ZomRise.Data;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Logic.InterfaceBuySkills;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.Dorrabex.ZomRise.XML.XMLManager;
import com.og.DataTool.OG_Rect;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.spx.SpriteX;

/**
 * 战斗游戏相关
 */
public class FightFunction
{
	/**金币闪烁的Sprite*/
	private SpriteX m_EffectSprite;
	/**
	 * Gold-flash state: 0 means counting down to the next flash and 1 means the flash animation is
	 * playing. UpdateGoldFlash picks the state and PaintGoldFlash applies it.
	 */
	private int				action_index;
	/**
	 * Number of UpdateGoldFlash calls left before the next flash starts; InitGoldFlashTime sets it
	 * to 60.
	 */
	private int				m_time;
	
	/**打开战斗相关数据初始化*/
	public void InitFightData()
	{		
		/**NPC资源释放*/
		API.NPCManager.Reset();
		/**玩家管理器*/
		API.RoleManager.Reset();
		/**Boss*/
		API.BossManager.Reset();
		/**遮罩*/
		API.ShadeManager.Reset();
		API.NPCManager.ResetNum();
		/**Bullet*/
		API.BulletManager.Reset();
		/**Effects*/
		API.EffectsManager.Reset();
		/**Firearms*/
		API.FirearmsManager.Reset();	
		/**FightFunction*/
		API.FightFunction.InitData();
		
		API.BossBulletManager.Reset();
		
		//--------------------------------------------
		//---------- 战斗相关
		/**  战斗结果*/
		API.TempData.setResult(true);
		/**   已经歼灭NPC*/
		API.TempData.ResetKillNPCNum();
		/**   本次战斗剩余NPC数量*/
		API.TempData.setNPCHaveNum(0);
		/**   角色是否复活*/
		API.Role.setisRoleResurgence(false);
		/**   重置控制连点*/
		API.TempData.ResetContinuousStruck();
		/**记录战斗开始时间*/
		API.TempData.setStartFightTime(Kernel.GetSysTimeMillis());
		/**重置回合*/
		API.TempData.setRepetencyNum(1);
		/**重置触摸状态*/
		API.TempData.setTouchStatus(0);
	}
	

	//--------------------------------------------
	//----- UI界面
	
	/**你所需要的技能*/
	private SpriteX m_SpriteFire = null;												//火焰
	private SpriteX m_SpriteFrost = null;												//寒冰
	/**
	 * Cached copy of WPE's fire count, refreshed only in UpDateSpriteSkill; while it is zero the
	 * strip and counter are hidden and the cooldown does not grow.
	 */
	private int m_nSkillFireNum = 0;														//火焰数量
	private int m_nSkillFrost = 0;														//寒冰数量
	
	/**初始化Fight数据*/
	private void InitData()
	{
		/**初始化技能记时*/
		ResetTime(1);
		ResetTime(2);
		/**连点*/
		m_isContinuousUpDate = false;
		// Opens a fresh five-second combo window, starting from now.
		ResetContinuousStruck();
		InitGoldFlash();
	}
	
	/**绘制战斗背景*/
	public void PaintFightBg(Graphics g, float x, float y)
	{
		/**通过主界面设置的战斗章节等信息 获取地图ID*/
		RepetencyStruct m_RepetencyStruct = XMLManager.REPETENCY.GetRepetencyInfo(API.Tollgate.getMapID(), API.Tollgate.getTollgateIndex());
		g.drawImagef(Kernel.GetImage(m_RepetencyStruct.MapName),x,y, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
	}
	
	/**
	 * True only for tollgate index 19 on maps 0 to 3; for example, map 2 at index 19 gives true,
	 * while map 4 at index 19 gives false.
	 */
	public boolean getIsCreateBoss(){
		int _mapId = API.Tollgate.getMapID();
		int _index = API.Tollgate.getTollgateIndex();
		return (_mapId == 0 || _mapId == 1 || _mapId == 2 || _mapId == 3) && _index == 19;
	}
	
	
	
	/**绘制战斗操作背景*/
	public void PaintFightOperaBg(Graphics g)
	{
		Image tempFightOperaBg = Kernel.GetImage("FightOperaBg");
		if(null != tempFightOperaBg)
		{
	        /**得到屏幕的长宽*/
		    float _ScreenWidth  =  Kernel.GetScreenWidth();
		    float _ScreenHeight  =  Kernel.GetScreenHeight();
	        /**动态计算屏幕位置(居中)*/
		    float _xpos = _ScreenWidth / 2;
		    // Sets the centre half the image height above the bottom edge, so the centred image
		    // sits flush with the bottom of the screen; with a screen height of 480 and an image
		    // height of 100, y is 430.
		    float _ypos = _ScreenHeight - tempFightOperaBg.GetHeight()/2.0f;
			g.drawImagef(tempFightOperaBg, _xpos, _ypos, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		}
	}

	/**  按下技能*/
	public void DownSkill(int index)
	{
		// Index 1 is fire and index 2 is frost; any other index does nothing.
		if (index == 1)
		{
			int nNum = WPE.GetUseSkillFire();
			// With no fire left, shows the buy scene preset to skill 1 and resets touch status to
			// 0.
			if(nNum <= 0){//弹出购买界面
		    	InterfaceBuySkills tempScene = (InterfaceBuySkills)Kernel.GetScene("InterfaceBuySkills");
		    	if(null != tempScene){ 
		    		tempScene.SetBuySkillIndex(1);
		        	Kernel.GetScene("FightLayer").ShowScene("InterfaceBuySkills");
		    	}
		    	API.TempData.setTouchStatus(0);
			} else {
				// Acts only when SkillUpdateTime has filled the strip; before that the press is
				// ignored. The sound plays before the deduction is known to succeed.
				if (m_bTimeFlag1)
				{
					Kernel.gameAudio.playSfx("fly_low");
					boolean result = WPE.ModifiyUseSkillFire(-1);
					if(result){
						//--------------
						//---- 火炸弹特效
						API.EffectsManager.Create(7);
						// Empties the strip and clears the ready flag, so the cooldown restarts.
						ResetTime(1);
					}
				}
			}
		} else if (index == 2)
		{
			int nNum = WPE.GetUseSkillFrost();
			// Same buy-scene path as fire, preset to skill 2.
			if(nNum <= 0){
				//弹出购买界面
				InterfaceBuySkills tempScene = (InterfaceBuySkills)Kernel.GetScene("InterfaceBuySkills");
		    	if(null != tempScene){
		    		tempScene.SetBuySkillIndex(2);
		        	Kernel.GetScene("FightLayer").ShowScene("InterfaceBuySkills");
		    	}
		    	API.TempData.setTouchStatus(0);
			} else {
				if (m_bTimeFlag2)
				{
					Kernel.gameAudio.playSfx("skill_frost");
					// The effect and the cooldown restart happen only if one frost charge was
					// actually deducted.
					boolean result = WPE.ModifiyUseSkillFrost(-1);
					if(result){
						//--------------
						//---- 寒冰特效
						API.EffectsManager.Create(9);
						ResetTime(2);
					}
				}
			}
		}
	}
	/////////////////////////////////////////////////
	/////////////////////////////////////////////////
	/**技能时间处理*/	
	private long m_StartTime1;
	private long m_StartTime2;
	/**
	 * Start of the combo window, set by ResetContinuousStruck and checked against 5000 ms in
	 * SkillUpdateTime.
	 */
	private long m_StartTime3;
	/**
	 * Fill width of the fire strip in pixels, from 0 up to the strip image width; paintSkillStrip
	 * uses it as the crop width.
	 */
	private float m_fCDLength1;
	private float m_fCDLength2;
	/**
	 * Set once the strip is full; DownSkill requires it before spending a skill.
	 */
	private boolean m_bTimeFlag1;
	private boolean m_bTimeFlag2;
	/**
	 * True while the combo window is open; SkillUpdateTime clears it 5 s after m_StartTime3, but
	 * only while m_isContinuousUpDate is set.
	 */
	private boolean m_isContinuousFlag;
	/**
	 * Set when the combo count lands on a multiple of ten; together with m_isContinuousFlag it
	 * enables the combo bonus banner.
	 */
	private boolean m_isContinuousUpDate;
	/**
	 * Index 1 resets the fire cooldown and index 2 the frost cooldown; any other index changes
	 * nothing.
	 */
	private void ResetTime(int _index)
	{
		if (1 == _index)
		{
			m_fCDLength1 = 0.0f;
			m_bTimeFlag1 = false;
			m_StartTime1 = Kernel.GetSysTimeMillis();
		}  
		else if (2 == _index)
		{
			m_fCDLength2 = 0.0f;
			m_bTimeFlag2 = false;
			m_StartTime2 = Kernel.GetSysTimeMillis();
		}
	}
	
	private float getLengthValueFire(float _secTime)
	{
		// Growth per update is 1/_secTime pixels, which is 1 pixel for the 1.0 passed in. It is
		// zero when no fire is owned, so the strip freezes.
		return m_nSkillFireNum > 0 ? 1.0f/_secTime : 0.0f;
	}
	
	private float getLengthValueFrost(float _secTime)
	{
		return m_nSkillFrost > 0 ? 1.0f/_secTime : 0.0f;
	}
	
	public void SkillUpdateTime()
	{
		Image _imStrip = Kernel.GetImage("SkillTimeStrip");
		if(null != _imStrip)
		{
			/** 冷却条延后增长（时间单位暂时写死） */
			float _StripWidth = _imStrip.GetWidth();

			// Fire growth starts 1000 ms after the reset (frost waits 1500 ms), then adds 1 pixel
			// per call. With an 80-pixel strip, the 81st call exceeds 80, clamps the fill to 80
			// and marks the skill ready.
			if (Kernel.GetSysTimeMillis() - m_StartTime1 >= 1000)
			{
				if (!m_bTimeFlag1)
				{
					m_fCDLength1 += getLengthValueFire(1.0f);
					
					if(m_fCDLength1 > _StripWidth)
					{
						m_fCDLength1 = _StripWidth;
						m_bTimeFlag1 = true;
					}
				}
			}
			if (Kernel.GetSysTimeMillis() - m_StartTime2 >= 1500)
			{
				if (!m_bTimeFlag2)
				{
					m_fCDLength2 += getLengthValueFrost(1.0f);
					
					if(m_fCDLength2 > _StripWidth)
					{
						m_fCDLength2 = _StripWidth;
						m_bTimeFlag2 = true;
					}
				}
			}
		}
		
		if (m_isContinuousUpDate)
		{
			// Closes the combo window 5 s after it opened; the banner in PaintContinuousStruck
			// stops once this flag is false.
			if (Kernel.GetSysTimeMillis() - m_StartTime3 >= 5000)
			{
				m_isContinuousFlag = false;
			}
		}
	}
	/////////////////////////////////////////////////
	/////////////////////////////////////////////////
	/**  设置战斗复活*/
	public void setFightResurgence()
	{
		// Runs only when the revive flag is set. It restores the stage's starting HP and kills
		// every NPC currently in the list.
		if(API.Role.getisRoleResurgence())
		{
			/**   角色是否复活*/
			API.Role.setisRoleResurgence(false);
			
			/**通过主界面设置的战斗章节等信息 获取地图ID*/
			RepetencyStruct m_RepetencyStruct = XMLManager.REPETENCY.GetRepetencyInfo(API.Tollgate.getMapID(), API.Tollgate.getTollgateIndex());
			
			if (m_RepetencyStruct != null)
			{
				API.Role.setRoleHP(m_RepetencyStruct.RoleHP);
			}
						
			/** 清除当前物理区域所有怪物 */
			for (int i = 0; i < API.NPCManager.GetCurNpcData().size(); i++)
			{
				/** 获取怪物 */
				NPCBase _NPCBase       = API.NPCManager.GetCurNpcData().get(i);
				// Each NPC gets zero HP and is counted as a kill. An explosion effect (8) and a
				// gold-collect effect (6) carrying its GoldNum are spawned at its position.
				_NPCBase.m_NPCResidueHP = 0.0f;
				
				float _NPCPointX = _NPCBase.m_NPCSpriteX.getX();
				float _NPCPointY = _NPCBase.m_NPCSpriteX.getY();
				/**<歼灭怪物统计>*/
				API.TempData.SetAddKillNPCNum(_NPCBase);
				
				API.EffectsManager.Create(8, _NPCPointX, _NPCPointY);/** 爆炸效果 */
				/**<金币收取效果>*/
				API.EffectsManager.Create(6, _NPCPointX, _NPCPointY, _NPCBase.GoldNum);
			}
						
			/**重置触摸状态*/
			API.TempData.setTouchStatus(0);
			/**   角色是否复活*/
			API.Role.setisRoleResurgence(false);
		}
	}

	/**绘制技能冷却条*/
	public void paintSkillStrip(Graphics g)
	{
		Image _imStrip = Kernel.GetImage("SkillTimeStrip");
		if(null != _imStrip)
		{
			if(m_nSkillFireNum > 0){
				// The crop width is the cooldown fill, so the strip grows rightward from x 21
				// (fire) or x 110 (frost) as it charges.
				OG_Rect srcRect1 = new OG_Rect(0,0,m_fCDLength1,_imStrip.GetHeight());
				g.drawImagef(_imStrip, srcRect1, 21.0f, 403.0f, 0.0f, 0.5f, 1.0f, 1.0f, 0.0f, -1);	
			}
			if(m_nSkillFrost > 0){
				OG_Rect srcRect2 = new OG_Rect(0,0,m_fCDLength2,_imStrip.GetHeight());
				g.drawImagef(_imStrip, srcRect2, 110.0f, 403.0f, 0.0f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
			}
		}
	}
	
	/**<重置控制连点>*/
	private void ResetContinuousStruck()
	{
		m_isContinuousFlag = true;
		m_StartTime3 = Kernel.GetSysTimeMillis();
	}
	
	/**<绘制人物信息>*/
	public void PaintPlayerInfo(Graphics g)
	{
		/**背景*/
		g.drawImagef(Kernel.GetImage("fight_RoleBloodFrame"), 120.0f, 45.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		
		/**游戏信息*/
		Image _tempim = Kernel.GetImage("blood");
		if(null != _tempim)
		{
			/**最大血量*/
			float _inithp = API.Role.GetInitHp();
			/**当前血量*/
			float _Curhp = API.Role.getRoleHP();

			/** 血条宽度百分比 */
			float _fBloodRatio = _tempim.GetWidth() / _inithp;
 
			// Shrinks the bar in proportion to lost HP. For example, with a 200-pixel image, max
			// HP 100 and current HP 25, the ratio is 2, the cut is 150 and the drawn width is 50.
			float _w_sub = _fBloodRatio * Math.abs(_inithp - _Curhp);
			
			OG_Rect srcRect = new OG_Rect(0,0,_tempim.GetWidth() - _w_sub,_tempim.GetHeight());
			
			g.drawImagef(_tempim, srcRect, 81.0f, 30.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, -1);
		}
	}
	
	/**<绘制进度条>*/
	public void PaintProgressBar(Graphics g)
	{
		/**底*/
		g.drawImagef(Kernel.GetImage("fight_progress_bar_1"), 400.0f, 30.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		
		/**通过主界面设置的战斗章节等信息 获取地图ID*/
		RepetencyStruct m_RepetencyStruct = XMLManager.REPETENCY.GetRepetencyInfo(API.Tollgate.getMapID(), API.Tollgate.getTollgateIndex());
		
		/**进度值*/
		float _imWidth = Kernel.GetImage("fight_progress_bar_1").GetWidth();		
		// Pixels per NPC across both rounds together. With a width of 300, First 20 and Second 10,
		// each NPC is worth 10 pixels; in round 2 with m_num 5, the head sits at 250 + 25 * 10 =
		// 500. Any other round number leaves the head at x 0.
		float _value = _imWidth / (m_RepetencyStruct.First + m_RepetencyStruct.Second);
		
		/**头*/
		float _barX = 0.0f;
		if(API.TempData.getRepetencyNum() == 1)
		{
			_barX = 250.0f + ((float)API.NPCManager.m_num * _value);
		}
		else if(API.TempData.getRepetencyNum() == 2)
		{
			_barX = 250.0f + (((float)API.NPCManager.m_num + (float)m_RepetencyStruct.First) * _value);
		}
		/**头*/
		g.drawImagef(Kernel.GetImage("fight_progress_bar_2"), _barX, 30.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
	}
	
	/**绘制物品选择*/
	public void PaintSkill(Graphics g)
	{
		/** 角色物品栏遮罩*/
		OGWindow _win = Kernel.getWindow("FightLayerUI_Skill_0");
		if(null != _win)
		{
			// Custom slot 1 holds an image name; an empty string skips drawing.
			Object _tempObj = _win.GetCustom(1);
			String _strImage = Tools.ConvertString(_tempObj);
			if (!_strImage.equals(""))
			{
				Image _tempim = Kernel.GetImage(_strImage);
				if(null != _tempim)
				{

			        float _Width = _win.GetWidth();
			        float _Height = _win.GetHeight();
					
			        float _imWidth = 52;
			        float _imHeight = 54;

			        float scalex = _Width/_imWidth;
			        float scaley = _Height/_imHeight;
					
			        /**动态计算屏幕位置(居中)*/
				    float _posx = 730;
				    float _posy = 435 - 20;
					
					// Crops the 52x54 region from (18,43) to (70,97) and scales it to the window
					// size. It is drawn at the fixed point (730,415), not at the window's
					// position.
					g.drawImage(_tempim, new OG_Rect(18, 43, 18 + _imWidth, 43 + _imHeight),_posx,_posy, 0.5f, 0.5f, scalex, scaley, 0.0f, -1);
				}
			}
		}
		
		/************************************************************************/
		/** 角色Logo*/
		_win = Kernel.getWindow("FightLayerUI_bag");
		if(null != _win)
		{
			
	        float _posx = _win.GetPosX();
	        float _posy = _win.GetPosY();
	        
	        Object _tempObj = _win.GetCustom(1);
	        String _strImage = Tools.ConvertString(_tempObj);
	        if (!_strImage.equals(""))
	        {
	            Image _tempim = Kernel.GetImage(_strImage);
	            if(null != _tempim)
	            {
	                float _Width = _win.GetWidth();
	                float _Height = _win.GetHeight();
	                float _imWidth = _tempim.GetWidth();
	                float _imHeight = _tempim.GetHeight();
	                // The 0.2 taken off the width scale draws the logo slightly narrower than the
	                // window.
	                float scalex = _Width/_imWidth - 0.2f;
	                float scaley = _Height/_imHeight;
					
	                g.drawImagef(_tempim, _posx, _posy, 0.5f, 0.5f, scalex, scaley, 0.0f, -1);
					
	            }
	        }
		}
		
		Image _numim = Kernel.GetImage("UseNum0");
		Image _imSymbol = Kernel.GetImage("chenghao");
		if(null != _numim)
		{
			// Each count is drawn only when above zero: the symbol first, then the number 5 pixels
			// to its right.
			int _Num = m_nSkillFireNum;
			if(_Num > 0){
				float _Posx = 90;
				float _Posy = 435 + 25;
				
				if(null != _imSymbol){
					g.drawImagef(_imSymbol, _Posx, _Posy, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
				}
				
				g.drawNumber(_numim, _Posx+5, _Posy, 0.0f, 0.5f, 1.0f, 1.0f, 0.0f, _Num, 1.0f, -1);
			}
		}
		if(null != _numim)
		{
			int _Num = m_nSkillFrost;
			if(_Num > 0){
				float _Posx = 180;
				float _Posy = 435 + 25;
				
				if(null != _imSymbol){
					g.drawImagef(_imSymbol, _Posx, _Posy, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
				}

				g.drawNumber(_numim, _Posx+5, _Posy, 0.0f, 0.5f, 1.0f, 1.0f, 0.0f, _Num, 1.0f, -1);
			}
		}
	}
	
	/**  绘制金币数量*/
	public void PaintMoney(Graphics g)
	{
		Image _numim = Kernel.GetImage("UseNum0");
		if(null != _numim)
		{
			float _moneyPosx = 320 + 16;
			float _moneyPosy = 64;
			// The saved money, to which each kill has already added its gold.
			int _nMoneyNum = WPE.GetPlayMoney();
			g.drawNumber(_numim, _moneyPosx, _moneyPosy, 0.0f, 0.5f, 1.0f, 1.0f, 0.0f, _nMoneyNum, 1.0f, -1);
		}	
	}
	
	/**  绘制NPC死亡数量*/
	public void PaintKillNpcNum(Graphics g)
	{
		g.drawImage(Kernel.GetImage("Skill_NpcNum_bg"), 449, 45, 0.5f, 0.5f, 0.5f, 0.5f, 0.0f, -1);
		Image _numim = Kernel.GetImage("KillNum");
		if(null != _numim)
		{
			float _moneyPosx = 503;
			float _moneyPosy = 64;
			int _nNpcNum = API.TempData.getKillNPCNum();
			g.drawNumber(_numim, _moneyPosx, _moneyPosy, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, _nNpcNum, 1.0f, -1);
		}		
	}
	
	/**<绘制连续击杀统计>*/
	public void PaintContinuousStruck(Graphics g)
	{
		// Shows combos of 5 or more while the touch status is non-zero; a touch status of 0 resets
		// the combo count.
		int _KillNpcNum = API.TempData.getContinuousStruck();
		if(_KillNpcNum >= 5)
		{
			if(API.TempData.getTouchStatus() != 0)/** 触摸状态未重置*/
			{
				//连杀
				g.drawImage(Kernel.GetImage("Img_Kill"), 50, 300, 0.5f, 0.5f, 1.5f, 1.5f, 0.0f, -1);
				//连杀数字			                
				g.drawNumber(Kernel.GetImage("KillNum"), 100, 300, 0.5f, 0.5f, 2f, 2f, 0.0f, _KillNpcNum, 1.0f, -1);
			} 
			else
			{
				API.TempData.ResetContinuousStruck();
			}
			// At an exact multiple of ten, such as 20, this arms the bonus and opens a fresh 5 s
			// window. The banner then shows on later frames once the count moves past that
			// multiple.
			if(_KillNpcNum % 10 == 0)	/** 控制连点*/
			{
				/**<连击数达到10的倍数*/
				m_isContinuousUpDate = true;
				ResetContinuousStruck();
				
			} 
			else 
			{
				if(m_isContinuousUpDate && m_isContinuousFlag)
				{
					// For a combo of 23, the multiple is 2, the kill figure 20 and the money 10.
					// For 13 the money is 0, so the check below hides the banner: the first ten
					// earns nothing.
					int _Multiple = _KillNpcNum / 10;					//多少个十连
					int _KillNum = _Multiple * 10;						//击杀数量
					int _moneyNum = (_Multiple - 1) * 10;				//援助银币
					
					if(_Multiple >= 1 && _KillNum >= 1 && _moneyNum >= 1)
					{					
						//连击特效				
						g.drawImage(Kernel.GetImage("Img_KillPloidy"), 250, 100, 0.5f, 0.5f, 1.5f, 1.5f, 0.0f, -1);
						//连击数字
						g.drawNumber(Kernel.GetImage("KillNum"), 300, 185, 0.5f, 0.5f, 2f, 2f, 0.0f, _KillNum, 1.0f, -1);
						//连击银币数量				
						g.drawNumber(Kernel.GetImage("GoldNum"), 465, 215, 0.5f, 0.5f, 1f, 1f, 0.0f, _moneyNum, 1.0f, -1);
					}
				} 
				else 
				{
					// Without an armed bonus and an open window, this disarms the bonus and
					// reopens the window. The banner needs a new multiple of ten before it shows
					// again.
					m_isContinuousUpDate = false;
					ResetContinuousStruck();
				}
			}
		}	
	}
	/**
	 * 播放音效怪物背景音效
	 */
	public void PlayNpcBgSound(){
		// The call is true at most once per 5 s cycle, and one of the two background clips is
		// picked at random.
		boolean _canDo = GetIntervalNpcBgSound(5*1000);	/** 当前声音时间间隔为5秒 */
		if(_canDo){
			if(Tools.rand(0, 100) > 50){
				Kernel.gameAudio.playSound("npc_bg0", false);
			}else{
				Kernel.gameAudio.playSound("npc_bg1", false);
			}
		}
	}
	
	protected boolean	_bIntlMillis0	= false;
	protected long		lastTime0		= 0;
	/** 计时开始时返回true，间隔到达后重置计时，下次调用再返回true */
	protected boolean GetIntervalNpcBgSound(int _nIntervalTime){
		long et=0;
		if(_bIntlMillis0==false)
		{
			lastTime0=Kernel.GetSysTimeMillis();
			_bIntlMillis0=true;
		}
		else
		{
			et=Kernel.GetSysTimeMillis();
			if(et-lastTime0>=_nIntervalTime)
			{
				_bIntlMillis0=false;
			}
			return false;
		}
		return true;

	}
	 /**<金币闪烁>**/
	private void InitGoldFlash() {
		action_index = 0;
		InitGoldFlashTime();
		// Uses the GoldFlash spx resource at half scale; if the resource is missing, the flash
		// never updates or paints.
		m_EffectSprite = Kernel.GetSpx("GoldFlash");
		if (m_EffectSprite != null) {
			m_EffectSprite.setImage(Kernel.GetImage("GoldFlash"));
			m_EffectSprite.setDelay(100);
			m_EffectSprite.setPosition(310.0f, 65.0f);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.SetScaleXY(0.5f, 0.5f);
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
		}
	}
	/**<技能效果>***/
	public void PaintSpriteSkill(Graphics g) {
		// Each sprite is created on the first call, which draws nothing; later calls paint it.
		if (m_SpriteFire == null) {
			m_SpriteFire = new SpriteX(Kernel.GetSpx("fire_ani"));
			if (m_SpriteFire != null) {
				m_SpriteFire.setImage(Kernel.GetImage("fire_ani"));
				m_SpriteFire.setPosition(55, 429);
				m_SpriteFire.setDelay(200);
				m_SpriteFire.setAction(0);
				m_SpriteFire.SetScaleXY(0.9f, 0.9f);
				m_SpriteFire.setVisible(true);
				m_SpriteFire.SetSpxDebug(true);
			}
		} else {
			if (m_SpriteFire != null) {
				m_SpriteFire.Paint(g);
			}
		}

		if (m_SpriteFrost == null) {
			m_SpriteFrost = new SpriteX(Kernel.GetSpx("frost_ani"));
			if (m_SpriteFrost != null) {
				m_SpriteFrost.setImage(Kernel.GetImage("frost_ani"));
				m_SpriteFrost.setPosition(142, 437);
				m_SpriteFrost.setDelay(200);
				m_SpriteFrost.setAction(0);
				m_SpriteFrost.setVisible(true);
				m_SpriteFrost.SetSpxDebug(true);
			}
		} else {
			if (m_SpriteFrost != null) {
				m_SpriteFrost.Paint(g);
			}
		}

	}

	/**<技能更新>***/
	public void UpDateSpriteSkill() {
		// Refreshes the cached counts that drive the strips and counters. Each animation advances
		// only while that skill is owned.
		m_nSkillFireNum = WPE.GetUseSkillFire();
		m_nSkillFrost = WPE.GetUseSkillFrost();
		if (m_nSkillFireNum > 0 && m_SpriteFire != null) {
			m_SpriteFire.UpDate();
		}
		if (m_nSkillFrost > 0 && m_SpriteFrost != null) {
			m_SpriteFrost.UpDate();
		}

	}

	public void PaintGoldFlash(Graphics g) {
		if (m_EffectSprite != null) {
			// Position and action are reapplied on every paint, so the state chosen by
			// UpdateGoldFlash takes effect at once.
			m_EffectSprite.setPosition(310.0f, 65.0f);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.Paint(g);
		}
	}

	public void UpdateGoldFlash() {
		if (m_EffectSprite != null) {
			// Stays idle for 60 updates, then plays action 1 until its frames finish, then returns
			// to idle with a new 60-update countdown.
			if (action_index == 0) {
				m_time--;
				if (m_time <= 0) {
					action_index = 1;
				}
			} else if (action_index == 1) {
				if (m_EffectSprite.IsFrameFinish()) {
					action_index = 0;
					InitGoldFlashTime();
				}
			}
			m_EffectSprite.UpDate();
		}
	}
	private void InitGoldFlashTime() {
		m_time = 60;
	}
}
