/*
 * A click handler that works only on CallLauncher's static dialog, entity and appContext, so these
 * must be set before it is clicked.
 */
package com.huawei.rcs.modules.call.biz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Closes the dialog and places the stored entity's number as an ordinary phone call instead.
 */
final class PhoneRecord implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        CallLauncher.dismissDialog();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", CallLauncher.entity.getPeerNumber(), null));
        // NEW_TASK is needed because the call is started from the application context, not from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CallLauncher.appContext.startActivity(intent);
    }
}
