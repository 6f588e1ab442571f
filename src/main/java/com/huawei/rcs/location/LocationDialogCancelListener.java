/*
 * When the location progress dialog is cancelled, dismisses it if it is still showing and sends
 * message 3. Message 3 makes the handler remove the location listeners and discard queued messages
 * 2, 4, 5 and 6, which abandons the pending locate.
 */
package com.huawei.rcs.location;

import android.content.DialogInterface;

class LocationDialogCancelListener implements DialogInterface.OnCancelListener {

    final HuaweiMapActivity activity;

    LocationDialogCancelListener(HuaweiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.locationProgressDialog != null
                && activity.locationProgressDialog.isShowing()) {
            activity.locationProgressDialog.dismiss();
        }

        activity.handler
                .sendEmptyMessage(3);

    }

}
