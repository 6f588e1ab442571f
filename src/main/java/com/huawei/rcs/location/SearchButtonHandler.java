/*
 * Click handler that resets the given XSWSearchBar whenever its view is tapped.
 */
package com.huawei.rcs.location;

import android.view.View;

class SearchButtonHandler implements View.OnClickListener {
	
	final XSWSearchBar searchBar;

	SearchButtonHandler(XSWSearchBar bar) {
		searchBar= bar;
	}
	
	@Override
	public void onClick(View view) {
		searchBar.reset();
	}
	 
	
}
