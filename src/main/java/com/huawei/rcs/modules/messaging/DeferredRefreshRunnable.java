/*
 * Runnable that toggles the activity's chat menu when it runs, so the toggle can be posted to
 * happen later.
 */
package com.huawei.rcs.modules.messaging;

class DeferredRefreshRunnable implements Runnable {
    final ACT_MessgingBase activity;

    DeferredRefreshRunnable(ACT_MessgingBase activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.chatMenu.toggleMenu();
    }
}
