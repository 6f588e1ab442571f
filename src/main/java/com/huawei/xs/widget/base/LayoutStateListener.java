/*
 * Single-method callback that receives an integer state whose meaning the caller defines.
 */
package com.huawei.xs.widget.base;

public interface LayoutStateListener {

    public void onStateChanged(int state);
}
