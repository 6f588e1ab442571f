/*
 * Each broadcast it receives starts a fresh thread that calls SciSys.keepAlive, which keeps the
 * native call off the thread onReceive runs on. SysApi.KeepAlive registers it for its repeating
 * alarm.
 */
package com.huawei.rcs.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.sci.SciSys;

final class KeepAliveReceiver extends BroadcastReceiver {
    KeepAliveReceiver() {
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        Thread t = new Thread(new Runnable() {
            @Override
            public final void run() {
                SciSys.keepAlive();
            }
        });
        t.start();
    }

}
