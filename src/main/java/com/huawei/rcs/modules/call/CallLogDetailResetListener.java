/*
 * Click handler that closes the detail screen's popups and records the current contactId as
 * lastContactId.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallLogDetailResetListener implements View.OnClickListener {

    final ACT_CallLogDetail detail;

    CallLogDetailResetListener(ACT_CallLogDetail act) {
        this.detail = act;
    }

    @Override
    public void onClick(View arg0) {
        detail.dismissPopups();
        detail.lastContactId = detail.contactId;
        if (detail.lastContactId >= 0) {
        }
    }



}
