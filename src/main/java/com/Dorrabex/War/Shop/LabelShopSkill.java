/*
 * Builds a skill shop page with a strip of three category tags near the bottom, a centre marker,
 * and a grid of skill buttons for each category, read from SkillConfig rows. Pressing a skill
 * button opens a buy dialog. Selecting a category, by tap or by dragging the strip, runs two
 * animations in turn from UpDate. First the tag strip slides until the chosen tag sits on the
 * marker. Then the previous category's buttons jump back off-screen to the right and the new
 * category's buttons slide in from there. Touch handlers, UpDate and the animation methods share
 * state through m_nAniState, the current and last indices and the event flags, and tags are always
 * found by name through Kernel.getWindow.
 */
package com.Dorrabex.War.Shop;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Layer;
import com.og.Kernel.OGWindow;
import com.og.KernelControl.Button;
import com.og.KernelControl.ShowImage;
import com.og.XmlParse.XmlParser;

import java.util.ArrayList;

@SuppressLint("UseSparseArrays")
public class LabelShopSkill extends Layer implements ServerMessage
{
	/**
	 * Gap between neighbouring tags: tag i starts at the screen centre plus i times this, so 0, 85
	 * and 170 to the right of the marker.
	 */
	private final float m_fTagBtnPosXStep = 85;
	/**
	 * Values kept in m_nAniState: idle, the tap-driven slide of the tags and then the buttons, and
	 * the finger-following drag of the strip.
	 */
	private final int EnumInvalidState = 0;
	private final int EnumClickAniState = 1;
	private final int EnumDragAniState = 2;
	/**
	 * Number of categories; it sizes the button lists and bounds every tag loop and index check.
	 */
	private final int m_nConstAryLength = 3;
	private XmlParser m_XmlParser = null;
	private int m_nLastIndex = -1;
	private int m_nCurIndex = -1;
	/**
	 * For each tag, the images for state 0 (not selected) and state 1 (selected) of its ShowImage.
	 */
	String[][] m_strImageAry = 
		{
			{"button_skill_1_0","button_skill_1_1"},
			{"button_skill_2_0","button_skill_2_1"},
			{"button_skill_3_0","button_skill_3_1"},
		};
	/**
	 * Window names of the tags; a name's position in this array is the category index used
	 * everywhere.
	 */
	private final String[] m_strTagBtnNameAry = 
		{
			"LabelShopWeapon_TypeBtn_0",
			"LabelShopWeapon_TypeBtn_1",
			"LabelShopWeapon_TypeBtn_2",
		};
	/**
	 * X where the current press began; the drag offset is the live touch X minus this.
	 */
	private float m_fPressXpos = 0;
	protected int m_nAniState = 0;
	/**
	 * Press and move ignore touches with Y above this line, so only the lower band holding the
	 * tags (Y 396) starts a drag.
	 */
	private final float m_fCanDragPosY = 333;
	/**
	 * One list of skill buttons per category, in config row order; only the list at m_nCurIndex is
	 * animated and marked.
	 */
	private ArrayList<OGWindow>[] m_VecWinAry ;
	/**
	 * True while the tag strip slides toward the marker; m_fSltSpeedPosX is its signed per-frame
	 * step.
	 */
	private boolean m_bSelectBtnEvent;
	private float m_fSltSpeedPosX ;
	/**
	 * True while the current category's buttons slide in; it blocks tap selection, drag start and
	 * the bought marks.
	 */
	private boolean m_bChildAniEvent ;
	private float m_fChildSpeedPosX ;
	/**
	 * Set by a qualifying move after a press; it decides whether the release is handled as a tap
	 * or as a drag drop.
	 */
	private boolean m_bDragMove ;
	
	@SuppressWarnings("unchecked")
	public LabelShopSkill(float _nSX,float _nSY,float _nWidth,float _nHeight,
			float _nXPos,float _nYPos) 
	{
		super(_nSX, _nSY, _nWidth, _nHeight, _nXPos, _nYPos);
		
		m_XmlParser = Kernel.GetXml("SkillConfig");
		if(m_XmlParser == null)
		{
			OG_LOG.e("Kernel.GetXml(SkillConfig) error");
		}
		
		// These lists must exist before InitWeaponLabel fills them. The labels are built before
		// the tag buttons, which ChangeSelectState looks up by name.
		m_VecWinAry = new ArrayList[m_nConstAryLength];
		for(int i = 0;i != m_nConstAryLength;i++)
		{
			m_VecWinAry[i] = new ArrayList<OGWindow>();
		}
		m_nCurIndex = 0;
		m_nLastIndex = 0;
		m_bSelectBtnEvent = false;
		m_fSltSpeedPosX = 0;
		m_fPressXpos = 0;
		SetAniState(EnumInvalidState);
		
		m_bChildAniEvent = false;
		m_fChildSpeedPosX = 0;
		m_bDragMove = false;
		
		InitWeaponLabel();
		InitWeaponSelectBtn();
	}

	public void InitWeaponSelectBtn()
	{
		Image _tempIm = Kernel.GetImage("shop_midle_select");
		float _tempMidPosX = Kernel.GetScreenWidth() / 2.0f;
		float _tempMidPosY = 396;
		if(m_strImageAry.length == m_nConstAryLength)
		{
			for (int i = 0 ;i < m_strImageAry.length ; i++)
			{
				String _str_0 = m_strImageAry[i][0];
				String _str_1 = m_strImageAry[i][1];
				Image[] _im = 
					{
						Kernel.GetImage(_str_0),
						Kernel.GetImage(_str_1)
					};
				float _newXpos = _tempMidPosX + i * m_fTagBtnPosXStep;
				ShowImage _tempTagbtn = new ShowImage(_newXpos, _tempMidPosY, _im);
				// Slot 0 holds the tag's X for drag offsets; OnTouchPressed overwrites it with the
				// X at each press.
				_tempTagbtn.SetCustom(0, _newXpos);
				this.AddChild(_tempTagbtn, m_strTagBtnNameAry[i]);
			}
			// ProMoveDirection, UpDateSltBtnAni and DragReleasedPro all measure the tags against
			// this marker's X.
			this.AddChild(new ShowImage(_tempMidPosX, _tempMidPosY, _tempIm),"LabelShopSkill_mid");
			
			//默认选中第1个
			((ShowImage)Kernel.getWindow(m_strTagBtnNameAry[0])).setState(1);
			
			m_nCurIndex = 0;
			m_nLastIndex = 0;
			// Both indices are 0 and tag 0 is already in state 1, so this takes the else branch
			// with no sound. Tag 0 lies on the marker, so the step is -3, and the first UpDate
			// ends the strip slide at once and slides category 0 in.
			ChangeSelectState(m_nCurIndex);
		}
	}
	/**
	 * Six grid slots: columns at X 143, 336 and 529, rows at Y 140 and 254, filled row by row.
	 * Config rows 0-5 fill category 0, rows 6-11 fill category 1, and row 12 alone fills category
	 * 2 in slot 0.
	 */
	public void InitWeaponLabel()
	{
		ObjectArray aryPosX = new ObjectArray();
		ObjectArray aryPosY = new ObjectArray();
		
		float _Xpos = 143;
		float _Ypos = 140;
		float _XStep = 193;
		float _YStep = 114;
		for(int i = 0;i < 2 ;i++)
		{
			for(int j = 0 ; j < 3 ;j++)
			{
				float _xpos = _Xpos + j * _XStep;
				float _ypos = _Ypos + i * _YStep;
				
				aryPosX.add(_xpos);
				aryPosY.add(_ypos);
			}
		}
		
		int _row = 0;
		int aryindex = 0;
		while(_row != 6)
		{
			float xpos = Tools.Convertfloat(aryPosX.get(aryindex));
			float ypos = Tools.Convertfloat(aryPosY.get(aryindex));
			AddWeaponLabel(0,_row, xpos, ypos);
			_row++;
			aryindex++;
		}
		
		_row = 6;
		aryindex = 0;
		while(_row != 12)
		{
			float xpos = Tools.Convertfloat(aryPosX.get(aryindex));
			float ypos = Tools.Convertfloat(aryPosY.get(aryindex));
			AddWeaponLabel(1,_row, xpos, ypos);
			_row++;
			aryindex++;
		}
		
		_row = 12;
		aryindex = 0;
		while(_row != 13)
		{
			float xpos = Tools.Convertfloat(aryPosX.get(aryindex));
			float ypos = Tools.Convertfloat(aryPosY.get(aryindex));
			AddWeaponLabel(2,_row, xpos, ypos);
			_row++;
			aryindex++;
		}
	}
	/**
	 * Builds one skill button from a config row, parked one screen width right of its grid slot,
	 * and records it in category _nIndex; returns the AddChild handle.
	 */
	public int AddWeaponLabel(int _nIndex,int _row,float xpos,float ypos)
	{
		m_XmlParser.GetXmlSection(_row, COL_SKILL_INDEX_NAME);
		Object _obj1 = m_XmlParser.GetXmlSection(_row, COL_SKILL_NAME);
		Object _obj2 = m_XmlParser.GetXmlSection(_row, COL_SKILL_TIP);
		Object _obj3 = m_XmlParser.GetXmlSection(_row, 3);
		Object _obj4 = m_XmlParser.GetXmlSection(_row, COL_SKILL_TEXT);
		m_XmlParser.GetXmlSection(_row, COL_SKILL_ATK);
		
		//im_name
		String _strImage = Tools.ConvertString(_obj1);
		
		// For a slot at X 143 on an 800-wide screen the button starts at 943, and
		// UpDateChildTypeAni brings it back by the screen width.
		float _ofstNewPosX = Kernel.GetScreenWidth() + xpos;
		Button _tempBtn = new Button(_ofstNewPosX, ypos, Kernel.GetImage(_strImage))
		{
			// Passes this button's whole custom array, config fields and bought flag included, to
			// DialogSkillBuy before GameMall shows it.
			@Override
			public void Down(int handle) 
			{
				ObjectArray _objAry = Kernel.getWindow(handle).GetCustomArray();
				Kernel.GetScene("DialogSkillBuy").CopyCustomArray(_objAry);
				Kernel.GetScene("GameMall").ShowScene("DialogSkillBuy");
				Kernel.gameAudio.playSfx("button1");
			}
		};
		int _hand = AddChild(_tempBtn);
		// Cleared first so the values below land in slots 0 to 7.
		_tempBtn.ClearCustom();
		// The bought state is looked up by the button's image name (config field 1) and stored
		// once; PaintBuyOver reads only this stored copy.
		boolean is_buy = WPE.GetStoreShopSkillState(_strImage);
		// Custom slots read elsewhere: 0 is the resting X, 1 the off-screen start X, 2 to 5 the
		// config fields 1 to 4, 6 the bought flag and 7 the handle. PaintBuyOver,
		// ResetChildTypePosX and GetChildInitPosX depend on these positions.
		_tempBtn.AddCustom(xpos,_ofstNewPosX,_obj1,_obj2,_obj3,_obj4,is_buy,_hand);
		// An index of 3 or more leaves the button as a child but outside every list, so it is
		// never animated or marked.
		if(_nIndex < m_nConstAryLength)
		{
			m_VecWinAry[_nIndex].add(_tempBtn);
		}
		return _hand;
	}
	/**
	 * Any index outside 0-2, such as -1 from a missed HitRect, changes nothing. Otherwise the old
	 * tag goes to state 0 and the new one to state 1, a sound plays only if the index changed, and
	 * the strip slide starts. Returns true only when the same tag is chosen while not in state 1,
	 * which just lights it.
	 */
	private boolean ChangeSelectState(int _nIndex)
	{
		boolean _bChange = false;
		if(_nIndex >= 0 && _nIndex < m_nConstAryLength)
		{
			m_nLastIndex = m_nCurIndex;
			m_nCurIndex = _nIndex;
			
			ShowImage _tagbtn_0 = (ShowImage) Kernel.getWindow(m_strTagBtnNameAry[m_nCurIndex]);
			ShowImage _tagbtn_1 = (ShowImage) Kernel.getWindow(m_strTagBtnNameAry[m_nLastIndex]);
			
			if(m_nLastIndex == m_nCurIndex && _tagbtn_0.getState()!= 1)
			{
				_tagbtn_0.setState(1);
				_bChange = true;
			}
			else
			{
				if(-1 != m_nLastIndex && m_nLastIndex < m_nConstAryLength)
				{
					if(_tagbtn_1 != null)
					{
						_tagbtn_1.setState(0);
					}
				}
				if(-1 != m_nCurIndex && m_nCurIndex < m_nConstAryLength)
				{
					if(_tagbtn_0 != null)
					{
						_tagbtn_0.setState(1);
						if(m_nLastIndex != m_nCurIndex)
						{
							Kernel.gameAudio.playSfx("button");
						}
					}
				}
				// This also runs when the current tag is chosen again, so its buttons are reset
				// off-screen and slide in once more.
				ProMoveDirection(m_strTagBtnNameAry[_nIndex]);
			}
		}
		
		return _bChange;
	}
	
	@Override
	public void Child_Event(int event, int handle) 
	{
	}

	@Override
	public void Father_Event(int event) 
	{
	}

	@Override
	public void This_Event(int event) 
	{
		switch(event)
		{
			case EVENT_WINDOW_ENTER:
			{
				
			}
			break;
		}
	}

	@Override
	public void Paint(Graphics g) 
	{
		DebugDrawTouchInfoXY();
	}
	
	@Override
	public void PaintOver(Graphics g) 
	{
		PaintBuyOver(g);
	}
	/**
	 * Draws shop_ym at each bought button of the current category, skipped during a slide-in so
	 * marks appear only on resting buttons.
	 */
	public void PaintBuyOver(Graphics g)
	{
		if(!m_bChildAniEvent)
		{
			Image _tempim = Kernel.GetImage("shop_ym");
			if(_tempim != null)
			{
				float _x = 0;
				float _y = 0;
				ArrayList<OGWindow> _vecCurWin = m_VecWinAry[m_nCurIndex];
				for(int j = 0 ; j < _vecCurWin.size() ;j++)
				{
					OGWindow win = _vecCurWin.get(j);
					if(win != null)
					{
						boolean is_buy = Tools.ConvertBoolean(win.GetCustom(6));
						if(is_buy)
						{
							_x = win.GetPosX();
							_y = win.GetPosY();
							g.drawImagef(_tempim, _x, _y, 0.5f, 0.5f , 0.5f, 0.5f, 0 , -1);
						}
					}	
				}
			}
		}
	}
	@Override
	public void UpDate() 
	{
		
		switch(GetAniState())
		{
			case EnumInvalidState:
			{
				
			}
			break;
			case EnumClickAniState:
			{
				// True only on the frame the strip reaches the marker. The call below advances the
				// slide-in every click-state frame and does nothing while none is armed.
				boolean _bAniState = UpDateSltBtnAni();
				if(_bAniState)
				{
					m_bChildAniEvent = true;
					m_fChildSpeedPosX = -15;
					ResetChildTypePosX();
				}
				UpDateChildTypeAni();
			}
			break;
			case EnumDragAniState:
			{
				// Each tag moves to its press-time X plus the finger's travel: pressed at 500 and
				// now at 440 puts every tag 60 left of where it was pressed.
				if( m_bDragMove)
				{
					float _offsetModifyX = 0;
					float _touchX = Kernel.GetTouchInfo().x;
					float _ftagDragOfstX = _touchX - m_fPressXpos;
					for(int i = 0 ; i < m_nConstAryLength ;i++)
					{
						OGWindow _win = Kernel.getWindow(m_strTagBtnNameAry[i]);
						if(_win != null)
						{	
							float _tagbtn_x = Tools.Convertfloat(_win.GetCustom(0));
							_win.SetPosX(_tagbtn_x + _ftagDragOfstX+_offsetModifyX);
						}
					}
				}
			}
			break;
			default:
				break;
		}
			
	}
	
	/**中间指示位置**/
	public float GetMidPosX()
	{
		// Returns 0 when the marker window is not found; GetMidPosY does the same.
		OGWindow _midWin = Kernel.getWindow("LabelShopSkill_mid");
		return (_midWin == null ? 0 : _midWin.GetPosX());
	}
	public float GetMidPosY()
	{
		OGWindow _midWin = Kernel.getWindow("LabelShopSkill_mid");
		return (_midWin == null ? 0 : _midWin.GetPosY());
	}
	/**
	 * The step grows by 3 in size each frame and keeps its sign, so the first frame after
	 * ProMoveDirection moves 6, and all tags move together. The stop test uses the chosen tag's X
	 * before this frame's move. The tag can therefore cross the marker on one frame, then on the
	 * next the step becomes 0 and the correction sets it exactly onto it. Returns true only on
	 * that final frame.
	 */
	public boolean UpDateSltBtnAni()
	{
		boolean _bAniState = false;
		if(m_bSelectBtnEvent)
		{
			float speedstep = 3;
			// A zero step falls into the else branch and counts as moving right.
			if(m_fSltSpeedPosX < 0)
			{
				m_fSltSpeedPosX += -speedstep;	
			}
			else
			{
				m_fSltSpeedPosX += speedstep;
			}
			
			
			float _offsetModifyX = 0;
			OGWindow _selectWin = Kernel.getWindow(m_strTagBtnNameAry[m_nCurIndex]);
			if(_selectWin != null)
			{
				float _selectXpos = _selectWin.GetPosX();
				float _midPosX = GetMidPosX();
				
				if(m_fSltSpeedPosX < 0)
				{
					if(_selectXpos <= _midPosX)
					{
						_offsetModifyX = _midPosX - _selectXpos;
						m_fSltSpeedPosX = 0;
						m_bSelectBtnEvent = false;
					}
				}
				else
				{
					if(_selectXpos >= _midPosX)
					{
						_offsetModifyX = _midPosX - _selectXpos;
						m_fSltSpeedPosX = 0;
						m_bSelectBtnEvent = false;
					}
				}
				for(int i = 0 ;i < m_nConstAryLength ;i++)
				{
					OGWindow _win = Kernel.getWindow(m_strTagBtnNameAry[i]);
					if(_win != null)
					{
						_win.SetPosX(_win.GetPosX() + m_fSltSpeedPosX+_offsetModifyX);
					}
				}
				if(!m_bSelectBtnEvent)
				{
					_bAniState = true;
				}
			}
		}
		
		return _bAniState;
	}
	/**
	 * Tracks the category only by its first button against that button's slot-0 X, and moves the
	 * whole group by the same amount. On an 800-wide screen the steps -20, -25, … total 735 after
	 * 14 frames. On frame 15 the button at 208 would pass 143, so it moves -65 onto it and the
	 * state returns to idle.
	 */
	public void UpDateChildTypeAni()
	{
		if(m_bChildAniEvent)
		{
			float _speed = 5;
			m_fChildSpeedPosX += -_speed;
			
			float _offsetModifyX = 0;
			float _ShowPosX = GetChildInitPosX(m_nCurIndex);
			float _CurPosX = GetChildCurrentPosX(m_nCurIndex);
			// The step grows by 5 each frame, starting at -20 after the -15 set in UpDate, so the
			// buttons decelerate nowhere. On the frame where the next step would carry the first
			// button past its resting X, the buttons move onto it instead and the slide ends.
			if(m_fChildSpeedPosX + _CurPosX <= _ShowPosX)
			{
				_offsetModifyX = _ShowPosX - _CurPosX;
				m_fChildSpeedPosX = 0;
				m_bChildAniEvent = false;
				SetAniState(EnumInvalidState);
			}
			
			ArrayList<OGWindow> _vecCurWin = m_VecWinAry[m_nCurIndex];
			for(int j = 0 ; j < _vecCurWin.size() ;j++)
			{
				OGWindow win = _vecCurWin.get(j);
				if(win != null)
				{
					win.SetPosX(win.GetPosX()+m_fChildSpeedPosX+_offsetModifyX);
				}
			}
		
		}
	}
	/**
	 * Moves the previous category's buttons straight back to their off-screen start X (slot 1),
	 * with no animation.
	 */
	public void ResetChildTypePosX()
	{
		if(m_nLastIndex != -1)
		{
			ArrayList<OGWindow> _vecLastWin = m_VecWinAry[m_nLastIndex];
			for(int j = 0 ; j < _vecLastWin.size() ;j++)
			{
				OGWindow win = _vecLastWin.get(j);
				if(win != null)
				{
					win.SetPosX(Tools.Convertfloat(win.GetCustom(1)));
				}
			}
			
		}
		
	}
	/**
	 * A tag left of the marker gets step +3 (tags move right), one on or right of it gets -3; if
	 * the window is missing, nothing changes.
	 */
	public void ProMoveDirection(String _customName)
	{
		OGWindow _Win = Kernel.getWindow(_customName);
		if(_Win != null)
		{
			float _posX0 = _Win.GetPosX();
			float _posX1 = GetMidPosX();
					
			if(_posX0 < _posX1 )
			{
				m_bSelectBtnEvent = true;
				m_fSltSpeedPosX = 3;
				SetAniState(EnumClickAniState);
			}
			else
			{
				m_bSelectBtnEvent = true;
				m_fSltSpeedPosX = -3;
				SetAniState(EnumClickAniState);
			}
		}
	}
	
	/**
	 * Needs at least one button in the category; InitWeaponLabel gives the three categories 6, 6
	 * and 1.
	 */
	public float GetChildInitPosX(int _index)
	{
		float _result = 0.0f;
		ArrayList<OGWindow> _vecWin = m_VecWinAry[_index];
		OGWindow win = _vecWin.get(0);
		if(win != null)
		{
			 _result = Tools.Convertfloat(win.GetCustom(0));
		}
		return _result;
	}
	public float GetChildCurrentPosX(int _index)
	{
		float _result = 0.0f;
		ArrayList<OGWindow> _vecWin = m_VecWinAry[_index];
		OGWindow win = _vecWin.get(0);
		if(win != null)
		{
			 _result = win.GetPosX();
		}
		return _result;
	}
	/**
	 * Remembers the press X and replaces each tag's custom array with its current X, which
	 * UpDate's drag case offsets from. Always returns false.
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y) 
	{
		if(y < m_fCanDragPosY)
		{
			return false;
		}
		m_fPressXpos = x;
		for(int i = 0 ;i < m_nConstAryLength ;i++)
		{
			OGWindow _win = Kernel.getWindow(m_strTagBtnNameAry[i]);
			if(_win != null)
			{
				float _xpos = _win.GetPosX();
				_win.ClearCustom();
				_win.AddCustom(_xpos);
			}
		}
		return false;
	}

	/**
	 * A move turns the gesture into a drag unless a slide-in is running, in which case the tags
	 * stay put.
	 */
	@Override
	public boolean OnTouchMoved(int id, float x, float y) 
	{
		if(y < m_fCanDragPosY)
		{
			return false;
		}
		
		if(!m_bChildAniEvent)
		{
			m_bDragMove = true;
			SetAniState(EnumDragAniState);
		}
		return false;
	}

	/**
	 * With no drag, the release is a tap: the tag under (x, y) becomes current, with no Y limit,
	 * though only tag rectangles can match. After a drag, DragReleasedPro picks the tag. Both
	 * paths set the click state so UpDate runs any slide ChangeSelectState starts.
	 */
	@Override
	public boolean OnTouchReleased(int id, float x, float y) 
	{
		m_fPressXpos = 0;
		if(!m_bDragMove)
		{
			SetAniState(EnumClickAniState);
			if(!m_bChildAniEvent)
			{
				int _nHitIndex = HitRect(x, y);
				ChangeSelectState(_nHitIndex);
				Kernel.gameAudio.playSfx("button");
			}
		}
		else
		{
			SetAniState(EnumClickAniState);
			if(!m_bChildAniEvent)
			{
				m_bDragMove = false;
				DragReleasedPro();
			}
		}
		return false;
	}
	/**
	 * If the strip was pulled left until the last tag is at or left of the marker, that tag is
	 * chosen; if pulled right until the first is at or right of it, the first is chosen. Otherwise
	 * the tag covering the marker is chosen. If the marker falls in a gap between tags, HitRect
	 * gives -1 and the tags stay where they were dropped.
	 */
	public void DragReleasedPro()
	{
		boolean _bCheckIndex = false;
		float _hitX = 0;
		float _mid_x = GetMidPosX();
		float _mid_y = GetMidPosY();
		if(!_bCheckIndex)
		{
			//右边一个如果大于中间 false
			OGWindow _winRight = Kernel.getWindow(m_strTagBtnNameAry[2]);
			if(_winRight == null)
				return;
			float _selectXpos = _winRight.GetPosX();
			if(_selectXpos <= _mid_x)
			{
				_hitX = _selectXpos;
				_bCheckIndex = true;
			}
		}
		if(!_bCheckIndex)
		{
			//左边一个如果小于中间 false
			OGWindow _winLeft = Kernel.getWindow(m_strTagBtnNameAry[0]);
			if(_winLeft == null)
				return;
			float _selectXpos = _winLeft.GetPosX();
			if(_selectXpos >= _mid_x)
			{
				_hitX = _selectXpos;
				_bCheckIndex = true;
			}
		}
		
		if(_bCheckIndex)
		{
			// The hit test uses the tag's own X at the marker's Y, which the tags share (396).
			int _nHitIndex = HitRect(_hitX, _mid_y);
			ChangeSelectState(_nHitIndex);
		}
		else
		{
			int _nHitIndex = HitRect(_mid_x, _mid_y);
			ChangeSelectState(_nHitIndex);
		}
	}

	/**
	 * Treats each tag's position as the centre of a rectangle of its size and returns the first
	 * index containing (x, y), or -1. The counter rises only for tags that exist, so indices match
	 * the name array while all three are present.
	 */
	public int HitRect(float x,float y)
	{
		int _hitIndex = -1;
		int _TempGridIndex = -1;
		for(int i = 0;i < m_nConstAryLength ;i++)
		{
			OGWindow _win = Kernel.getWindow(m_strTagBtnNameAry[i]);
			if(_win != null)
			{
				float _Width = _win.GetWidth();
				float _Height = _win.GetHeight();
				float _posX = _win.GetPosX();
				float _posY = _win.GetPosY();
				
				float Left = _posX - _Width / 2.0f;
				float top = _posY - _Height / 2.0f;
				float right = Left+_Width;
				float bottom = top + _Height;
				RectF _rectf = new RectF(Left,top,right,bottom);
				_TempGridIndex++;
				if(_rectf.contains(x, y))
				{
					_hitIndex = _TempGridIndex;
					break;
				}
			}
		}
		return _hitIndex;
	}
	
	public void SetAniState(int _nAniState)
	{
		m_nAniState = _nAniState;
	}
	public int GetAniState()
	{
		return m_nAniState;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) 
	{
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) 
	{
		return false;
	}

	@Override
	public void Action_End(int id) 
	{
	}
}
