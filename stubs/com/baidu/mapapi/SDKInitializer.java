// Stand-in for the Baidu map SDK's initializer: keeps the application context, which the
// search stand-ins hand to Android's Geocoder.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
