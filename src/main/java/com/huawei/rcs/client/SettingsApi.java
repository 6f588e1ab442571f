/*
 * initialApi stores the given context unchanged in a static field, replacing any earlier one.
 */
package com.huawei.rcs.client;

import android.content.Context;

/**
 * Holds the application context for the settings calls of the client library.
 */
public class SettingsApi {
    private static Context context;

    public static void initialApi(Context ctx) {
        context = ctx;
    }
}
