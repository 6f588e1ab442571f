/*
 * Wraps a SharedPreferences and its editor: each put writes and commits at once, and each get
 * returns the default when the preferences are null. A null editor makes every put a no-op.
 */
package com.huawei.xs.widget.base.analysis;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class SharedPrefs {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private List entries;

    public SharedPrefs(SharedPreferences preferences, SharedPreferences.Editor editor) {
        this.preferences = preferences;
        this.editor = editor;
        this.entries = new ArrayList();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void putLong(String key, Long value) {
        if (null != editor) {
            editor.putLong(key, value);
            // commit writes synchronously on the calling thread, and its success result is
            // discarded.
            editor.commit();
        }
    }

    public void putString(String key, String value) {
        if (null != editor) {
            editor.putString(key, value);
            editor.commit();
        }
    }

    public void putBoolean(String key, boolean value) {
        if (null != editor) {
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    public long getLong(String key, Long defValue) {
        // defValue is unboxed here, so it must not be null.
        return preferences == null ? defValue : preferences.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences != null ? preferences.getString(key, defValue) : defValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences != null ? preferences.getBoolean(key, defValue) : defValue;
    }

}
