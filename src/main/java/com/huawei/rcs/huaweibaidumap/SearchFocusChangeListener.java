/*
 * Focus-change listener that keeps a reference to a search bar but takes no action when focus
 * changes.
 */
package com.huawei.rcs.huaweibaidumap;

import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final XSWSearchBar  searchBar;
    
    SearchFocusChangeListener(final XSWSearchBar searchBar) {
        this.searchBar = searchBar;
    }
    
    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {}
}
