/*
 * Connects search bar events to LocationActivity: submitted text runs a POI search, a dismiss
 * restores the search header, and cancel does nothing.
 */
package com.huawei.rcs.huaweibaidumap;

import android.view.View;

class SearchBarCallbackAdapter implements SearchBarListener {
    final LocationActivity activity;

    SearchBarCallbackAdapter(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSubmit(String text) {
        // Text submitted while the bar is hidden (GONE) is ignored.
        if (View.GONE != activity.searchBar.getVisibility()) {
            activity.searchPoi(text);
        }
    }

    @Override
    public void onDismiss() {
        activity.showSearchHead();
    }

}
