/*
 * Callback interface with one no-argument method, onCancel, returning nothing.
 */
package com.huawei.rcs.widget.base;

public interface VoidCallback {
    public abstract void onCancel();
}
