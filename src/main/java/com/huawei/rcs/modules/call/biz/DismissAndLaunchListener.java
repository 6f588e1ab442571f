/*
 * Confirm button: closes the current CallLauncher dialog, then launches the stored call entity.
 */
package com.huawei.rcs.modules.call.biz;

import android.view.View;

final class DismissAndLaunchListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        CallLauncher.dismissDialog();
        CallLauncher.launchCall();
    }
}
