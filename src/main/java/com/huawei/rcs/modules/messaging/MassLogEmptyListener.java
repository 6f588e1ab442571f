/*
 * Closes the mass message log screen when an intent with action MASS_LOG_LIST_IS_EMPTY arrives;
 * intents with any other action are ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

class MassLogEmptyListener implements IntentListener {
    final ACT_MessagingShowMassMessageLog activity;

    MassLogEmptyListener(ACT_MessagingShowMassMessageLog activity) {
        this.activity = activity;
    }

    @Override
    public void onIntent(Intent intent) {
        if ("MASS_LOG_LIST_IS_EMPTY".equals(intent.getAction())) {
            this.activity.finish();
        }
    }
}
