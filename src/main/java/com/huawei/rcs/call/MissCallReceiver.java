package com.huawei.rcs.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

import java.util.Date;

/**
 * [Function] Handle the Missed Call[/Function]
 */
final class MissCallReceiver extends BroadcastReceiver
{
    /**
     * An intent without a caller extra is only logged. It gets neither a call log record nor a
     * missed call notification.
     */
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        /*
         * Retrieval the info from the intent
         */
        String caller = intent.getStringExtra("caller");
        
        long startTime = intent.getLongExtra("timesec", 0L);
        if (null == caller)
        {
            LogApi.d(_CallApi.logTag, "CallApi MissCallReceiver caller is null.");
        }
        else
        {
            /**
             * NULL(refer to Zero) Time-sec means Now!!!
             */
            if (0L == startTime)
            {
                // getLongExtra yields 0 when timesec is absent, so a missing extra is also stamped
                // with the current time. The record and the notification then use that same value.
                startTime = System.currentTimeMillis();
            }
            /*
             * Inserts the Missed Call Record into the Call Log
             */
            CallLogManager.getInstance().insertCallLogRecord
            (caller, caller, 3, 0, startTime);

            /*
             * Deal with the Missed Call.
             */
            _CallApi.notifyMissedCall(caller, startTime);
            
            LogApi.d(_CallApi.logTag, "CallApi MissCallReceiver " + "caller(" 
            + caller + ") call at " + new Date(startTime));
        }
    }
}
