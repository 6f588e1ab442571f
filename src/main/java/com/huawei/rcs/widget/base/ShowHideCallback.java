/*
 * Callback interface with two no-argument methods, onShow and onHide, returning nothing.
 */
package com.huawei.rcs.widget.base;

public interface ShowHideCallback {
    public abstract void onShow();

    public abstract void onHide();
}
