/*
 * Starts ACT_Main from any activity in one of three ways, which differ only in their intent flags
 * and an optional tab index extra.
 */
package com.huawei.rcs.modules.main;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the main screen, ACT_Main.
 */
public class MainActivityLauncher {

    /**
     * Brings the main screen to the front; the screens above it close.
     */
    public static void startMainActivity(Activity activity) {
        Intent intent = new Intent(activity, ACT_Main.class);
        // With CLEAR_TOP plus SINGLE_TOP, a running ACT_Main is kept and receives the intent
        // through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Starts the main screen anew, after a logout: it finds no session and opens the welcome
     * pages.
     */
    public static void startMainActivityForFinish(Activity activity) {
        Intent intent = new Intent(activity, ACT_Main.class);
        // Without SINGLE_TOP, a standard-mode ACT_Main already on the stack is finished and
        // created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Brings the main screen to the front on the tab at tabIndex (0 chat, 1 contacts, 2 keypad,
     * 3 more).
     */
    public static void startMainActivityWithTab(Activity activity, int tabIndex) {
        Intent intent = new Intent(activity, ACT_Main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The index travels as EXTRA_TAB_INDEX to whichever instance gets the intent, new or
        // reused.
        intent.putExtra(ACT_Main.EXTRA_TAB_INDEX, tabIndex);
        activity.startActivity(intent);
    }
}
