/*
 * Copies the code, description and time extras of each broadcast into ACT_DebugViewError through
 * its static addError; getStringExtra gives null for any extra that is missing.
 */
package com.huawei.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Adds each "com.huawei.rcs.log.LOG_ERRORCODE" broadcast to the error list of ACT_DebugViewError.
 */
class DebugBrocastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ACT_DebugViewError.addError(intent.getStringExtra("log_errorcode_code"),
                intent.getStringExtra("log_errorcode_desc"), intent.getStringExtra("log_errorcode_time"));
    }
}
