/*
 * Each click, whatever view it comes from, makes the same call with the same activity; the
 * listener keeps no state of its own.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.modules.messaging.chat.LatestPhotoHelper;

/**
 * Share click: asks LatestPhotoHelper to check the latest photo, passing activity.activity.
 */
class LatestPhotoClickListener implements View.OnClickListener {
    final ACT_MessgingBase activity;

    LatestPhotoClickListener(ACT_MessgingBase activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LatestPhotoHelper.checkLatestPhoto(activity.activity);
    }
}
