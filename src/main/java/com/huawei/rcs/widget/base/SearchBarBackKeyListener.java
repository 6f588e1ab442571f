package com.huawei.rcs.widget.base;

import android.view.KeyEvent;
import android.view.View;
import com.huawei.xs.widget.base.service.KeyHandler;

/**
 * Listener of key for search bar.
 */
class SearchBarBackKeyListener implements KeyHandler {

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
    SearchBarBackKeyListener(XSWSearchBar view) {
        this.searchBar = view;
    }

    /**
     * Handles a key.
     * 
     * @param keyCode
     *            Int value of key code.
     * @param event
     *            Key event.
     * 
     * @return Dispatch flag.
     * @see com.huawei.xs.widget.base.service.KeyHandler#onKey(int,
     *      android.view.KeyEvent)
     */
    @Override
    public boolean onKey(int keyCode, KeyEvent event) {
        // Back is consumed only while the bar is visible; the key action is not checked, so each
        // delivered back event clears the search.
        if (KeyEvent.KEYCODE_BACK == keyCode
                && View.VISIBLE == searchBar.getVisibility()) {
            searchBar.clearSearch();
            return true;
        }
        // Returning false lets other handlers take the key.
        return false;
    }

}
