/*
 * Reacts to the pin-to-top switch of the group chat settings by recording the click and toggling
 * the conversation's top flag.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.common.widget.OnStateChangeListener;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

/** 群聊置顶设置监听 */
class TopToggleListener implements OnStateChangeListener
{
	/**can see ACT_MessagingChatSetting.this*/
	final ACT_MessagingChatSetting setting;
	TopToggleListener(ACT_MessagingChatSetting _setting)
	{
		setting=_setting;
	}

	@Override
	public void onStateChanged(boolean state)
	{
	    AnalysisEvents.reportClickCountOne(setting, "IM_ChatSetting", "OnTop");
		// state is not read; toggleTop flips the flag, so switch and flag must start in step.
		setting.conversation.toggleTop();
	}
};
