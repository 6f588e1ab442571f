/*
 * Click handler bound to one ACT_MessagingChatSetting; it reads that activity's alertDialog field
 * at click time, so the dialog must exist before the first click.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

/** 设置条目的监听 */
class QuitCancelClickListener implements View.OnClickListener
{
    /**can see ACT_MessagingChatSetting.this*/
	final ACT_MessagingChatSetting setting;
	
	QuitCancelClickListener(ACT_MessagingChatSetting _setting)
	{
		setting=_setting;
	}
	
	
	@Override
	public void onClick(View v)
	{
	    // The quit dialog's cancel button: it only closes the dialog.
	    setting.alertDialog.dismissDialog();
	}
};
