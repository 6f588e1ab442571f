/*
 * Reuses the username page to start a password reset, with a different title and no accept-terms
 * binding. The country and username are prefilled from fragment arguments. The next button is
 * enabled once both the country code text and the username are non-empty.
 */
package com.huawei.rcs.modules.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.xs.widget.countrycode.CountryCodeItem;

/**
 * 忘记密码，重置密码主界面
 */
public class FRA_ForgetPwdReset extends FRA_RegisterInputUsername {

    @Override
    protected void initViews(View view) {
        // The superclass version is not called. Only the title is set here.
        titleBar.setTitle(getString(R.string.forget_pwd_reset));
    }

    @Override
    protected boolean isInputValid() {
        // Only emptiness is checked. Neither field's format is validated here.
        return !TextUtils.isEmpty(countryCodeView.getText()) && !TextUtils.isEmpty(usernameInput.getInputContent());
    }

    @Override
    protected void bindAcceptTermsListener() {
    }

    @Override
    protected void initData() {
        super.initData();

        // getArguments must be non-null and carry both extras, or the prefill fails.
        Bundle args = getArguments();
        country = (CountryCodeItem) args.getSerializable("com.huawei.rcs.modules.login.EXTRA_COUNTRY");
        String username = args.getString("com.huawei.rcs.modules.login.EXTRA_USER_NAME");
        // The stored item is also kept in the country field before being formatted into the code
        // view.
        countryCodeView.setText(formatCountryCode(country));
        usernameInput.setContent(username);

        // Run after prefilling so the button state matches the restored inputs.
        updateNextButton();
    }

}
