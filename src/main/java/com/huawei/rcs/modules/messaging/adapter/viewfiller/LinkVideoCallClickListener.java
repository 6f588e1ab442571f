/*
 * Popup action that closes the span's popup, if any, then calls LinkSpan.startVideoCall with the
 * span's phone number.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.view.View;

class LinkVideoCallClickListener implements View.OnClickListener {
    final LinkSpan span;

    LinkVideoCallClickListener(LinkSpan span) {
        this.span = span;
    }

    @Override
    public void onClick(View v) {
        if (span.popup != null) {
            span.popup.dismiss();
        }
        span.startVideoCall(span.phoneNumber);
    }
}
