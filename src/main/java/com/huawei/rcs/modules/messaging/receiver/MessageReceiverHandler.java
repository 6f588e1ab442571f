/*
 * Runs receiver work on its looper thread, chosen by message code: recording and posting a
 * notification, ringing with vibration and a wake lock, releasing that lock, and toggling the
 * static needNotify and groupNotifyEnabled flags. Each call passes the receiver's context field,
 * so onReceive must already have set it.
 */
package com.huawei.rcs.modules.messaging.receiver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.huawei.xs.widget.base.analysis.PreferencesCache;

class MessageReceiverHandler extends Handler 
{
	public static final int MSG_NeedNotify = 0;
	public static final int MSG_Ring_Vibrate = 1;
	public static final int MSG_ReleaseWakeLock = 2;
	public static final int MSG_NonififyNeedless = 3;
	public static final int MSG_GroupNotifyEnabled = 4;
	public static final int MSG_ShowNotify = 5;
	final MessageReceiver receiver;

	MessageReceiverHandler(MessageReceiver receiver)
	{
		this.receiver = receiver;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case MSG_NeedNotify:
				receiver.recordNewMessage();
				receiver.postNotification(receiver.context);
				break;
			// Arrives 3 seconds after the ring, so it also ends the window in which ringAndVibrate
			// stays quiet.
			case MSG_ReleaseWakeLock:
				receiver.releaseWakeLock(receiver.context);
				MessageReceiver.needNotify = true;
				break;
			case MSG_Ring_Vibrate:
				boolean isNotifyOpened = PreferencesCache.getPreferences(receiver.context, "com.huawei.rcs.common.APP_RCS").getBoolean(
						"key_request_notify", true);
				if(isNotifyOpened){
					receiver.playRingtone();
					receiver.vibrate();
					receiver.acquireWakeLock(receiver.context);
				}
				break;
			case MSG_NonififyNeedless:
				MessageReceiver.needNotify = false;
				break;
			case MSG_GroupNotifyEnabled:
				MessageReceiver.groupNotifyEnabled = true;
				break;
			// Reopens the throttle before showing; a missing bundle leaves the title and text
			// empty.
			case MSG_ShowNotify:
				receiver.notifyAllowed = true;
				Bundle bundle = msg.getData();
				String title = "";
				String content = "";
				if (bundle != null)
				{
					title = bundle.getString("bundle_key_title");
					content = bundle.getString("bundle_key_content");
				}
				receiver.showNotification(receiver.context, title, content, (Intent) msg.obj);
				break;
		}
	}
}
