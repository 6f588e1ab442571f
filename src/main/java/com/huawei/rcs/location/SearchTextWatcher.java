/*
 * Watches edits to the location search bar's field; the before and during callbacks are empty, and
 * only the state after each edit is used.
 */
package com.huawei.rcs.location;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button only while the search field has text.
 */
class SearchTextWatcher implements TextWatcher {

	final XSWSearchBar searchBar;

	SearchTextWatcher(XSWSearchBar bar) {
		searchBar = bar;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The whole field's length decides, and GONE rather than INVISIBLE also frees the button's
		// layout space once the field is empty.
		searchBar.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
