/*
 * Click handler in the mass-message chat that hides the soft keyboard and then the chat menu, in
 * that order.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.analysis.KeyboardUtil;

class MassChatClickListener implements View.OnClickListener {
    final ACT_MassMessageChat chat;

    MassChatClickListener(ACT_MassMessageChat chat) {
        super();
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(chat);
        chat.hideChatMenu();
    }
}
