/*
 * Runnable that logs and then finishes the given call activity; nothing happens until it is posted
 * or run.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.log.LogApi;

class DelayedFinishRunnable implements Runnable {
    final ACT_CallBase activity;

    DelayedFinishRunnable(ACT_CallBase act) {
        this.activity = act;
    }

    @Override
    public void run() {
        LogApi.d("XSCallActivity", "delayToFinish finish");
        activity.finish();
    }
}
