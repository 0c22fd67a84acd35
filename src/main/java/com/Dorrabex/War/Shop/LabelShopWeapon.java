/*
 * Builds a weapon shop panel with a strip of six category tags under a fixed centre marker and,
 * for each category, a group of buy buttons loaded from the "WeaponConfig" XML. Picking a tag, by
 * tapping it or by dragging the strip and releasing, slides the strip until that tag sits on the
 * marker. The previous group's buttons are then put back at their off-screen X, and the chosen
 * group slides in from the right. UpDate reads m_nAniState each frame: click state runs the strip
 * slide and then the group slide, and drag state moves the tags with the finger. Tapping a weapon
 * button opens a buy dialog with that button's stored data, and bought buttons get an overlay
 * drawn over them.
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
public class LabelShopWeapon extends Layer implements ServerMessage {
	/**
	 * Distance between tag centres; tag i starts at the marker X plus i times this, so tag 0
	 * starts on the marker.
	 */
	private final float m_fTagBtnPosXStep = 85.0f;
	/**
	 * Idle state; UpDate only acts on the click and drag states.
	 */
	private final int EnumInvalidState =0;
	private final int EnumClickAniState = 1;
	private final int EnumDragAniState = 2;

	/**
	 * Category count; it sizes m_VecWinAry and must equal the rows of m_strImageAry, or
	 * InitWeaponSelectBtn builds no tags.
	 */
	private final int m_nConstAryLength = 6;
	private XmlParser m_XmlParser = null;
	/**
	 * ResetChildTypePosX uses the last index to send the previously shown group back off-screen.
	 */
	private int m_nLastIndex = -1;
	private int m_nCurIndex = -1;

	/**
	 * Row i holds the two images of tag i; ChangeSelectState sets state 1 on the selected tag and
	 * state 0 on the one it leaves.
	 */
	String m_strImageAry[][] = {

			{ "shop_gunchong_0","shop_gunchong_1" }, 
			{ "shop_gunsan_0","shop_gunsan_1" },
			{ "shop_gunhand_0","shop_gunhand_1" },
			{ "shop_gunbu_0","shop_gunbu_1" },
			{ "shop_gunju_0","shop_gunju_1" },
			{ "shop_gunji_0","shop_gunji_1" } };

	/**
	 * Names under which the tags are registered and looked up through Kernel.getWindow; a name's
	 * position here is its category index.
	 */
	private final String[] m_strTagBtnNameAry = { 
			"LabelShopWeapon_TypeBtn_0",
			"LabelShopWeapon_TypeBtn_1", 
			"LabelShopWeapon_TypeBtn_2",
			"LabelShopWeapon_TypeBtn_3",
			"LabelShopWeapon_TypeBtn_4",
			"LabelShopWeapon_TypeBtn_5" };

	/**
	 * The drag offset in UpDate is the touch X minus this value; release resets it to 0.
	 */
	private float m_fPressXpos = 0f; // 按下的时候x坐标记录，
	protected int m_nAniState = 0;
	/**
	 * One list of weapon buttons per category, filled by AddWeaponLabel and indexed like the tags.
	 */
	private ArrayList<OGWindow> m_VecWinAry[] = null;

	/**
	 * True while the strip slides toward the marker; cleared on the frame the selected tag lands
	 * on it.
	 */
	private boolean m_bSelectBtnEvent = false; // 选择按钮的动作
	/**
	 * Signed per-frame step of the strip; positive moves the tags right.
	 */
	private float m_fSltSpeedPosX = 0f;

	/**
	 * Touches above this Y are ignored; it stays 0 until the first Paint sets it to 333.
	 */
	private float m_fCanDragPosY = 0f;

	/**
	 * True while the current group slides in; it blocks drags, and taps on release.
	 */
	private boolean m_bChildAniEvent = false;
	private float m_fChildSpeedPosX = 0f;

	/**
	 * Set by a touch move; on release it decides between drag handling and tap handling.
	 */
	private boolean m_bDragMove = false;

	public LabelShopWeapon(float x, float y, float width, float height,
			float scalex, float scaley) {
		super(x, y, width, height, scalex, scaley);
		// A missing config is only logged, and construction goes on.
		m_XmlParser = Kernel.GetXml("WeaponConfig");
		if (m_XmlParser == null)
			OG_LOG.e("Kernel.GetXml(WeaponConfig) error");
		m_VecWinAry = new ArrayList[m_nConstAryLength];
		for (int i = 0; i != m_nConstAryLength; i++) {
			m_VecWinAry[i] = new ArrayList<OGWindow>();
		}
		m_nCurIndex = 0;
		m_nLastIndex = m_nCurIndex;
		m_bSelectBtnEvent = false;
		m_fSltSpeedPosX = 0f;
		m_fCanDragPosY = 0f;
		m_fPressXpos = 0f;
		SetAniState(EnumInvalidState);

		m_bChildAniEvent = false;
		m_fChildSpeedPosX = 0f;

		m_bDragMove = false;

		// Groups must be filled before the tags are built, because InitWeaponSelectBtn starts the
		// first slide, which reads m_VecWinAry on the next UpDate.
		InitWeaponLabel();
		InitWeaponSelectBtn();

	}

	public void InitWeaponSelectBtn() {

		Image _tempIm = Kernel.GetImage("shop_midle_select");

		// The marker sits at the horizontal screen centre, at Y 396.
		float _tempMidPosX = Kernel.GetScreenWidth() / 2.0f;
		float _tempMidPosY = 396.0f;

		float _tempXpos = _tempMidPosX;
		float _tempYpos = _tempMidPosY;

		if (m_strImageAry.length == m_nConstAryLength) {
			for (int i = 0; i < m_strImageAry.length; i++) {

				String _str_0 = m_strImageAry[i][0];
				String _str_1 = m_strImageAry[i][1];
				Image _im[] = { Kernel.GetImage(_str_0),
						Kernel.GetImage(_str_1) };
				// With a screen width of 800 the tags start at 400, 485, 570, 655, 740 and 825.
				float _newXpos = _tempXpos + i * m_fTagBtnPosXStep;
				ShowImage _tempTagbtn = new ShowImage(_newXpos, _tempYpos, _im);
				AddChild(_tempTagbtn, m_strTagBtnNameAry[i]);
			}
			AddChild(new ShowImage(_tempMidPosX, _tempMidPosY, _tempIm),
					"LabelShopWeapon_mid");
			((ShowImage) Kernel.getWindow(m_strTagBtnNameAry[0])).setState(1);
			m_nCurIndex = 0;
			m_nLastIndex = 0;
			ChangeSelectState(m_nCurIndex);
		}

	}

	/*
	 * <label>列表创建
	 */
	public void InitWeaponLabel() {

		// Thirteen config rows go into six groups, and each group index matches the tag index that
		// shows it.
		int index_vecAry = 0;
		// 三柄武器
		AddWeaponLabel(index_vecAry, "weapon_4");
		AddWeaponLabel(index_vecAry, "weapon_5");
		AddWeaponLabel(index_vecAry, "weapon_6");
		
		index_vecAry = 1;
		AddWeaponLabel(index_vecAry, "weapon_2");
		AddWeaponLabel(index_vecAry, "weapon_3");

		// 手枪
		index_vecAry = 2;
		AddWeaponLabel(index_vecAry, "weapon_0");
		AddWeaponLabel(index_vecAry, "weapon_1");

		// 步枪
		index_vecAry = 3;
		AddWeaponLabel(index_vecAry, "weapon_7");
		AddWeaponLabel(index_vecAry, "weapon_8");
		AddWeaponLabel(index_vecAry, "weapon_9");
		
		index_vecAry = 4;
		AddWeaponLabel(index_vecAry, "weapon_10");
		AddWeaponLabel(index_vecAry, "weapon_11");
		
		index_vecAry = 5;
		AddWeaponLabel(index_vecAry, "weapon_12");
	}

	public int AddWeaponLabel(int _nIndex, String _stConfigName) {

		// A missing row is only logged; the null check below decides whether a button is made.
		int _row = m_XmlParser.FindIndexRow(_stConfigName);
		if (_row < 0) {
			OG_LOG.w("AddWeaponLabel FindIndexRow invalid");
		}
		Object _obj0 = m_XmlParser.GetXmlSection(_row, COL_WEAPON_INDEX_NAME);
		Object _obj1 = m_XmlParser.GetXmlSection(_row, COL_WEAPON_NAME);
		Object _obj2 = m_XmlParser.GetXmlSection(_row, COL_WEAPON_TIP);
		Object _obj3 = m_XmlParser.GetXmlSection(_row, 3);
		Object _obj4 = m_XmlParser.GetXmlSection(_row, COL_WEAPON_POSX);
		Object _obj5 = m_XmlParser.GetXmlSection(_row, COL_WEAPON_POSY);
		Object _obj6 = m_XmlParser.GetXmlSection(_row, COL_WEAPON_TEXT);

		int _hand = -1;
		if (_obj0 != null && _obj1 != null && _obj2 != null && _obj3 != null
				&& _obj4 != null && _obj5 != null && _obj6 != null) {
			String _strImage = Tools.ConvertString(_obj1);
			float _fXpos = Tools.Convertfloat(_obj4);
			float _fYpos = Tools.Convertfloat(_obj5);

			// The button starts one screen width right of its configured X: config X 150 on an
			// 800-wide screen gives 950, off-screen until its group slides in.
			float _ofstNewPosX = _fXpos + Kernel.GetScreenWidth();// 初始X
			Button _tempBtn = new Button(_ofstNewPosX, _fYpos,
					Kernel.GetImage(_strImage)) {
				// Passes this button's custom array, holding its config values and bought flag, to
				// the buy dialog scene before showing it in GameMall.
				public void Down(int handle) {
					ObjectArray _objAry = Kernel.getWindow(handle)
							.GetCustomArray();
					Kernel.GetScene("DialogWeaponBuy").CopyCustomArray(_objAry);
					Kernel.GetScene("GameMall").ShowScene("DialogWeaponBuy");
					Kernel.gameAudio.playSfx("button1");
				}
			};
			_hand = AddChild(_tempBtn);
			_tempBtn.ClearCustom();

			// The bought state is looked up by the button's image name.
			boolean is_buy = WPE.GetStoreShopWeaponState(_strImage);

			_tempBtn.ClearCustom();

			// Custom slots: 0 is the shown X, 1 is the off-screen X, 2 to 5 are config columns 1,
			// 2, 3 and 6, 6 is the bought flag and 7 is the handle. GetChildInitPosX,
			// ResetChildTypePosX and PaintBuyOver read slots 0, 1 and 6 by these positions.
			_tempBtn.AddCustom(_fXpos, _ofstNewPosX, _obj1, _obj2, _obj3, _obj6,is_buy, _hand);

			// A button with a group index of 6 or more is still a child but sits in no group, so
			// it never slides in.
			if (_nIndex < m_nConstAryLength)
			{
				m_VecWinAry[_nIndex].add(_tempBtn);
			}
		} else {
			OG_LOG.w("AddWeaponLabel FindIndexRow invalid");
		}
		// Returns the child handle, or -1 when any config column is missing and no button was
		// made.
		return _hand;
	}

	/**
	 * Returns false for an index outside 0 to 5. Returns true only when re-picking the current tag
	 * whose image is not in state 1, and then only its state is set. Every other valid index
	 * selects the tag, starts the strip slide and returns false.
	 */
	private boolean ChangeSelectState(int _nIndex)// 改变选择状态_nIndex 按钮索引
	{
		boolean _iseffect = true;

		if (_nIndex < 0 || _nIndex >= m_nConstAryLength) {
			_iseffect = false;
			return _iseffect;
		} else {
			// The last index must be saved before the current one is overwritten, so the old tag
			// can be set back to state 0.
			m_nLastIndex = m_nCurIndex;
			{
				m_nCurIndex = _nIndex;
				ShowImage _tagbtn_0 = (ShowImage) Kernel
						.getWindow(m_strTagBtnNameAry[m_nCurIndex]);

				ShowImage _tagbtn_1 = (ShowImage) Kernel
						.getWindow(m_strTagBtnNameAry[m_nLastIndex]);
				if (m_nLastIndex == m_nCurIndex && _tagbtn_0.getState() != 1) {
					_tagbtn_0.setState(1);
				} else {
					if (-1 != m_nLastIndex && m_nLastIndex < m_nConstAryLength
							&& (_tagbtn_1 != null)) {
						_tagbtn_1.setState(0);
					}
					if (-1 != m_nCurIndex && m_nCurIndex < m_nConstAryLength
							&& (_tagbtn_0 != null)) {
						_tagbtn_0.setState(1);
						// The sound plays only when the selection actually changes.
						if (m_nLastIndex != m_nCurIndex) {
							Kernel.gameAudio.playSfx("button");
						}
					}
					// The slide also starts when the same tag is picked again, which re-centres
					// the strip after a drag.
					ProMoveDirection(m_strTagBtnNameAry[_nIndex]);
					_iseffect = false;
				}
			}
		}
		return _iseffect;
	}

	@Override
	public void Paint(Graphics g) {
		// Touch checks use only the top edge of the filled band, so every touch at Y 333 or below
		// is accepted.
		m_fCanDragPosY = 333.0f;
		g.drawFillRect(new RectF(21, m_fCanDragPosY, 770f, 420.0f), 0);
		DebugDrawTouchInfoXY();
	}

	@Override
	public void PaintOver(Graphics g) {
		PaintBuyOver(g);
	}

	public void PaintBuyOver(Graphics g) {
		// The overlay is left out while a group is sliding in.
		if (!m_bChildAniEvent) {
			Image _tempim = Kernel.GetImage("shop_ym");
			if (_tempim != null) {
				ArrayList<OGWindow> _vecCurWin = m_VecWinAry[m_nCurIndex];
				for (int j = 0; j < _vecCurWin.size(); j++) {
					OGWindow win = _vecCurWin.get(j);
					if (win != null) {

						// Custom slot 6 holds the bought flag stored by AddWeaponLabel.
						boolean is_buy = Tools.ConvertBoolean(win.GetCustom(6));

						if (is_buy) {

							float _x = win.GetPosX();
							float _y = win.GetPosY();

							g.drawImagef(_tempim, _x, _y, 0.5f, 0.5f, 0.5f,
									0.5f, 0f, -1);

						}

					}
				}
			}
		}
	}

	@Override
	public void UpDate() {
		switch (GetAniState()) {
		// When the strip settles, the previous group is reset off-screen and the group slide
		// starts at -15. UpDateChildTypeAni runs in the same frame, so the first step is already
		// -20.
		case EnumClickAniState: {
			boolean _bAniState = UpDateSltBtnAni();
			if (_bAniState) {
				m_bChildAniEvent = true;
				m_fChildSpeedPosX = -15f;

				ResetChildTypePosX();
			}
			UpDateChildTypeAni();
		}
			break;

		// Each tag's X becomes its X at press time, from custom slot 0, plus the finger's travel:
		// press at 300, finger at 260 and stored X 485 give 445.
		case EnumDragAniState: {
			if (m_bDragMove) {
				float _offsetModifyX = 0;
				float _touchX = Kernel.GetTouchInfo().x;
				float _ftagDragOfstX = _touchX - m_fPressXpos;
				for (int i = 0; i < m_strTagBtnNameAry.length; i++) {

					OGWindow _win = Kernel.getWindow(m_strTagBtnNameAry[i]);
					if (_win != null) {
						float _tagbtn_x = Tools.Convertfloat(_win
								.GetCustom(0));
						_win.SetPosX(_tagbtn_x + _ftagDragOfstX
								+ _offsetModifyX);
					}
				}
			}
		}
			break;
		}

	}

	/**
	 * Returns 0 when the marker window is not found.
	 */
	public float GetMidPosX() {
		OGWindow _midWin = Kernel.getWindow("LabelShopWeapon_mid");
		if (_midWin == null) {
			return 0f;
		}
		return _midWin.GetPosX();

	}

	public float GetMidPosY() {
		OGWindow _midWin = Kernel.getWindow("LabelShopWeapon_mid");
		if (_midWin == null) {
			return 0f;
		}
		return _midWin.GetPosY();

	}

	// 滑动
	public boolean UpDateSltBtnAni() // UpDate
	{
		// Returns true only on the frame the selected tag lands on the marker, which tells UpDate
		// to start the group slide.
		boolean _bCompleteAni = false;
		if (m_bSelectBtnEvent) {
			// The step grows by 3 each frame and keeps its sign: 3, 6, 9 and so on.
			float _fSpeedAdd = 3f;
			if (m_fSltSpeedPosX < 0) {
				m_fSltSpeedPosX += -_fSpeedAdd;
			} else {
				m_fSltSpeedPosX += _fSpeedAdd;
			}
			float _offsetModifyX = 0;
			OGWindow _selectWin = Kernel
					.getWindow(m_strTagBtnNameAry[m_nCurIndex]);
			if (_selectWin != null) // 目标第一层
			{
				float _selectXpos = _selectWin.GetPosX();
				float _midPosX = GetMidPosX();
				// The check uses the position before this frame's move, so the strip may overshoot
				// by one frame. With the marker at 400, a tag at 395 and a step of 12, the tag
				// goes to 407; on the next frame the offset is -7, the step becomes 0 and the tag
				// lands on 400.
				if (m_fSltSpeedPosX < 0) {
					if (_selectXpos <= _midPosX) {
						_offsetModifyX = _midPosX - _selectXpos;
						m_fSltSpeedPosX = 0f;
						m_bSelectBtnEvent = false;
					}
				} else {
					if (_selectXpos >= _midPosX) {
						_offsetModifyX = _midPosX - _selectXpos;
						m_fSltSpeedPosX = 0f;
						m_bSelectBtnEvent = false;
					}
				}
				// All tags move by the same amount, so their 85 spacing is kept.
				for (int i = 0; i < m_strTagBtnNameAry.length; i++) {

					OGWindow _win = Kernel.getWindow(m_strTagBtnNameAry[i]);
					if (_win != null) {
						_win.SetPosX(_win.GetPosX() + m_fSltSpeedPosX
								+ _offsetModifyX);
					}
				}
				if(m_bSelectBtnEvent == false)//把标签滑动位置调整完毕，则进行子项目动画。
				{
					_bCompleteAni = true;
				}
			}
		}
		return _bCompleteAni;
	}

	/**
	 * The group's step grows by 5 per frame to the left. Only the first button is checked, and the
	 * others land with it because every button started at its configured X plus the screen width.
	 */
	public void UpDateChildTypeAni() // UpDate
	{
		if (m_bChildAniEvent) {
			m_fChildSpeedPosX += -5f;
			float _offsetModifyX = 0;
			float _ShowPosX = GetChildInitPosX(m_nCurIndex);
			float _CurPosX = GetChildCurrentPosX(m_nCurIndex);
			// Once the next step would reach the configured X of the first button, the final frame
			// moves the buttons onto it and the slide stops.
			if ((_CurPosX + m_fChildSpeedPosX) <= _ShowPosX) {
				// The check looks one step ahead, so there is no overshoot: with show X 100,
				// current X 130 and a step of -20, the button goes to 110; on the next frame the
				// step of -25 would pass 100, so the offset is -10 and it lands on 100.
				_offsetModifyX = _ShowPosX - _CurPosX;
				m_fChildSpeedPosX = 0f;
				m_bChildAniEvent = false;
				// Going back to idle ends the click handling until the next tap or release.
				SetAniState(EnumInvalidState);
			}
			ArrayList<OGWindow> _vecCurWin = m_VecWinAry[m_nCurIndex];
			for (int j = 0; j < _vecCurWin.size(); j++) {
				OGWindow win = _vecCurWin.get(j);
				if (win != null) {
					win.SetPosX(win.GetPosX() + m_fChildSpeedPosX
							+ _offsetModifyX);
				}
			}
		}
	}

	/**
	 * Moves the previous group's buttons to the off-screen X in custom slot 1. When the same tag
	 * was picked again, the current group jumps off-screen and slides in once more.
	 */
	public void ResetChildTypePosX() {
		if (m_nLastIndex != -1) {
			ArrayList<OGWindow> _vecLastWin = m_VecWinAry[m_nLastIndex];
			for (int j = 0; j < _vecLastWin.size(); j++) {
				OGWindow win = _vecLastWin.get(j);
				if (win != null) {
					win.SetPosX(Tools.Convertfloat(win
							.GetCustom(1)));

				}
			}
		}
	}

	/**
	 * A tag left of the marker gets +3 and moves right; a tag on or right of the marker gets -3.
	 */
	public void ProMoveDirection(String _customName) {

		OGWindow _Win = Kernel.getWindow(_customName);
		if (_Win != null) {
			float _posX0 = _Win.GetPosX();
			float _posX1 = GetMidPosX();
			if (_posX0 < _posX1) {
				m_bSelectBtnEvent = true;
				m_fSltSpeedPosX = 3f;
				SetAniState(EnumClickAniState);

			} else {
				m_bSelectBtnEvent = true;
				m_fSltSpeedPosX = -3f;
				SetAniState(EnumClickAniState);
			}
		}
	}

	/**
	 * Returns the configured on-screen X from custom slot 0 of the group's first button; the group
	 * must not be empty, because ArrayList.get(0) throws on an empty list.
	 */
	public float GetChildInitPosX(int _index) {
		ArrayList<OGWindow> _vecWin = m_VecWinAry[_index];

		OGWindow win = _vecWin.get(0);
		float _x = 0f;
		if (win != null) {

			Object _x1 = win.GetCustom(0);
			_x = Tools.Convertfloat(_x1);
		}

		return _x;

	}

	public float GetChildCurrentPosX(int _index) {
		float _x = 0f;
		ArrayList<OGWindow> _vecWin = m_VecWinAry[_index];
		OGWindow win = _vecWin.get(0);
		if (win != null) {
			_x = win.GetPosX();
		}
		return _x;
	}


	/**
	 * This layer does not handle child, parent, self or action-end events.
	 */
	@Override
	public void Child_Event(int event, int handle) {

	}

	@Override
	public void This_Event(int event) {
		switch (event) {

		default: {

		}
			break;
		}

	}

	@Override
	public void Father_Event(int event) {

	}

	@Override
	public void Action_End(int id) {

	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		if (y<m_fCanDragPosY){
			return false;
		}
		// Each tag's custom data is replaced by its current X, which becomes the base for the drag
		// offset in UpDate.
		m_fPressXpos = x;

		for (int i = 0; i < m_strTagBtnNameAry.length; i++) {
			OGWindow _win = Kernel.getWindow(m_strTagBtnNameAry[i]);
			if (_win != null) {
				float _xpos = _win.GetPosX();
				_win.ClearCustom();
				_win.AddCustom(_xpos);
			}
		}

		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		if(y<m_fCanDragPosY){
			return false;
		}
		// Moves are ignored while a group slides in, so a drag cannot start in the middle of that
		// slide.
		if (m_bChildAniEvent) {
			return false;
		}
		m_bDragMove = true;
		
		SetAniState(EnumDragAniState);
		
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		m_fPressXpos = 0f;
		// For a tap, HitRect gives -1 when no tag is under the finger; ChangeSelectState then
		// changes nothing, and the click state idles because no slide flag is set.
		if (!m_bDragMove) {
			SetAniState(EnumClickAniState);
			if (!m_bChildAniEvent)// 当没有子项目动画事件时可以进行点击处理。
			{
				int _nHitIndex = HitRect(x, y);
				ChangeSelectState(_nHitIndex);
				Kernel.gameAudio.playSfx("button");
			}
		} else {
			SetAniState(EnumClickAniState);
			// If a group is still sliding, the drag flag stays set until a later release handles
			// it.
			if (!m_bChildAniEvent)// 当没有子项目动画事件时可以进行点击处理。
			{
				m_bDragMove = false;
				DragReleasedPro();
			}

		}
		return false;
	}

	/**
	 * Picks the tag to snap to after a drag. If the last tag is at or left of the marker, it is
	 * chosen; otherwise, if the first tag is at or right of it, the first is chosen; otherwise the
	 * tag under the marker is chosen. If the marker falls between tags, HitRect gives -1 and the
	 * strip stays where it was left.
	 */
	public void DragReleasedPro() {
		boolean _bCheckIndex = false;
		float _hitX = 0;

		float _mid_x = GetMidPosX();
		float _mid_y = GetMidPosY();
		if (_bCheckIndex == false) {
			OGWindow _winRight = Kernel
					.getWindow(m_strTagBtnNameAry[m_nConstAryLength - 1]);
			if (_winRight == null) {
				return;
			}
			float _selectXpos = _winRight.GetPosX();
			if (_selectXpos <= _mid_x) {
				_hitX = _selectXpos;
				_bCheckIndex = true;
			}
		}
		if (_bCheckIndex == false) {
			OGWindow _winLeft = Kernel.getWindow(m_strTagBtnNameAry[0]);
			if (_winLeft == null) {
				return;
			}
			float _selectXpos = _winLeft.GetPosX();
			if (_selectXpos >= _mid_x) {
				_hitX = _selectXpos;
				_bCheckIndex = true;
			}
		}

		if (_bCheckIndex) {
			int _nHitIndex = HitRect(_hitX, _mid_y);
			ChangeSelectState(_nHitIndex);
		} else {
			int _nHitIndex = HitRect(_mid_x, _mid_y);
			ChangeSelectState(_nHitIndex);

		}

	}

	/**
	 * Each tag's rectangle is centred on its position. The counter only advances for tags that are
	 * found, so it matches the array index while all six tags exist; -1 means no tag was hit.
	 */
	public int HitRect(float x, float y) {
		int _hitIndex = -1;
		int _TempGridIndex = -1;
		for (int i = 0; i < m_strTagBtnNameAry.length; i++) {
			OGWindow _win = Kernel.getWindow(m_strTagBtnNameAry[i]);
			if (_win != null) {
				float _Width = _win.GetWidth();
				float _Height = _win.GetHeight();
				float _posX = _win.GetPosX();
				float _posY = _win.GetPosY();
				float left = _posX - _Width / 2f;
				float top = _posY - _Height / 2f;
				float right = left + _Width;
				float bottom = top + _Height;
				RectF _rectf = new RectF(left, top, right, bottom);
				_TempGridIndex++;
				if (_rectf.contains(x, y)) {
					_hitIndex = _TempGridIndex;
					break;
				}
			}
		}
		return _hitIndex;
	}

	/**
	 * The value is stored without checks; UpDate ignores any value other than the click and drag
	 * states.
	 */
	public void SetAniState(int _nAniState) {
		m_nAniState = _nAniState;
	}

	public int GetAniState() {
		return m_nAniState;
	}

	/**
	 * Keys are not handled by this layer.
	 */
	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
