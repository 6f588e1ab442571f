/*
 * Base broadcast receiver that turns received chat messages into one status bar notification, with
 * a ringtone, vibration and a screen wake lock. A subclass loads the message with
 * readMessageFromIntent, snapshots it with queueSenderInfo and calls ringAndVibrate. The handler
 * then runs recordNewMessage and postNotification, and postDelayedNotification reaches
 * showNotification a second later. Counters and lists are static, so all instances share totals
 * until clearNotifications resets them.
 */
package com.huawei.rcs.modules.messaging.receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.xs.widget.base.analysis.PhoneUtil;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.call.state.CallStateHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageReceiver extends BroadcastReceiver
{
	private final String logTag = this.getClass().getSimpleName();
	protected Context context;
	protected boolean enabled = true;

	/**
	 * Newest first: recordNewMessage inserts at index 0, and hasNotifiedSender scans the list to
	 * tell whether a sender was already counted.
	 */
	public static final ArrayList<SenderInfo> notifications = new ArrayList<SenderInfo>();
	public static final ArrayList<SenderInfo> justSentNotifications = new ArrayList<SenderInfo>();
	/**
	 * FIFO of snapshots taken at receive time by queueSenderInfo; recordNewMessage consumes one
	 * per MSG_NeedNotify.
	 */
	public static final ArrayList<SenderInfo> pendingSenderInfos = new ArrayList<SenderInfo>();
	/**
	 * Distinct senders since the last clear; above 1, the notification shows a summary and a tap
	 * opens the main screen.
	 */
	static int senderCount = 0;
	private static int notifyCount = 0;
	/**
	 * The handler clears this when a ring starts and sets it again 3 seconds later, so
	 * ringAndVibrate stays quiet in between.
	 */
	static boolean needNotify = true;
	/**
	 * Turned off for a second after each notified group message, so a burst rings once.
	 */
	static boolean groupNotifyEnabled = true;
	/**
	 * Per instance: false while a delayed MSG_ShowNotify is pending, so later requests are
	 * dropped.
	 */
	boolean notifyAllowed = true;
	protected SenderInfo senderInfo;
	GroupConversation groupConversation = null;
	MessageConversation singleConversation = null;
	Message message;
	protected String senderNumber;

	protected String body;

	private Phone senderPhone;
	private PowerManager.WakeLock wakeLock = null;
	private String receiveText;

	protected Handler handler = new MessageReceiverHandler(this);

	/**
	 * Sets the heading and body for the listed type codes; any other code keeps the message body
	 * and the earlier receiveText.
	 */
	private void setTextsByType(int type, Message message)
	{
		//Set text
		switch (type)
		{
			case 3:
				receiveText = context.getResources().getString(R.string.im_receive_location);
				body = context.getResources().getString(R.string.im_location_descption);
				break;
			case 4:
				receiveText = context.getResources().getString(R.string.im_receive_file);
				body = context.getResources().getString(R.string.im_file_descption);
				break;
			case 5:
				ImageMessage imagemsg = (ImageMessage) message;
				if (imagemsg.getFileName().contains("gif") || imagemsg.getFileName().contains("GIF"))
				{
					receiveText = context.getResources().getString(R.string.im_receive_gif_image);
				}
				else
				{
					receiveText = context.getResources().getString(R.string.im_receive_image);
				}
				body = context.getResources().getString(R.string.im_image_descption);
				break;
			case 7:
				receiveText = context.getResources().getString(R.string.im_receive_video);
				body = context.getResources().getString(R.string.im_video_descption);
				break;
			case 6:
				receiveText = context.getResources().getString(R.string.im_receive_ptt);
				body = context.getResources().getString(R.string.im_ptt_descption);
				break;
			case 8:
				receiveText = context.getResources().getString(R.string.im_receive_vcard);
				body = context.getResources().getString(R.string.im_vcard_descption);
				break;
			default:
				break;
		}
	}

	/**
	 * Linear scan by number; a null number never matches, so each such message counts as a new
	 * sender.
	 */
	private boolean hasNotifiedSender(Context context, String senderNumber)
	{
		int ntyCount = notifications.size();
		if (ntyCount >= 1)
		{
			for (int index = 0; index < ntyCount; index++)
			{
				LogApi.d(logTag, "mBO_ChatNty number = " + senderNumber + " sender = " + notifications.get(index).senderNumber);
				if (senderNumber != null && senderNumber.equals(notifications.get(index).senderNumber))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Cancels every notification of this app, not only the chat one; pendingSenderInfos is left as
	 * it is.
	 */
	public static void clearNotifications(Context context)
	{
		if (notifyCount > 0)
		{
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
			notifyCount = 0;
			senderCount = 0;
			notifications.clear();
			justSentNotifications.clear();
		}
	}

	@SuppressWarnings("deprecation")
	final void showNotification(Context context, String title, String text, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.common_logo_notify, text, System.currentTimeMillis());
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, title, senderCount > 1 ? context.getString(R.string.im_senders, senderCount, notifyCount)
				: text, pendingIntent);
		manager.notify(R.layout.messaging_activity_001_chat, notification);
		// With the main screen in front, the notification is removed a second later, so it only
		// flashes.
		if (isMainActivityTop(context))
		{
			handler.postDelayed(new CancelNotificationTask(this, manager), 1000);
		}
	}

	/**
	 * Must run before postNotification, which reads senderInfo; takes the oldest snapshot, or
	 * builds one from the current fields if none is queued.
	 */
	void recordNewMessage()
	{
		if (pendingSenderInfos.size() > 0)
		{
			senderInfo = pendingSenderInfos.get(0);
			pendingSenderInfos.remove(0);
		}
		else
		{
			senderInfo = createSenderInfo(context);
		}

		if (senderCount < 0)
		{
			senderCount = 0;
		}
		if (notifyCount < 0)
		{
			notifyCount = 0;
		}
		// Checked before the add below, or the sender would always be found; messages from A, A
		// and B give senderCount 2 and notifyCount 3.
		if (!hasNotifiedSender(context, senderNumber))
		{
			senderCount++;
		}
		notifyCount++;
		notifications.add(0, senderInfo);
		LogApi.d(logTag, "onReceive broadcast senderNumber = " + senderNumber + " senderCount = " + senderCount + " onlyNtyCount = " + notifyCount);
	}

	/**
	 * Looks at the top activity of the first of up to 10 tasks; with no tasks the name is empty
	 * and the result is false.
	 */
	private boolean isMainActivityTop(Context context)
	{
		String currentActivityName = "";
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(10);
		if (taskInfoList.size() >= 1)
		{
			currentActivityName = taskInfoList.get(0).topActivity.getClassName();
		}

		LogApi.d(logTag, "isNeedClearJustSentNotification currentActivityName: " + currentActivityName);
		return currentActivityName.equals(ACT_Main.class.getName());
	}

	/**
	 * The name is the secretary string, else the contact display name, else the contact number;
	 * with no contact it stays null and senderNumber is shown instead.
	 */
	private SenderInfo createSenderInfo(Context context)
	{
		SenderInfo info = new SenderInfo();
		info.senderNumber = senderNumber;
		info.message = message;
		info.body = body;
		LogApi.d(logTag, "getSenderInfo senderNumber = " + senderNumber);
		if (PhoneUtil.isSecretaryNumber(senderNumber))
		{
			info.senderName = context.getString(R.string.secretary);
		}
		else
		{
			senderPhone = ContactApi.getPhone(senderNumber);
			if (senderPhone != null)
			{
				info.senderName = senderPhone.getDisplayname();
				if (TextUtils.isEmpty(info.senderName))
				{
					info.senderName = senderPhone.getNumber();
				}
			}
		}
		info.keyId = message.getKeyId();
		return info;
	}

	/**
	 * Play ringtone
	 */
	void playRingtone()
	{
		// ringtone
		boolean isRingtoneOpened = PreferencesCache.getPreferences(context, "com.huawei.rcs.common.APP_RCS").getBoolean("key_request_sound_notify",
				true);
		// Sound plays unless the preference is explicitly false.
		if (isRingtoneOpened)
		{
			LogApi.d(logTag, "startRing() to play");
			Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Ringtone ringtone = RingtoneManager.getRingtone(context, notificationSound);
			if (ringtone != null)
			{
				if (ringtone.isPlaying())
				{
					ringtone.stop();
				}
				ringtone.play();
			}
		}
	}

	/**
	 * Only when the screen is off: an earlier held lock is released first, and the new lock wakes
	 * the screen. MSG_ReleaseWakeLock frees it.
	 */
	final void acquireWakeLock(Context context)
	{
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		if (!powerManager.isScreenOn())
		{
			if (wakeLock != null && wakeLock.isHeld())
			{
				wakeLock.release();
				wakeLock = null;
			}
			wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "NewMessageAcquierWakeLock");
			wakeLock.acquire();
		}
		else
		{
			LogApi.d(logTag, "acquierWakeLock screen on is true!");
		}
	}

	void vibrate()
	{
		AudioManager audioService = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		boolean isVibApplied = PreferencesCache.getPreferences(context, "com.huawei.rcs.common.APP_RCS").getBoolean("key_request_vibrate_notify", true);
		if (isVibApplied && audioService != null && audioService.shouldVibrate(AudioManager.VIBRATE_TYPE_RINGER))
		{
			LogApi.d(logTag, "startVibrate() to vibrate");
			Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			if (vibrator != null)
			{
				vibrator.cancel();
				long[] patterm = { 500, 500 };
				vibrator.vibrate(patterm, -1);
			}
		}
	}

	final void releaseWakeLock(Context context)
	{
		if ((wakeLock != null) && wakeLock.isHeld())
		{
			wakeLock.release();
			wakeLock = null;
		}
	}

	/**
	 * Snapshots now, because the handler runs recordNewMessage later, when the fields may already
	 * hold a newer broadcast; code 0 is MSG_NeedNotify.
	 */
	protected void queueSenderInfo() {
		pendingSenderInfos.add(createSenderInfo(context));
		handler.sendEmptyMessage(0);
	}

	/**
	 * Hook called after recordNewMessage; the base version shows nothing.
	 */
	protected void postNotification(Context context)
	{
	}

	protected void postDelayedNotification(Context context, String title, String text, Intent intent)
	{
		// Only the first call in a window sends MSG_ShowNotify, after 1 second; the counters it
		// shows are read when it runs.
		if (notifyAllowed)
		{
			notifyAllowed = false;
			Bundle data = new Bundle();
			data.putString("bundle_key_title", title);
			data.putString("bundle_key_content", text);
			android.os.Message message = android.os.Message.obtain(handler, MessageReceiverHandler.MSG_ShowNotify, intent);
			message.setData(data);
			handler.sendMessageDelayed(message, 1000);
		}
	}

	/**
	 * Returns false without the extra and leaves the earlier fields as they were; chat type 2
	 * loads the group conversation, and any other type loads the single one.
	 */
	protected boolean readMessageFromIntent(Context context, Intent intent)
	{
		message = (Message) intent.getSerializableExtra("message");
		if (message == null)
		{
			LogApi.d(logTag, "getIntentExtras() message is null return");
			return false;
		}
		if (message.getChatType() == 2)
		{
			groupConversation = GroupConversation.getConversationByMessage(message);
		}
		else
		{
			singleConversation = MessageConversation.getConversationByNumber(message.getPeer().getAddress());
		}
		body = message.getBody();
		senderNumber = message.getPeer().getAddress();
		setTextsByType(message.getType(), message);
		return true;
	}

	/**
	 * Type 1 gives "name: body"; other types give the name plus receiveText from the latest
	 * broadcast.
	 */
	protected String buildNotificationText()
	{
		String user = senderInfo.senderName != null ? senderInfo.senderName : senderInfo.senderNumber;
		return senderInfo.message.getType() == 1 ? user + ": " + senderInfo.body : user + " "
				+ receiveText;
	}

	protected void ringAndVibrate()
	{
		// Nothing plays during an active call session; the clearing message is queued ahead of the
		// ring, and the 3-second release restores needNotify.
		if (!CallStateHelper.hasActiveCallSession())
		{
			LogApi.d(logTag, "ringAndVibrateNotify() mIsNeedNotify=" + needNotify);
			if (needNotify)
			{
				handler.sendEmptyMessage(MessageReceiverHandler.MSG_NonififyNeedless);
				handler.sendEmptyMessageDelayed(MessageReceiverHandler.MSG_ReleaseWakeLock, 3000);
				handler.sendEmptyMessage(MessageReceiverHandler.MSG_Ring_Vibrate);
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		this.context = context;
	}
}
