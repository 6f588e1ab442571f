/*
 * Button handler that recentres on the last known location, setting the activity's forceLocate
 * flag before asking it to navigate to lastLocation.
 */
package com.huawei.rcs.huaweibaidumap;

import android.view.View;

class LocateClickListener implements View.OnClickListener {
    final LocationActivity activity;

    LocateClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.forceLocate = true;
        activity.navigateTo(activity.lastLocation);
    }

}
