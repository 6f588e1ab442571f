/*
 * Callback with one method taking an integer state; the values are defined by callers.
 */
package com.huawei.xs.widget.base;

public interface ScrollStateListener {

    public void onStateChanged(int state);
}
