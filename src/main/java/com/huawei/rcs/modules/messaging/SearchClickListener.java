/*
 * Forwards a click on the search item to setting.onClick_messageSearch, passing the clicked view
 * along unchanged.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.common.widget.ItemClickCallback;

/** 搜索点击监听 */
class SearchClickListener implements ItemClickCallback
{
	/**can see ACT_MessagingChatSetting.this*/
	final ACT_MessagingChatSetting setting;
	SearchClickListener(ACT_MessagingChatSetting _setting)
	{
		setting=_setting;
	}
	

	@Override
	public void onItemClick(View v)
	{
		setting.onClick_messageSearch(v);
	}
};
