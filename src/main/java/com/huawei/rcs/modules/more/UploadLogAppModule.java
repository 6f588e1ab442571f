/*
 * Singleton lifecycle hook that registers one upload-log receiver with the local broadcast manager
 * when the app is created, for both the UPLOAD_REQUEST and UPLOAD_RESULT actions. The receiver is
 * created together with the module.
 */
package com.huawei.rcs.modules.more;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;

public class UploadLogAppModule implements AppLifecycleListener {

    UploadLogAppModule() {

    }

    public static UploadLogAppModule getInstance() {
        return UploadLogAppModuleHolder.instance;
    }

    private final String logTag = getClass().getName();
    private BroadcastReceiver uploadLogReceiver = new RCV_UploadLogReceiver();

    @Override
    public void onAppCreate(Application application) {
        LogApi.d(logTag, "APP_BaseUploadLog onCreate");
        // The same receiver is registered twice, once per filter, so it receives both actions.
        LocalBroadcastManager.getInstance(application).registerReceiver(uploadLogReceiver, new IntentFilter("com.huawei.rcs.log.UPLOAD_REQUEST"));

        LocalBroadcastManager.getInstance(application).registerReceiver(uploadLogReceiver, new IntentFilter("com.huawei.rcs.log.UPLOAD_RESULT"));
    }

    @Override
    public void onAppTerminate(Application application) {
    }

}
