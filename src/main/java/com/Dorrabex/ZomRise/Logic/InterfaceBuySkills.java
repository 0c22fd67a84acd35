/*
 * A purchase dialog scene that sells a chosen quantity of one of two skills for gold. The plus and
 * minus buttons change the quantity within 1 to 99. After each change, IsGoldEnough recomputes
 * affordability and ProBtnIsCgeShow shows either the buy button or the recharge button, which sit
 * at the same spot. A purchase takes the money through WPE, adds the skill charges and opens
 * SceneTips. Recharge hides this scene and opens SceneWPay. Each of those sets a flag, and resume
 * reads that flag to re-show or refresh the dialog. Reset restores quantity 1 and the unit price,
 * and it runs from the constructor, on EVENT_WINDOW_ENTER and on exit.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.Color;
import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.War.Public.WPE;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;
import com.og.spx.SpriteX;

public class InterfaceBuySkills extends Scene {

	/**
	 * Quantity to buy, kept between 1 and 99 by the plus and minus buttons and set back to 1 by
	 * Reset.
	 */
	private int m_BuySkillNum;
	/**
	 * Cached result of IsGoldEnough; Paint draws the not-enough-money image while it is false.
	 */
	private boolean m_IsGoldEnough;
	/**
	 * Set after a successful purchase opens SceneTips, so resume recomputes affordability against
	 * the reduced money.
	 */
	private boolean m_IsTisBack = false;

	/**
	 * Unit price chosen by Reset from the skill index: 3000 for skill 1 and 1800 for skill 2.
	 */
	private int m_ItemSinglePrice;
	
	private int m_nSelectSkillIndex = 1;
	
	/**
	 * True while SceneWPay covers this hidden scene; resume uses it to show the dialog again and
	 * clears it.
	 */
	private boolean m_bSelfShow;

	public InterfaceBuySkills(String name) {
		super(name);
		Reset();
	}

	@Override
	public void init() {
		m_bSelfShow = false;
		
		this.AddChild(new Button(325, 371,
				Kernel.GetImage("buy_cancel")) {
			public void Down(int handle) {
				Back2Scene("FightLayer");
				Kernel.gameAudio.playSfx("button");
			}
		});
		// Shares the buy button's position, and the name given here is what ProBtnIsCgeShow looks
		// up to show one button and hide the other.
		this.AddChild(new Button(475, 371,
				Kernel.GetImage("chongzhi")) {
			public void Down(int handle) {

				// Clears SceneWPay's custom data before passing this scene's name, so it does not
				// pile up over repeated presses.
				Kernel.GetScene("SceneWPay").ClearCustom();
				Kernel.GetScene("SceneWPay").AddCustom("InterfaceBuySkills");
				Kernel.GetScene("InterfaceBuySkills").ShowScene("SceneWPay");
				// Set before hiding so that resume can re-show the dialog and replay
				// This_Event(13).
				m_bSelfShow = true;
				Kernel.GetScene("InterfaceBuySkills").Hide(false);
				
				Kernel.gameAudio.playSfx("button");
			}
		},"InterfaceBuySkills_chongzhi");
		
		this.AddChild(new Button(475, 371, Kernel.GetImage("buy_sure")) {
			public void Down(int handle) {
				BuySkillNum();
				Kernel.gameAudio.playSfx("button");
			}
		},"InterfaceBuySkills_buy");

		this.AddChild(new Button(540, 290,Kernel.GetImage("BuySkill_Add")) {
			public void Down(int handle) {
				m_BuySkillNum += 1;
				
				// Caps the quantity: pressing plus at 99 leaves it at 99.
				if (m_BuySkillNum >= 99) {
					m_BuySkillNum = 99;
				}
				m_IsGoldEnough = IsGoldEnough();
				ProBtnIsCgeShow(m_IsGoldEnough);
				
				Kernel.gameAudio.playSfx("button");
			}
		});

		this.AddChild(new Button(260, 290,Kernel.GetImage("BuySkill_minus")) {
			public void Down(int handle) {
				m_BuySkillNum -= 1;
				
				// Floor of 1, so the total price is never zero.
				if (m_BuySkillNum <= 1) {
					m_BuySkillNum = 1;
				}
				m_IsGoldEnough = IsGoldEnough();
				ProBtnIsCgeShow(m_IsGoldEnough);
				
				Kernel.gameAudio.playSfx("button");

			}
		});
                

	}
	
	/**
	 * 设置技能购买类型
	 * @param _index技能索引
	 */
	public void SetBuySkillIndex(int _index)
	{
		// Case 1 falls through into case 2, so both valid indices are stored; any other value
		// becomes 1. The price is only updated by Reset, so call this before the scene is entered.
		switch (_index) {
		case 1://火球术
			
		case 2://寒霜术
			
			m_nSelectSkillIndex = _index;
			break;

		default:
			m_nSelectSkillIndex = 1;
			break;
		}
	}
	
	/**
	 * 获取技能购买类型
	 * @return
	 */
	protected int GetBuySkillIndex()
	{
		int m_nSKillIndex = 1;
		
		// Repeats the same check, so callers always get 1 or 2.
		switch (m_nSelectSkillIndex) {
		case 1:
		case 2:

			m_nSKillIndex = m_nSelectSkillIndex;
			break;

		default:
			m_nSKillIndex = 1;
			break;
		}
		return m_nSKillIndex;
	}

	/**
	 * 返回金币是否够
	 * 
	 * @return
	 */
	private boolean IsGoldEnough() {
		boolean isEnough = false;
		int _type = GetBuySkillIndex();
		
		if (_type == 1) {//火球术
			// Cost is unit price times quantity, for example 3000 × 3 = 9000; money equal to the
			// cost counts as enough.
			int _needGlod = Math.abs(m_ItemSinglePrice * m_BuySkillNum);
			if (WPE.GetPlayMoney() - _needGlod >= 0) {
				isEnough = true;
			}
		} else if (_type == 2) { //冰霜术
			int _needGlod = Math.abs(m_ItemSinglePrice * m_BuySkillNum);
			if (WPE.GetPlayMoney() - _needGlod >= 0) {
				isEnough = true;
			}
		}
		return isEnough;
	}

	/**
	 * 按下购买
	 */
	private void BuySkillNum() {
		boolean _isGoldBuy = false;
		int _type = GetBuySkillIndex();
		

		if (_type == 1) //火球术
		{
			// Money is checked again at press time; the charges are added only if ModifiyPlayMoney
			// reports success.
			int _needGlod = Math.abs(m_ItemSinglePrice * m_BuySkillNum);
			if (WPE.GetPlayMoney() - _needGlod >= 0) {
				_isGoldBuy = WPE.ModifiyPlayMoney(-_needGlod);
				
				if (_isGoldBuy) {
					WPE.ModifiyUseSkillFire(Math.abs(m_BuySkillNum));
				}
			}
		} else if (_type == 2) // 冰霜术
		{
			int _needGlod = Math.abs(m_ItemSinglePrice * m_BuySkillNum);
			if (WPE.GetPlayMoney() - _needGlod >= 0) {
				_isGoldBuy = WPE.ModifiyPlayMoney(-_needGlod);
				
				if (_isGoldBuy) {
					WPE.ModifiyUseSkillFrost(Math.abs(m_BuySkillNum));
				}
				 
			}
		}
		
		// SceneTips is shown only when the deduction succeeded and the scene exists; otherwise
		// m_IsTisBack stays false.
		if (_isGoldBuy) 
		{
			Kernel.gameAudio.playSfx("money");
			
			SceneTips _tempSceneTips = (SceneTips) Kernel.GetScene("SceneTips");
			if (_tempSceneTips != null) {
				m_IsTisBack = true;
				_tempSceneTips.SetSysTips("购买成功");
				_tempSceneTips.SetPauseTime(30);
				_tempSceneTips.SetSysColor(Color.YELLOW);

				 
				Kernel.GetScene("SceneTips").ClearCustom();
				Kernel.GetScene("SceneTips").AddCustom("InterfaceBuySkills");
				Kernel.GetScene("InterfaceBuySkills").ShowScene("SceneTips");

			}
		}

	}

	private void Reset() {
		m_BuySkillNum = 1;
		m_IsGoldEnough = false;
		
		// GetBuySkillIndex returns only 1 or 2, so one branch always sets the price; from the
		// constructor the field initializer gives index 1 and price 3000.
		if (GetBuySkillIndex() == 1) {
			m_ItemSinglePrice = 3000;
		} else if (GetBuySkillIndex() == 2) {
			m_ItemSinglePrice = 1800;
		}
	}

	/**
	 * 显示/隐藏
	 * @param _IsGoldEnough 金币是否足够
	 */
	protected void ProBtnIsCgeShow(boolean _IsGoldEnough)
	{
		// False shows recharge and hides buy; true does the reverse.
		if (!_IsGoldEnough) {
			Kernel.getWindow("InterfaceBuySkills_chongzhi").Show(false);
			Kernel.getWindow("InterfaceBuySkills_buy").Hide(false);
		} else {
			
			Kernel.getWindow("InterfaceBuySkills_chongzhi").Hide(false);
			Kernel.getWindow("InterfaceBuySkills_buy").Show(false);
		}
	}
	

	 
	@Override
	public void This_Event(int event) {
		super.This_Event(event);
		switch (event) {
		case EVENT_WINDOW_ENTER:
			// On entering, the quantity and price are reset before affordability is computed, so
			// the button choice matches the current skill.
			Reset();
			m_IsGoldEnough = IsGoldEnough();
			ProBtnIsCgeShow(m_IsGoldEnough);
			break;
		}
	}

	@Override
	public void enter() {
		// Moves the scene from half its height above the top edge to its centre, with 400 passed
		// as the last argument.
		play_Move(GetWidth() / 2, -GetHeight() / 2, GetWidth() / 2,
				GetHeight() / 2, 400);
	}

	@Override
	public void exit() {
		Reset();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		if (m_bSelfShow) {
			Kernel.GetScene("InterfaceBuySkills").Show(false);
			This_Event(13);
			m_bSelfShow = false;
		}
		if (m_IsTisBack) {
			m_IsGoldEnough = IsGoldEnough();
			ProBtnIsCgeShow(m_IsGoldEnough);
			m_IsTisBack = false;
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

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public void Paint(Graphics g) {
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		
		//背景层
		g.drawFillRect(new RectF(0,0,_ScreenWidth,_ScreenHeight), 0x6A000000);
		
		g.drawImagef(Kernel.GetImage("UI_Set"), 400, 240, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);
		g.drawImagef(Kernel.GetImage("Title_BuySkill"), 400, 110, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);
		
		if (!m_IsGoldEnough) {
			g.drawImagef(Kernel.GetImage("no_enough_money"), 410, 330, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);
		}
		
		int _typeIndex = GetBuySkillIndex();
		
		if (_typeIndex == 1) {
			PaintSpriteFire(g);
			g.drawImagef(Kernel.GetImage("Skill1_Introduce"), 410, 220, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);
		} 
		else if (_typeIndex == 2) {
			PaintSpriteFrost(g);
			
			g.drawImagef(Kernel.GetImage("Skill2_Introduce"), 410, 220, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);
		}
		
		g.drawImagef(Kernel.GetImage("NumFrame"), 400, 290, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);
		
	}

	@Override
	public void PaintOver(Graphics g) {

		Image _numim = Kernel.GetImage("UseNum0");
		if (_numim != null) {
			float _moneyPosx = 295;
			float _moneyPosy = 302;

			// Total shown is unit price times quantity, for example 1800 × 5 = 9000; the three
			// numbers are drawn at x offsets -5, +78 and +135 from 295.
			int _TotalPrices = Math.abs(m_ItemSinglePrice * m_BuySkillNum);
			
			g.drawNumber(_numim, _moneyPosx - 5, _moneyPosy, 0.0f, 0.5f, 1f, 1f, 0,m_ItemSinglePrice, 1.0f, Color.WHITE);

			g.drawNumber(_numim, _moneyPosx + 78, _moneyPosy, 0.0f, 0.5f, 1f, 1f, 0,m_BuySkillNum, 1.0f, Color.WHITE);

			g.drawNumber(_numim, _moneyPosx + 135, _moneyPosy, 0.0f, 0.5f, 1f, 1f, 0,_TotalPrices, 1.0f, Color.WHITE);
		}

	}

	@Override
	public void UpDate() {

	}

	@Override
	public void Action_End(int id) {
		

	}
	
	private void PaintSpriteFire(Graphics g)
	{
		SpriteX _SpriteFire = Kernel.GetSpx("fire_ani");
		
		if (_SpriteFire != null) {
			
			// The image is loaded only if the sprite has none; position, delay and action are set
			// again every frame, then the sprite is painted and advanced.
			if (_SpriteFire.getImage() == null) {
				_SpriteFire.setImage(Kernel.GetImage("fire_ani"));
			}
			_SpriteFire.setPosition(250, 210);
			_SpriteFire.setDelay(300);
			_SpriteFire.setAction(0);
			_SpriteFire.setVisible(true);
			_SpriteFire.SetSpxDebug(true);
			_SpriteFire.Paint(g);
			_SpriteFire.UpDate();
		}
	}
	
	private void PaintSpriteFrost(Graphics g)
	{
		SpriteX _SpriteFrost = Kernel.GetSpx("frost_ani");
		
		if (_SpriteFrost != null) {
			
			if (_SpriteFrost.getImage() == null) {
				_SpriteFrost.setImage(Kernel.GetImage("frost_ani"));
			}
			_SpriteFrost.setPosition(250, 220);
			_SpriteFrost.setDelay(300);
			_SpriteFrost.setAction(0);
			_SpriteFrost.setVisible(true);
			_SpriteFrost.SetSpxDebug(true);
			_SpriteFrost.Paint(g);
			_SpriteFrost.UpDate();
			
		}
	}

}
