/*
 * Timer task that empties the login widget's failed-attempt map when it runs, lifting the lockout
 * for every account.
 */
package com.huawei.rcs.modules.login.widget;

import java.util.TimerTask;

class ClearAttemptsTask extends TimerTask {
    final XSPLogin login;

    ClearAttemptsTask(XSPLogin login) {
        this.login = login;
    }

    @Override
    public void run() {
        login.failedAttempts.clear();
    }
}
