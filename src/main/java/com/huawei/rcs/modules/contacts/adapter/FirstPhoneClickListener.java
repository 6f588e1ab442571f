package com.huawei.rcs.modules.contacts.adapter;

import android.view.View;

import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.contact.Phone;

import java.util.List;

/**
 * Handles a tap on the first phone slot of a contact row and always reports row 1 to the adapter.
 */
class FirstPhoneClickListener implements View.OnClickListener {
    final ADA_ContactsSummary adapter;
    final ContactSummary summary;

    FirstPhoneClickListener(ADA_ContactsSummary adapter, ContactSummary summary) {
        this.adapter = adapter;
        this.summary = summary;
    }

    @Override
    public void onClick(View view) {
        List<Phone> phoneList = adapter.getPhonesOf(summary);
        String soleRcsNumber = adapter.findSoleRcsNumber(phoneList);
        // One selectable phone, or a non-empty result from findSoleRcsNumber, selects that
        // number directly. Otherwise several phones go to the adapter as a list.
        if (1 == phoneList.size() || !"".equals(soleRcsNumber)) {
            adapter.notifyNumberAction(soleRcsNumber != null && !"".equals(soleRcsNumber)
                    ? soleRcsNumber : phoneList.get(0).getNumber(), 1);
        } else if (phoneList.size() > 1) {
            adapter.notifyNumbersAction(phoneList, 1);
        }
    }
}
