/*
 * Login button handler: logs the click, hides the soft keyboard, then hands control to the
 * widget's onLoginClicked, which runs the checks and starts login.
 */
package com.huawei.rcs.modules.login.widget;

import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;

class LoginClickListener implements View.OnClickListener {
    final XSPLogin login;

    LoginClickListener(XSPLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        LogApi.d(login.tag, "onClick_login()........");
        KeyboardUtil.hideKeyboard(login);
        login.onLoginClicked();
    }
}
