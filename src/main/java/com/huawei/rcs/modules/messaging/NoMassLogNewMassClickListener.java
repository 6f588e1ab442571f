/*
 * Click listener of the empty mass-message log screen that makes the same call, with the same
 * argument 1, as the listener on the non-empty log.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.modules.contacts.util.ContactSelectLauncher;

class NoMassLogNewMassClickListener implements View.OnClickListener {
    final ACT_MessagingShowNoMassMessageLog activity;

    NoMassLogNewMassClickListener(ACT_MessagingShowNoMassMessageLog activity) {
        this.activity = activity;
    }

    /**
     * Starts broadcast contact selection without waiting for a result, then finishes this
     * empty-log screen.
     */
    public void onClick(View v) {
        ContactSelectLauncher.startBroadcastSelectWithoutResult(this.activity, 1);
        this.activity.finish();
    }
}
