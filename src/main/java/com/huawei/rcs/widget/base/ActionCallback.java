/*
 * Callback interface with one no-argument method, onConfirm, returning nothing.
 */
package com.huawei.rcs.widget.base;

public interface ActionCallback {
    public abstract void onConfirm();
}
