/*
 * Callback interface with one method, onAction, taking and returning nothing.
 */
package com.huawei.rcs.widget.base;

public interface Callback {
    public abstract void onAction();
}
