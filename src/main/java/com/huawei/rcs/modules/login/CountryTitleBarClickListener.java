/*
 * Title bar listener for ACT_LoginSelectCountryCode. Title and right button taps do nothing, and
 * the left button only calls finish, so no country result is set here.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of the country picker: the left button closes it without a choice.
 */
class CountryTitleBarClickListener implements TitlebarClickListener {
    final ACT_LoginSelectCountryCode activity;

    CountryTitleBarClickListener(final ACT_LoginSelectCountryCode activity) {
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
        this.activity.finish();
    }
}
