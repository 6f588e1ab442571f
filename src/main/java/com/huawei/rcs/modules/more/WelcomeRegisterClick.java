/*
 * Register button handler that opens the register screen through WelcomeNavigator and then
 * finishes the welcome activity.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class WelcomeRegisterClick implements View.OnClickListener {

    final ACT_MoreWelcomePages activity;

    WelcomeRegisterClick(ACT_MoreWelcomePages act) {
        activity = act;
    };

    @Override
    public void onClick(View view) {
        WelcomeNavigator.startRegister(activity);
        activity.finish();
    }
}
