package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;

import java.util.ArrayList;

/**
 * Listener for both buttons of the group-name dialog. It creates the group of the selected numbers
 * under the topic typed (Skip leaves it empty, so the members' names make it), opens its chat and
 * finishes the picker.
 */
class ContactGroupClickListener implements View.OnClickListener {
    final FRA_MessagingMain fragment;
    ArrayList contacts;
    Activity activity;

    public ContactGroupClickListener(FRA_MessagingMain fragment, ArrayList accounts, Activity activity) {
        this.fragment = fragment;
        this.contacts = accounts;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(v);
        String topic = v instanceof EditText ? ((EditText) v).getText().toString() : null;
        String[] groupIds = MessageUtil.createGroupConversation(activity, (String[]) contacts.toArray(new String[0]), topic);
        if (groupIds != null) {
            ACT_MessagingGroupChat.start(activity, GroupConversation.getConversationByGroupId(groupIds[0]));
        }
        activity.finish();
    }
}
