/*
 * Click listener that calls clear() on the search bar it was built with, whichever view is
 * clicked.
 */
package com.huawei.rcs.huaweibaidumap;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {
    final XSWSearchBar  searchBar;
    
    SearchButtonClickListener(final XSWSearchBar searchBar) {
        this.searchBar = searchBar;
    }
    
    @Override
    public void onClick(final View v) {
        searchBar.clear();
    }
}
