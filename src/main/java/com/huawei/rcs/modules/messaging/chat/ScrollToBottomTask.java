/*
 * Selects the last row of the chat's message list; ChatListController posts it 200 ms after
 * loading.
 */
package com.huawei.rcs.modules.messaging.chat;

import com.huawei.rcs.modules.messaging.ACT_MessgingBase;

final class ScrollToBottomTask implements Runnable {
    @Override
    public void run() {
        ((ACT_MessgingBase) ChatListController.context).messageList
                .setSelection(((ACT_MessgingBase) ChatListController.context).messageList.getCount() - 1);
    }
}
