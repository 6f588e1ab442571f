/*
 * Cancel handler for the recording screen's dialog; the dialog is read from the
 * ACT_MessagingTakeVideo when clicked, so whichever dialog the activity holds at that moment is
 * the one closed.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class RecordDialogDismissClickListener implements View.OnClickListener {
    final ACT_MessagingTakeVideo activity;

    RecordDialogDismissClickListener(ACT_MessagingTakeVideo activity) {
        this.activity = activity;
    }

    /**
     * Only dismisses the dialog. Recording state is left unchanged.
     */
    public void onClick(View v) {
        this.activity.alertDialog.dismissDialog();
    }
}
