/*
 * Handles Next on any registration step. A non-empty error from getErrorMessage is shown as a tip,
 * while null or empty moves on to the next step.
 */
package com.huawei.rcs.modules.login;

import android.text.TextUtils;
import android.view.View;

class NextButtonClickListener implements View.OnClickListener {
    final FRA_RegisterBase base;

    NextButtonClickListener(FRA_RegisterBase base) {
        this.base = base;
    }

    @Override
    public void onClick(View v) {
        String error = base.getErrorMessage();
        if (!TextUtils.isEmpty(error)) {
            base.showTip(error);
        } else {
            base.notifyNextStep();
        }
    }

}
