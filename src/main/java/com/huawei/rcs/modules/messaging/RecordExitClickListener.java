/*
 * Exit handler for the recording screen's dialog: the dialog is dismissed first, and only then is
 * the ACT_MessagingTakeVideo given at construction finished.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class RecordExitClickListener implements View.OnClickListener {
    final ACT_MessagingTakeVideo activity;

    RecordExitClickListener(ACT_MessagingTakeVideo activity) {
        this.activity = activity;
    }

    /**
     * Closes the dialog and leaves the recording screen.
     */
    public void onClick(View v) {
        this.activity.alertDialog.dismissDialog();
        this.activity.finish();
    }
}
