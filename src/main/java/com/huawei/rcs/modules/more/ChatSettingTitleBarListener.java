/*
 * Connects the chat settings title bar to ACT_MoreChatSetting, kept in a final field from
 * construction; a left-button tap calls the activity's close, and the empty title and right-button
 * handlers make those taps no-ops.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of ACT_MoreChatSetting: the left button goes back; the title and the right button do nothing.
 */
class ChatSettingTitleBarListener implements TitlebarClickListener {
    final ACT_MoreChatSetting chatSetting;

    ChatSettingTitleBarListener(ACT_MoreChatSetting activity) {
        this.chatSetting = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.chatSetting.close();
    }
}
