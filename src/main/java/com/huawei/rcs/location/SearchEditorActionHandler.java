/*
 * On any editor action, passes the trimmed query to the bar's listener if one is set, then hides
 * the keyboard and reports the action as handled.
 */
package com.huawei.rcs.location;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionHandler implements TextView.OnEditorActionListener {
	
	final XSWSearchBar searchBar;

	SearchEditorActionHandler(XSWSearchBar bar) { 
		searchBar = bar;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (null != searchBar.actionListener) {
			searchBar.actionListener.onSearch(searchBar.searchEdit.getText().toString().trim());
		} 
		searchBar.hideKeyboard();
		return true;
	}
}
