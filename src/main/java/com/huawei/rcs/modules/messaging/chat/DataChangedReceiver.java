/*
 * Applies a progress or status update for a message already in the open chat. The Message in the
 * broadcast replaces the old one both in the activity's messages list and in its MessageItem, and
 * then the adapter redraws.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

final class DataChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Message message = (Message) intent.getSerializableExtra("message");
        if (message == null) {
            LogApi.d(ChatListController.logTag, "mDataChangedReceiver message is null");
            return;
        }
        // Matches on the activity's conversationId field, not on conversation.getKeyId. A value of
        // -1 there accepts updates from any conversation.
        if (message.getConversationId() == ((ACT_MessgingBase) ChatListController.context).conversationId
                || ((ACT_MessgingBase) ChatListController.context).conversationId == -1) {
            MessageItem item = ChatListController.itemMap.get(message.getKeyId());
            // A message with no item in itemMap is ignored.
            if (item != null) {
                // Removing and re-inserting at the same index keeps the list order. item.message
                // must still be an element of messages, because the index feeds remove directly.
                int index = ((ACT_MessgingBase) ChatListController.context).messages.indexOf(item.message);
                ((ACT_MessgingBase) ChatListController.context).messages.remove(index);
                ((ACT_MessgingBase) ChatListController.context).messages.add(index, message);
                item.message = message;
                if (((ACT_MessgingBase ) ChatListController.context).chatAdapter != null) {
                    ((ACT_MessgingBase) ChatListController.context).chatAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
