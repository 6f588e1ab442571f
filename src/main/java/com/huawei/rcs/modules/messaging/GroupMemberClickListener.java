/*
 * Handles taps in the member grid of the group chat settings screen: a member cell opens that
 * member's call-log detail after recording analytics, and the cell after the last member starts
 * adding a contact.
 */
package com.huawei.rcs.modules.messaging;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.modules.call.CallNavigator;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

/** 群聊设置成员视图项点击监听 */
class GroupMemberClickListener implements AdapterView.OnItemClickListener
{
	/**can see ACT_MessagingChatSetting.this*/
	final ACT_MessagingChatSetting setting;
	GroupMemberClickListener(ACT_MessagingChatSetting _setting)
	{
		setting=_setting;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id)
	{
		// The extra cell sits at index members.size(); with 3 members, positions 0 to 2 are
		// members and position 3 adds.
		if (position == setting.members.size())
		{
			setting.onClick_addRCSContact(null);
		}
		else
		{
			String str = setting.members.get(position);
			// Empty or null member entries are ignored.
			if (!TextUtils.isEmpty(str))
			{
			    AnalysisEvents.reportClickCountTwo(setting.activity, "Contact_Enter_Detail", "ChatSetting_HeadImage");
			    AnalysisEvents.startPageSwitchFirst("Enter_Detail_ChatSetting");
				CallNavigator.openCallLogDetailByNumberWithChat(setting.activity, str, "GroupManagement_HeadImage");
			}
		}
	}
};
