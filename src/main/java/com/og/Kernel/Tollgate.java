/*
 * Turns a touch press followed by a release, with no move between them, into a call to Down made
 * from the next UpDate. Press and release play the down and up actions unless these are -1, and
 * the setters accept only ids the combo action manager contains. Down is empty here for subclasses
 * to override.
 */
package com.og.Kernel;

import android.view.KeyEvent;

/**
 * 关卡, 标记关卡号
 */
public class Tollgate extends OGWindow {
	protected int action_down;
	protected int action_up;
	protected boolean down;
	protected boolean move;
	protected boolean found;

	public Tollgate(float x, float y, float width, float height) {
		SetSize(width, height);
		this.action_down = ControlAction.m_nBtnDownAction;
		this.action_up = ControlAction.m_nBtnUpAction;
		this.down = false;
		this.move = false;
		this.found = false;
		this.setAnchor(width / 2, height / 2);
		setPosition(x, y);
	}

	@Override
	public void Paint(Graphics g) {

	}

	@Override
	public void UpDate() {
		// Firing here rather than in the touch handler runs Down during the update pass; clearing
		// found makes each tap fire once.
		if (found) {
			Down(m_nHandle);
			found = false;
		}
	}

	@Override
	public void Action_End(int nID) {

	}

	@Override
	public void This_Event(int nEventType) {

	}

	@Override
	public void Father_Event(int nEventType) {

	}

	@Override
	public boolean OnTouchPressed(int nID, float fX, float fY) {
		if (action_down != -1) {
			play_action(action_down, 1.0f);
		}
		down = true;
		return true;
	}

	@Override
	public boolean OnTouchReleased(int nID, float fX, float fY) {
		// The up action plays after any press, even a dragged one; only the tap is cancelled by a
		// move. A release without a press just resets the flags.
		if (down) {
			if (!move) {
				found = true;
			}
			if (action_up != -1) {
				play_action(action_up, 1.0f);
			}
		}
		move = false;
		down = false;
		return true;
	}

	@Override
	public boolean OnTouchMoved(int nID, float fX, float fY) {
		move = true;
		return true;
	}

	@Override
	public boolean KeyPressed(int nID, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int nID, KeyEvent event) {
		return false;
	}

	public void Child_Event(int nEventType, int nParam) {
	}

	public void Down(int nHandle) {
	}

	public void setDownAction(int nID) {
		// An unknown id keeps the previous action.
		if (Kernel.GetComboActionMgr().contain(nID)) {
			action_down = nID;
		}
	}

	public void setUpAction(int nID) {
		if (Kernel.GetComboActionMgr().contain(nID)) {
			action_up = nID;
		}
	}

	@Override
	public void PaintOver(Graphics g) {
		
	}
}
