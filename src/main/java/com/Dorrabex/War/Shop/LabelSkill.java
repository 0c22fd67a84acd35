/*
 * Builds a horizontal strip of skill buttons from the rows of the "SkillConfig" table and lets the
 * player drag it or tap a button. Each button's custom array holds its x position in slot 0,
 * followed by the row's columns. A press stores every button's current x in slot 0. A move
 * switches to the drag state, where UpDate offsets the strip by the finger's travel. On release, a
 * tap opens the skill tip dialog with that row's data. A drag instead selects a button near the
 * middle marker, and the click animation slides the strip until that button sits on the marker.
 */
package com.Dorrabex.War.Shop;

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

public class LabelSkill extends Layer implements ServerMessage{
	private	XmlParser			m_XmlParser;
	/**
	 * Set by any move event and cleared on release; OnTouchReleased uses it to tell a drag from a
	 * tap.
	 */
	private	boolean				m_bDragMove;
	private	float				m_fPressXpos;
	private	boolean				m_bSelectBtnEvent;
	/**
	 * Per-frame horizontal step of the click animation; its sign gives the direction and its size
	 * grows by 3 each update.
	 */
	private	float				m_fSltSpeedPosX;
	private	Vector< String >	m_vecTagBtnName;				//存储标签按钮名称
	private	int					m_nConstAryLength;				//存储时的标签按钮总数

	private final	float		m_fTagBtnPosXStep = 195; 		//标签按钮位置坐标步长
	
	/**
	 * Values for m_nAniState: UpDate runs the slide animation in the click state, follows the
	 * finger in the drag state, and does nothing otherwise.
	 */
	private final	int			EnumInvalidState			= 0;
	private final	int			EnumClickAniState			= 1;
	private final	int			EnumDragAniState			= 2;

	private int m_nLastIndex = -1;
	private int m_nCurIndex = -1;	
		
	protected int		m_nAniState	= 0; 

	public LabelSkill(float x, float y, float width, float height, float anchorx, float anchory) {
		super(x, y, width, height, anchorx, anchory);

		m_XmlParser = null;
		
		m_nCurIndex = 0;
		m_nLastIndex = 0;
		
		m_bSelectBtnEvent = false;
		m_fSltSpeedPosX = 0;
		m_fPressXpos = 0;		
		
		SetAniState(EnumInvalidState);
		m_bDragMove = false;
		
		m_vecTagBtnName = new Vector< String >();

		InitWeaponSelectBtn();
	}

	/**
	 * Adds one button for each row whose name is non-empty, whose shop skill state is active and
	 * whose item image name is non-empty. Skipped rows take no slot, so the buttons stay evenly
	 * spaced.
	 */
	public void InitWeaponSelectBtn()
	{		
		//读取Xml
		m_XmlParser = Kernel.GetXml( "SkillConfig" );
		if( m_XmlParser == null )
		{
			OG_LOG.e( "Kernel.GetXml(SkillConfig) error" );
		}
		
		int _row	= m_XmlParser.GetRow();
		
		Image	_tempIm		= Kernel.GetImage( "skill_bg" );
		float	_tempMidPosX= Kernel.GetScreenWidth()/2.0f;
		float	_tempMidPosY= 200;

		float	_tempXpos	= _tempMidPosX;
		float	_tempYpos	= _tempMidPosY;
		m_vecTagBtnName.clear();
		int		posindex = 0;
		for( int i = 0; i < _row; i++ )
		{
			m_XmlParser.GetXmlSection( i, COL_SKILL_INDEX_NAME );
			Object	_objName	= m_XmlParser.GetXmlSection( i, COL_SKILL_NAME );
			Object	_objitem = m_XmlParser.GetXmlSection( i, COL_SKILL_ITEM );
			m_XmlParser.GetXmlSection( i, COL_SKILL_TIP );

			String _strImage = Tools.ConvertString(_objName);

			// 如果技能名字为空，则不显示
			if( _strImage.equals("") )
			{
				continue;
			}
			
			// 如果技能没有激活，则不显示
			if(!WPE.GetStoreShopSkillState(_strImage))
			{
				continue;
			}

			String _strItem = Tools.ConvertString(_objitem);
			if(_strItem.equals(""))
			{
				continue;
			}
			// posindex counts only the buttons added so far. With a screen width of 800, the
			// buttons sit at x 400, 595, 790 and so on.
			float _newXpos = _tempXpos + posindex * m_fTagBtnPosXStep;
			posindex++;
			ShowImage _tempTagbtn = new ShowImage( _newXpos, _tempYpos, Kernel.GetImage(_strItem));
			String _str0 = "LabelSkill_" + _strItem;

			m_vecTagBtnName.add( _str0 );

			// Slot 0 must hold the x position, because the drag code reads it back and the tap
			// code strips it before passing the rest on.
			_tempTagbtn.ClearCustom();
			_tempTagbtn.AddCustom(_newXpos);

			ObjectArray _tempObjectArray = m_XmlParser.GetColObjectArray(i);
			_tempTagbtn.StrCatCustomArray(_tempObjectArray);

			AddChild( _tempTagbtn,  _str0);
		}
		
		m_nConstAryLength = m_vecTagBtnName.size();

		// The marker and the initial selection are only set up when at least one button exists,
		// since they read index 0.
		if(CheckBagState())
		{
			AddChild(new ShowImage( _tempMidPosX, _tempMidPosY, _tempIm ),"LabelSkill_mid");
			OGWindow _midWin = Kernel.getWindow("LabelSkill_mid");
			if (null != _midWin)
			{
				_midWin.Hide(false);
			}
	
			((ShowImage)(Kernel.getWindow(m_vecTagBtnName.get(0)))).setState(1);
	
			// The first button already sits on the marker, so ProMoveDirection picks speed -3 and
			// the first update snaps with a zero offset.
			m_nCurIndex = 0;
			m_nLastIndex = 0;
			
			//将第一个标签按钮移到中间
			ChangeSelectState( m_nCurIndex );
		}
	}
	
	/**
	 * True only when at least one button was built. The update and touch handlers return early
	 * otherwise, which keeps their index 0 and last-index lookups in range.
	 */
	public boolean CheckBagState() {
		if (m_nConstAryLength > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Indexes outside 0..m_nConstAryLength-1, including the -1 that HitRect returns on a miss,
	 * leave the selection and animation untouched.
	 */
	private boolean ChangeSelectState( int _nIndex )
	{
		if( _nIndex < 0 || _nIndex >= m_nConstAryLength )
		{
			return false;
		}

		m_nLastIndex = m_nCurIndex;
		m_nCurIndex = _nIndex;

		ProMoveDirection(m_vecTagBtnName.get(_nIndex));
		return false;
	}

	@Override
	public void Paint(Graphics g) 
	{
		float _ScreenWidth	= Kernel.GetScreenWidth() ;
		float _ScreenHeight = Kernel.GetScreenHeight() ;
		
		// Covers the whole screen with the colour 0x78000000 on every paint.
		g.drawFillRect((new RectF(0, 0, _ScreenWidth, _ScreenHeight )),0x78000000);	
		//调试画触摸坐标
		DebugDrawTouchInfoXY();
	}
	
	@Override
	public void PaintOver(Graphics g) 
	{
	
	}

	public void UpDate() 
	{
		if( !CheckBagState() )
		{
			return ;
		}
		
		int		 _nAniState = GetAniState();
		switch( _nAniState )
		{
		case EnumClickAniState:
			UpDateSltBtnAni();
			break;
		case EnumDragAniState:
			if( m_bDragMove )
			{
				float _offsetModifyX = 0;

				// Each button goes to the x it had at press time plus the finger's travel. A
				// button stored at 595, pressed at 300 and dragged to 250, is drawn at 545.
				float _touchX = Kernel.GetTouchInfo().x;
				float _ftagDragOfstX = _touchX - m_fPressXpos;//按钮拖动偏移量
				
				OGWindow _win; 

				for (int i = 0; i < m_nConstAryLength; i++)
				{
					_win = Kernel.getWindow( m_vecTagBtnName.get( i ) );
					if (null != _win)
					{
						float _tagbtn_x = Tools.Convertfloat( _win.GetCustom( 0 ) );
						_win.SetPosX(_tagbtn_x + _ftagDragOfstX + _offsetModifyX);
					}
				}
			}
			break;
		default:
			break;
		}
	}
	
	public float GetMidPosX()
	{
		OGWindow _midWin = Kernel.getWindow("LabelSkill_mid");
		if (null == _midWin)
		{
			return 0;
		}
		else
		{
			return _midWin.GetPosX();
		}
	}
	
	public float GetMidPosY()
	{
		OGWindow _midWin = Kernel.getWindow("LabelSkill_mid");
		if (null == _midWin)
		{
			return 0;
		}
		else
		{
			return _midWin.GetPosY();
		}
	}
	
	/**
	 * Moves every button by the same growing step until the selected button reaches the marker,
	 * then snaps it exactly onto the marker. Returns true on the update that finishes.
	 */
	public boolean UpDateSltBtnAni()
	{
		if( !m_bSelectBtnEvent )
		{
			return false;
		}

		// The step is ±3 from ProMoveDirection, so the first update moves ±6, then ±9, ±12 and so
		// on.
		if( m_fSltSpeedPosX < 0)
		{
			m_fSltSpeedPosX += -3.0f;
		}
		else
		{
			m_fSltSpeedPosX += 3.0f;
		}

		float _offsetModifyX = 0;
		OGWindow _selectWin = Kernel.getWindow( m_vecTagBtnName.get( m_nCurIndex ) );
		if (null == _selectWin)
		{
			return false;
		}

		float _selectXpos = _selectWin.GetPosX();

		float _midPosX = GetMidPosX();

		// The check uses the position before this update's move, so the strip can overshoot for
		// one update. For example, a button at 380 heading to 400 moves to 386, 395 and 407; the
		// next update sees 407 >= 400 and shifts everything by -7 instead of moving.
		if(m_fSltSpeedPosX < 0)
		{
			if( _selectXpos <=  _midPosX )
			{
				_offsetModifyX = _midPosX-_selectXpos;
				m_fSltSpeedPosX = 0;
				m_bSelectBtnEvent = false;
			}
		}
		else
		{
			if( _selectXpos >= _midPosX )
			{
				_offsetModifyX = _midPosX-_selectXpos;
				m_fSltSpeedPosX = 0;
				m_bSelectBtnEvent = false;
			}
		}

		OGWindow _win;
		for (int i = 0; i < m_nConstAryLength; i++)
		{
			_win = Kernel.getWindow( m_vecTagBtnName.get( i ) );
			if (null != _win)
			{
				_win.SetPosX(_win.GetPosX() + m_fSltSpeedPosX + _offsetModifyX);
			}
		}

		return !m_bSelectBtnEvent;
	}

	/**
	 * The strip moves right (+3) when the named button is left of the marker, and left (-3)
	 * otherwise, including when it is exactly on it.
	 */
	public void ProMoveDirection( String _customName )
	{
		OGWindow _Win = Kernel.getWindow( _customName );
		if (null != _Win)
		{
			float _posX0 = _Win.GetPosX();
			float _posX1 = GetMidPosX();
			if( _posX0 < _posX1)
			{
				m_bSelectBtnEvent = true;
				m_fSltSpeedPosX   = 3.0f;
				SetAniState( EnumClickAniState );
			}
			else
			{
				m_bSelectBtnEvent = true;
				m_fSltSpeedPosX   = -3.0f;
				SetAniState( EnumClickAniState );
			}
		}
	}
	
	@Override
	public boolean OnTouchPressed(int id, float x, float y) 
	{
		if( !CheckBagState() )
		{
			return false;
		}

		// Refreshes slot 0 with each button's current x, so a drag is measured from where the
		// strip stood at this press.
		m_fPressXpos = x;
		OGWindow _win;
		for (int i = 0; i < m_nConstAryLength; i++)
		{
			_win = Kernel.getWindow( m_vecTagBtnName.get( i ) );
			if (null != _win)
			{
				float _xpos = _win.GetPosX();
				_win.SetCustom(0, _xpos);
			}
		}

		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) 
	{
		if( !CheckBagState() )
		{
			return false;
		}

		m_bDragMove = true;

		SetAniState( EnumDragAniState );
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y)
	{
		if( !CheckBagState() )	
		{
			return false;
		}

		// A release with no move in between counts as a tap on whatever button lies under the
		// finger.
		m_fPressXpos = 0;

		//两种情况：点击或滑动
		if( !m_bDragMove )
		{

			int _nHitIndex = HitRect( x, y );
			if( _nHitIndex >= 0 )
			{
				OGWindow _win = Kernel.getWindow( m_vecTagBtnName.get( _nHitIndex ) );
				if (null != _win)
				{
					ObjectArray _objAry = _win.GetCustomArray();
					// Slot 0 is the stored x position, so it is removed before the row data is
					// handed to the dialog scene.
					ObjectArray _tempAry = new ObjectArray(_objAry);
					_tempAry.remove(0);
					
					//显示技能提示界面
					Kernel.GetScene("DialogSkillTips").CopyCustomArray(_tempAry);
					Kernel.GetScene("SceneSkill").ShowScene("DialogSkillTips");
					
					Kernel.gameAudio.playSfx("button1");
				}
			}
		}
		else
		{
			// The click state has m_bSelectBtnEvent still false here, so the strip stays put
			// unless DragReleasedPro selects a valid index.
			SetAniState( EnumClickAniState );
			m_bDragMove = false;
			DragReleasedPro();
		}
		return false;
	}
	
	/**
	 * If the strip was dragged so far left that the last button is at or left of the marker, the
	 * last button's centre is tested. If it was dragged so far right that the first button is at
	 * or right of the marker, the first one is tested. Otherwise the point at the marker is
	 * tested, and the button found is animated onto the marker.
	 */
	public void DragReleasedPro()
	{
		boolean _bCheckIndex = false;
		float	_hitX = 0;
		float   _mid_x = GetMidPosX(); 
		float   _mid_y = GetMidPosY(); 

		if(!_bCheckIndex)
		{
			OGWindow _winRight = Kernel.getWindow( m_vecTagBtnName.get( m_nConstAryLength-1 ) );
			if (null == _winRight)
			{
				return;
			}
			
			float _selectXpos = _winRight.GetPosX();
			if(_selectXpos <= _mid_x)
			{
				_hitX = _selectXpos;
				_bCheckIndex = true;
			}
		}

		if(!_bCheckIndex)
		{
			OGWindow _winLeft = Kernel.getWindow( m_vecTagBtnName.get( 0 ) );
			if (null == _winLeft)
				return;
			
			float _selectXpos = _winLeft.GetPosX();
			if(_selectXpos >= _mid_x)
			{
				_hitX = _selectXpos;
				_bCheckIndex = true;
			}
		}

		if( _bCheckIndex )
		{
			int _nHitIndex = HitRect( _hitX, _mid_y );
			ChangeSelectState( _nHitIndex );
		}
		else
		{
			int _nHitIndex = HitRect( _mid_x, _mid_y );
			ChangeSelectState( _nHitIndex );
		}
	}

	/**
	 * Each button's rectangle is centred on its position. The search returns the first button in
	 * list order that contains the point, or -1 when none does.
	 */
	public int HitRect( float x, float y )
	{
		int  _TempGridIndex = -1;
		int  _hitIndex      = -1;
		OGWindow _win;
		
		for (int i = 0; i < m_nConstAryLength; i++)
		{
			_win = Kernel.getWindow( m_vecTagBtnName.get( i ) );
			if (null != _win)
			{
				float _Width  = _win.GetWidth();
				float _Height = _win.GetHeight();

				float _posX = _win.GetPosX();
				float _posY = _win.GetPosY();
				float Left  = _posX - _Width/2;
				float top   = _posY - _Height/2;
				float right = Left + _Width;
				float bottom= top + _Height;

				RectF _rectf = new RectF( Left, top, right, bottom );
				// The counter advances only for windows that were found, so the returned index
				// counts found buttons rather than list positions.
				_TempGridIndex++;
				if( _rectf.contains( x, y ) )
				{
					_hitIndex	= _TempGridIndex;
					return _hitIndex;
				}
			}
		}

		return _hitIndex; 
	}
	
	public void SetAniState( int _nAniState )
	{
		m_nAniState = _nAniState;
	}

	public int GetAniState()
	{
		return m_nAniState;
	}

	@Override
	public void This_Event(int event) {
		
	}

	@Override
	public void Child_Event(int event, int handle) {
		
	}

	@Override
	public void Father_Event(int event) {		
		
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
	public void Action_End(int id) {		
		
	}
}
