/*
 * Closes the choose popup if it is open, hands the message's file name to FileUtil.saveToDcim, and
 * finishes the screen; a null message or any save failure is caught and printed, and finish still
 * runs.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.analysis.FileUtil;

class VideoSaveClickListener implements View.OnClickListener {
    final ACT_MessagingShowVideo activity;

    VideoSaveClickListener(ACT_MessagingShowVideo activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.choosePopWindow != null) {
            this.activity.choosePopWindow.dismiss();
        }
        try {
            FileUtil.saveToDcim(this.activity, this.activity.message.getFileName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.finish();
    }
}
