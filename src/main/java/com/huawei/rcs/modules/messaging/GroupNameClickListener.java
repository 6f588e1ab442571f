/*
 * Click handler for the group-name dialog buttons that passes the clicked view, the activity and
 * the selected numbers to ContactHelper.finishWithGroupTopic.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.modules.contacts.util.ContactHelper;

import java.util.ArrayList;

class GroupNameClickListener implements View.OnClickListener {

    final ACT_MessagingChatSetting setting;

    /**
     * Raw list holding the phone number strings built by GroupContactsResultHandler.
     */
    ArrayList selectedContacts2;

    Activity activity;

    public GroupNameClickListener(ACT_MessagingChatSetting setting, ArrayList selectedContacts2, Activity activity) {
        this.setting = setting;
        this.selectedContacts2 = selectedContacts2;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContactHelper.finishWithGroupTopic(v, activity, selectedContacts2);
    }
}
