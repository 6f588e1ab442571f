/*
 * Connects the search bar's callbacks to the activity. Dismissing the bar restores the title view,
 * and cancel does nothing. A search is forwarded only while the search bar is not GONE, so a
 * submit from a hidden bar is ignored.
 */
package com.huawei.rcs.location;

import android.view.View;

class SearchActionListener implements SearchBarListener {

    final HuaweiMapActivity activity;

    SearchActionListener(HuaweiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
        activity.showTitleView();
    }

    @Override
    public void onSearch(String address) {
        if (View.GONE == activity.searchBar.getVisibility()) {
            return;
        }
        activity.searchAddress(address);
    }

}
