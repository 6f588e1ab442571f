package com.huawei.rcs.message;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.log.LogApi;

/**
 * Message 1 carries a sender number. A null number or no stored SMS from it produces no broadcast.
 */
final class MessagingApi$5
        extends Handler {
    @Override
    public final void handleMessage(android.os.Message message) {
        Message latestSms;
        switch (message.what) {
            default:
                return;
            case 1:
                LogApi.d("IM_MessagingApi", new StringBuilder("receiveSms number:").append(message.obj).toString());
                if (message.obj != null) {
                    latestSms = TextMessage.getLastestSms((String) message.obj);
                    if (latestSms != null) {
                        Intent intent = new Intent("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING");
                        intent.putExtra("message", latestSms);
                        LogApi.d("IM_MessagingApi", new StringBuilder("broadcastIncomingMessage msgId:").append(latestSms.getKeyId()).toString());
                        LocalBroadcastManager.getInstance(MessagingApi.context).sendBroadcast(intent);
                    }
                }
                break;
        }
    }
}
