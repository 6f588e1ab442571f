/*
 * Editor-action handler for the search field. On any action it sends the field's trimmed text to
 * the bar's listener, if one is set, and then hides the keyboard.
 */
package com.huawei.rcs.huaweibaidumap;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final XSWSearchBar  searchBar;
    
    SearchEditorActionListener(final XSWSearchBar searchBar) {
        this.searchBar = searchBar;
    }
    
    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if(searchBar.actionListener != null) {
            searchBar.actionListener.onSubmit(searchBar.searchEdit.getText().toString().trim());
        }
        searchBar.hideKeyboard();
        return true;
    }
}
