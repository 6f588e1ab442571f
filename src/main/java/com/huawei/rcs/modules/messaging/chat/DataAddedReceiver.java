package com.huawei.rcs.modules.messaging.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;

/**
 * Appends incoming messages that belong to the open chat.
 */
final class DataAddedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Message message = (Message) intent.getSerializableExtra("message");
        if (message == null) {
            LogApi.d(ChatListController.logTag, "mDataAddedReceiver message is null");
            return;
        }
        // Both the id that the chat's conversation has now (a new chat gets its thread at open)
        // and the chat type must match. Unlike DataChangedReceiver, there is no -1 wildcard.
        if (message.getConversationId() == ((ACT_MessgingBase) ChatListController.context).conversation.getKeyId()
                && message.getChatType() == ((ACT_MessgingBase) ChatListController.context).conversation.getChatType()) {
            ChatListController.addNewMessage(message);
        }
    }
}
