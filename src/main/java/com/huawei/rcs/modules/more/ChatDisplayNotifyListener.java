/*
 * Copies the display-notification switch to two places on every state change. The messaging layer
 * gets it through setAllowSendDisplayStatus. The key_request_display_notify preference in the
 * shared app cache also gets it, so the state can be read back later.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.common.widget.OnStateChangeListener;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

class ChatDisplayNotifyListener implements OnStateChangeListener
{
    final ACT_MoreChatSetting chatSetting;
    
    ChatDisplayNotifyListener(ACT_MoreChatSetting setting)
    {
    	this.chatSetting = setting;;
    }
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onStateChanged(boolean newState)
	{
		MessagingApi.setAllowSendDisplayStatus(newState);
		// The preference is written after the API call, using the owner's activity as the context
		// for the cache lookup.
		PreferencesCache.getPreferences(this.chatSetting.activity,
				"com.huawei.rcs.common.APP_RCS")
				.putBoolean("key_request_display_notify", newState);
	}

}
