/*
 * Keeps the ACT_Login instance given at construction and forwards each click to its
 * openForgetPassword; the view argument is unused.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

/**
 * A click opens the forgotten-password screen through ACT_Login.
 */
class ForgetPasswordLinkListener implements View.OnClickListener {
    final ACT_Login activity;

    ForgetPasswordLinkListener(ACT_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openForgetPassword();
    }

}
