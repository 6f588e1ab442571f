package com.huawei.rcs.widget.base;

import android.view.View;

/**
 * Listener of hide clicked for search bar.
 */
class SearchBarHideClickListener implements View.OnClickListener {

    /**
     * Search bar view.
     */
    final XSWSearchBar searchBar;

    /**
     * Constructor.
     * 
     * @param view
     *            Search bar.
     */
    SearchBarHideClickListener(XSWSearchBar view) {
        this.searchBar = view;
    }

    /**
     * On click.
     * 
     * @param view
     *            Clicked view.
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // Uses the same clearSearch as the back-key handler, so hiding by button and by Back
        // behave alike.
        searchBar.clearSearch();
    }

}
