/*
 * Dialog button listener that ends the whole process with exit status 0 whenever any button is
 * clicked, whichever button it is.
 */
package com.og.Kernel;

import android.content.DialogInterface;

/**
 * 确认退出对话框按钮监听器
 */
class ExitOnClickListener implements DialogInterface.OnClickListener {
	final OGMainActivity activity;

	ExitOnClickListener(OGMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		System.exit(0);
	}

}
