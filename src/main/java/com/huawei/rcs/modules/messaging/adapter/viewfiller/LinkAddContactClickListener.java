/*
 * Popup action that closes the LinkSpan's popup if one is showing, then passes the span's phone
 * number and context to XSContactUtil.addToExistingContact.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.view.View;

import com.huawei.xs.widget.contacts.util.XSContactUtil;

class LinkAddContactClickListener implements View.OnClickListener {
    final LinkSpan span;

    LinkAddContactClickListener(LinkSpan span) {
        this.span = span;
    }

    @Override
    public void onClick(View v) {
        if (span.popup != null) {
            span.popup.dismiss();
        }
        XSContactUtil.addToExistingContact(span.context, span.phoneNumber);
    }
}
