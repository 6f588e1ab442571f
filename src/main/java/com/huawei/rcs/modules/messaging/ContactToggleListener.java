/*
 * Applies the save-to-contacts switch of the group chat settings screen: true saves
 * setting.conversation to contacts, false deletes it, and setting is then told that contacts
 * changed.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.common.widget.OnStateChangeListener;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

/** 群聊保存到通讯录监听 */
class ContactToggleListener implements OnStateChangeListener
{
	/**can see ACT_MessagingChatSetting.this*/
	final ACT_MessagingChatSetting setting;
	ContactToggleListener(ACT_MessagingChatSetting _setting)
	{
		setting=_setting;
	}

	@Override
	public void onStateChanged(boolean state)
	{
	    AnalysisEvents.reportClickCountOne(setting, "IM_ChatSetting", "AddToContact");
		// Both branches cast to GroupConversation, so setting.conversation must be a group
		// conversation or the cast throws ClassCastException.
		if (state)
			((GroupConversation)setting.conversation).saveToContact();
		else
			((GroupConversation)setting.conversation).deleteFromContact();
		setting.notifyContactsChanged();
	}
};
