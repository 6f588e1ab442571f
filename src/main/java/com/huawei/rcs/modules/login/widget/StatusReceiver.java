/*
 * Broadcast receiver that passes each connection-status intent to the widget, where the new status
 * and reason extras decide what happens next.
 */
package com.huawei.rcs.modules.login.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StatusReceiver extends BroadcastReceiver {
    final XSPLogin login;

    StatusReceiver(XSPLogin login) {
        this.login = login;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        login.handleConnectionStatus(intent);
    }
}
