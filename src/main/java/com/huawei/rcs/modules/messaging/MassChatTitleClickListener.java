/*
 * Click handler that logs the tap at error level under the chat's tag. It then opens the broadcast
 * contact picker, preselected with the chat's selectedContacts, using request code 110.
 */
package com.huawei.rcs.modules.messaging;

import android.util.Log;
import android.view.View;

import com.huawei.rcs.modules.contacts.util.ContactSelectLauncher;

class MassChatTitleClickListener implements View.OnClickListener {
    final ACT_MassMessageChat chat;

    MassChatTitleClickListener(ACT_MassMessageChat chat) {
        super();
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        Log.e(chat.tag, "titleLeftImage");
        ContactSelectLauncher.startBroadcastSelect(chat.activity, chat.selectedContacts, 110);
    }
}
