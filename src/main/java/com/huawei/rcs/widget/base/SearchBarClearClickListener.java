package com.huawei.rcs.widget.base;

import android.view.View;

/**
 * Listener of clear clicked for search bar.
 */
class SearchBarClearClickListener implements View.OnClickListener {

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
    SearchBarClearClickListener(XSWSearchBar view) {
        this.searchBar = view;
    }

    /**
     * Click.
     * 
     * @param view
     *            Clicked view.
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // Only the text is emptied, without clearSearch; text watchers on searchEdit are still
        // notified of the change.
        searchBar.searchEdit.setText("");
    }

}
