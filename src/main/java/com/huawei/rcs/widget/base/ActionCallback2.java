package com.huawei.rcs.widget.base;

/**
 * The interface of action call back.
 */
public interface ActionCallback2 {

    /**
     * Normal call back.
     */
    void onAction();

}
