package com.huawei.rcs.widget.base;

/**
 * The interface of action call back.
 */
public interface RefreshCallback {

    /**
     * Normal call back.
     */
    void onAction();

}
