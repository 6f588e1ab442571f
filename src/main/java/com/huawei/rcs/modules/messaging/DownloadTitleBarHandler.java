/*
 * Forwards the title bar's left and right clicks, with the clicked view, to
 * ACT_MessagingDownloadImage; a click on the title itself does nothing. The listener keeps no
 * state beyond the screen it was built with.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of the received-video screen: left goes back to the chat, right opens more actions.
 */
class DownloadTitleBarHandler implements TitlebarClickListener {
    final ACT_MessagingDownloadImage activity;

    DownloadTitleBarHandler(ACT_MessagingDownloadImage activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightButtonClick(View v) {
        activity.onClick_more(v);
    }

    @Override
    public void onLeftButtonClick(View v) {
        activity.onClick_BackToChat(v);
    }
}
