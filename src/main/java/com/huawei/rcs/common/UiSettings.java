/*
 * Loads UI properties once from the raw ui_setting XML resource and answers lookups from them.
 */
package com.huawei.rcs.common;

import android.content.Context;

import com.huawei.rcs.R;

import java.util.Properties;

public class UiSettings {
    private static Properties properties;

    /**
     * init .
     * @param context Context
     */
    public synchronized static void init(final Context context) {
        if (properties == null) {
            properties = new Properties();
            try {
                // Load errors are ignored, which leaves an empty set whose lookups return null.
                properties.loadFromXML(context.getResources().openRawResource(R.raw.ui_setting));
            } catch (Exception e) {
            }
        }
    }

    /**
     * getProperty .
     * @param key String
     * @return String
     */
    public static String getProperty(final String key) {
        // init must run first; before it, properties is null and this throws NullPointerException.
        return properties.getProperty(key);
    }
}
