package com.huawei.rcs.provision;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.huawei.sci.SciLog;

/**
 * smsResultReceiver.
 */
final class ProvisionApi$2 extends BroadcastReceiver {
    private ProvisionApi api;

    ProvisionApi$2(ProvisionApi api) {
        this.api = api;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // getResultCode holds the SmsManager result of the sent-status broadcast.
        switch (getResultCode()) {
        case Activity.RESULT_OK:
            // After a successful send, the server is asked for the result. If that request fails,
            // the receiver is unregistered and the method returns early.
            if (0 != api.inquiryServerReceiveSMS()) {
                SciLog.e(ProvisionApi.TAG, "getSmResultForRegisterWithImsi failed");

                api.context.unregisterReceiver(api.smsResultReceiver);
                return;
            }
            break;
        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
        case SmsManager.RESULT_ERROR_RADIO_OFF:
        case SmsManager.RESULT_ERROR_NULL_PDU:
            SciLog.e(ProvisionApi.TAG, "send sms failed");
            break;
        default:
            break;
        }
        // Every result ends with unregistering, so the receiver handles exactly one send.
        api.context.unregisterReceiver(api.smsResultReceiver);
    }
}
