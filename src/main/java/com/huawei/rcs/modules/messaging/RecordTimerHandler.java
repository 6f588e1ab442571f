/*
 * Handler of the video recorder that advances the on-screen clock on code 1 and re-enables the
 * start button on code 2; other codes are ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.os.Handler;
import android.os.Message;

import com.huawei.xs.widget.base.analysis.TimeFormatUtil;

class RecordTimerHandler extends Handler {
    final ACT_MessagingTakeVideo activity;

    RecordTimerHandler(ACT_MessagingTakeVideo activity) {
        this.activity = activity;
    }

    public void handleMessage(Message m) {
        switch (m.what) {
            // 1: one second of recording passed, 2: the start button may be used again
            case 1:
                // Seconds stop at 30, e.g. 29 becomes 30 and is shown, and the next tick is
                // skipped; ticks that arrive after recording stops are dropped.
                if (this.activity.recording && this.activity.seconds < 30) {
                    this.activity.seconds = this.activity.seconds + 1;
                    this.activity.timeText.setText(this.activity.minutes + ":" + TimeFormatUtil.formatClock(this.activity.seconds));
                }
                break;
            case 2:
                this.activity.startButton.setEnabled(true);
                break;
        }
        super.handleMessage(m);
    }
}
