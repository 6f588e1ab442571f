/*
 * Dismisses the recorder's dialog, then posts a RecordFinishTask to this thread's looper, so the
 * video result is sent on a later pass of the message loop.
 */
package com.huawei.rcs.modules.messaging;

import android.os.Handler;
import android.view.View;

class RecordFinishClickListener implements View.OnClickListener {
    final ACT_MessagingTakeVideo activity;

    RecordFinishClickListener(ACT_MessagingTakeVideo activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.alertDialog.dismissDialog();
        new Handler().post(new RecordFinishTask(this));
    }
}
