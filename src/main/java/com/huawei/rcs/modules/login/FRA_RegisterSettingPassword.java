/*
 * Runs the password step of registration: the user types a password twice, and Next is enabled
 * once both boxes are non-empty. Changing the first box clears the confirmation. On Next,
 * getErrorMessage checks network, length, content, likeness to the user name from the fragment
 * arguments and the match with the confirmation, in that order, and returns the first failure's
 * message.
 */
package com.huawei.rcs.modules.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.OnInputChangeListener;
import com.huawei.rcs.common.widget.XSWInputBox;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FRA_RegisterSettingPassword extends FRA_RegisterBase implements OnInputChangeListener {
    private XSWInputBox passwordInput;
    private XSWInputBox confirmInput;
    /**
     * Read from the arguments in initData; getErrorMessage compares the password with it and with
     * its reverse.
     */
    private String userName;

    /**
     * True when the text holds at least one ASCII digit and one ASCII letter anywhere. find needs
     * only one match of each, so "abc123" passes, while "abcdef" and "12345é" fail.
     */
    private boolean hasDigitAndLetter(String pwd) {
        String regStrDigit = "[0-9]{" + "1" + "," + "15" + "}";
        String regStrLetter = "[a-zA-Z]{" + "1" + "," + "15" + "}";

        Pattern patternDigit = Pattern.compile(regStrDigit);
        Pattern patternLetter = Pattern.compile(regStrLetter);

        Matcher matcherDigt = patternDigit.matcher(pwd);
        Matcher matcherLetter = patternLetter.matcher(pwd);

        return matcherDigt.find() && matcherLetter.find();
    }

    public String getPassword() {
        return (passwordInput != null)? passwordInput.getInputContent() : "";
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        titleBar.setTitle(getString(R.string.register_setting_password_title));
        titleBar.setLeftIcon(R.drawable.common_title_bar_back_btn_bg_selector);
        nextButton.setText(getString(R.string.register_get_identification_code));

        passwordInput = (XSWInputBox) view.findViewById(R.id.register_setting_password);
        passwordInput.setBoxBackground(R.drawable.common_list_bg_selector);
        confirmInput = (XSWInputBox) view.findViewById(R.id.register_confirm_password);
        confirmInput.setBoxBackground(R.drawable.common_list_bg_selector);
    }

    @Override
    public void onInputChanged(View view, String text) {
        switch (view.getId()) {
        case R.id.register_setting_password:
            if (!TextUtils.isEmpty(confirmInput.getInputContent())) {
                confirmInput.clearText();
            }
            break;
        case R.id.register_confirm_password:
            updateNextButton();
            break;
        default:
            break;
        }
    }

    @Override
    protected void setupContentView(View view) {
        ViewStub contentViewStub = (ViewStub) view.findViewById(R.id.register_password_viewstub);
        contentViewStub.inflate();
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        passwordInput.setOnInputContentChangeListener(this);
        confirmInput.setOnInputContentChangeListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        userName = getArguments().getString("com.huawei.rcs.modules.login.EXTRA_USER_NAME");
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.focusAndShowKeyboard();
        confirmInput.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    protected boolean isInputValid() {
        return !TextUtils.isEmpty(passwordInput.getInputContent())
                && !TextUtils.isEmpty(confirmInput.getInputContent());
    }

    @Override
    protected String getErrorMessage() {
        String errMsg = null;
        String password = passwordInput.getInputContent();
        String confirm = confirmInput.getInputContent();

        if (!TextUtils.isEmpty(password)) {
            // The network is checked before the password rules, so while offline the user sees
            // only the no-network message.
            if (!com.huawei.rcs.system.SysApi.NetUtils
                    .isNetworkAvailable(activity)) {
                errMsg = getString(R.string.login_no_network);
            } else if (password.length() < 6 || password.length() > 16) {
                errMsg = getString(R.string.register_password_length_regular);
            } else if (!hasDigitAndLetter(password)) {
                errMsg = getString(R.string.register_password_content_regular);
            } else if (password.equals(userName)) {
                errMsg = getString(R.string.register_pwd_different_with_username);
            } else if (password.equals(new StringBuffer(userName).reverse()
                            .toString())) {
                errMsg = getString(R.string.register_pwd_different_with_reverse_username);
            } else if (!password.equals(confirm)) {
                errMsg = getString(R.string.register_password_confirm_failed);
            }
        }

        return errMsg;
    }

    protected void updateNextButton() {
        nextButton.setEnabled(isInputValid());
    }

    /**
     * Clears both boxes and rechecks Next, which ends up disabled because both are now empty.
     */
    protected void resetInputs() {
        passwordInput.clearText();
        confirmInput.clearText();
        updateNextButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        passwordInput.focusAndShowKeyboard();
    }

}
