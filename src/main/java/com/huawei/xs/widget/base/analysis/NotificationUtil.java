/*
 * Shows and clears one ongoing notification under a fixed id, so each new showNotification
 * replaces the previous one. The manager is stored by showNotification, so cancelNotification does
 * nothing until a notification has been shown.
 */
package com.huawei.xs.widget.base.analysis;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationUtil {
    private static NotificationManager notificationManager;

    public static void cancelNotification() {
        if (null != notificationManager) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    public static void showNotification(Context context, Intent intent, int icon,
            String title, String text) {
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        long when = System.currentTimeMillis();
        Notification notification = new Notification(icon, title, when);
        // The ongoing flag keeps the notification from being cleared by the user;
        // cancelNotification removes it.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                0, intent, 0);

        notification.setLatestEventInfo(context, title,
                text, contentIntent);

        notificationManager.notify(NOTIFICATION_ID,
                notification);
    }

    private static final int NOTIFICATION_ID = 123456789;

}
