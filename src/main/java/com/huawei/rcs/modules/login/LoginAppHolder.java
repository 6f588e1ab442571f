/*
 * Holds the single LoginApp, which is created when this class is first used.
 */
package com.huawei.rcs.modules.login;

class LoginAppHolder {
    static final LoginApp instance = new LoginApp();
}
