/*
 * Runnable that shows the sent tips bar on the mass message log screen when run.
 */
package com.huawei.rcs.modules.messaging;

class MassLogRefreshTask implements Runnable {
    final ACT_MessagingShowMassMessageLog activity;

    MassLogRefreshTask(ACT_MessagingShowMassMessageLog activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.showSentTipsBar();
    }
}
