/*
 * Search-bar callback for a contacts fragment: typing updates the search state only while the bar
 * is showing, clearing the text hides the bar, and cancel is ignored.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.widget.base.SearchCallback;

class ContactsBaseCallback implements SearchCallback {
	final FRA_ContactsBase base;

	ContactsBaseCallback(FRA_ContactsBase _base) {
		base = _base;
	}

	@Override
	public void onCancel() {
		// ignore this event
	}

	@Override
	public void onSearch(String key) {
		if (View.GONE != base.searchBar.getVisibility()) {
			base.updateSearchState(key);
		}
	}

	@Override
	public void onClear() {
		base.hideSearchBar();
	}
}
