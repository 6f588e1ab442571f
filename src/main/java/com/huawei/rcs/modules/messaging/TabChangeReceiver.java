package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TabChangeReceiver extends BroadcastReceiver {
    final FRA_MessagingMain fragment;

    TabChangeReceiver(FRA_MessagingMain fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String tabId = intent.getStringExtra("com.huawei.rcs.modules.main.EXTRA_TAB_ID");
        // Any other tab, or a missing tab id, puts the chat list back from search results to all conversations.
        if (!"CHAT_TAB_ID".equals(tabId)) {
            fragment.chatList.showConversations();
        }
    }
}
