/*
 * Handler of the video viewer that redraws the minutes:seconds countdown on code 1 and hides the
 * title bar on code 2; other codes do nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.huawei.xs.widget.base.analysis.TimeFormatUtil;

class VideoHandler extends Handler {
    final ACT_MessagingShowVideo activity;

    VideoHandler(ACT_MessagingShowVideo activity) {
        this.activity = activity;
    }

    public void handleMessage(Message m) {
        switch (m.what) {
            // 1: refresh the remaining time, 2: hide the title bar
            case 1:
                // Shows the counters as they are when the message is handled; the timer task
                // decrements them right after sending code 1.
                this.activity.showTimeView.setText(this.activity.minutes + ":" + TimeFormatUtil.formatClock(this.activity.seconds));
                return;
            case 2:
                this.activity.titleBar.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
