/*
 * Runnable that cancels the chat notification id used by showNotification; it is posted a second
 * after it when the main activity is in front.
 */
package com.huawei.rcs.modules.messaging.receiver;

import android.app.NotificationManager;

import com.huawei.rcs.R;

class CancelNotificationTask implements Runnable
{
	final MessageReceiver receiver;
	final NotificationManager notificationManager;

	CancelNotificationTask(MessageReceiver receiver, NotificationManager notificationManager)
	{
		this.receiver = receiver;
		this.notificationManager = notificationManager;
	}

	@Override
	public void run()
	{
		notificationManager.cancel(R.layout.messaging_activity_001_chat);
	}
}
