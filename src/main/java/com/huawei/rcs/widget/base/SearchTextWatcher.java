/*
 * Acts only in afterTextChanged, once the edit is applied, and reads the bar's clearButton and
 * actionListener fields directly.
 */
package com.huawei.rcs.widget.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button while the search field holds text, and hands each change of the text to
 * the bar's SearchCallback.
 */
class SearchTextWatcher implements TextWatcher {

    final XSWSearchBar searchBar;

    SearchTextWatcher(XSWSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Empty text hides the button with GONE, freeing its space, and still calls onSearch with
        // "" so the listener sees the cleared query.
        searchBar.clearButton.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        if (searchBar.actionListener != null) {
            searchBar.actionListener.onSearch(text);
        }
    }
}
