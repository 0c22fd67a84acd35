/*
 * Dialog base holding an ID, -1 until set; showDialog returns null.
 */
package com.og.Kernel;

import android.app.Dialog;

public class AndroidDialog {
	protected int m_nID = -1;
	public int GetID(){return m_nID;}
	public boolean SetID(int Id){this.m_nID=Id;return true;}
	public Dialog showDialog(){return null;}
}
