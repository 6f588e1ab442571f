/*
 * Passes loaded conversation info to the chat list, as search results if a search key is set when
 * loading completes and as the conversation list otherwise; the padded flag is not read.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.messaging.service.ConversationInfoListener;

import java.util.List;

class ConversationLoadListener implements ConversationInfoListener {
	final XSWChatList chatList;

	ConversationLoadListener(XSWChatList chatList) {
		this.chatList = chatList;
	}

	@Override
	public void loadCompleted(@SuppressWarnings("rawtypes") List conversationInfos, boolean padded) {
		LogApi.d("IM_XSWChatList", "conversation loadCompleted conversationInfos.size = " + conversationInfos.size());
		if (TextUtils.isEmpty(chatList.searchKey)) {
			chatList.onConversationsLoaded(conversationInfos);
		} else {
			chatList.onSearchResultsLoaded(conversationInfos);
		}
	}
}
