package com.huawei.rcs.modules.contacts;

import android.view.View;

/**
 * Runnable that hides the multi-choose tips view and plays the slide-out animation on it.
 */
class HideAnimationRunnable implements Runnable {

	final ACT_ContactsSelect activity;

	HideAnimationRunnable(ACT_ContactsSelect _activity) {
		activity = _activity;
	}

	@Override
	public void run() {
		activity.multiChooseTips.setVisibility(View.GONE);
		activity.multiChooseTips.startAnimation(activity.slideOutAnim);
	}

}
