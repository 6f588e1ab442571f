/*
 * Routes the web view screen's title bar buttons: the left one closes the activity, the right one
 * reloads the page, and title taps are ignored.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

class WebTitleBarClickListener implements TitlebarClickListener {
    final ACT_IM_Url activity;

    WebTitleBarClickListener(ACT_IM_Url activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
        activity.webView.reload();
    }

    @Override
    public void onLeftButtonClick(View view) {
        activity.finish();
    }
}
