package com.huawei.rcs.location;

import android.content.Context;

public class StoredValues {

    public StoredValues(Context context, String tablename) {
    }

    /**
     * Always returns null whatever key is passed, so callers must cope with null.
     */
    public String getValue(String value) {
        return null;
    }

    public void putValue(String key, String value) {
    }

}
