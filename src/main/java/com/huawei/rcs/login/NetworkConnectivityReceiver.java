/*
 * On every broadcast it receives, whatever the intent's action, it asks SysApi whether a network
 * is usable and reports a connect (with the context) or a disconnect, so repeated broadcasts
 * repeat the report.
 */
package com.huawei.rcs.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.system.SysApi;

/**
 * Tells the client library when the device gains or loses its network connection.
 */
class NetworkConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SysApi.NetUtils.isNetworkAvailable(context)) {
            SysApi.NetUtils.notifyNetConnect(context);
        } else {
            SysApi.NetUtils.notifyNetDisconnect();
        }
    }
}
