/*
 * Touch listener that clears the search bar on every touch event. It returns true, which consumes
 * the event, so the touched view does no further handling of it.
 */
package com.huawei.rcs.modules.messaging;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ClickableViewAccessibility")
class SearchBarTouchListener implements View.OnTouchListener {
    final FRA_MessagingMain fragment;

    SearchBarTouchListener(FRA_MessagingMain fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.searchBar.clearSearch();
        return true;
    }
}
