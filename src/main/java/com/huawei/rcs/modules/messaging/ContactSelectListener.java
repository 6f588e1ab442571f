/*
 * Handles the result of the multi-contact picker by turning the chosen Phone entries into a list
 * of numbers. It then either opens a one-to-one chat or asks for a group name. A null or empty
 * selection does nothing and leaves the picker activity open.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.IntentHandler;

import java.util.ArrayList;

class ContactSelectListener implements IntentHandler {
    final FRA_MessagingMain fragment;

    ContactSelectListener(FRA_MessagingMain fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handle(Activity activity, Intent intent) {
        // This is an unchecked cast, so the extra is assumed to hold an ArrayList of Phone.
        ArrayList<Phone> list = (ArrayList<Phone>) intent.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        if (list != null && !list.isEmpty()) {
            ArrayList<String> accounts = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                accounts.add(list.get(i).getNumber());
            }
            // One contact opens the chat at once. Two or more first ask for a group name, and both
            // buttons get the same kind of listener.
            if (accounts.size() == 1) {
                ACT_MessagingChat.launchFromNumber(activity, accounts.get(0));
                activity.finish();
            } else {
                // The picker activity is not finished here; it stays open until one of the
                // dialog's listeners finishes it.
                new XSPAlertDialog(activity).showEditTextDialog(fragment.getString(R.string.str_messaging_page_title_input_group_name_001_003), null,
                        fragment.getString(R.string.str_btu_skip), new ContactGroupClickListener(fragment, accounts, activity), new ContactGroupClickListener(fragment, accounts, activity));
            }
        }

    }
}
