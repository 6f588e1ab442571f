/*
 * Rewraps the full messages list into adapter items after addNewMessage appends one. It then
 * follows to the bottom only if the bottom was already in view.
 */
package com.huawei.rcs.modules.messaging.chat;

import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

import java.util.List;

final class ListRefreshTask implements Runnable {
    @Override
    public void run() {
        if (((ACT_MessgingBase) ChatListController.context).chatAdapter != null) {
            List<MessageItem> items = MessageItem
                    .wrapMessages(((ACT_MessgingBase) ChatListController.context).messages, ChatListController.itemMap);
            ((ACT_MessgingBase) ChatListController.context).chatAdapter.setItems(items);
        }
        // Example: with 31 messages the last index is 30. A last visible position of 30 scrolls to
        // the end; a position of 12 leaves the list where it is.
        if (((ACT_MessgingBase) ChatListController.context).messages.size() - 1 <= ((ACT_MessgingBase) ChatListController.context).messageList.getLastVisiblePosition()) {
            ((ACT_MessgingBase) ChatListController.context).messageList.setSelection(((ACT_MessgingBase) ChatListController.context).messageList.getCount() - 1);
        }
    }
}
