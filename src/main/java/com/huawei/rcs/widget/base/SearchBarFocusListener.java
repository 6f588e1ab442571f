package com.huawei.rcs.widget.base;

import android.view.View;

/**
 * Listener of focus change.
 */
class SearchBarFocusListener implements View.OnFocusChangeListener {

    /**
     * Search bar.
     */
    final XSWSearchBar searchBar;

    /**
     * Constructor.
     * 
     * @param view
     *            Search bar.
     */
    SearchBarFocusListener(XSWSearchBar view) {
        // Registering this listener replaces any focus listener set earlier on the view, since a
        // View holds only one OnFocusChangeListener.
        this.searchBar = view;
    }

    /**
     * On focus change; does nothing.
     * 
     * @param view
     *            Search edit.
     * @param hasFocus
     *            Focus flag.
     * 
     * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View,
     *      boolean)
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }
}
