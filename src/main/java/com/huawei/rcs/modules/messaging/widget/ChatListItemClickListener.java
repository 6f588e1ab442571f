/*
 * Routes a tapped row to the chat list's conversation handler, or to its search-result handler
 * while a search key is set, passing the position as received.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class ChatListItemClickListener implements AdapterView.OnItemClickListener {
	final XSWChatList chatList;

	ChatListItemClickListener(XSWChatList chatList) {
		this.chatList = chatList;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		if (TextUtils.isEmpty(chatList.searchKey)) {
			chatList.onConversationClicked(position);
		} else {
			chatList.onSearchResultClicked(position);
		}
	}
}
