/*
 * Sends the chosen face as an image expression in the bound conversation by running
 * ImageExpressionSendListener's click action with no view.
 */
package com.huawei.rcs.modules.messaging.widget;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.messaging.adapter.listener.ImageExpressionSendListener;
import com.huawei.xs.widget.face.OnFaceSelectedListener;

class ChatMenuItemListener implements OnFaceSelectedListener {
	final XSPChatMenu chatMenu;
	private Conversation conversation;

	public ChatMenuItemListener(XSPChatMenu chatMenu, Conversation conversation) {
		this.chatMenu = chatMenu;
		this.conversation = conversation;
	}

	@Override
	public void onSelect(int faceId) {
		// A new sender is built for each selection, using the menu's context.
		new ImageExpressionSendListener(chatMenu.context, conversation, faceId).onClick(null);
	}
}
