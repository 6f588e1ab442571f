/*
 * Cancel button for CallLauncher dialogs: closes the dialog and starts no call.
 */
package com.huawei.rcs.modules.call.biz;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        CallLauncher.dismissDialog();
    }
}
