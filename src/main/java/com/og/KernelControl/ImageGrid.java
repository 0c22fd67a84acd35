/*
 * Draws m_nRow by m_nCol copies of one cell image, each cell holding an item image name, and turns
 * a tap into a hit-tested cell index passed to Down. The constructor stores nothing, so setImage
 * and SetRowCol must run before the grid has a size or item slots. A press records the touch point
 * and the window position, a move cancels the tap and drags the window along one axis, and a
 * release with no move sets found so the next UpDate hit-tests the press point.
 */
package com.og.KernelControl;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;

import java.util.ArrayList;

public class ImageGrid extends OGWindow {
	protected int m_nRow; // 格子行
	protected int m_nCol; // 格子列
	protected int m_nCanShowRow; // 显示的行
	protected int m_nCanShowCol; // 显示的列
	protected boolean found;
	protected boolean m_Down;
	protected float m_posx; // Touch Pos x
	protected float m_posy; // Touch Pos y
	protected Image m_grid_im; // 格子图片
	protected float m_fImageWidth; // 格子图片宽度
	protected float m_fImageHeight; // 格子图片高度
	protected float m_fGridWidth; // 区域宽度
	protected float m_fGridHeight; // 区域高度
	protected int m_nHitGridIndex; // 点中的格子Index
	protected String m_StrBGImage; // 地图背景图
	/**
	 * One name per cell in row-major order, index = row * m_nCol + col; an empty string marks an
	 * empty cell, so empty names are never stored.
	 */
	protected ArrayList<String> m_ArrayListItem = new ArrayList<String>();
	private boolean m_bDragMode = false; // true 横向false纵向
	/**
	 * True from the first move until release; while set, UpDate drags instead of handling a tap.
	 */
	private boolean m_bDragMove; // 拖拽state
	protected float m_testPosX;
	protected float m_testPosY;
	private float m_fPressXpos;

	/**
	 * The arguments are not stored; the fields keep their defaults and the item list starts empty.
	 */
	public ImageGrid(float _XPos, float _YPos, int _row, int _col, Image _im) {
		/* 参数未使用 */
	}

	/**
	 * Recomputes cell and grid size from the cell image and refills the item list with m_nRow *
	 * m_nCol blanks, dropping every item; with no image it does nothing. Example: a 48x32 cell, 3
	 * rows and 4 columns give a 192x96 grid and 12 slots.
	 */
	public void ResetData() {
		if (m_grid_im != null) {
			m_nHitGridIndex = -1;
			m_fImageWidth = m_grid_im.GetWidth();
			m_fImageHeight = m_grid_im.GetHeight();
			m_fGridWidth = m_fImageWidth * this.GetCol();
			m_fGridHeight = m_fImageHeight * this.GetRow();
			this.setAnchor(0, 0);
			this.SetSize(m_fGridWidth, m_fGridHeight);
			m_Down = false;
			m_bDragMove = false;
			found = false;
			m_fPressXpos = 0;
			m_bDragMode = false;
			m_ArrayListItem.clear();
			for (int i = 0; i != (m_nRow * m_nCol); i++) {
				m_ArrayListItem.add("");
			}
			m_ArrayListItem.trimToSize();
		}
	}

	/**
	 * Returns the row-major index of the cell containing the point, in grid coordinates, or -1,
	 * and stores it as the hit index. RectF.contains takes the left and top edges but not the
	 * right and bottom, so an edge point belongs to one cell. Example: 50x40 cells, 4 columns,
	 * point (120, 50) is row 1, column 2, index 6.
	 */
	public int HitRect(float x, float y) {
		int _hitIndex = -1;
		int _TempGridIndex = -1;
		for (int i = 0; i < m_nRow; i++) {
			for (int j = 0; j < m_nCol; j++) {
				float Left = j * m_fImageWidth;
				float top = i * m_fImageHeight;
				float right = Left + m_fImageWidth;
				float bottom = top + m_fImageHeight;
				RectF _rect = new RectF(Left, top, right, bottom);
				_TempGridIndex++;
				if (_rect.contains(x, y)) {
					_hitIndex = _TempGridIndex;
					break; // 查找到了跳出
				}
			}
		}
		SetHitGridIndex(_hitIndex);
		return _hitIndex; // 格子index
	}

	public void SetHitGridIndex(int _nHitGridIndex) {
		this.m_nHitGridIndex = _nHitGridIndex;
	}

	public int GetHitGridIndex() {
		return this.m_nHitGridIndex;
	}

	public void setImage(Image _im) {
		m_grid_im = _im;
		ResetData();
	}

	public Image GetImage() {
		return this.m_grid_im;
	}

	/**
	 * Fills the slot only if it is empty; an occupied slot or an out-of-range index is left as is.
	 */
	public void AddItem(int index, String _strimage) {
		int indexNum = (m_nRow * m_nCol);
		if (index >= 0 && index < indexNum && !_strimage.equals("")
				&& m_ArrayListItem != null
				&& index < m_ArrayListItem.size()&& index>=0) {
			if (m_ArrayListItem.get(index).equals("")) {
				m_ArrayListItem.set(index, _strimage);
			}
		}
	}

	/**
	 * Uses the first empty slot in row-major order; a full grid is left unchanged.
	 */
	public void AddItem(String _strimage) {
		if (!_strimage.equals("") && m_ArrayListItem != null) {

			for (int i = 0; i < m_ArrayListItem.size(); i++) {
				if (m_ArrayListItem.get(i).equals("")) {
					m_ArrayListItem.set(i, _strimage);
					return; // 遍历到数组为空的就停下
				}
			}
		}
	}

	/**
	 * Any non-empty name clears the slot; it is not compared with the stored one.
	 */
	public void DelItem(int index, String _strimage) {
		int indexNum = (m_nRow * m_nCol);
		if (index >= 0 && index < indexNum && !_strimage.equals("")
				&& m_ArrayListItem != null
				&& index < m_ArrayListItem.size()&& index>=0) {
			if (!m_ArrayListItem.get(index).equals("")) {
				m_ArrayListItem.set(index, "");
			}
		}

	}

	/**
	 * Clears only the first matching slot, so a name stored twice needs two calls.
	 */
	public void DelItem(String _strimage) {
		if (!_strimage.equals("") && m_ArrayListItem != null) {

			for (int i = 0; i < m_ArrayListItem.size(); i++) {
				String s1 = m_ArrayListItem.get(i);
				if (s1.equals(_strimage)) {
					m_ArrayListItem.set(i, "");
					return; // 找到指定图片，并设置为""
				}
			}
		}
	}

	/**
	 * Each setter runs ResetData, so all items are lost.
	 */
	public void SetRowCol(int _nRow, int _nCol) {
		this.SetRow(_nRow);
		this.SetCol(_nCol);
	}

	public void SetRow(int _nRow) {
		this.m_nRow = _nRow;
		ResetData();
	}

	public void SetCol(int _nCol) {
		this.m_nCol = _nCol;
		ResetData();
	}

	public int GetRow() {
		return m_nRow; // 返回原始数据的行列数
	}

	public int GetCol() {
		return m_nCol;
	}

	// true 横向false纵向
	public void SetDragMode(boolean _bDragMode) {
		m_bDragMode = _bDragMode;
	}

	public boolean GetDragMode() {
		return m_bDragMode;
	}

	public void SetShowRowCol(int _Row, int _Col) {
		m_nCanShowRow = _Row;
		m_nCanShowCol = _Col;
	}

	public int GetShowRow() {
		return m_nCanShowRow;
	}

	public int GetShowCol() {
		return m_nCanShowCol;
	}

	public void SetBGImage(String _image) {
		m_StrBGImage = _image;
	}

	public String GetBGImage(String _image) {
		return m_StrBGImage;
	}

	@Override
	public void Paint(Graphics g) {
		if (m_grid_im != null) {
			/* 绘制背景图 */
			if (m_StrBGImage != null && !m_StrBGImage.equals("")) {
				Image _tempim = Kernel.GetImage(m_StrBGImage);
				if (_tempim != null) {
					float _bg_w = _tempim.GetWidth();
					float _bg_h = _tempim.GetHeight();

					// Stretches the background to the whole grid, e.g. a 100x50 image on a 200x100
					// grid is drawn at scale 2.
					g.drawImagef(_tempim, 0, 0, 0, 0, m_fGridWidth / _bg_w,
							m_fGridHeight / _bg_h, 0, 0x97FFFFFF);
				}
			}

			int _countIndex = 0;
			for (int i = 0; i < m_nRow; i++) {
				for (int j = 0; j < m_nCol; j++) {
					g.drawImage(m_grid_im, j * m_fImageWidth, i * m_fImageHeight, 0, 0, 1, 1, 0, -1);
					if (_countIndex < m_ArrayListItem.size()&&_countIndex>=0) {
						String s1Item = m_ArrayListItem.get(_countIndex);
						if (!s1Item.equals("")) {
							Image _tempim = Kernel.GetImage(s1Item);
							if (_tempim != null) {
								float _item_w = _tempim.GetWidth();
								float _item_h = _tempim.GetHeight();

								// Items are scaled to the cell minus 10 and placed 5 right and 10
								// down, ending flush with the cell bottom; a 50x40 cell and an
								// 80x60 item give scale 0.5, spanning x+5 to x+45 and y+10 to
								// y+40.
								g.drawImagef(s1Item, j * m_fImageWidth + 5, i
										* m_fImageHeight + 10, 0, 0, (m_fImageWidth-10) / _item_w,
										(m_fImageHeight-10) / _item_h, 0, -1);
							} else {
								OG_LOG.e("ImageGrid draw item error, no find item = "+s1Item);
							}
						}
						_countIndex++;
					}
				}
			}
		}

		// Debug readout, drawn even with no cell image: window position, drag values and current
		// touch point at y 10, 40 and 70.
		DrawTouchInfoXY(g, 300, 10, this.GetPosX(), this.GetPosY());
		float _touchX = Kernel.GetTouchInfo().x;
		float _touchY = Kernel.GetTouchInfo().y;
		DrawTouchInfoXY(g, 300, 40, m_testPosX, m_testPosY);
		DrawTouchInfoXY(g, 300, 70, _touchX, _touchY);

	}

	public void DrawTouchInfoXY(Graphics g, float Xpos, float Ypos, float x,
			float y) {
		Image _tempim = Kernel.GetImage("touchNum");
		if (_tempim != null) {
			float _TempXPos = Xpos + _tempim.GetWidth() / 10 + 30;
			g.drawNumber("touchNum", Xpos, Ypos, 0, 0, 1, 1, 0, (int) x, 1,-1);
			g.drawNumber("touchNum", _TempXPos, Ypos, 0, 0, 1, 1, 0, (int) y, 1,-1);
		}
	}

	@Override
	public void UpDate() {
		// The offset from the press-time position is added back to it, so the window coordinate
		// equals the touch coordinate: stored x 100 and touch x 130 give offset 30 and x 130. True
		// drag mode moves along x, false along y.
		if (m_bDragMove) {
			if (GetDragMode()) {
				float _touchX = Kernel.GetTouchInfo().x;
				float _tag_x = Tools.Convertfloat(GetCustom(0));
				float _fDragOffsetX = _touchX - _tag_x;
				SetPosX(_tag_x + _fDragOffsetX);
				m_testPosX = _tag_x;
				m_testPosY = m_fPressXpos;
			} else {
				float _touchY = Kernel.GetTouchInfo().y;
				float _tag_y = Tools.Convertfloat(GetCustom(1));
				float _fDragOffsetY = _touchY - _tag_y;
				SetPosY(_tag_y + _fDragOffsetY);
				m_testPosX = _tag_y;
				m_testPosY = _fDragOffsetY;
			}
		} else if (found) {
			// Only a release with no move since the press sets found, so a drag is no click.
			HitRect(m_posx, m_posy);
			Down(m_nHandle);
			found = false;
		}
	}

	@Override
	public void Action_End(int nEventType) {

	}

	@Override
	public void This_Event(int nEventType) {

	}

	@Override
	public void Child_Event(int nEventType, int nParam) {

	}

	@Override
	public void Father_Event(int nEventType) {

	}

	@Override
	public boolean OnTouchPressed(int nID, float fX, float fY) {
		DebugSetHandle(m_nHandle);
		m_posx = fX;
		m_posy = fY;
		m_Down = true;
		ClearCustom();
		// ClearCustom runs first, so the press-time x and y land in slots 0 and 1 where the drag
		// code reads them.
		AddCustom(this.GetPosX(), this.GetPosY()); // index 0 = x, index 1 = y
		return true;
	}

	@Override
	public boolean OnTouchReleased(int nID, float fX, float fY) {
		DebugSetHandle(-1);
		if (m_Down && !m_bDragMove) {
			found = true;
		}
		m_Down = false;
		m_bDragMove = false;
		m_fPressXpos = 0.0f;
		return true;
	}

	@Override
	public boolean OnTouchMoved(int nID, float fX, float fY) {
		DebugSetHandle(m_nHandle);
		// Cancels any pending tap and starts a drag even without a press; the position is applied
		// here and again each UpDate until release.
		this.found = false;
		m_bDragMove = true;
		if (m_Down) {
			m_bDragMove = true;
		}

		if (GetDragMode()) {
			float _touchX = Kernel.GetTouchInfo().x;
			float _tag_x = Tools.Convertfloat(GetCustom(0));
			float _fDragOffsetX = _touchX - _tag_x;
			SetPosX(_tag_x + _fDragOffsetX);
			m_testPosX = _tag_x;
			m_testPosY = m_fPressXpos;
		} else {
			float _touchY = Kernel.GetTouchInfo().y;
			float _tag_y = Tools.Convertfloat(GetCustom(1));
			float _fDragOffsetY = _touchY - _tag_y;
			SetPosY(_tag_y + _fDragOffsetY);
			m_testPosX = _tag_y;
			m_testPosY = _fDragOffsetY;
		}
		return false;
	}

	@Override
	public boolean KeyPressed(int nID, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int nID, KeyEvent event) {
		return false;
	}

	public void Down(int nHandle) {
	}

	@Override
	public void PaintOver(Graphics g) {
	}
}
