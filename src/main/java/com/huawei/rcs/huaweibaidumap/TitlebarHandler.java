/*
 * Title bar actions for LocationActivity: the left button finishes the activity, any other button
 * returns the result, and title taps do nothing.
 */
package com.huawei.rcs.huaweibaidumap;

import android.view.View;

class TitlebarHandler implements TitlebarListener {
    final LocationActivity activity;

    TitlebarHandler(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick(View v) {
        activity.finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onOtherClick(View v) {
        activity.returnResult();
    }

}
