/*
 * Base application that starts a looper thread for uiHandler and lets a subclass register module
 * lifecycle listeners. It notifies those listeners in registration order on create and on
 * terminate, and logs how long onCreate took.
 */
package com.huawei.xs.widget.base.frame;

import android.os.Handler;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.log.LogApi;

import java.util.ArrayList;
import java.util.List;

public abstract class XSApplication extends RCSApplication
{
    //定义一个UI线程Handler，可供各个类使用
    public static Handler uiHandler = null;
    private final String tag = this.getClass().getName();
    //应用程序生命周期监听事件列表
    List listeners = new ArrayList();

    protected void addLifecycleListener(AppLifecycleListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public void onCreate()
    {
        long beginTime = System.currentTimeMillis();

        super.onCreate();
        //启动一个带消息循环的线程
        UiLooperThread thread = new UiLooperThread();
        // start returns before the new thread has set uiHandler, so it may still be null while the
        // listeners below run.
        thread.start();
        // The modules register their listeners before they get onAppCreate.
        onRegisterModuleApp();
        //抛出应用程序启动事件
        for (int i = 0; i < listeners.size(); i++)
        	((AppLifecycleListener) listeners.get(i)).onAppCreate(this);

        // The measured time covers super.onCreate, the thread start and every listener's
        // onAppCreate.
        long handleTime = System.currentTimeMillis() - beginTime;
        LogApi.d(tag, "application onCreate over cost time == " + handleTime);
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
        //抛出应用程序终止事件
        for (int i = 0; i < listeners.size(); i++)
        	((AppLifecycleListener) listeners.get(i)).onAppTerminate(this);
    }

    public abstract void onRegisterModuleApp();
}
