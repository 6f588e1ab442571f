/*
 * Opens ACT_EditMessagingTopic with the current setting.topic passed as the "text" extra.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.common.widget.ItemClickCallback;

/** 主题的编辑监听 */
class TopicEditListener implements ItemClickCallback
{
	/**can see ACT_MessagingChatSetting.this*/
	final ACT_MessagingChatSetting setting;
	TopicEditListener(ACT_MessagingChatSetting _setting)
	{
		setting=_setting;
	}
	
	@Override
	public void onItemClick(View v)
	{
		Intent i = new Intent(setting,ACT_EditMessagingTopic.class);
		i.putExtra("text", setting.topic);
		// The result comes back to setting's onActivityResult under request code 911.
		setting.startActivityForResult(i, 911);
	}
};
