/*
 * Keeps one process-wide SharedPreferences file and its editor in static fields so package code
 * can read and write ints and booleans by key. init must run first: before it, writes are dropped
 * and reads return the caller's default.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper
{
    static SharedPreferences prefs;

    static SharedPreferences.Editor editor;
    
    public static synchronized void init(Context context, String prefsName)
    {
        // Only the first call opens a file; later calls with another name keep the first file.
        if (prefs == null || editor == null)
        {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
    }
    
    protected static void putInt(String key, int value)
    {
        if (editor != null)
        {
            editor.putInt(key, value);
            // commit writes synchronously, so each put blocks until stored.
            editor.commit();
        }
    }
    
    protected static void putBoolean(String key, boolean value)
    {
        if (editor != null)
        {
            editor.putBoolean(key, value);
            editor.commit();
        }
    }
    
    protected static int getInt(String key, int defaultValue)
    {
        return (prefs != null)?prefs.getInt(key, defaultValue):defaultValue;
    }
    
    protected static boolean getBoolean(String key, boolean defaultValue)
    {
        return (prefs != null)?prefs.getBoolean(key, defaultValue):defaultValue;
    }
}
