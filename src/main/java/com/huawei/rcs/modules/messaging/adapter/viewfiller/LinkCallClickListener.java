/*
 * Popup action that closes the span's popup, if any, then calls LinkSpan.callNumber with the
 * span's phone number.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.view.View;

class LinkCallClickListener implements View.OnClickListener {
    final LinkSpan span;

    LinkCallClickListener(LinkSpan span) {
        this.span = span;
    }

    @Override
    public void onClick(View v) {
        if (span.popup != null) {
            span.popup.dismiss();
        }
        span.callNumber(span.phoneNumber);
    }
}
