/*
 * Closes setting.popupWindow when a dialog button is clicked and does nothing else.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

/** 对话框按钮的点击监听 */
class DismissClickListener implements View.OnClickListener
{
	/**can see ACT_MessagingChatSetting.this*/
	final ACT_MessagingChatSetting setting;
	DismissClickListener(ACT_MessagingChatSetting _setting)
	{
		setting=_setting;
	}

	@Override
    public void onClick(View v)
	{
        setting.popupWindow.dismiss();
    }
};
