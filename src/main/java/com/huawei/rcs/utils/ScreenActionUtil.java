/*
 * Holds the screen receiver and a lazily created singleton in static fields. Each screen-on or
 * screen-off broadcast calls onForegroundChk, which reads the running processes and passes only
 * changes of the foreground flag to SysApi.setAppOnForeGround. startChkScreenStatus must come
 * before stopChkScreenStatus, which unregisters through the same application context.
 */
package com.huawei.rcs.utils;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.rcs.system.SysApi;

import java.util.List;

/**
 * Watches the screen going on and off and tells the client library whether the app is in the
 * foreground.
 */
public class ScreenActionUtil {
    private static ScreenActionUtil instance;

    private static BroadcastReceiver screenReceiver;

    private final Context context;

    private boolean bLastOnForeground = false;

    private ScreenActionUtil(Context context) {
        // Keeps the application context, so registerReceiver and unregisterReceiver act on the
        // same object whatever context callers pass in.
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenActionUtil getInstance(Context context) {
        if (null == instance) {
            instance = new ScreenActionUtil(context);
        }
        return instance;
    }

    /**
     * Registers once; screen on and off (both protected system broadcasts) refresh the foreground
     * state.
     */
    public static synchronized void startChkScreenStatus(Context context) {
        // A second start is ignored while the receiver exists, so it is never registered twice.
        if (null != screenReceiver) {
            return;
        }
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                getInstance(ctx).onForegroundChk();
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        getInstance(context).context.registerReceiver(screenReceiver, filter);
    }

    public static synchronized void stopChkScreenStatus() {
        if (null != screenReceiver && null != instance) {
            instance.context.unregisterReceiver(screenReceiver);
        }
        // Cleared even when instance is null, so a later start registers anew.
        screenReceiver = null;
    }

    /**
     * Reads whether this process is in the foreground and passes a change on to SysApi.
     */
    public void onForegroundChk() {
        boolean onForeground = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (null != processes) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Matches the process named after the package; if several entries match, the last
                // one wins.
                if (context.getPackageName().equals(info.processName)) {
                    onForeground = info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // The flag starts false, so a first check that finds the app in the background reports
        // nothing; only the first true is sent.
        if (onForeground != bLastOnForeground) {
            bLastOnForeground = onForeground;
            SysApi.setAppOnForeGround(onForeground);
        }
    }

    public boolean getbLastOnForeground() {
        return bLastOnForeground;
    }
}
