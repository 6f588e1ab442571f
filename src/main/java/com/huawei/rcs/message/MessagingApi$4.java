package com.huawei.rcs.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.huawei.rcs.log.LogApi;

final class MessagingApi$4
        extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // If system SMS was turned off after registration, the receiver removes itself on the next
        // SMS and ignores it.
        if (!SmsTable.useSysSms) {
            MessagingApi.context.unregisterReceiver(MessagingApi.smsReceiver);
        } else {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Object obj = extras.get("pdus");
                if (obj != null) {
                    LogApi.d("IM_MessagingApi", "smsBroadcastReceiver onReceive");
                    Object[] pdus = (Object[]) obj;
                    if (pdus.length > 0) {
                        // Only the first PDU is read, because only the sender address is needed.
                        SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[0]);
                        LogApi.d("IM_MessagingApi", new StringBuilder("smsBroadcastReceiver onReceive have sms and number:").append(smsMessage.getOriginatingAddress()).toString());
                        // The handler reads back the latest stored SMS from this number one second
                        // later.
                        MessagingApi.smsHandler.sendMessageDelayed(MessagingApi.smsHandler.obtainMessage(1, smsMessage.getOriginatingAddress()), 1000);
                    }
                }
            }
        }
    }
}
