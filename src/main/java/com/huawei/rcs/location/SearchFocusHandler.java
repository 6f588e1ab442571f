/*
 * Focus listener for the search bar that ignores every focus change; it only keeps a reference to
 * the bar.
 */
package com.huawei.rcs.location;

import android.view.View;

class SearchFocusHandler implements View.OnFocusChangeListener {
	
	final XSWSearchBar searchBar;

	SearchFocusHandler(XSWSearchBar bar) {
		searchBar = bar;
	}
	
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// 焦点变化时不做任何处理
	}
}
