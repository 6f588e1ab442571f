/*
 * Opens the chat settings activity ACT_MoreChatSetting from the common settings page when its row
 * is clicked. The owning activity is both the context and the starter, and no extras are sent.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CommonChatItemListener implements View.OnClickListener
{
    final ACT_MoreCommonSetting commonSetting;
    
    CommonChatItemListener(ACT_MoreCommonSetting setting)
    {
    	this.commonSetting = setting;;
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View v)
	{
		Log.d("ACT_MoreCommonSetting", "onChatItemClickListener enter");

        Intent intent = new Intent(commonSetting, ACT_MoreChatSetting.class);
        commonSetting.startActivity(intent);
	}

}
