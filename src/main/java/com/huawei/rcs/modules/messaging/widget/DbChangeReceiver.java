/*
 * Refreshes the chat list's conversations on every broadcast it receives, without reading the
 * intent's action or extras.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

class DbChangeReceiver extends BroadcastReceiver {
	final XSWChatList chatList;

	DbChangeReceiver(XSWChatList chatList) {
		this.chatList = chatList;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogApi.d("IM_XSWChatList", "onReceive message db changed");
		chatList.refreshConversations();
	}
}
