/*
 * Click handler that closes any open popups on the detail screen and then starts adding the
 * screen's peer number to contacts.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.contacts.util.XSContactUtil;

class CallLogDetailContactClickListener implements View.OnClickListener {

    final ACT_CallLogDetail detail;

    CallLogDetailContactClickListener(ACT_CallLogDetail act) {
        this.detail = act;
    }

    @Override
    public void onClick(View arg0) {
        detail.dismissPopups();
        XSContactUtil.addToContact(detail, detail.peerNumber, 2);
        
    }


}
