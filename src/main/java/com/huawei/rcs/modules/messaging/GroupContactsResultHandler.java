/*
 * Turns a multi-contact selection result into a list of phone numbers for the chat settings
 * screen. When the selection came from origin 5, or carries no origin extra, it asks for a group
 * name in an edit-text dialog; otherwise it finishes straight away with the numbers.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.contacts.util.ContactHelper;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.IntentHandler;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Delivers the result of the contact selection.
 *
 */
class GroupContactsResultHandler implements IntentHandler {

    final ACT_MessagingChatSetting setting;

    GroupContactsResultHandler(ACT_MessagingChatSetting setting) {
        this.setting = setting;
    }

    @Override
    public void handle(Activity activity, final Intent data) {

        // Unchecked cast; every element must be a Phone, or the cast inside the loop throws
        // ClassCastException.
        ArrayList<Serializable> selectedContacts = (ArrayList<Serializable>) data
                .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");

        // A null or empty selection does nothing: no dialog opens and nothing finishes.
        if ((selectedContacts != null) && !selectedContacts.isEmpty()) {

            ArrayList<String> selectedContacts2 = new ArrayList<String>();

            Phone contactorContact;
            for (int i = 0; i < selectedContacts.size(); i++) {
                contactorContact = (Phone) selectedContacts.get(i);
                selectedContacts2.add(contactorContact.getNumber());
            }

            // The default is 5, so a missing extra takes the same group-name path as an explicit
            // 5.
            int fromWhere = data.getIntExtra("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", 5);
            if (fromWhere == 5) {

                // The confirm and skip buttons get separate GroupNameClickListener instances that
                // share the same number list, so both lead to finishWithGroupTopic.
                new XSPAlertDialog(activity).showEditTextDialog(
                        setting.getString(R.string.str_messaging_page_title_input_group_name_001_003), null,
                        setting.getString(R.string.str_btu_skip), new GroupNameClickListener(setting, selectedContacts2,
                                activity), new GroupNameClickListener(setting, selectedContacts2, activity));
            } else {
                ContactHelper.finishWithSelectedAccounts(activity, selectedContacts2);
            }
        }
    }
}
