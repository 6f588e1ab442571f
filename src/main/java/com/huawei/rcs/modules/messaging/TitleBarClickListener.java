/*
 * Each screen that uses this listener passes itself in, and the left-button branch then picks the
 * exit path by the activity's runtime type.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of the chat settings, the mass-message log, the video recorder and the "@" member
 * list: the left button leaves the screen the way its Back does; the right button and the title
 * do nothing.
 */
class TitleBarClickListener implements TitlebarClickListener {
    final Activity activity;

    TitleBarClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightButtonClick(View v) {
    }

    @Override
    public void onLeftButtonClick(View v) {
        // The two specific types are tested before the plain finish, so chat settings still hand
        // back their result and the recorder still runs its Back logic.
        if (activity instanceof ACT_MessagingChatSetting) {
            ((ACT_MessagingChatSetting) activity).finishWithResult();
        } else if (activity instanceof ACT_MessagingTakeVideo) {
            ((ACT_MessagingTakeVideo) activity).onClick_Back(v);
        } else {
            activity.finish();
        }
    }
}
