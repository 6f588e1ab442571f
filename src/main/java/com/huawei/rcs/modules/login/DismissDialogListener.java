/*
 * Closes the register activity's photo popup on click; the popup is read straight from the
 * activity's field.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ACT_Register registerActivity;

    DismissDialogListener(ACT_Register activity) {
        registerActivity = activity;
    }

    @Override
    public void onClick(View v) {
        registerActivity.photoPopup.dismiss();
    }
}
