/*
 * Handles the chat list's refresh and load-more messages by asking its info loader for
 * conversations in pages of 15.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;

class ChatListHandler extends Handler {
	final XSWChatList chatList;

	ChatListHandler(XSWChatList chatList) {
		this.chatList = chatList;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int index = 0;
		switch (msg.what) {
		case 0:
			LogApi.d("IM_XSWChatList", "handleMessage MESSAGE_WHAT_REFRESH_CONVERSATION");

			if (TextUtils.isEmpty(chatList.searchKey)) {
				// Reloads every page shown so far, so page 2 requests 30 items; with a search key
				// set, the keyword search runs instead.
				index = 15 * chatList.page;
				chatList.infoLoader.loadByLimit(index);
			} else {
				chatList.infoLoader.searchByKeyword(-1, chatList.searchKey);
			}
			break;
		case 1:
			LogApi.d("IM_XSWChatList", "handleMessage MESSAGE_WHAT_LOAD_MORE_CONVERSATION");
			// Asks for one page more than is shown, so page 2 requests 45.
			index = 15 * (chatList.page + 1);
			chatList.infoLoader.loadByLimit(index);
			break;
		default:
			break;
		}
	}
}
