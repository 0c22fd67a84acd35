/*
 * Constructing one instance builds a fixed set of combo actions through the combo-action manager
 * and stores their IDs in static fields, so other code can start them later by ID. Each field
 * stays -1 until the constructor has run, and constructing again creates new actions and
 * overwrites the IDs. Every action is made by create(true), given its steps, and only then has its
 * ID read. The set covers button press, release and move feedback, control show and hide, the
 * scene manager's show and hide transitions, and pause-menu slides and fades.
 */
package com.og.Kernel;

import com.og.Action.ComboAction;
import com.og.Action.Move;
import com.og.Action.Rotate;
import com.og.Action.Scale;
import com.og.DataTool.Color;
import com.og.DataTool.Colour;
import com.og.DataTool.Vector2;

public class ControlAction {
	public static int m_nBtnDownAction = -1;
	public static int m_nBtnMoveAction = -1;
	public static int m_nBtnUpAction = -1;
	public static int m_nControlShow = -1;
	public static int m_nControlHide = -1;
	public static int m_nPauseBtnShow = -1;
	public static int m_nPauseBtnHide = -1;
	public static int m_nPauseLayerHide = -1;
	public static int m_nPauseBgShow = -1;
	public static int m_nPauseBgHide = -1;
	public static int m_nPausePandaShow = -1;
	public static int m_nPausePandaHide = -1;

	public ControlAction() {
		ComboAction ca = Kernel.GetComboActionMgr().create(true);
		// Pressing shrinks from full size to 0.95 with duration argument 30, and the release
		// action below grows back with 50.
		ca.AddAction(Scale.To(new Vector2(1f, 1f),new Vector2(0.95f, 0.95f), 30, 0));
		m_nBtnDownAction = ca.getID();
		ca = Kernel.GetComboActionMgr().create(true);
		ca.AddAction(Scale.To(new Vector2(0.95f, 0.95f),new Vector2(1f, 1f), 50, 0));
		m_nBtnUpAction = ca.getID();
		ca = Kernel.GetComboActionMgr().create(true);
		// The move feedback holds two rotation steps, 0 to 90 degrees and back to 0; the second
		// step's last argument, 100, equals the first step's length argument.
		ca.AddAction(Rotate.To(0f, 90f, 100, 0));
		ca.AddAction(Rotate.To(90f, 0f, 100, 100));
		m_nBtnMoveAction = ca.getID();
		
		ca = Kernel.GetComboActionMgr().create(true);
		// Only the first colour component changes, rising from 0 to 1 here and falling from 1 to 0
		// in the hide action below.
		ca.AddAction(Color.To(new Colour(0f,1f,1f,1f), new Colour(1f,1f,1f,1f), 200, 0));
		m_nControlShow = ca.getID();
		
		ca = Kernel.GetComboActionMgr().create(true);		
		ca.AddAction(Color.To(new Colour(1f,1f,1f,1f), new Colour(0f,1f,1f,1f), 200, 0));
		m_nControlHide = ca.getID();
		
		ca = Kernel.GetComboActionMgr().create(true);		
		// Start and end colours are identical, so the scene manager's show and hide actions keep
		// the colour unchanged for their 500 length.
		ca.AddAction(Color.To(new Colour(1f,1f,1f,1f), new Colour(1f,1f,1f,1f), 500, 0));
		Kernel.GetSceneMgr().set_show_action(ca.getID());
		ca = Kernel.GetComboActionMgr().create(true);		
		ca.AddAction(Color.To(new Colour(1f,1f,1f,1f), new Colour(1f,1f,1f,1f), 500, 0));
		Kernel.GetSceneMgr().set_hide_action(ca.getID());
		
		//暂停菜单动作
		ca = Kernel.GetComboActionMgr().create(true);
		// The pause button slides along x between 800 and 720 at y 0, inward to show and outward
		// to hide.
		ca.AddAction(Move.To(800f, 0f, 720f, 0f, 100, 0));
		m_nPauseBtnShow = ca.getID();
		ca = Kernel.GetComboActionMgr().create(true);
		ca.AddAction(Move.To(720f, 0f, 800f, 0f, 100, 0));
		m_nPauseBtnHide = ca.getID();
		ca = Kernel.GetComboActionMgr().create(true);
		// Start and end are both (0,0), so this hide action leaves the layer where it is for its
		// 200 length.
		ca.AddAction(Move.To(0f, 0f, 0f, 0f, 200, 0));
		m_nPauseLayerHide = ca.getID();
		ca = Kernel.GetComboActionMgr().create(true);		
		// The pause background's first colour component moves between 0 and 0.5, and never reaches
		// full.
		ca.AddAction(Color.To(new Colour(0f,1f,1f,1f), new Colour(0.5f,1f,1f,1f), 100, 0));
		m_nPauseBgShow = ca.getID();
		ca = Kernel.GetComboActionMgr().create(true);		
		ca.AddAction(Color.To(new Colour(0.5f,1f,1f,1f), new Colour(0f,1f,1f,1f), 100, 0));
		m_nPauseBgHide = ca.getID();
		ca = Kernel.GetComboActionMgr().create(true);
		// The panda slides along x between -280 and 0 at a fixed y of 100.
		ca.AddAction(Move.To(-280f, 100f, 0f, 100f, 200, 0));
		m_nPausePandaShow = ca.getID();
		ca = Kernel.GetComboActionMgr().create(true);
		ca.AddAction(Move.To(0f, 100f, -280f, 100f, 200, 0));
		m_nPausePandaHide = ca.getID();
	}

}
