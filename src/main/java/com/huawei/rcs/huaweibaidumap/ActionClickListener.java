/*
 * Click handler that forwards a click on its view to the owning LocationActivity, which then shows
 * its search bar.
 */
package com.huawei.rcs.huaweibaidumap;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final LocationActivity activity;

    ActionClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showSearchBar();
    }

}
