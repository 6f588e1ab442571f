/*
 * Three public flags that stay at Java's default of false until set; there is no logic or
 * validation.
 */
package com.huawei.rcs.login;

/**
 * Per-account login options, stored by the client library as SciCfgLogin.
 */
public class LoginCfg {
    public boolean isAutoLogin;
    public boolean isRememberPassword;
    public boolean isVerified;
}
