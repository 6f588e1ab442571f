package com.huawei.rcs.system;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.sci.SciSys;

/**
 * Wakes the device every four minutes to call SciSys.keepAlive through a broadcast. A non-null
 * receiver means the cycle is running.
 */
public final class SysApi$KeepAlive {
    private static PendingIntent pendingIntent = null;
    private static KeepAliveReceiver receiver = null;

    private static PendingIntent getKeepAlivePendingIntent(final Context context) {
        if (null == pendingIntent) {
            Intent fsintent = new Intent();
            fsintent.setAction(context.getPackageName() + ".KEEPALIVE");
            // Cached so that start and stop cancel the same PendingIntent.
            pendingIntent = PendingIntent.getBroadcast(context, 0, fsintent, 0);
        }
        return pendingIntent;
    }

    public static void keepAlive() {
        SciSys.keepAlive();
    }

    /**
     * Calling this again while the cycle is running does nothing.
     */
    public static void startKeepAlive(final Context context) {
        if (null == receiver) {
            receiver = new KeepAliveReceiver();

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(context.getPackageName() + ".KEEPALIVE");
            context.registerReceiver(receiver, intentFilter);

            long firstTime = System.currentTimeMillis();
            // The first alarm fires four minutes after start, then every 240000 ms.
            firstTime += 4 * 60 * 1000;
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent intent = getKeepAlivePendingIntent(context);
            // Clears any alarm already scheduled with this same intent before setting a new one.
            am.cancel(intent);

            am.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, 4 * 60 * 1000, intent);
        }
    }

    /**
     * The context must be one the receiver was registered on, or unregisterReceiver throws.
     */
    public static void stopKeepAlive(final Context context) {
        if (null != receiver) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent intent = getKeepAlivePendingIntent(context);

            am.cancel(intent);
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
