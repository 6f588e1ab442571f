/*
 * Closes the CallLauncher dialog; it is the only button on the calling-in-progress dialog.
 */
package com.huawei.rcs.modules.call.biz;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        CallLauncher.dismissDialog();
    }
}
