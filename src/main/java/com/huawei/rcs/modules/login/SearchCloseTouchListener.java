/*
 * Clears the country search on any touch of the attached view, including down, move and up events.
 * Returning true consumes the event, so nothing beneath the view receives it.
 */
package com.huawei.rcs.modules.login;

import android.view.MotionEvent;
import android.view.View;

class SearchCloseTouchListener implements View.OnTouchListener {
	final ACT_LoginSelectCountryCode selectCountryActivity;

	SearchCloseTouchListener(final ACT_LoginSelectCountryCode selectCountryActivity) {
		this.selectCountryActivity = selectCountryActivity;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		this.selectCountryActivity.searchBar.clearSearch();
		return true;
	}
}
