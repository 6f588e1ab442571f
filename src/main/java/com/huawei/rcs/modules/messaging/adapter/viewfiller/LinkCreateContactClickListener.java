/*
 * Popup action that closes the span's popup, if any, then calls XSContactUtil.createContact with
 * the span's context, a null second argument and the span's phone number.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.view.View;

import com.huawei.xs.widget.contacts.util.XSContactUtil;

class LinkCreateContactClickListener implements View.OnClickListener {
    final LinkSpan span;

    LinkCreateContactClickListener(LinkSpan span) {
        this.span = span;
    }

    @Override
    public void onClick(View v) {
        if (span.popup != null) {
            span.popup.dismiss();
        }
        XSContactUtil.createContact(span.context, null,span.phoneNumber);
    }
}
