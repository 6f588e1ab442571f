/*
 * Click handler that clears the text field of the given XSWSearchBar by setting it to an empty
 * string.
 */
package com.huawei.rcs.location;

import android.view.View;

class SearchClearHandler implements View.OnClickListener {
	
	final XSWSearchBar searchBar;

	SearchClearHandler(XSWSearchBar bar) {
		searchBar = bar;
	}
	
	@Override
	public void onClick(View view) {
		searchBar.searchEdit.setText("");
	}
}
