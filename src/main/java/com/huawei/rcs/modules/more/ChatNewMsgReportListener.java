/*
 * Opens ACT_MoreNewMsgReport on top of the chat settings activity. That activity serves as both
 * the Intent's context and the caller of startActivity, and no extras are sent.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class ChatNewMsgReportListener implements View.OnClickListener
{
    final ACT_MoreChatSetting chatSetting;
    
    ChatNewMsgReportListener(ACT_MoreChatSetting setting)
    {
    	this.chatSetting = setting;;
    }
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View v)
	{
		Log.d("ACT_UCBaseSettings", "onChatItemClickListener enter");

        Intent intent = new Intent(chatSetting, ACT_MoreNewMsgReport.class);
        chatSetting.startActivity(intent);
	}

}
