package com.huawei.rcs.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.sci.SciCapq;

/**
 * Handles message-failure broadcasts. A missing or empty peer URI extra is only logged and
 * triggers no capability query.
 */
final class CapabilityApi$1 extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String peerUri = intent.getStringExtra("com.huawei.rcs.MESSAGE_FAILED_PEERURI");
        LogApi.d("Contact_CapabilityApi", "mFileFailedReceiver peerUri = " + peerUri);
        // Re-query the capabilities of the peer whose message failed
        if (!TextUtils.isEmpty(peerUri)) {
            SciCapq.query(0L, peerUri, false);
        }
    }
}
