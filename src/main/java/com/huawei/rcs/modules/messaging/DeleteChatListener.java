/*
 * Deletes a group chat from its settings screen: all messages go, the group leaves contacts if
 * saved there, the conversation is removed, and the main activity starts while this screen
 * finishes.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.main.MainActivityLauncher;

/** 群聊设置删除聊天记录点击监听 */
class DeleteChatListener implements View.OnClickListener
{
	/**can see ACT_MessagingChatSetting.this*/
	final ACT_MessagingChatSetting setting;
	DeleteChatListener(ACT_MessagingChatSetting _setting)
	{
		setting=_setting;
	}

	@Override
    public void onClick(View v)
	{
        setting.conversation.removeAllMessage();
        // Checked first, so deleteFromContact runs only for a saved group.
        if (((GroupConversation)setting.conversation).isSavedToContact())
        {
            ((GroupConversation)setting.conversation).deleteFromContact();
        }
        setting.conversation.remove();
        MainActivityLauncher.startMainActivity(setting.activity);
        setting.finish();
    }
};
