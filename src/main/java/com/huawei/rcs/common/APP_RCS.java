/*
 * Application class that registers each feature module's lifecycle listener with the XSApplication
 * framework and then logs that registration ran. AppBase goes first, followed by the login, log
 * upload, upgrade, messaging, contacts, call and more modules, in that order. onCreate and
 * onTerminate only defer to the parent.
 */
package com.huawei.rcs.common;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.CallModuleInitializer;
import com.huawei.rcs.modules.contacts.ContactsModule;
import com.huawei.rcs.modules.login.LoginApp;
import com.huawei.rcs.modules.messaging.MessagingApplication;
import com.huawei.rcs.modules.more.MoreAppModule;
import com.huawei.rcs.modules.more.UpgradeAppModule;
import com.huawei.rcs.modules.more.UploadLogAppModule;
import com.huawei.xs.widget.base.frame.XSApplication;

public class APP_RCS extends XSApplication {

    /**
     * Built from the runtime class name, so a subclass logs under its own name.
     */
    private final String logTag = getClass().getName();

    /**
     * onRegisterModuleApp .
     */
    @Override
    public void onRegisterModuleApp() {
        // 必须先添加通用生命周期控制监听器类
        this.addLifecycleListener(AppBase.getInstance());
        this.addLifecycleListener(LoginApp.getInstance());
        this.addLifecycleListener(UploadLogAppModule.getInstance());
        this.addLifecycleListener(UpgradeAppModule.getInstance());
        this.addLifecycleListener(MessagingApplication.getInstance());
        this.addLifecycleListener(ContactsModule.getInstance());
        this.addLifecycleListener(CallModuleInitializer.getInstance());
        this.addLifecycleListener(MoreAppModule.getInstance());

        LogApi.d(logTag, "onRegisterModuleApp");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
