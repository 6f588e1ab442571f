/*
 * Handles an uncaught exception by cancelling all of the app's notifications, setting crash_tag to
 * true in the private setting_config preferences, having the application's stateManager write a
 * crash report, and then passing the thread and throwable on to the application's
 * defaultExceptionHandler.
 */
package com.huawei.rcs;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 全局捕获未处理的错误异常类
 */
final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private RCSApplication application;

    CrashHandler(RCSApplication application) {
        this.application = application;
    }

    @Override
    public final void uncaughtException(Thread aThread, Throwable throwable) {
        NotificationManager notificationManager = (NotificationManager)application.getSystemService("notification");
        notificationManager.cancelAll();

        SharedPreferences sp = application.getApplicationContext().getSharedPreferences("setting_config", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean("crash_tag", true);
        // commit writes synchronously, so the flag is stored before the process can go down.
        editor.commit();

        application.stateManager.writeCrashInfo(application.getApplicationContext(), throwable);

        application.defaultExceptionHandler.uncaughtException(aThread, throwable);
    }
}
