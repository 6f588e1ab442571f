/*
 * Watches login status broadcasts for the base settings screen; when the status is not 1 and the
 * reason is 4 or 8, it cancels the pending tips callback and logs the user out.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

class LoginStatusReceiver extends BroadcastReceiver {
    
    final private ACT_MoreBaseSettings activity;
    
    LoginStatusReceiver(ACT_MoreBaseSettings act) {
        activity = act;
    }
    
    @Override
    public void onReceive(Context arg0, Intent intent) {
        LogApi.d("ACT_UCBaseSettings", "receive login status changed broadcast status: "
                + intent.getIntExtra("new_status", -1) + " reason: " + intent.getIntExtra("reason", -1));
        // Missing extras default to -1, so a broadcast without new_status counts as a non-1
        // status.
        int stat = intent.getIntExtra("new_status", -1);
        int code = intent.getIntExtra("reason", -1);
        LogApi.d("ACT_UCBaseSettings", "Receivte ims connection staus change broadcast: status = " + stat
                + "result code = " + code);
        
        if (stat != 1) {
            LogApi.d("ACT_UCBaseSettings", "handle disconnect to ims server");
            if ((4 == code) || (8 == code)) {
                // The pending hideTipsRunnable is removed before logout so it does not fire
                // afterwards.
                activity.handler.removeCallbacks(activity.hideTipsRunnable);
                activity.logout();
            }
        }
    }
}
