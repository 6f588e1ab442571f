package com.huawei.rcs.location;

import android.content.Context;
import android.content.SharedPreferences;

public class StoredValues {

    private final SharedPreferences preferences;

    public StoredValues(Context context, String tablename) {
        preferences = context.getSharedPreferences(tablename, Context.MODE_PRIVATE);
    }

    /**
     * Returns null for a key never stored, so callers must cope with null.
     */
    public String getValue(String value) {
        return preferences.getString(value, null);
    }

    public void putValue(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

}
