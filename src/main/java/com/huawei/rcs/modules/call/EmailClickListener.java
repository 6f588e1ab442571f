/*
 * Turns a click on the detail screen's email row into a mailto compose intent, started from the
 * ACT_CallLogDetail it holds.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * Opens a mail app to write to the address shown in the detail's email row.
 */
class EmailClickListener implements View.OnClickListener {

    final ACT_CallLogDetail detail;

    EmailClickListener(ACT_CallLogDetail act) {
        this.detail = act;
    }

    @Override
    public void onClick(View v) {
        // The TextView is looked up inside the clicked view, so the listener must be set on a view
        // that contains contact_email.
        String address = ((TextView) v.findViewById(com.huawei.rcs.R.id.contact_email)).getText().toString();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        detail.startActivity(intent);
    }
}
