/*
 * Returns one SharedPrefs wrapper per preference file name, creating it with MODE_PRIVATE and an
 * editor on first request. Later calls reuse the cached wrapper and ignore the context passed in.
 */
package com.huawei.xs.widget.base.analysis;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class PreferencesCache {

    private static HashMap preferencesCache = new HashMap();

    public static SharedPrefs getPreferences(Context context, String name) {
        if (preferencesCache.get(name) != null) {
            return (SharedPrefs) preferencesCache.get(name);
        }

        SharedPreferences pref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        preferencesCache.put(name, new SharedPrefs(pref, editor));
        return (SharedPrefs) preferencesCache.get(name);
    }
}
