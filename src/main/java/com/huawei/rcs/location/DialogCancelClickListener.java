/*
 * Dialog button click handler that cancels the dialog it belongs to; the activity reference it
 * keeps is not used by onClick.
 */
package com.huawei.rcs.location;

import android.content.DialogInterface;

class DialogCancelClickListener implements DialogInterface.OnClickListener {

    final HuaweiMapActivity activity;

    DialogCancelClickListener(HuaweiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
