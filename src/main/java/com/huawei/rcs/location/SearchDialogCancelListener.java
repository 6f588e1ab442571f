/*
 * When the address search dialog is cancelled, dismisses the activity's address progress dialog if
 * it exists and is showing; this listener does not stop a running SearchAddressTask.
 */
package com.huawei.rcs.location;

import android.content.DialogInterface;

class SearchDialogCancelListener implements DialogInterface.OnCancelListener {

    final HuaweiMapActivity activity;

    SearchDialogCancelListener(HuaweiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.addressProgressDialog != null
                && activity.addressProgressDialog.isShowing()) {
            activity.addressProgressDialog.dismiss();
        }
    }

}
