/*
 * Title bar handler for the video viewer: the right button opens the forward and save popup, the
 * left button asks the activity to confirm exiting, and title clicks are ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

class VideoMenuCallback implements TitlebarClickListener {
    final ACT_MessagingShowVideo activity;

    VideoMenuCallback(ACT_MessagingShowVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightButtonClick(View v) {
        this.activity.showForwardSavePopup();
    }

    @Override
    public void onLeftButtonClick(View v) {
        this.activity.confirmExit();
    }
}
