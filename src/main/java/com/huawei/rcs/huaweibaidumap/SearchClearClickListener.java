/*
 * Click listener that sets the text of the bound search bar's edit field to an empty string,
 * without invoking any callback.
 */
package com.huawei.rcs.huaweibaidumap;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final XSWSearchBar  searchBar;
    
    SearchClearClickListener(final XSWSearchBar searchBar) {
        this.searchBar = searchBar;
    }
    
    @Override
    public void onClick(final View v) {
        searchBar.searchEdit.setText(""); //$NON-NLS-1$
    }
}
