/*
 * Singleton lifecycle hook that registers one upgrade receiver with the local broadcast manager
 * when the app is created. It always listens for CHECK_RESULT broadcasts. It also listens for
 * NEW_VERSION broadcasts when the UI setting is_using_dm_upgrade equals "1", ignoring case.
 */
package com.huawei.rcs.modules.more;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.common.UiSettings;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;

public class UpgradeAppModule implements AppLifecycleListener {

    UpgradeAppModule() {

    }

    public static UpgradeAppModule getInstance() {
        return UpgradeAppModuleHolder.instance;
    }

    private final String logTag = getClass().getName();
    /**
     * The same receiver object is registered for both filters, and it is created together with the
     * module.
     */
    private BroadcastReceiver upgradeReceiver = new RCV_UpgradeReceiver();

    @Override
    public void onAppCreate(Application application) {
        LogApi.d(logTag, "APP_BaseUpgrade onCreate");

        if ("1".equalsIgnoreCase(UiSettings.getProperty("is_using_dm_upgrade"))) {
            LocalBroadcastManager.getInstance(application)
            .registerReceiver(upgradeReceiver, new IntentFilter("com.huawei.rcs.upgrade.NEW_VERSION"));
        }

        LocalBroadcastManager.getInstance(application)
        .registerReceiver(upgradeReceiver, new IntentFilter("com.huawei.rcs.upgrade.CHECK_RESULT"));
    }

    @Override
    public void onAppTerminate(Application application) {
    }

}
