/*
 * Reuses the code-entry page for the forgot-password flow, changing only how account results are
 * turned into tips. Only service type 101 is handled. Success shows a confirmation and sends the
 * host the same "987", 2 signal that registration success uses, and listed failure codes show
 * matching error tips.
 */
package com.huawei.rcs.modules.login;

import com.huawei.rcs.R;

/**
 * 忘记密码，输入验证码页面
 */
public class FRA_ForgetPwdIdentificationcode extends FRA_RegisterInputIdentificationcode {

    @Override
    protected void handleRegisterStatus(int serviceType, int statusCode) {
        // Any service type other than 101, including registration's 100, only hides the tip.
        if (101 == serviceType) {
            switch (statusCode) {

                case 200:
                    // 提示密码重置成功
                    showTip(getString(R.string.forget_pwd_reset_succeeded));
                    if (null != callback) {
                        // Type "987" with result 2 is the signal the registration host treats as
                        // success and answers by showing its personal-info page.
                        callback.showErrorWithType(Integer.toString(987), 2);
                    }
                    break;

                case 204:
                    showTip(getString(R.string.more_reset_passwd_invalid_request));
                    break;

                case 315:
                    showTip(getString(R.string.str_more_my_information_006_modify_password_003_old_password_mistake));
                    break;

                case 319:
                    showTip(getString(R.string.more_reset_passwd_username_not_exist));
                    break;

                case 317:
                    // 提示错误的用户名
                    showTip(getString(R.string.register_invalid_username));
                    break;

                case 314:
                case 316:
                    // 提示验证码错误
                    showTip(getString(R.string.register_wrong_identification_code));
                    break;

                // These codes share one generic failure message.
                case 203:
                case 205:
                case 206:
                case 207:
                case 208:
                case 209:
                case 318:
                case 320:
                    showTip(getString(R.string.login_failed_msg_title));
                    break;
                default:
                    // Unlisted codes under type 101 hide any tip, rather than showing the generic
                    // failure as the parent does.
                    hideTip();
                    break;
            }
        } else {
            hideTip();
        }
    }
}
