/*
 * A coin purchase screen with four packs. A touch release hit-tests the four pack images and
 * stores the pack's coin amount in Public.nTempExPayMoneyNum. It also marks paying as started and
 * posts a payment request carrying that pack's tool alias and description. That static amount is
 * the state shared with the payment listener, so it must be set before dopay runs. On success the
 * listener credits the amount through WPE. On success, failure and cancel it calls PayingEnd and
 * zeroes the amount. The close button returns to the scene named in custom slot 0.
 */
package com.Dorrabex.War.Shop;

import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.Dorrabex.War.Public.Public;
import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.Dorrabex.ZomRise.MyMain;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;
import com.og.KernelControl.ShowImage;

import java.util.HashMap;
import java.util.Map;

public class SceneWPay extends Scene implements ServerMessage
{
	//支付点的数量，以及对应购买点的按钮名数组
	private final int m_nConstAryLength = 4;
	/**
	 * These tags serve both as the child names given in init and as the names HitRect looks up.
	 * Their order defines pack index 0 to 3.
	 */
	private final String[] m_strTagBtnNameAry = {"SceneWPay_pay0","SceneWPay_pay1","SceneWPay_pay2","SceneWPay_pay3"};
  //点支付
  public void dopay( int payIndex)
  {
    Log.i("msg", "point-" + payIndex);

    // A Handler created with no arguments posts to the calling thread's looper. The request
    // therefore runs later from the message queue, not inside the touch callback.
    Handler uiHandler = new Handler();
    uiHandler.post(new Runnable() {
  	  
  	  
      public void run()
      {
        HashMap<String, String> param = new HashMap<String, String>();
        // An index outside 0 to 3 would leave param empty, but pro_wpay filters such indexes
        // before calling here.
        switch (payIndex) {
        case 0:
            param.put("toolsAlias", "TOOL1");
            param.put("toolsDesc", "获得金币18000");
            break;
          case 1:
            param.put("toolsAlias", "TOOL2");
            param.put("toolsDesc", "获得金币47000");
            break;
          case 2:
            param.put("toolsAlias", "TOOL3");
            param.put("toolsDesc", "获得金币76000");
            break;
          case 3:
            param.put("toolsAlias", "TOOL4");
            param.put("toolsDesc", "获得金币96000");
            break;
        }
          
        SceneWPay.this.Pay(param);
      }
    });
  }  

  //调用支付接口
  private void Pay(HashMap<String, String> param)
  {
    // MyMain.mymain is passed as the context for the payment SDK call.
    EgamePay.pay(MyMain.mymain, param, new EgamePayListener() {
      public void paySuccess(Map<String, String> params) {
          //计费成功
          WPE.ModifiyPlayMoney(Public.nTempExPayMoneyNum);
          Public.PayingEnd("SceneWPay");
          Public.nTempExPayMoneyNum = 0;
      }

      public void payFailed(Map<String, String> params, int errorInt){
          // Failure and cancel leave the player's money untouched. They only end the paying state
          // and drop the pending amount.
          Public.PayingEnd("SceneWPay");
          Public.nTempExPayMoneyNum = 0;
      }

      public void payCancel(Map<String, String> params){
          Public.PayingEnd("SceneWPay");
          Public.nTempExPayMoneyNum = 0;
      }
    });
  }
  
  public void fail()
  {
    // Performs the same cleanup as the failure and cancel callbacks without going through the SDK.
    Public.PayingEnd("SceneWPay");
    Public.nTempExPayMoneyNum = 0;
  }
  public SceneWPay(String name)
  {  
    super(name);
  }

  public void init()
  {
    //返回按键
    AddChild(new Button(640, 96, Kernel.GetImage("Btn_Close"))
    {
      public void Down(int handle)
      {
        SceneWPay.this.ReturnBackScene();
        Kernel.gameAudio.playSfx("button");
      }
    });
    
    // The four pack images form a 2x2 grid: index 0 at (325,230), 1 at (475,230), 2 at (325,330)
    // and 3 at (475,330). The index follows the tag array.
    ShowImage _tempbtn = new ShowImage(325, 230, Kernel.GetImage("btn_pay0"));
    AddChild(_tempbtn ,m_strTagBtnNameAry[0]);
    ShowImage _tempbtn1 = new ShowImage(475, 230, Kernel.GetImage("btn_pay1"));
    AddChild(_tempbtn1 ,m_strTagBtnNameAry[1]);
    ShowImage _tempbtn2 = new ShowImage(325, 330, Kernel.GetImage("btn_pay2"));
    AddChild(_tempbtn2 ,m_strTagBtnNameAry[2]);
    ShowImage _tempbtn3 = new ShowImage(475, 330, Kernel.GetImage("btn_pay3"));
    AddChild(_tempbtn3 ,m_strTagBtnNameAry[3]);

  }

  public void ReturnBackScene()
  {
    Object tempObj = GetCustom(0);
    String sTempStr = Tools.ConvertString(tempObj);
    // Unlike a full return, the custom data is left in place here.
    if (!sTempStr.equals(""))
      Back2Scene(sTempStr);
  }

  public void Paint(Graphics g)
  {
    float _ScreenWidth = Kernel.GetScreenWidth();
    float _ScreenHeight = Kernel.GetScreenHeight();


    // The full-screen fill is drawn first, so the panel and the title, both centred on x 400
    // through the 0.5 anchors, appear on top of it.
    g.drawFillRect(new RectF(0.0F, 0.0F, _ScreenWidth, _ScreenHeight), 1778384896); //画背景图
    g.drawImagef(Kernel.GetImage("UI_Set"), 400,  240 , 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
	g.drawImagef(Kernel.GetImage("Title_Wpay"), 400,  110 , 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
  }

  public void PaintOver(Graphics g)
  {}

  public void UpDate()
  {}

  public void enter()
  {}

  public void exit()
  {}

  public void pause()
  {}

  public void resume()
  {
  }
  
  public void This_Event(int event) {
  	super.This_Event(event);
  	switch(event) {
  		default:
  		break;
  	}
  }

  public void Action_End(int id)
  {}

  public boolean OnTouchPressed(int id, float x, float y)
  {
    return false;
  }

  public boolean OnTouchMoved(int id, float x, float y)
  {
    return false;
  }

  public boolean OnTouchReleased(int id, float x, float y)
  {
    // HitRect gives -1 when no pack is hit, and pro_wpay ignores that value. The method returns
    // false whether or not a pack was hit.
    int nIndexHitRectF = HitRect(x, y);

    pro_wpay(nIndexHitRectF);

    return false;
  }
  
  /////////////////////////////////////////////////////////////////////
	//函数类型：内部函数
	//函数功能：触摸点列表
	//入口参数：触摸点的索引。只有为0-3时候才有响应。
	//返回参数：
	//备注：
   ///////////////////////////////////////////////////////////////////// 
  private boolean pro_wpay(int _nIndex)
  {
	  // The range guard also stops the click sound, so the -1 miss value is silent.
	  if(_nIndex < 0 | _nIndex >= m_nConstAryLength){
		  return false;
	  }
	  switch(_nIndex){
	  case 0:
	  case 1:
	  case 2:
	  case 3:
		  	// Paying is marked as started before the amount is stored and the request is posted.
		  	Public.PayingStart("SceneWPay");
		  break;
	  default:
		  break;
	  }
	  // The amount for each index matches the description dopay sends for it. For example, index 2
	  // stores 76000 and sends alias TOOL3 with the 76000-coin description.
	  switch(_nIndex){
	  case 0: //18000
		  Public.nTempExPayMoneyNum = 18000;
		  dopay(_nIndex);
		  break;
	  case 1:	//47000
		  Public.nTempExPayMoneyNum = 47000;
		  dopay(_nIndex);
		  break;
	 
	  case 2:	//76000
		  Public.nTempExPayMoneyNum = 76000;
		  dopay(_nIndex);
		  break;
	  case 3:	//96000
		  Public.nTempExPayMoneyNum = 96000;
		  dopay(_nIndex);
		  break;
	  }
	  Kernel.gameAudio.playSfx("button");
	  return false;
  }

  /**
   * Each image's position is treated as its centre, so its rectangle is the centre plus or minus
   * half its size. For example, a 100x60 image at (325,230) spans x 275 to 375 and y 200 to 260,
   * so a touch at (300,240) returns 0.
   */
  public int HitRect(float x, float y)
  {
    int _hitIndex = -1;
    int _TempGridIndex = -1;
    for (int ix = 0; ix < 4; ix++) {
      OGWindow _win = Kernel.getWindow(this.m_strTagBtnNameAry[ix]);
      if (_win != null) {
        float _Width = _win.GetWidth();
        float _Height = _win.GetHeight();
        float _posX = _win.GetPosX();
        float _posY = _win.GetPosY();
        float Left = _posX - _Width / 2.0F;
        float top = _posY - _Height / 2.0F;
        float right = Left + _Width;
        float bottom = top + _Height;
        RectF _rectf = new RectF(Left, top, right, bottom);

        // The counter advances only for windows that are found. The first rectangle that contains
        // the point wins.
        _TempGridIndex++;
        if (_rectf.contains(x, y)) {
          _hitIndex = _TempGridIndex;
          break;
        }
      }
    }
    return _hitIndex;
  }

  public boolean KeyPressed(int keyCode, KeyEvent event)
  {
    return false;
  }

  public boolean KeyReleased(int keyCode, KeyEvent event)
  {
    return false;
  }
}
