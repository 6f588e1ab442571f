/*
 * Runnable that hides the owner's tips bar: it sets the bar to GONE, then starts the owner's
 * slide-out animation on it.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallMainHideRunnable implements Runnable {
	final FRA_CallMain owner;

	CallMainHideRunnable(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.tipsBar.setVisibility(View.GONE);
		owner.tipsBar.startAnimation(owner.slideOutAnimation);
	}
}
