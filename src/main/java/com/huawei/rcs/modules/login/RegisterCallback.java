/*
 * Lets registration steps report info, errors and typed error codes to their host.
 */
package com.huawei.rcs.modules.login;

public interface RegisterCallback {
    public void showInfo(String message);
    public void showError(String message);
    public void showErrorWithType(String message, int type);
}
