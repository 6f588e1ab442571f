/*
 * Hides the login screen's tips bar when run; because it changes a view, it has to run on the UI
 * thread.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

class HideViewRunnable implements Runnable {
	final ACT_Login activity;

	HideViewRunnable(final ACT_Login activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.tipsBar.setVisibility(View.GONE);
	}
}
