/*
 * Receiver for message status changes, registered by MessagingApplication. It logs each broadcast
 * and passes the Message from the "message" extra to the analytics send-result report, using the
 * application context. A missing message is only logged. It relies on onAppCreate having set
 * app.application first.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class StatusChangedReceiver extends BroadcastReceiver {
    final MessagingApplication app;

    StatusChangedReceiver(MessagingApplication app) {
        super();
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d(app.TAG, "receive mStatusChangedReceiver broadcast");
        Message message = (Message) intent.getSerializableExtra("message");
        if (message == null) {
            LogApi.d(app.TAG, "receive mStatusChangedReceiver broadcast, message == null");
        } else {
            AnalysisEvents.reportMessageSendResult(app.application, message);
        }
    }
}
