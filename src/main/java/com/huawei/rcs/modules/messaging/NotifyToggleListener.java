/*
 * Stores the new-message notification switch: after recording the click, it writes the state as a
 * boolean under setting.notifyKey in the key_message_notify preferences.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.common.widget.OnStateChangeListener;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

/** 群聊设置通知 */
class NotifyToggleListener implements OnStateChangeListener
{
	/**can see ACT_MessagingChatSetting.this*/
	final ACT_MessagingChatSetting setting;
	NotifyToggleListener(ACT_MessagingChatSetting _setting)
	{
		setting=_setting;
	}

	@Override
	public void onStateChanged(boolean state)
	{
	    AnalysisEvents.reportClickCountOne(setting, "IM_ChatSetting", "NewMessageNotification");
		// Written on every change, so the stored value follows the switch.
		PreferencesCache.getPreferences(setting.activity,"key_message_notify").putBoolean(setting.notifyKey, state);
	}
};
