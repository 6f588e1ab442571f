/*
 * Robolectric application subclass whose one change is to clear a static singleton field by
 * reflection before running the inherited start-up.
 */
package com.huawei.rcs.modules.call;

import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.common.APP_RCS;

import org.robolectric.util.ReflectionHelpers;

/**
 * The program's application for a test: LocalBroadcastManager keeps the first application it was
 * made with as a static, so each test's application starts it afresh before the modules register.
 */
public class CallTestApp extends APP_RCS {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        super.onCreate();
    }
}
