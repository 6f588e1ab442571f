/*
 * initiateApi must run first: it keeps the application context through which the tips-version
 * calls reach their shared preferences, and starts the client library. closeApi drops every task
 * still queued on mSAHandler.
 */
package com.huawei.rcs.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.huawei.rcs.system.SysApi;

/**
 * Starts and stops the client library and remembers which version of the tips pages was shown.
 */
public class ClientApi {
    /**
     * Runs posted work on the main thread.
     */
    public static Handler mSAHandler = new Handler(Looper.getMainLooper());

    private static Context context;

    public static void initiateApi(Context ctx, String uiVersion) {
        // The application context is kept, not the one passed in, so the static field does not
        // hold an activity alive.
        context = ctx.getApplicationContext();
        com.huawei.rcs.clientex.ClientApi.init(ctx, uiVersion);
    }

    public static void closeApi() {
        mSAHandler.removeCallbacksAndMessages(null);
    }

    /**
     * True until saveCurTipVersion has stored SysApi.TIPS_VERSION.
     */
    public static boolean isTipsVersionChanged() {
        // SysApi.TIPS_VERSION is on the left, so a missing stored value (null) simply counts as
        // changed.
        return !SysApi.TIPS_VERSION.equals(getSettings().getString(SysApi.TIPS_VERSION_KEY, null));
    }

    public static void saveCurTipVersion(String version) {
        // commit writes synchronously, so a following isTipsVersionChanged sees the new value.
        getSettings().edit().putString(SysApi.TIPS_VERSION_KEY, version).commit();
    }

    public static boolean isAutoCreateAccount() {
        return SysApi.isAutoCreateAccount();
    }

    private static SharedPreferences getSettings() {
        return context.getSharedPreferences(SysApi.SETTING_CONFIG, Context.MODE_PRIVATE);
    }
}
