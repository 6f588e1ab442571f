/*
 * Runnable that, when run, logs out through the base settings screen it was built with.
 */
package com.huawei.rcs.modules.more;

class TimeoutRunnable implements Runnable {
    
    final private ACT_MoreBaseSettings activity;
    
    TimeoutRunnable(ACT_MoreBaseSettings moreBaseSettings) {
        activity = moreBaseSettings;
    }
    
    public void run() {
        activity.logout();
    }
    
}
