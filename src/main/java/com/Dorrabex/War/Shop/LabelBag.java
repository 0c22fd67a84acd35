/*
 * Builds and runs a horizontal strip of weapon image buttons drawn over a dimmed full-screen
 * backdrop. At construction, rows of the WeaponConfig table that have a name, an unlocked shop
 * state and an image key become child ShowImage windows spaced 256 px apart starting at screen
 * centre. Their child names are kept in m_vecTagBtnName in strip order. Touch handlers tell a tap,
 * which opens the weapon tips dialog for the button hit, from a drag, which UpDate applies by
 * moving the strip with the finger. On release after a drag, a button is chosen, and UpDate slides
 * all buttons each frame until that one reaches the LabelBag_mid marker.
 */
package com.Dorrabex.War.Shop;

import android.graphics.Color;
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
import com.og.KernelControl.ShowImage;
import com.og.XmlParse.XmlParser;

import java.util.Vector;

public class LabelBag extends Layer implements ServerMessage {
	// Tag select bag ////////////////////////////////////////////////////
	private int m_nConstAryLength;// number
	private final float m_fTagBtnPosXStep = 256.0f;// step length

	/**
	 * Values for m_nAniState: idle, sliding a chosen button to the middle, or following a finger
	 * drag.
	 */
	private final int EnumInvalidState = 0;
	private final int EnumClickAniState = 1;
	private final int EnumDragAniState = 2;

	/**
	 * Strip positions of the previous and current selection; ChangeSelectState moves the current
	 * value into the last one.
	 */
	private int m_nLastIndex;
	private int m_nCurIndex;
	/**
	 * m_vecTagBtnName must exist before InitWeaponSelectBtn runs, since that method clears and
	 * fills it.
	 */
	public LabelBag(float x, float y, float width, float height, float anchorX,
			float anchorY) {
		super(x, y, width, height, anchorX, anchorY);
		m_nCurIndex = -1;
		m_nLastIndex = -1;
		m_nCurIndex = 0;
		m_nLastIndex = 0;
		m_bSelectBtnEvent = false;
		m_fSltSpeedPosX = 0.f;
		m_fPressXpos = 0.f;
		SetAniState(EnumInvalidState);
		m_bDragMove = false;
		m_vecTagBtnName = new Vector<String>();
		InitWeaponSelectBtn();

	}

	// custom code, init tag select button
	public void InitWeaponSelectBtn() {
		final float PosXStep = 256.f;// step length
		final int CONST_CUSTOM_NUM = 1;
		final int CONST_CUSTOM_LAST_NUM = 7;
		m_XmlParser = Kernel.GetXml("WeaponConfig");
		if (null == m_XmlParser) {
			OG_LOG.e("Kernel.GetXml(WeaponConfig) error");
		}
		int _row = m_XmlParser.GetRow();
		Image _tempIm = Kernel.GetImage("weapon_bg");
		float _tempMidPosX = Kernel.GetScreenWidth()/2.0f;
		float _tempMidPosY = 200.f;
		float _tempXpos = _tempMidPosX;
		float _tempYpos = _tempMidPosY;
		m_vecTagBtnName.clear();
		int posindex = 0;
		for (int i = 0; i < _row; i++) {
			// Column 1 holds the weapon name used for the unlock check, column 7 the image key for
			// the button.
			Object _objName = m_XmlParser.GetXmlSection(i, CONST_CUSTOM_NUM);
			Object _objitem = m_XmlParser.GetXmlSection(i, CONST_CUSTOM_LAST_NUM);
			String _strImage = Tools.ConvertString(_objName);
			if (_strImage.equals("")) {
				continue;
			}
			// just unlock weapon show text
			if (!WPE.GetStoreShopWeaponState(_strImage)) {
				continue;
			}

			String _strItem = Tools.ConvertString(_objitem);
			if (_strItem.equals("")) {
				continue;
			}
			// Only accepted rows advance posindex, so skipped rows leave no gaps: the third
			// accepted button sits at centre + 2 * 256 = centre + 512.
			float _newXpos = _tempXpos + posindex * PosXStep;
			++posindex;
			ShowImage _tempTagbtn = new ShowImage(_newXpos, _tempYpos,
					Kernel.GetImage(_strItem));
			String _str0 = "LabelBag_";
			_str0 += _strItem;
			m_vecTagBtnName.add(_str0);
			// Custom slot 0 holds the button's x; the rest is the whole config row, which a tap
			// passes on after dropping slot 0.
			_tempTagbtn.ClearCustom();
			_tempTagbtn.AddCustom(_newXpos);
			ObjectArray _tempObjectArray = m_XmlParser.GetColObjectArray(i);
			_tempTagbtn.StrCatCustomArray(_tempObjectArray);
			AddChild(_tempTagbtn, _str0);
		}
		m_nConstAryLength = m_vecTagBtnName.size();
		// The middle marker and first selection exist only when a button was made; the first
		// button and the marker are built at the same x, so its selection slide ends on the first
		// update.
		if (true == CheckBagState()) {
			AddChild(new ShowImage(_tempMidPosX, _tempMidPosY, _tempIm),
					"LabelBag_mid");
			OGWindow _midWin = Kernel.getWindow("LabelBag_mid");
			if (null != _midWin) {
				_midWin.Hide(false);
			}
			ShowImage w1 = (ShowImage) Kernel.getWindow(m_vecTagBtnName.get(0));
			w1.setState(1);
			m_nCurIndex = 0;
			m_nLastIndex = 0;
			ChangeSelectState(m_nCurIndex);
		}
	}

	// check the state of bag
	public boolean CheckBagState(){
		return 0 < m_nConstAryLength;
	}

	
	/**
	 * Indices outside the strip, including the -1 HitRect gives on a miss, leave selection and
	 * positions unchanged; a valid index starts a slide toward that button.
	 */
	private boolean ChangeSelectState(int _nIndex){
		if (0 <= _nIndex && _nIndex < m_nConstAryLength ){
			
		} else {
			return false;
		}
		m_nLastIndex = m_nCurIndex;
		m_nCurIndex = _nIndex;
		ProMoveDirection(m_vecTagBtnName.get(_nIndex));
		return false;
	}
	
	@Override
	public void Paint(Graphics g) {

		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		RectF r = new RectF(0, 0, _ScreenWidth, _ScreenHeight);
		// Alpha 120 of 255 darkens everything beneath by a little under half.
		g.drawFillRect(r, Color.argb(120, 0, 0, 0));
		DebugDrawTouchInfoXY();

	}

	@Override
	public void PaintOver(Graphics g) {

	}

	@Override
	public void UpDate() {
		if (false == CheckBagState()){//empty window
			return;
		}
		switch (GetAniState()) {
		case EnumClickAniState: {
			UpDateSltBtnAni();
		}
			break;
		case EnumDragAniState: {
			if (false == m_bDragMove) {
				break;
			}
			float _offsetModifyX = 0.f;
			float _touchX = Kernel.GetTouchInfo().x;
			// The offset is taken from the press point and added to each button's x saved at press
			// time, so positions follow the finger without piling up per frame; pressing at 300
			// and now touching at 220 puts every button 80 px left of its press-time x.
			float _ftagDragOfstX = _touchX - m_fPressXpos;
			for (int i = 0; i < m_nConstAryLength; ++i) {
				OGWindow _win = Kernel.getWindow(m_vecTagBtnName.get(i));
				if (null == _win) {
					continue;
				}
				float _tagbtn_x = Tools.Convertfloat(_win.GetCustom(0));
				_win.SetPosX(_tagbtn_x + _ftagDragOfstX + _offsetModifyX);
			}
		}
			break;
		default:
			break;
		}
	}

	public float GetMidPosX() {
		OGWindow _midWin = Kernel.getWindow("LabelBag_mid");
		if (null == _midWin) {
			return 0.f;
		}
		return _midWin.GetPosX();
	}

	public float GetMidPosY() {
		OGWindow _midWin = Kernel.getWindow("LabelBag_mid");
		if (null == _midWin) {
			return 0.f;
		}
		return _midWin.GetPosY();
	}

	private XmlParser m_XmlParser;
	private boolean m_bSelectBtnEvent;
	private float m_fSltSpeedPosX;

	/**
	 * Moves all buttons together by a speed that grows by 3 px each frame in its direction, so
	 * from a start of ±3 the steps are 6, 9, 12 and so on. Once a frame finds the selected button
	 * at or past the middle, that frame moves by the correction alone, landing it exactly on the
	 * middle, and ends the slide. Returns true only on that finishing frame.
	 */
	public boolean UpDateSltBtnAni() {
		if (false == m_bSelectBtnEvent) {
			return false;
		}
		if (m_fSltSpeedPosX < 0.f) {
			m_fSltSpeedPosX -= 3.f;
		} else {
			m_fSltSpeedPosX += 3.f;
		}
		float _offsetModifyX = 0.f;
		OGWindow _selectWin = Kernel.getWindow(m_vecTagBtnName.get(m_nCurIndex));
		if (null == _selectWin) {
			return false;
		}
		float _selectXpos = _selectWin.GetPosX();
		float _midPosX = GetMidPosX();
		if (m_fSltSpeedPosX < 0.f) {
			if (_selectXpos <= _midPosX) {
				_offsetModifyX = _midPosX - _selectXpos;
				m_fSltSpeedPosX = 0.f;
				m_bSelectBtnEvent = false;
			}
		} else {
			if (_selectXpos >= _midPosX) {
				_offsetModifyX = _midPosX - _selectXpos;
				m_fSltSpeedPosX = 0.f;
				m_bSelectBtnEvent = false;
			}
		}
		for (int i = 0; i < m_nConstAryLength; ++i) {
			OGWindow _win = Kernel.getWindow(m_vecTagBtnName.get(i));
			if (null == _win) {
				continue;
			}
			_win.SetPosX(_win.GetPosX() + m_fSltSpeedPosX + _offsetModifyX);
		}
		return !m_bSelectBtnEvent;
	}

	/**
	 * A button left of the middle makes the strip move right at +3, any other left at -3; one
	 * exactly on the middle takes the -3 branch and stops on the next update.
	 */
	public void ProMoveDirection(String _customName) {
		OGWindow _Win = Kernel.getWindow(_customName);
		if (null == _Win) {
			return;
		}
		float _posX0 = _Win.GetPosX();
		float _posX1 = GetMidPosX();
		if (_posX0 < _posX1) {
			m_bSelectBtnEvent = true;
			m_fSltSpeedPosX = 3;
			SetAniState(EnumClickAniState);
		} else {
			m_bSelectBtnEvent = true;
			m_fSltSpeedPosX = -3;
			SetAniState(EnumClickAniState);
		}
	}

	private boolean m_bDragMove;
	private Vector<String> m_vecTagBtnName;
	private float m_fPressXpos;

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		if (false == CheckBagState()){//empty window
			return false;
		}
		// Saves each button's x in custom slot 0 so a following drag can be applied relative to
		// these positions.
		m_fPressXpos = x;
		for (int i = 0; i < m_nConstAryLength; ++i) {
			OGWindow _win = Kernel.getWindow(m_vecTagBtnName.get(i));
			if (null == _win) {
				continue;
			}
			float _xpos = _win.GetPosX();
			_win.SetCustom(0, _xpos);
		}
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		if (false == CheckBagState()){//empty window
			return false;
		}
		// Any move event, however small, marks the gesture as a drag, so release will not count it
		// as a tap.
		m_bDragMove = true;
		SetAniState(EnumDragAniState);
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		if (false == CheckBagState()){//empty window
			return false;
		}
		m_fPressXpos = 0.f;
		if (false == m_bDragMove) {
			// A tap hands the hit button's config row, minus the stored x, to the tips dialog and
			// shows it.
			int _nHitIndex = HitRect(x, y);
			if (0 <= _nHitIndex) {
				OGWindow _win = Kernel.getWindow(m_vecTagBtnName.get(_nHitIndex));
				if (null == _win) {
					return false;
				}
				ObjectArray _objAry = _win.GetCustomArray();
				ObjectArray _tempAry = new ObjectArray(_objAry);
				_tempAry.remove(0);

				Kernel.GetScene("DialogWeaponTips").CopyCustomArray(_tempAry);
				Kernel.GetScene("SceneBag").ShowScene("DialogWeaponTips");
				Kernel.gameAudio.playSfx("button");
			}
		} else {
			// After a drag the state goes back to sliding and DragReleasedPro picks the button to
			// centre.
			SetAniState(EnumClickAniState);
			m_bDragMove = false;
			DragReleasedPro();
		}
		return false;
	}

	/**
	 * When the strip was dragged so far left that the last button is at or left of the middle,
	 * that button is chosen; else when the first button is at or right of the middle, the first is
	 * chosen; otherwise the button covering the middle point is chosen. The do-while(false) body
	 * runs once.
	 */
	public void DragReleasedPro() {
		boolean _bCheckIndex = false;
		float _hitX = 0.f;
		float _mid_x = GetMidPosX();
		float _mid_y = GetMidPosY();
		int _nHitIndex;
		OGWindow _winLeft;
		OGWindow _winRight;
		float _selectXpos;
		do {
			if (false == _bCheckIndex) {
				_winRight = Kernel.getWindow(m_vecTagBtnName
						.get(m_nConstAryLength - 1));
				if (null == _winRight) {
					return;
				}
				_selectXpos = _winRight.GetPosX();
				if (_selectXpos <= _mid_x) {
					_hitX = _selectXpos;
					_bCheckIndex = true;
				}
			}

			if (false == _bCheckIndex) {
				_winLeft = Kernel.getWindow(m_vecTagBtnName.get(0));
				if (null == _winLeft) {
					return;
				}
				_selectXpos = _winLeft.GetPosX();
				if (_selectXpos >= _mid_x) {
					_hitX = _selectXpos;
					_bCheckIndex = true;
				}
			}

			if (_bCheckIndex) {
				_nHitIndex = HitRect(_hitX, _mid_y);
				ChangeSelectState(_nHitIndex);
			} else {
				// If no button box contains the middle, HitRect gives -1 and the buttons stay
				// where the drag left them.
				_nHitIndex = HitRect(_mid_x, _mid_y);
				ChangeSelectState(_nHitIndex);
			}

		} while (false);

	}
	
	/**
	 * Treats each button's position as its centre and tests the point against a box of its width
	 * and height, returning the first match's strip position or -1 if none; a 200-wide button at x
	 * 640 covers 540 up to 740.
	 */
	public int HitRect(float x, float y) {
		int _hitIndex = -1;
		int _TempGridIndex = -1;
		float _Width =0;
		float _Height =0;
		float _posX=0;
		float _posY=0;
		for (int i = 0; i < m_nConstAryLength; ++i) {
			OGWindow _win = Kernel.getWindow(m_vecTagBtnName.get(i));
			if (null == _win) {
				continue;
			}
			_Width = _win.GetWidth();
			_Height = _win.GetHeight();
			_posX = _win.GetPosX();
			_posY = _win.GetPosY();
			float Left = _posX - _Width/2;
			float top = _posY - _Height/2;
			float right = Left + _Width;
			float bottom = top + _Height;

			RectF _rectf = new RectF(Left, top, right, bottom);
			++_TempGridIndex;
			if (_rectf.contains(x, y)) {
				_hitIndex = _TempGridIndex;
				break;
			}
		}
		return _hitIndex;
	}

	protected int m_nAniState;

	public void SetAniState(int _nAniState) {
		m_nAniState = _nAniState;
	}

	public int GetAniState() {
		return m_nAniState;
	}

	/**
	 * Event callbacks do nothing, and the key handlers report every key as unhandled by returning
	 * false.
	 */
	public void Action_End(int id) {

	}

	public void This_Event(int event) {

	}

	public void Child_Event(int event, int handle) {

	}

	public void Father_Event(int event) {

	}

	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

}
