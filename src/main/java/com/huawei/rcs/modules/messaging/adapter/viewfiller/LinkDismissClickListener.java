/*
 * Popup action that only closes the span's popup; it does nothing when no popup has been created
 * yet.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.view.View;

class LinkDismissClickListener implements View.OnClickListener {
    final LinkSpan span;

    LinkDismissClickListener(LinkSpan span) {
        this.span = span;
    }

    @Override
    public void onClick(View v) {
        if (span.popup != null) {
            span.popup.dismiss();
        }
    }
}
