/*
 * Click handler that looks up a contact's phones through the adapter and reports either one number
 * or the whole list, tagged with action code 2 where FirstPhoneClickListener uses 1.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.view.View;

import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.contact.Phone;

import java.util.List;

class SecondPhoneClickListener implements View.OnClickListener {
    final ADA_ContactsSummary adapter;
    final ContactSummary summary;

    SecondPhoneClickListener(ADA_ContactsSummary adapter, ContactSummary summary) {
        this.adapter = adapter;
        this.summary = summary;
    }

    @Override
    public void onClick(View view) {
        List<Phone> phoneList = adapter.getPhonesOf(summary);
        String soleRcsNumber = adapter.findSoleRcsNumber(phoneList);
        // A non-empty sole number also takes this branch, and that sole number is the one
        // passed.
        if (1 == phoneList.size() || !"".equals(soleRcsNumber)) {
            // A null sole number also passes the check above, since "".equals(null) is false, and
            // then falls back to the first phone's number.
            adapter.notifyNumberAction(soleRcsNumber == null || "".equals(soleRcsNumber)
                    ? phoneList.get(0).getNumber() : soleRcsNumber, 2);
        } else if (phoneList.size() > 1) {
            adapter.notifyNumbersAction(phoneList, 2);
        }
    }
}
