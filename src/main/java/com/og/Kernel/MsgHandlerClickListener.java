/*
 * A dialog click listener that keeps a MsgHandler; its click callback does nothing.
 */
package com.og.Kernel;

import android.content.DialogInterface;

class MsgHandlerClickListener implements DialogInterface.OnClickListener {

	private final MsgHandler handler;

	MsgHandlerClickListener(MsgHandler handler) {
		this.handler = handler;
	}
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
