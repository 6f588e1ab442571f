/*
 * Singleton lifecycle hook for the More module. When the application is created, it adds a tab
 * with id MORE_TAB_ID to the app's tab frame, backed by FRA_MoreMain. Terminate does nothing.
 */
package com.huawei.rcs.modules.more;

import android.app.Application;

import com.huawei.rcs.R;
import com.huawei.rcs.common.AppBase;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.main.VIEW_MainTabItem;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;

public class MoreAppModule implements AppLifecycleListener {

    MoreAppModule() {

    }

    /**
     * Returns the instance held by MoreAppModuleHolder, which is created when that holder class is
     * first initialized.
     */
    public static MoreAppModule getInstance() {
        return MoreAppModuleHolder.instance;
    }

    private final String logTag = getClass().getName();

    @Override
    public void onAppCreate(Application application) {
        LogApi.d(logTag, "APP_More onCreate");
        AppBase.getInstance().tabFrame.addTab("MORE_TAB_ID",
                VIEW_MainTabItem.createTabView(application, "MORE_TAB_ID", R.drawable.main_tab_more_selector, R.string.str_more_main), FRA_MoreMain.class);
    }

    @Override
    public void onAppTerminate(Application application) {
    }

}
