/*
 * Refreshes the chat list's conversations whenever the observed contact data changes, with
 * callbacks delivered on the handler passed to the constructor.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.database.ContentObserver;
import android.os.Handler;

import com.huawei.rcs.log.LogApi;

class ContactDbObserver extends ContentObserver {
	final XSWChatList chatList;

	ContactDbObserver(XSWChatList chatList, Handler handler) {
		super(handler);
		this.chatList = chatList;
	}

	@Override
	public void onChange(boolean selfChange) {
		LogApi.d("IM_XSWChatList", "onReceive contact db Changed");
		chatList.refreshConversations();
	}
}
