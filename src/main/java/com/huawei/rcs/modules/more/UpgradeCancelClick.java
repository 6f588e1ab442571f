/*
 * Cancel handler for the upgrade dialog. It dismisses the dialog, saves the upgrade reminder as
 * true and finishes the activity.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class UpgradeCancelClick implements View.OnClickListener {
    final ACT_MoreUpgrade activity;

    UpgradeCancelClick(ACT_MoreUpgrade act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.dismissDialog();
        activity.saveUpgradeRemind(true);
        activity.finish();
    }
}
