/*
 * Ties the keep-alive alarm to this service's lifetime: onCreate starts it and onDestroy stops it,
 * both with the application context, and no client can bind.
 */
package com.huawei.rcs.system;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service behind the action "com.huawei.rcs.SERVICE_KEEP_ALIVE": while it runs, the
 * keep-alive alarm of SysApi.KeepAlive wakes the client library every four minutes.
 */
public class KeepAliveService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        SysApi.KeepAlive.startKeepAlive(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky, so the system recreates the service after killing it, which runs onCreate and
        // starts the alarm again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        SysApi.KeepAlive.stopKeepAlive(getApplicationContext());
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
