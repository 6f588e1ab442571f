/*
 * Base of the debug screens: create keeps the hosting activity in mActivity and destroy drops it
 * again, so subclasses and DebugActivity.clear can reach it.
 */
package com.huawei.debug;

import android.app.Activity;

/**
 * One debug screen shown inside DebugActivity, which passes its create and destroy on.
 */
public class ACT_DebugBase {
    protected Activity mActivity;

    public void create(Activity activity) {
        mActivity = activity;
    }

    public void destroy() {
        mActivity = null;
    }
}
