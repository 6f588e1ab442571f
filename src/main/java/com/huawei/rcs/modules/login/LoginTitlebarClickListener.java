/*
 * Keeps the login activity and leaves all cancel handling to its onCancelRequested. The title and
 * right button callbacks are empty, so only the left button has an effect.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of the login screen: the left button cancels the login or leaves, like Back.
 */
class LoginTitlebarClickListener implements TitlebarClickListener {
    final ACT_Login activity;

    LoginTitlebarClickListener(final ACT_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.activity.onCancelRequested();
    }
}
