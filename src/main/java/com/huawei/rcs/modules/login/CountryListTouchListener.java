/*
 * Passes every touch to the select-country activity's gesture detector, so swipe-back works over
 * the list, and hides the soft keyboard when the list is touched while the search bar is open.
 */
package com.huawei.rcs.modules.login;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.xs.widget.base.analysis.KeyboardUtil;

class CountryListTouchListener implements View.OnTouchListener {
	final ACT_LoginSelectCountryCode selectCountryActivity;

	CountryListTouchListener(ACT_LoginSelectCountryCode selectCountryActivity) {
		this.selectCountryActivity = selectCountryActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.selectCountryActivity.gestureDetector.onTouchEvent(event);
		if (this.selectCountryActivity.countryCodeList == v
				&& this.selectCountryActivity.searchBar.getVisibility() == View.VISIBLE) {
			KeyboardUtil.hideKeyboard(this.selectCountryActivity);
		}
		// Returning false leaves the event unconsumed, so the list still scrolls and handles item
		// taps.
		return false;
	}
}
