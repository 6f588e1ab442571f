/*
 * Text watcher for the group chat input. In a group conversation it opens the member list screen
 * with request code 26 when the text grows and saveDraft succeeds, and it records the current
 * length after every change.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;

class GroupInputWatcher implements TextWatcher {

    final ACT_MessagingGroupChat chat;

    GroupInputWatcher(ACT_MessagingGroupChat chat) {
        this.chat = chat;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (chat.conversation instanceof GroupConversation) {
            // Only growth passes: going from 3 to 4 characters qualifies, but deleting from 4 to 3
            // does not. Because && short-circuits, saveDraft is called only when the text grew.
            if ((chat.messageCount < s.toString().length()) && chat.saveDraft()) {
                KeyboardUtil.hideKeyboard(chat.activity);
                Intent intent = new Intent(chat, ACT_ChatGroupChatMembersList.class);
                intent.putExtra("PARAM_CONVERSATION", chat.conversation);
                chat.startActivityForResult(intent, 26);
            }
            // Updated after every change inside a group conversation, so the next call compares
            // against this length.
            chat.messageCount = s.toString().length();
        }
    }
}
