// Stands in for the analytics SDK: sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;

public class MobclickAgent {
    public static void setAutoLocation(boolean enable) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    /**
     * The analytics SDK counts app-use sessions between onResume and onPause; this stub counts
     * nothing.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String event) {
    }

    public static void onEvent(Context context, String event, String label) {
    }

    public static void onEvent(Context context, String event, HashMap map) {
    }

    public static void onEventDuration(Context context, String event, long duration) {
    }

    public static void onEventDuration(Context context, String event, String label, long duration) {
    }

    public static void onEventDuration(Context context, String event, HashMap map, long duration) {
    }
}
