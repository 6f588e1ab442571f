/*
 * Click listener that forwards every click to the activity's onViewClick, so one activity method
 * handles clicks for each view it is set on.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class DelegatingClickListener implements View.OnClickListener {
    final ACT_MessgingBase activity;

    DelegatingClickListener(ACT_MessgingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
