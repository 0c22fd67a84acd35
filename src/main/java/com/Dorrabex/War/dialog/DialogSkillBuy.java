/*
 * A confirm dialog for buying a skill. On enter it reads a custom array: skill id at 2, tip image
 * at 3, price at 4, price text at 5, an already-bought flag at 6 and a window handle at 7. From
 * these it decides whether the price is affordable. UpDate runs a pop-in scale animation. Once
 * that settles, and the skill is not already bought, it shows the cancel button plus either the
 * confirm button or the recharge button. Confirming deducts the price, stores the skill as owned
 * and sets custom slot 6 on the window at slot 7. Every button returns to GameMall, and exit
 * deletes the loaded text and resets state.
 */
package com.Dorrabex.War.dialog;

import android.graphics.Color;
import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.War.Public.Public;
import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Logic.GameMall;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

import java.util.Vector;

public class DialogSkillBuy extends Scene	
{
	/**
	 * These indices select the branch of ProDispenseCustomArgs. The confirm button passes the
	 * literal 2, which is ENUM_BUY.
	 */
	private static final int ENUM_ENTER = 0;
	private static final int ENUM_EXIT = 1;
	private static final int ENUM_BUY = 2;
	private int m_color = Color.YELLOW;
	private Image m_imText;						//显示金额的文字图片
	private float scaleXY_ratio;
	/**
	 * Animation phase: 0 is growing, 1 is shrinking and 2 is settled. The money text and buttons
	 * wait for phase 2.
	 */
	private int m_nScaleCtr;
	private String m_strTipImage;
	/**
	 * Loaded from slot 6. When true, no buttons or money text appear, and any touch release
	 * returns to GameMall.
	 */
	private boolean m_showBuyMark = false;
	private boolean m_bCanBuyItem = false;
	/**
	 * Handles are stored in the order recharge, confirm, cancel. ShowHandleNode relies on indices
	 * 0 and 1 being recharge and confirm.
	 */
	private Vector<Integer> m_VecHand = new Vector<Integer>();
    public DialogSkillBuy(String name) {
		super(name);
	}

	public void init() {
		ResetData();	
		//充值
		int _nhandleBuy = AddChild(new Button(GetWidth()/2 + 100, 340, Kernel.GetImage("chongzhi")) {
			public void Down(int handle) {
				// The recharge button asks GameMall, if that scene exists, to open SceneWPay, and
				// then returns to it.
				GameMall _tempScene = (GameMall)Kernel.GetScene("GameMall");
				//调用支付功能
				if(_tempScene!=null)_tempScene.SetDialogToSceneWay("SceneWPay");		
				Back2Scene("GameMall");
				Kernel.gameAudio.playSfx("button");
			}
		});
		//购买
		int _nhandleSure = AddChild(new Button(GetWidth()/2 + 100, 340, Kernel.GetImage("buy_sure")) {
			public void Down(int handle) {
				ProDispenseCustomArgs(2);
				// The money sound plays only if the ENUM_BUY branch left m_bCanBuyItem true. The
				// return to GameMall happens either way.
				if(m_bCanBuyItem)Kernel.gameAudio.playSfx("money");	
				Back2Scene("GameMall");
			}
		});		
		
		//取消
		int _nhandlecancel = AddChild(new Button(GetWidth()/2 - 100, 340, Kernel.GetImage("buy_cancel")) {
			public void Down(int handle) {
				Back2Scene("GameMall");
				Kernel.gameAudio.playSfx("button");
			}
		});
		m_VecHand.add(_nhandleBuy);
		m_VecHand.add(_nhandleSure);
		m_VecHand.add(_nhandlecancel);
		m_VecHand.trimToSize();				
		HideHandleNode(m_VecHand);
	}

	public void ResetData(){
		// init calls this before any button exists, so the handle list is still empty at that
		// point.
		HideHandleNode(m_VecHand);
		scaleXY_ratio = 0.05f;
		m_nScaleCtr = 0;
		m_imText = null;
		m_strTipImage = "";
		m_showBuyMark = false;
		m_bCanBuyItem = false;
	}
	
	@Override
	public void Paint(Graphics g) {
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		
		//画背景图
		g.drawFillRect(new RectF(0, 0, _ScreenWidth,_ScreenHeight), 0x6a000000);
		//提示图片
		float _tipPosX = Kernel.GetScreenWidth()/2.0f;
		float _tipPosY = Kernel.GetScreenHeight()/2.0f-40;
		
		if(!m_strTipImage.equals("")) {
			Image _tipim = Kernel.GetImage(m_strTipImage);
			if(_tipim!=null)
				g.drawImagef(_tipim, _tipPosX,_tipPosY , 0.5f, 0.6f,scaleXY_ratio,scaleXY_ratio, 0, Color.WHITE);
		
		}		
		// The money panel and price text are drawn only after the animation reaches phase 2 and
		// only when the skill is not already bought.
		if(!CheckBuyOver() && 2 == m_nScaleCtr) {
			if(m_imText!=null){
				Image _tempim = Kernel.GetImage("tips_money_bg");
				if(_tempim!=null){
					g.drawImagef(_tempim, _tipPosX,305 , 0.5f, 0.6f,scaleXY_ratio,scaleXY_ratio, 0, Color.WHITE);
				}
				if(m_bCanBuyItem){	
					// When affordable, the text sits 50 to the right of centre. Otherwise it sits
					// at x 350, and the no_enough_money image is placed half the text's width to
					// its right.
					g.drawImagef(m_imText, _tipPosX + 50, 300, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);	
				}
				else{
					g.drawImagef(m_imText, 350, 300, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);	
					g.drawImagef(Kernel.GetImage("no_enough_money"),350 + m_imText.GetWidth()/2.0f, 300, 0.5f, 0.5f, 1.0f, 1.0f, 0, Color.WHITE);	
				}
			}
		}
	}
	
	public void UpDate() {
		//先放大后回缩到0.7，动画结束后显示按钮
		switch(m_nScaleCtr){
		case 0:
			// Starting from 0.05 and adding 0.20 per update gives 0.25, 0.45, 0.65, 0.85, then
			// 1.05, so phase 1 begins after five updates. Subtracting 0.08 then gives 0.97, 0.89,
			// 0.81, 0.73, then 0.65, which clamps to 0.7 and enters phase 2.
			scaleXY_ratio += 0.20f;
			if(scaleXY_ratio >1.0f){
				m_nScaleCtr = 1;
			}
			break;
		case 1:
			scaleXY_ratio -= 0.08f;
			if(scaleXY_ratio < 0.7f){
				scaleXY_ratio = 0.7f;
				m_nScaleCtr = 2;
				if(!CheckBuyOver()){
					ShowHandleNode(m_VecHand);
				}
			}
			break;
		default:
			break;
		}
	}
	public void ShowHandleNode(Vector<Integer> _vecHandle){
		super.ShowHandleNode(_vecHandle);
		// The confirm and recharge buttons share the spot (centre+100, 340). Which one gets
		// Hide(false) after the base call depends on m_bCanBuyItem: confirm (index 1) when
		// unaffordable, recharge (index 0) otherwise.
		if(!m_bCanBuyItem){
			///////获取确认按钮的结点
			int _nHandle = _vecHandle.get(1);
			OGWindow _tempWin = Kernel.getWindow(_nHandle);
			_tempWin.Hide(false);
		}
		else{
			int _nHandle = _vecHandle.get(0);
			OGWindow _tempWin = Kernel.getWindow(_nHandle);
			_tempWin.Hide(false);
		}
	}
	private boolean CheckBuyOver(){
		return m_showBuyMark;
	}
	@Override
	public void enter() {
		ProDispenseCustomArgs(ENUM_ENTER);
	}

	@Override
	public void exit() {	
		ProDispenseCustomArgs(ENUM_EXIT);
	}
	
	@Override
	public void pause() {}

	@Override
	public void resume() {}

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
		// Once the skill is marked bought there are no buttons, so any touch release closes the
		// dialog.
		if(CheckBuyOver())
			Back2Scene("GameMall");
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
	public void Action_End(int id) {}

	@Override
	public void PaintOver(Graphics g) {}
	
	public void ProDispenseCustomArgs(int _enum_index){
		//客户端传入参数类型:技能名[字符串] 标志对话框色[图片名] 消费钞票图片名[图片名]  标志购买完成
		ObjectArray _objAry = GetCustomArray();
		// With no custom array nothing happens, including on exit, so the text deletion and the
		// reset are skipped too.
		if(_objAry ==null)return;
		_objAry.get(0);
		_objAry.get(1);
		Object _obj2 = _objAry.get(2);
		Object _obj3 = _objAry.get(3);
		Object _obj4 = _objAry.get(4);
		Object _obj5 = _objAry.get(5);
		Object _obj6 = _objAry.get(6);
		Object _obj7 = _objAry.get(7);
		OGWindow _win;
		switch(_enum_index){
		case ENUM_ENTER:		//进入时的
			//赋值背景图 扣钱图片字符串
			m_strTipImage = Tools.ConvertString(_obj3);
			m_showBuyMark = Tools.ConvertBoolean(_obj6);
			int _needMoney = Tools.ConvertInt(_obj4);
			// TestCanBuyWPay treats a price of zero or less as unaffordable, which gives red text
			// and no confirm path.
			if(!TestCanBuyWPay(_needMoney)){
				// The text is loaded under the slot 5 string, and exit deletes it by the same key.
				m_imText = Kernel.GetTextMgr().LoadText(Tools.ConvertString(_obj5), 16,Color.RED);
				m_bCanBuyItem = false;
			}
			else{
				m_imText = Kernel.GetTextMgr().LoadText(Tools.ConvertString(_obj5), 16,m_color);
				m_bCanBuyItem = true;
			}	
			break;
		case ENUM_EXIT:			//退出时的
			Kernel.GetTextMgr().DelText(Tools.ConvertString(_obj5));
			ResetData();
			ClearCustom();
			break;
		case ENUM_BUY:			//确认购买(传进技能标志，购买价格，进行修改，)
			//check先关的价格信息
			_needMoney = Tools.ConvertInt(_obj4);
			//check过一次，这里需要根据返回值进行所有的弹窗处理
			if(!TestCanBuyWPay(_needMoney)){
				Public.ClearTempObjAry();
				Public.SetTempObjAry("SceneTips", "加油", Color.RED);
				m_bCanBuyItem = false;
				break;
			}
			m_bCanBuyItem = true;
			//扣钱
			boolean result = WPE.ModifiyPlayMoney(-Math.abs(_needMoney));
			if(result){
				// The success tip depends only on the deduction result. The skill state and the
				// window flag below are set whatever that result is.
				if(m_bCanBuyItem)
					Public.SetTempObjAry("SceneTips", "购买成功", Color.YELLOW);  //启动窗口
			}
			//修改相关技能数据并保存
			WPE.ModifiyStoreShopSkillState(Tools.ConvertString(_obj2), true);				
			// Slot 7 holds a window handle. If that window exists, its custom slot 6 is set to
			// true.
			int _nHandle = Tools.ConvertInt(_obj7);
			_win = Kernel.getWindow(_nHandle);
			if(_win!=null){
				_win.SetCustom(6, true);
			}	
			break;
		}
	}
	
	public boolean TestCanBuyWPay(int _buyMoney){	//计算是不是能够购买了
		// For example, a price of 0 returns false without consulting the player's money, while a
		// price of 500 defers to Public.CheckPlayMoney(500).
		return (_buyMoney > 0)?Public.CheckPlayMoney(_buyMoney):false ;
	}
}
