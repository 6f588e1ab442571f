/*
 * Handles the clear-history click on the group chat settings screen: it records the click, removes
 * every message from setting.conversation, reloads the chat list and closes setting.popupWindow.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

/** 群聊设置清空聊天记录点击监听 */
class ClearChatListener implements View.OnClickListener
{
	/**can see ACT_MessagingChatSetting.this*/
	final ACT_MessagingChatSetting setting;
	ClearChatListener(ACT_MessagingChatSetting _setting)
	{
		setting=_setting;
	}
	
	@Override
    public void onClick(View v)
	{
	    AnalysisEvents.reportClickCountOne(setting, "IM_ChatSetting", "ClearChatContent");
        setting.conversation.removeAllMessage();
        // The chat under this screen lists the emptied conversation.
        ChatListController.loadMessages(0);
        // Dismissed last, after the messages are gone and the list has been reloaded.
        setting.popupWindow.dismiss();
    }
};
