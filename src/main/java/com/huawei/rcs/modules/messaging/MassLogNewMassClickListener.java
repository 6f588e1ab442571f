/*
 * Click listener of the mass-message log screen that leaves the log for the broadcast contact
 * picker, always passing the same argument 1.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.modules.contacts.util.ContactSelectLauncher;

class MassLogNewMassClickListener implements View.OnClickListener {
    final ACT_MessagingShowMassMessageLog activity;

    MassLogNewMassClickListener(ACT_MessagingShowMassMessageLog activity) {
        this.activity = activity;
    }

    /**
     * Starts broadcast contact selection without waiting for a result, then finishes this log
     * screen.
     */
    public void onClick(View v) {
        ContactSelectLauncher.startBroadcastSelectWithoutResult(this.activity, 1);
        this.activity.finish();
    }
}
