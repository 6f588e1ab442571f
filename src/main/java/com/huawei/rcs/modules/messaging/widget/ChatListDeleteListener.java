/*
 * Removes the conversation behind a row whose layout state changes, looking it up in the search
 * results while a search key is set and in the full list otherwise.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.text.TextUtils;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.widget.base.LayoutStateListener;

class ChatListDeleteListener implements LayoutStateListener {
	final XSWChatList chatList;

	ChatListDeleteListener(XSWChatList chatList) {
		this.chatList = chatList;
	}

	@Override
	public void onStateChanged(int position) {
		Conversation conversation = null;
		// Subtracts header rows, so position 3 with one header reads index 2.
		position = position - chatList.getHeaderViewsCount();

		if (TextUtils.isEmpty(chatList.searchKey)) {
			conversation = chatList.conversationList.get(position).getConversation();
		} else {
			conversation = chatList.searchResults.get(position).getConversation();
		}
		// Group conversations are hidden and emptied of messages rather than removed.
		if (conversation.isGroup()) {
			((GroupConversation) conversation).hideFromConversationList();
			((GroupConversation) conversation).removeAllMessage();
		} else {
			conversation.remove();
		}
	}
}
