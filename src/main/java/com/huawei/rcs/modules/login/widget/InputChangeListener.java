/*
 * Re-evaluates the login button on every input edit, so it is enabled only while country, account
 * and password are all non-empty.
 */
package com.huawei.rcs.modules.login.widget;

import android.view.View;

import com.huawei.rcs.common.widget.OnInputChangeListener;

class InputChangeListener implements OnInputChangeListener {
    final XSPLogin login;

    InputChangeListener(XSPLogin login) {
        this.login = login;
    }

    @Override
    public void onInputChanged(View paramView, String paramString) {
        login.updateLoginButton();
    }
}
