package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.modules.contacts.util.ContactHelper;

import java.util.ArrayList;

/**
 * Listener for both buttons of the group-name dialog. It finishes the picker with a group topic
 * and the selected numbers.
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
        ContactHelper.finishWithGroupTopic(v, activity, contacts);
    }
}
