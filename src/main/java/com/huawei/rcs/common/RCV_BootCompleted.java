/*
 * Broadcast receiver that ends the app process when auto-start is turned off in the private
 * setting_config preferences. It does not check the intent's action.
 */
package com.huawei.rcs.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

public class RCV_BootCompleted extends BroadcastReceiver {
    
    @Override
    public void onReceive(final Context context, final Intent arg1) {
        SharedPreferences configSp = context.getSharedPreferences("setting_config", Context.MODE_PRIVATE);
        // A missing key counts as enabled and leaves the process running.
        boolean isAutoStarted = configSp.getBoolean("key_auto_started", true);
        if (false == isAutoStarted) {
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }
}
