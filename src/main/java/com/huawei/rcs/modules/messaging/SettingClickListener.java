/*
 * Click handler that shows the clear popup on the chat settings screen only when it was entered
 * from group chat management. The literal is compared first, so a null entrance simply ignores the
 * click.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class SettingClickListener implements View.OnClickListener {

    final ACT_MessagingChatSetting setting;

    SettingClickListener(ACT_MessagingChatSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {

        if ("ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT".equals(setting.entrance)) {
            setting.showClearPopup();
        }
    }

}
