/*
 * Drives a level-select screen with a vertically scrolling wheel of seven map images on the left
 * and a 4×5 grid of pass buttons on the right whose lock state is read from and written to WPE
 * storage. Touches on the wheel column drag the images; on release they snap so one image lines up
 * with the "LabelMap_mid" marker, while a tap on an image selects that map and refreshes the pass
 * grid. The wheel's animation state, the remembered pass handle and the double-tap timing are
 * shared by the touch handlers, UpDate and SetSelectPassIndex. The pass buttons must exist before
 * the wheel selects its first map, and the mid marker before any snap runs. Each frame also draws
 * the player's money with a looping gold flash and, for 60 updates after a locked pass is tapped,
 * a centred tip image.
 */
package com.Dorrabex.War.Shop;

import android.graphics.RectF;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.og.DataTool.OG_Rect;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Layer;
import com.og.Kernel.OGWindow;
import com.og.KernelControl.ShowImage;
import com.og.KernelControl.TagStateButton;
import com.og.spx.SpriteX;

import java.util.Vector;

public class LabelMap extends Layer implements CHECKED_STATE,ServerMessage
{
	/**
	 * Vertical spacing of wheel images; image i starts at y = 129 + 94·i, so image 0 sits on the
	 * mid marker and image 6 starts at 693.
	 */
	private final float m_fTagBtnPosYStep=94f;
	private final int EnumInvalidState=0;//无效状态。
	private final int EnumClickAniState= 1;//一般点击 动画 状态
	private final int EnumDragAniState=2;//拖动 动画 状态
	private final int m_nConstAryLength=7;//显示按钮个数
	private int m_nLastIndex=-1;//最近一次选择的按钮
	private int m_nCurIndex=-1;//当前转动选择的按钮
	private float m_fPressYpos=0f;//按下时的触点y值
	protected int m_nAniState=EnumInvalidState;//当前的动画状态
	
	private int m_nSelectIndex=-1;//选择的 按钮 索引
	private int m_nSelectPass=-1;//选择的 大关卡 索引
	private int m_nRememberHandle=-1;//当前选中的关卡按钮句柄
	private final float m_fCanDragPosX=245f;//可以拖动起始x坐标。
	/**
	 * Per wheel image, the name of its own picture and of the picture shared by all images; both
	 * go into one ShowImage.
	 */
	private String[][] m_strImageAry=new String[][]
	{
	    {"map_0","map_select"},{"map_1","map_select"},
	    {"map_2","map_select"},{"map_3","map_select"},
	    {"map_4","map_select"},{"map_5","map_select"},
	    {"map_6","map_select"},
	};
	/**
	 * Window names of the wheel images, indexed 0–6 in wheel order; GetMapWindow looks windows up
	 * through this list.
	 */
	private Vector<String> m_vecTagBtnName;
	/**
	 * Handles of the 20 pass buttons in row-major order, so pass k sits at x = 355 + 90·(k % 5), y
	 * = 125 + 67·(k / 5); pass 7 is at (535, 192).
	 */
	private Vector<Integer> m_vecMapPass;
	private int m_nTipsNumLog=0;//提示节点
	private boolean m_bShowTips=false;//可否显示提示按钮
	
	protected long lastTime=0;//双击时的时间节点。
	protected boolean _bIntlMillis=false;//判断 是够需要 初始时间
	protected int ndoubleCount=0;//双击判断 节点
	
	/**
	 * Both vectors are created before InitAll because building the buttons adds to them.
	 */
	public LabelMap(float x, float y, float w, float h,float ax,float ay)
	{
		super(x, y, w, h,ax,ay);
		m_nCurIndex=0;
		m_nLastIndex=0;
		m_bSelectBtnEvent=false;
		m_fSltSpeedPosY=0f;
		m_fPressYpos=0f;
		SetAniState(EnumInvalidState);
		m_bDragMove=false;
		m_vecTagBtnName=new Vector<String>();
		m_vecMapPass=new Vector<Integer>();
		m_nRememberHandle=-1;
		InitAll();
	}
	//================================================================
	//                   初始化
	//================================================================	
	public void InitAll()
	{
		InitMapBtns();
		InitGoldFlash();
	}
	
	public void InitMapBtns()
	{
		// Pass buttons are built first because SetProAutoMapPassIndex at the end of this method
		// walks m_vecMapPass.
		InitMapPassBtn();
		Image _tempIm=Kernel.GetImage("map_select_bg");
		float _tempMidPosX=138f;
		float _tempMidPosY=129f;
			float _tempXpos= _tempMidPosX;
			float _tempYpos=_tempMidPosY;
			m_vecTagBtnName.clear();//清除所有按钮节点
			for (int i = 0; i < m_nConstAryLength; i++)
			{
 				float _newYpos= _tempYpos+i*m_fTagBtnPosYStep;
				String _str0=m_strImageAry[i][0];
				String _str1=m_strImageAry[i][1];
				Image[] _im ={ Kernel.GetImage(_str0),Kernel.GetImage(_str1)};
				ShowImage _tempTagbtn =new ShowImage(_tempXpos,_newYpos,_im);
 				String _strTagBtnname="LabelMap_"+_str0;
				m_vecTagBtnName.add(_strTagBtnname);
				_tempTagbtn.ClearCustom();
				// Custom slot 0 holds the image's y baseline; OnTouchPressed overwrites it with
				// the y at touch-down, and the drag update adds the finger offset to it.
				_tempTagbtn.AddCustom(_newYpos);//记录本节点的初始Y坐标值
				AddChild(_tempTagbtn,_strTagBtnname);
			}
			// The mid marker is added before ChangeSelectState, because ProMoveDirection and the
			// snap animation measure against its y.
			if(CheckMapState())
			{
				AddChild(new ShowImage(_tempMidPosX,_tempMidPosY,_tempIm),"LabelMap_mid");
				m_nCurIndex=0;
				m_nLastIndex=0;
				this.ChangeSelectState(m_nCurIndex);
				SetProAutoMapPassIndex(m_nCurIndex);
			}
	}
	
	//================================================================
	//                  大关卡滚轮 关卡子按钮
	//================================================================	   
	public void InitMapPassBtn()
	{
		Image[] _im ={ Kernel.GetImage("maptagbtn0"),Kernel.GetImage("maptagbtn1"),Kernel.GetImage("maptagbtn2")};
		float _Xpos=355f;
		float _Ypos=125f;
		float _XStep=90f;
		float _YStep=67f;
		// Four rows of five make the 20 passes; the storage index of a pass equals its position in
		// m_vecMapPass.
		for (int i = 0; i < 4; i++)
		{
			for (int j = 0; j < 5; j++)
			{
				float _fXpos=_Xpos+j*_XStep;
				float _fYpos=_Ypos+i*_YStep;
				AddWeaponLabel(_fXpos,_fYpos,_im);
			}
		}  
		m_vecMapPass.trimToSize();
	}
	
	public void AddWeaponLabel(float _xpos,float ypos,Image... im)
	{
		// Down plays a sound and passes the tapped handle to SetSelectPassIndex, which does all
		// state changes.
		TagStateButton _tagbtn=new TagStateButton(_xpos,ypos,im)
		{
			@Override
			public void Down(int handle)
			{
				Kernel.gameAudio.playSfx("button");
				SetSelectPassIndex(handle);
			}
		};
		// Slot 0 is the button's unlocked flag; it starts false and ChangePassState rewrites it
		// from storage.
		_tagbtn.AddCustom(false);
		int _handle =AddChild(_tagbtn);
		m_vecMapPass.add(_handle);
	}
	
	//选择的大地图 关卡 状态
	public void ChangePassState(int select_map_index)
	{
		// Rebuilds the grid for one map: the first pass stored as unlocked becomes IN_CHECKED and
		// remembered, later unlocked ones UN_CHECKED, locked ones LOCK_CHECKED, and slot 0 records
		// unlocked or not.
		m_nRememberHandle=-1;
		boolean bFirstDeblock=false;
		for(int i=0;i!=m_vecMapPass.size();i++)
		{
			int _handle=m_vecMapPass.get(i);
			TagStateButton _tempTagbtn=(TagStateButton)Kernel.getWindow(_handle);
			if(_tempTagbtn!=null)
			{
				boolean state = WPE.GetStoreMapPassState(select_map_index,i);
				if(state)
				{
					if(!bFirstDeblock)
					{
						m_nRememberHandle=_handle;
						_tempTagbtn.setState(IN_CHECKED);
						_tempTagbtn.SetCustom(0,true);
						bFirstDeblock=true;
					}
					else
					{
						_tempTagbtn.setState(UN_CHECKED);
						_tempTagbtn.SetCustom(0,true);
					}
				}
				else
				{
					_tempTagbtn.setState(LOCK_CHECKED);
					_tempTagbtn.SetCustom(0,false);
				}
			}
		}
		// For a map other than 0, pass 0 is unlocked when the previous map's last pass (index 19)
		// is stored as true and this map's pass 0 is still false.
		if (select_map_index!=0)
		{
			int last_map_index =select_map_index-1;
			int _nPass=m_vecMapPass.size()-1;
			int _handle=m_vecMapPass.get(_nPass);
			TagStateButton _tempTagbtn=(TagStateButton)Kernel.getWindow(_handle);
			if(_tempTagbtn!=null)
			{
				boolean state = WPE.GetStoreMapPassState(last_map_index,_nPass);
				if(state)
				{
					int _nMapIndex=select_map_index;
					int _ncurPass=0;
					boolean cur_map_index=WPE.GetStoreMapPassState(_nMapIndex,0);
					if(!cur_map_index)
					{
						UnLockMapPassIndex(_nMapIndex,_ncurPass);
					}	
 				}
			}
		}	
		// Map 0 always gets its pass 0 unlocked, so a fresh store still offers one playable pass.
		if(select_map_index==0)
		{
			int _nMapIndex=0;
			int _nPass=0;
			UnLockMapPassIndex(_nMapIndex,_nPass);
		}
	}
	
	//解锁 _pass 索引的关卡。
	public void UnLockMapPassIndex(int _nMapIndex,int _nPass)
	{
		// Does nothing if the pass is already stored as true; the button only turns IN_CHECKED and
		// remembered when the storage write reports success.
		boolean state = WPE.GetStoreMapPassState(_nMapIndex,_nPass);
		if (!state)
		{
			int _handle=m_vecMapPass.get(_nPass);
			TagStateButton _tempTagbtn=(TagStateButton)Kernel.getWindow(_handle);
			if(_tempTagbtn!=null)
			{
				boolean mResult=WPE.ModifiyStoreMapPassState(_nMapIndex,_nPass,true);
				if(mResult)
				{
 					m_nRememberHandle=_handle;
					_tempTagbtn.setState(IN_CHECKED);
					_tempTagbtn.SetCustom(0,true);
 				}
			}
		}
	}
	
    //通过 _index 索引 自动激活 大地图关卡
	public void SetProAutoMapPassIndex(int index)
	{
		// Highlights the map image and refreshes the pass grid, but does not scroll the wheel;
		// ChangeSelectState does that.
		SetSelectMapIndex(index);
		ChangePassState(m_nSelectIndex);
	}
	
    //设置 _nMapIndex 索引值，_nPass 索引值 自动激活 大地图关卡 激活
	public void SetAutoActivateMapPassIndex(int _nMapIndex,int _nPass)
	{
		// Only acts when the requested pass is stored as unlocked; it scrolls the wheel, selects
		// the map, refreshes the passes, then checks the given pass.
		boolean state = WPE.GetStoreMapPassState(_nMapIndex,_nPass);
		if (state)
		{
			ChangeSelectState(_nMapIndex);
			SetProAutoMapPassIndex(_nMapIndex);
			int _handle=m_vecMapPass.get(_nPass);
			TagStateButton _tempTagbtn=(TagStateButton)Kernel.getWindow(_handle);
			if(_tempTagbtn!=null)
			{
				_tempTagbtn.setState(IN_CHECKED);
			}
			// For passes other than 0 the handle goes through SetSelectPassIndex, the same path a
			// tap takes, so the remembered handle and tap timing follow.
			if (_nPass!=0)
			{
				SetSelectPassIndex(_handle);
			}
 		}
	}
	
	
	//================================================================
	//                   地图 状态设置
	//================================================================
	//设置 大地图选择 状态 索引值
	protected void  SetSelectMapIndex(int index)
	{
		// Negative indices are rejected; otherwise SetMulti is true only on the image at index and
		// cleared on the rest.
		if (index<0||m_nSelectIndex>=m_nConstAryLength)
		{
			return; 
		}
		m_nSelectIndex=index;
		for(int i=0;i<m_nConstAryLength;i++)
		{
			OGWindow _win =GetMapWindow(i);
			if(_win!=null)
			{
				ShowImage _sbtn=(ShowImage) _win;
				if(i!=index)
				{
					if(_sbtn.GetMulti())
					{
 						_sbtn.SetMulti(false);
 					}
				}
				else
				{
					_sbtn.SetMulti(true);
 				}
			}
		}
	}
	//获取 大地图选择 状态 索引值
	public int GetSelectMapIndex()
	{
		// Returns -1 for any stored value outside 0–6, including the initial -1.
		return (m_nSelectIndex<0||m_nSelectIndex>=m_nConstAryLength) ? -1 : m_nSelectIndex;
	}   
	
	//设置 大地图子关卡选择 状态 索引值
	protected void SetSelectPassIndex(int handle)
	{
		// Handles a tap on a pass button, identified by its window handle.
		TagStateButton _tempTagbtn =(TagStateButton)Kernel.getWindow(handle);
		if(_tempTagbtn!=null)
		{
			// Slot 0 is the unlocked flag written by ChangePassState; a false value sends the tap
			// to the lock-tip branch.
			Object _tempObj=_tempTagbtn.GetCustom(0);
			boolean is_active=Tools.ConvertBoolean(_tempObj);
			if( is_active)
			{
				int nState=_tempTagbtn.getState(); 
				// A button that is unlocked but still shows LOCK_CHECKED is moved one state value
				// on and reread before the checks below.
				if( nState == LOCK_CHECKED )
				{
					nState++;
					_tempTagbtn.setState(nState);
					nState=_tempTagbtn.getState();
 				}
				// A repeat tap on the remembered button toggles it between IN_CHECKED and
				// UN_CHECKED; only the toggle back to IN_CHECKED can start a fight.
				if ( m_nRememberHandle==handle )
				{
					if (IN_CHECKED == nState)
					{
						_tempTagbtn.setState(UN_CHECKED);
 					}
					else if ( UN_CHECKED == nState )
					{
						_tempTagbtn.setState(IN_CHECKED);
						// Set when a new button was remembered: if this toggle comes within 1000
						// ms of that tap the fight starts, e.g. remembered at 5000 ms and toggled
						// at 5800 ms gives 800 ≤ 1000; at 6200 ms nothing happens.
						if(_bIntlMillis)
						{
							long et = Kernel.GetSysTimeMillis();
							if(et-lastTime<=1000)
							{
								SceneMapPass tempscene=(SceneMapPass)Kernel.GetScene("SceneMapPass");
								if(tempscene!=null)
								{
									tempscene.ProBeforeGotoFightData();
								}
							}
						}
						else
						{
							// Without a fresh timestamp, toggles are counted in pairs: the first
							// records the time, the second compares against it, and the count then
							// resets to 0.
							if(ndoubleCount==0)
							{
								lastTime = Kernel.GetSysTimeMillis();
							}
							ndoubleCount++;
							if(2==ndoubleCount)
							{
								long et = Kernel.GetSysTimeMillis();
								if(et-lastTime<=1000)
								{
									SceneMapPass tempscene=(SceneMapPass)Kernel.GetScene("SceneMapPass");
									if(tempscene!=null)
									{
										tempscene.ProBeforeGotoFightData();
									}
								}
								ndoubleCount=0;
							}
						}
						// Cleared after each toggle to IN_CHECKED, so later toggles use the pair
						// counter until another button is remembered.
						_bIntlMillis=false;
 					}
				}
				else
				{
					// Tapping a different unlocked pass unchecks the previous one, remembers this
					// handle and starts the 1000 ms window for the next toggle.
					TagStateButton _lastTagbtn =(TagStateButton)Kernel.getWindow(m_nRememberHandle);
					if(_lastTagbtn!=null)
					{
						_lastTagbtn.setState(UN_CHECKED);
 					}
					m_nRememberHandle=handle;
					lastTime = Kernel.GetSysTimeMillis();
					_bIntlMillis=true;
 				}
			}
			else
			{
				// Locked passes are forced back to LOCK_CHECKED and trigger the tip image.
				_tempTagbtn.setState(LOCK_CHECKED);
				ProSysTipLocking();
 			}
		}
	}
	//未解锁的 关卡置灰 提示
	protected void ProSysTipLocking()
	{
		// UpDate counts m_nTipsNumLog up to 60 and then hides the tip; a new locked tap restarts
		// the count.
		m_bShowTips=true;
		m_nTipsNumLog=0;
	}
	//获得 大地图子关卡选择 状态 索引值
	public int GetSelectPassIndex()
	{
		// Returns the index of the first pass in IN_CHECKED state, or -1 when none is.
		for(int i=0;i!=m_vecMapPass.size();i++)
		{
			TagStateButton _tempTagbtn=(TagStateButton)Kernel.getWindow(m_vecMapPass.get(i));
			if(_tempTagbtn!=null)
			{
				int nState=_tempTagbtn.getState(); 
				if( IN_CHECKED ==nState)
				{
					return i;
				}
			}
		}
		return -1;
	}


	
	/**
	 * Returns null both for an index outside the name list and for a name with no live window.
	 */
	public OGWindow GetMapWindow(int index)
	{
		OGWindow _win=null;
		if(index>=0&&index<m_vecTagBtnName.size())
		{
			_win =Kernel.getWindow(m_vecTagBtnName.get(index));
			if(_win!=null )
			{
				return _win;
			}
			else
			{
				_win=null;	
			}
		}
		else
		{
			_win=null;
		}
		return _win;
	}
	
	public boolean CheckMapState()
	{
		return true; 
	}
	
	
	//================================================================
	//                   状态 改变 动作
	//================================================================
	private boolean ChangeSelectState(int _nIndex)
	{
		// Indices outside 0–6 are ignored; a valid index becomes current and starts the snap
		// animation toward the mid marker. It returns false in both cases.
		if( _nIndex<0 || _nIndex>= m_nConstAryLength)
		{
			return false;
		}
		m_nLastIndex=m_nCurIndex;
		m_nCurIndex=_nIndex;
		String _customName=m_vecTagBtnName.get(_nIndex);
 		ProMoveDirection(_customName);
		return false;
	}
	
	//================================================================
	//                   渲染
	//================================================================
	@Override
	public void Paint(Graphics g)
	{
		//----------绘制 地图大背景底图 -----------
		Image _tempim=Kernel.GetImage("map_bg");
		if(_tempim!=null)
		{
			g.drawImage(_tempim,0f,0f);
		}
		//----------绘制 左侧地图大关卡标识 -----------
		if(CheckMapState())
		{
			SpriteX _TempSprite=Kernel.GetSpx("map_desc");
			if(_TempSprite!=null)
			{
				// The description sprite is configured lazily on the first paint that finds it
				// without an image.
				if(_TempSprite.getImage()==null)
				{
					_TempSprite.setImage(Kernel.GetImage("map_desc"));
					_TempSprite.setDelay(300);
					_TempSprite.setAction(0);
					_TempSprite.setVisible(true);
					_TempSprite.SetSpxDebug(true);
				}
				// The sprite action follows the selected map, with action 0 used while no map is
				// selected.
				int _selectIndex=m_nSelectIndex;
				if (m_nSelectIndex<0)
				{
					_selectIndex=0;
				}
				float _x=535f;
				float _y=428f;
				_TempSprite.setPosition(_x,_y);
				_TempSprite.setAction(_selectIndex);
				_TempSprite.Paint(g);
				_TempSprite.UpDate();
			}
		}
		//----------绘制 拥有金钱  -----------
		PaintMoney(g);
		DebugDrawTouchInfoXY();
	}
	
	//----------绘制 拥有金钱  -----------
	protected void PaintMoney(Graphics g)
	{
		//----------绘制 金钱 闪烁动画  -----------
		PaintGoldFlash(g);
		// Drawn with the UseNum0 digit image, after the gold flash so the number lies on top of
		// it.
		Image _numim=Kernel.GetImage("UseNum0");
		if(_numim!=null)
		{
			float _moneyPosx=480f;
			float _moneyPosy=40f;
			int _nMoneyNum=WPE.GetPlayMoney();
			{
				g.drawNumber(_numim,_moneyPosx,_moneyPosy,0f,0.5f,1f,1f,0f,_nMoneyNum,1f,-1);
			}
		}
	}
	
	@Override
	public void PaintOver(Graphics g)
	{
		//----------绘制 地图-关卡 适标 -----------
		PaintMapPassNum(g);
		//----------绘制遮挡图片 -----------
		PaintShelter(g);
		// Shown while m_bShowTips is set, centred on the screen.
		if(m_bShowTips)
		{
			g.drawImagef(Kernel.GetImage("error_lockspass_tip"),Kernel.GetScreenWidth()/2f,Kernel.GetScreenHeight()/2f,0.5f,0.5f,1f,1f,0,-1);
		}
	}
	//绘制遮挡图片
	protected void PaintShelter(Graphics g)
	{
		Image _tempim=Kernel.GetImage("map_bg");
		if(_tempim!=null)
		{
			// Redraws two strips of the background, one at the top and one from y 460, across the
			// left wheel column, covering whatever wheel images lie there.
			g.drawImage(_tempim,new OG_Rect(0f,0f,265,80f),0f,1f,0f,1f,1f,1f,0f,-1);
			g.drawImage(_tempim,new OG_Rect(0f,460f,265f,485f),0f,460f,0f,1f,1f,1f,0f,-1);
		}	
	}
	
	//----------绘制 地图-关卡 适标 -----------
	protected void PaintMapPassNum(Graphics g)
	{
		Image _numim=Kernel.GetImage("UseNum0");
		if(_numim!=null)
		{
			for(int i=0;i!=m_vecMapPass.size();i++)
			{
				OGWindow _win=Kernel.getWindow(m_vecMapPass.get(i));
				if(_win!=null)
				{
					float _xpos=_win.GetPosX();
					float _ypos=_win.GetPosY();
					// Labels each pass button with its 1-based number at the button's position.
					g.drawNumber(_numim,_xpos,_ypos,0.5f,0.5f,1f,1f,0f,i+1,1,-1);
 				}
			}	
		}
	}
	
	//================================================================
	//                   逻辑
	//================================================================
	@Override
	public void UpDate()
	{
		// The lock tip stays up for 60 updates after the last locked tap.
		if(m_bShowTips)
		{
			m_nTipsNumLog++;
			if(m_nTipsNumLog>=60)
			{
				m_nTipsNumLog=0;
				m_bShowTips=false;
			}
		}
		if(CheckMapState())
		{
			// Click state runs the snap animation and then the gold flash; drag state moves the
			// images with the finger; any other state goes straight to the gold flash.
			switch(GetAniState())
			{
				case EnumClickAniState://1
					UpDateSltBtnAni();
                    break;
				case EnumDragAniState://2
					{
						if(m_bDragMove)
                        {
                            float _offsetModify=0f;
                            float _touchy=Kernel.GetTouchInfo().y;
                            float _ftagDragOfsty=(_touchy-m_fPressYpos);
                            for(int i=0;i<m_nConstAryLength;i++)
                            {
                                OGWindow _win=GetMapWindow(i);
                                if(_win!=null)
                                {
                                	// New y = y recorded at touch-down + (current touch y − press
                                	// y), so images follow the finger as a rigid column.
                                	float _tagbtn_y=Tools.Convertfloat(_win.GetCustom(0));
                                    _win.SetPosY(_tagbtn_y+_ftagDragOfsty+_offsetModify);
 								}
							}
                            break;
                        }
					// Drag state without an active drag returns here, so the gold flash is not
					// updated on those frames.
					return;
					}
			}
			UpdateGoldFlash();
		}
	}
	//================================================================
	//                   变化 大关卡 大按钮索引 
	//================================================================
	public float GetMidPosX()
	{
		// Falls back to 0 when the mid marker window is absent; GetMidPosY does the same.
		OGWindow _midWin=Kernel.getWindow("LabelMap_mid");
		return _midWin==null? 0f : _midWin.GetPosX();
	}
	public float GetMidPosY()
	{
		OGWindow _midWin=Kernel.getWindow("LabelMap_mid");
		return _midWin==null? 0f : _midWin.GetPosY();
	}
	

	
	/**
	 * Set by ProMoveDirection and cleared once the current image reaches the mid marker.
	 */
	private boolean m_bSelectBtnEvent;//触发一次 切换 状态
	/**
	 * Per-frame scroll step of the snap animation; its sign gives the direction.
	 */
	private float m_fSltSpeedPosY;
	/**
	 * Moves every wheel image by a step that grows by 3 per frame until the current image crosses
	 * the mid marker. It then adds the remaining difference so the image lands exactly on the
	 * marker, and returns true only on that frame.
	 */
	public boolean UpDateSltBtnAni()
	{
		boolean _bAniState=false;
		if(m_bSelectBtnEvent)
		{
			// The step grows before moving: starting from ±3, the first frame moves 6, then 9, 12,
			// and so on.
			if (m_fSltSpeedPosY<0)
			{
				m_fSltSpeedPosY+=-3f;
			}
			else
			{
				m_fSltSpeedPosY+=3f;
			}
			float _offsetModifyY=0f;
			OGWindow _selectWin=GetMapWindow(m_nCurIndex);
			if(_selectWin!=null)
			{
				float _selectYpos=_selectWin.GetPosY();
				float _midPosY=GetMidPosY();
				// The crossing test uses the position before this frame's move; the image can
				// overshoot by one frame, and the snap correction is applied on the next frame.
				if(m_fSltSpeedPosY<0)
				{
					if (_selectYpos<=_midPosY)
					{
						_offsetModifyY=_midPosY-_selectYpos;
						m_fSltSpeedPosY=0f;
						m_bSelectBtnEvent=false;
					}
				}
				else
				{
					if (_selectYpos>=_midPosY)
					{
						// Example: image 2 at y 317 with the marker at 129 moves up 6+9+…+33 = 195
						// in ten frames to y 122; on frame eleven 122 ≤ 129, so the offset is 7
						// and the step 0.
						_offsetModifyY=_midPosY-_selectYpos;
						m_fSltSpeedPosY=0f;
						m_bSelectBtnEvent=false;
					}
				}
				for(int i=0; i<m_nConstAryLength; i++)
				{
					OGWindow _win=GetMapWindow(i);
					if(_win!=null)
					{
						_win.SetPosY(_win.GetPosY()+m_fSltSpeedPosY+_offsetModifyY);
					}
				}
				if(!m_bSelectBtnEvent)
				{
					_bAniState=true;
				}
				return _bAniState;
			}
		}
		return _bAniState;
	}
	
	/**
	 * An image above the marker gets a downward step; one below or level gets an upward step, and
	 * a level image snaps at once with offset 0.
	 */
	public void ProMoveDirection(String _customName)
	{
		OGWindow _Win=Kernel.getWindow(_customName);
		if(_Win!=null)
		{
			float _posy0=_Win.GetPosY();
			float _posy1=GetMidPosY();
			if(_posy0<_posy1)
			{
				m_bSelectBtnEvent=true;
				m_fSltSpeedPosY=3f;
				SetAniState(EnumClickAniState);
			}
			else
			{
				m_bSelectBtnEvent=true;
				m_fSltSpeedPosY=-3f;
				SetAniState(EnumClickAniState);
			}
		}
	}

	
	private boolean m_bDragMove;//拖动状态
	/**
	 * Records the press y and each wheel image's current y as the drag baseline; it returns false
	 * in every case.
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y)
	{
		if(CheckMapState())
		{		
			m_fPressYpos=y;
			for(int i=0;i<m_nConstAryLength;i++)
			{
				OGWindow _win=GetMapWindow(i);
				if(_win!=null)
				{
					float _ypos=_win.GetPosY();
					_win.SetCustom(0,_ypos);
				}
			}
		}
		return false;
	}
	
	@Override
	public boolean OnTouchMoved(int id, float x, float y)
	{
		// Only moves left of x 245, the wheel column, start a drag; any such move, however small,
		// counts as a drag.
		if (x>=m_fCanDragPosX)
		{
			return false;
		}
		if(CheckMapState())
		{
			m_bDragMove=true;
			SetAniState(EnumDragAniState);
		}
		return false;
	}
	
	@Override
	public boolean OnTouchReleased(int id, float x, float y) 
	{
		if(CheckMapState())
		{
			m_fPressYpos=0f;
			// Without a drag the release is a tap: the hit image selects its map and refreshes the
			// passes, but the wheel does not scroll.
			if(m_bDragMove==false)
			{
				int _nHitIndex = HitRect(x, y);
				if (_nHitIndex >= 0)
				 {
					SetProAutoMapPassIndex(_nHitIndex);
					//播放音乐
					Kernel.gameAudio.playSfx("button1");
				 }
			}
			else
			{
				// After a drag the snap animation is armed and DragReleasedPro picks the image to
				// centre; the pass grid is not refreshed here.
				SetAniState(EnumClickAniState);
                m_bDragMove=false;
                DragReleasedPro();
			}
		}
		return false;
	}

	/**
	 * Picks the image to snap after a drag: the last image if it was dragged at or above the
	 * marker, else the first if it is at or below, else whichever image covers the marker point.
	 */
	public void DragReleasedPro()
	{
		boolean _bCheckIndex=false;
		float _hitY=0f;
		float _mid_x=GetMidPosX();
		float _mid_y=GetMidPosY();
		if(_bCheckIndex==false)
		{
 			// With the last image at or above the marker, its own position is hit-tested, so the
 			// wheel snaps back to it rather than leaving a gap below.
 			OGWindow _winRight=GetMapWindow(m_nConstAryLength-1);
			if(_winRight==null)
			{
				return;
			}
 			float _selectYpos=_winRight.GetPosY();
			if (_selectYpos<=_mid_y)
			{
				_hitY=_selectYpos;
				_bCheckIndex=true;
			}
		}
		if(_bCheckIndex==false)
		{
 			OGWindow _winLeft=GetMapWindow(0);
			if(_winLeft==null)
			{
				return;
			}
 			float _selectYpos=_winLeft.GetPosY();
			if (_selectYpos>=_mid_y)
			{
				_hitY=_selectYpos;
				_bCheckIndex=true;
			}
		}
		if(_bCheckIndex)
		{
			int _nHitIndex=HitRect(_mid_x,_hitY);		
			ChangeSelectState(_nHitIndex);
		}
		else
		{
			// When no image covers the marker point, HitRect gives -1 and ChangeSelectState
			// ignores it.
			int _nHitIndex=HitRect(_mid_x,_mid_y);
			ChangeSelectState(_nHitIndex);
		}
	}

	/**
	 * Treats each wheel window's position as its centre and returns the first image whose
	 * rectangle contains the point, or -1.
	 */
	public int HitRect(float x, float y)
	{
		int _hitIndex=-1;
		int _TempGridIndex=-1;
		for (int i = 0; i < m_nConstAryLength; i++)//节点挨个检查，如果碰撞到
		{
			OGWindow _win=GetMapWindow(i);
			if(_win!=null)
			{
				float _Width=_win.GetWidth();
				float _Height=_win.GetHeight();
				float _posX=_win.GetPosX();
				float _posY=_win.GetPosY();
				float Left = _posX-_Width/2f;
				float top = _posY-_Height/2f;
				float right = Left+ _Width ;
				float bottom = top + _Height;
				RectF _rectf=new RectF(Left,top,right,bottom);
				// The counter advances only for windows that exist, so the returned value counts
				// live windows before the hit.
				_TempGridIndex++;
				if(_rectf.contains(x, y))
				{
					_hitIndex=_TempGridIndex;
					return _hitIndex;
				}
			}
		}
		return _hitIndex;
	}
	
	//================================================================
	//                   动画状态管理
	//================================================================
	public void SetAniState(int _nAniState)
	{
		m_nAniState=_nAniState;
	}
	
	public int GetAniState()
	{
		return m_nAniState;
	}
	
	public void ReturnBackScene()
	{
		// Layer custom slot 0 holds the scene name to return to; nothing happens when it is empty.
		Object _tempObj=GetCustom(0);
		String _strSceneName=Tools.ConvertString(_tempObj);
		if(!_strSceneName.equals(""))
		{
			GotoScene(_strSceneName);
		}
	}
	
	
 	//----------渲染总资源  -----------
	private SpriteX m_EffectSprite;
	/**
	 * 0 while the gold flash waits and 1 while it plays once.
	 */
	private int action_index;
	/**
	 * Update frames left before the next flash; InitGoldFlashTime resets it to 60.
	 */
	private int m_time;
	//----------响应金钱变化动画  -----------
	private void InitGoldFlash()
	{
		action_index=0;
		InitGoldFlashTime();
		m_EffectSprite=Kernel.GetSpx("GoldFlash");
		if(m_EffectSprite!=null)
		{
 			m_EffectSprite.setImage(Kernel.GetImage("GoldFlash"));
			m_EffectSprite.setPosition(455f,42f);
			m_EffectSprite.setDelay(100);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.SetScaleXY(0.5f,0.5f);
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
		}
	}
	//----------渲染总资源  -----------
	private void PaintGoldFlash(Graphics g)
	{
		if(m_EffectSprite!=null)
		{
 			m_EffectSprite.setPosition(455f,42f);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.Paint(g);
		}
	}
	//----------更新逻辑资源  -----------
	private void UpdateGoldFlash()
	{
		// Waits 60 updates in action 0, switches to action 1, and returns to action 0 with a new
		// 60-update wait once that action's frames finish.
		if(m_EffectSprite!=null)
		{
			if(action_index==0)
			{
				m_time--;
				if(m_time<=0)
				{
					action_index=1;
				}
			}
			else
			{
				if(action_index==1)
				{
					 if(m_EffectSprite.IsFrameFinish())
					{
						action_index=0;
						InitGoldFlashTime();	
					}
				}
			}
			m_EffectSprite.UpDate();
		}
	}
	
	private void InitGoldFlashTime()
	{
		m_time=60;
	}
}
