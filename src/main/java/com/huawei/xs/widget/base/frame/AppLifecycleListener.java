/*
 * Callback pair that XSApplication invokes on each registered listener at application create and
 * terminate.
 */
package com.huawei.xs.widget.base.frame;

import android.app.Application;

public interface AppLifecycleListener
{
    public void onAppCreate(Application app);
    public void onAppTerminate(Application app);
}
