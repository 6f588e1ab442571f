/*
 * Receives chat message broadcasts and decides whether to ring and notify. onReceive stops when
 * isAvoidNotification objects; that check also loads the message. Otherwise a file message without
 * a preview is queued for a delayed check, and a type 5 message is accepted on a background thread
 * over Wi-Fi. The group or single check then queues a SenderInfo and rings, and the base handler
 * later calls postNotification to build the title, text and chat intent.
 */
package com.huawei.rcs.modules.messaging.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.rcs.R;
import com.huawei.rcs.call._CallApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.call.ACT_CallAudioCall;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.rcs.modules.messaging.ACT_MessagingChat;
import com.huawei.rcs.modules.messaging.ACT_TurnToChat;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.analysis.ActivityStackUtil;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.call.state.CallStateHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleMessageReceiver extends MessageReceiver
{

	final String logTag = this.getClass().getSimpleName();
	public static final ArrayList receivedMessages = new ArrayList();
	private String chattingNumber;
	/**
	 * FIFO of file messages awaiting the delayed check; each PendingFileTask run handles the head.
	 */
	List fileMessages = new ArrayList();
	/**
	 * One worker thread, so accepts run one at a time and off the receiving thread.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	Handler postHandler = new Handler();
	// Rejects file messages that are still waiting after the delay
	private Runnable fileMessageTask = new PendingFileTask(this);

	private boolean isOtherNumber(String number)
	{
		LogApi.d(logTag, "number is: " + number + " SenderNumber is " + senderNumber);
		if (SysApi.PhoneUtils.compareUri(senderNumber, number))
		{
			return false;
		}
		return true;
	}

	/**
	 * The call checks return before the intent is read; any true result makes onReceive stop, so
	 * later steps can rely on message and senderNumber being loaded.
	 */
	private boolean isAvoidNotification(Context context, Intent intent)
	{
		boolean isInConferenceOrTwoCall = CallStateHelper.hasMultipleCalls();
		if (isInConferenceOrTwoCall)
		{
			LogApi.d(logTag, "isAvoidNotification() isInConferenceOrTwoCall = " + isInConferenceOrTwoCall);
			return true;
		}
		long callCount = _CallApi.getCallSessionAmount();

		boolean hasOnlyOneLivingCall = CallStateHelper.hasOnlyOneLivingCall();
		// With exactly one call session, stop unless that call is the living one and neither the
		// call screen nor the chat screen is in front.
		if (1 == callCount && (!hasOnlyOneLivingCall || isOneLivingCallViewTop()))
		{
			LogApi.d(logTag, "isAvoidNotification() callCount = " + callCount + " hasOnlyOneLivingCall = " + hasOnlyOneLivingCall);
			return true;
		}

		if (!readMessageFromIntent(context, intent) || TextUtils.isEmpty(senderNumber) || message.getType() == 0)
		{
			LogApi.d(logTag, "isAvoidNotification() senderNumber = " + senderNumber + " or is sms");
			return true;
		}
		int chatType = message.getChatType();
		String currentCallNumber = PreferencesCache.getPreferences(this.context, "com.huawei.rcs.common.APP_RCS").getString(
				"current_call_number", "");
		LogApi.d(logTag, "isAvoidNotification() chatType:" + chatType + ",msgId :" + message.getKeyId() + ",currentCallNumber:"
				+ currentCallNumber + ", senderNumber:" + senderNumber);

		// && binds tighter than ||: suppress when a single living call coexists with a group
		// message or with a sender other than the call number, or when either video-share flag is
		// set.
		if (CallStateHelper.hasOnlyOneLivingCall()
				&& (chatType == 2 || isOtherNumber(currentCallNumber))
				|| PreferencesCache.getPreferences(this.context, "com.huawei.rcs.common.APP_RCS")
						.getBoolean("is_videoshare_calling", false)
				|| PreferencesCache.getPreferences(this.context, "com.huawei.rcs.common.APP_RCS").getBoolean(
						"IS_VIDEOSHARE_INVITED_WINDOWS_SHOW", false))
		{
			return true;
		}
		LogApi.d(logTag, "isAvoidNotification() = false");
		return false;
	}

	/**
	 * Reads senderCount after recordNewMessage updated it; one sender opens that chat, by number
	 * for chat type 1 and by group conversation otherwise.
	 */
	private Intent buildChatIntent(Context context)
	{
		Intent intent;
		if (senderCount <= 1)
		{
			intent = new Intent(context, ACT_TurnToChat.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (message.getChatType() == 1)
			{
				intent.putExtra("papam_number", senderNumber);
			}
			else
			{ // chat group
				intent.putExtra("PARAM_CONVERSATION", groupConversation);
				intent.putExtra("IsGroupChat", true);
			}
		}
		else
		{
			intent = new Intent(context, ACT_Main.class);
		}
		return intent;
	}

	/**
	 * Needs the global notify preference, the per-group preference (default true) and the debounce
	 * flag, and skips when the group id equals the open chat value; the flag stays off for a
	 * second.
	 */
	private void checkGroupNotify()
	{
		String groupNotifyKey = "key_group_message_notify" + groupConversation.getKeyId();
		boolean groupChatNotify = PreferencesCache.getPreferences(this.context, "com.huawei.rcs.common.APP_RCS").getBoolean("key_request_notify",
				true);
		boolean isGroupActive = PreferencesCache.getPreferences(this.context, "key_message_notify").getBoolean(groupNotifyKey, true);
		if (groupChatNotify && isGroupActive && groupNotifyEnabled)
		{
			if (!groupConversation.getGroupID().equals(chattingNumber))
			{
				groupNotifyEnabled = false;
				handler.sendEmptyMessageDelayed(MessageReceiverHandler.MSG_GroupNotifyEnabled, 1000);
				queueSenderInfo();
				ringAndVibrate();
			}
		}
	}

	private void checkSingleNotify()
	{
		String singleNotifyKey = "key_single_message_notify" + singleConversation.getKeyId();
		boolean singleChatNotify = PreferencesCache.getPreferences(this.context, "com.huawei.rcs.common.APP_RCS").getBoolean("key_request_notify",
				true);
		boolean isSingleActive = PreferencesCache.getPreferences(this.context, "key_message_notify").getBoolean(singleNotifyKey, true);
		// Single chats have no debounce; when compareUri matches the sender to the open chat user,
		// nothing is queued or rung.
		if (singleChatNotify && isSingleActive && isOtherNumber(chattingNumber))
		{
			queueSenderInfo();
			ringAndVibrate();
		}
	}

	private boolean isOneLivingCallViewTop()
	{
		boolean isTop = ActivityStackUtil.isCurrentActivity(context, ACT_CallAudioCall.class)
				|| ActivityStackUtil.isCurrentActivity(context, ACT_MessagingChat.class.getName());
		LogApi.d(logTag, "isOneLivingCallViewTop = " + isTop);
		return isTop;
	}

	@Override
	protected void postNotification(Context context)
	{
		String title = null;
		String text = null;
		// Chat type comes from the snapshot, but groupConversation belongs to the latest
		// broadcast; when it is null, nothing is posted.
		if (senderInfo.message.getChatType() == 1)
		{
			title = context.getResources().getString(R.string.str_app_name_001);
			text = buildNotificationText();
		}
		else
		{
			if (groupConversation == null)
			{
				LogApi.d(logTag, "mGroupConversation is null");
				return;
			}

			String groupname = groupConversation.getTopic();
			if (!TextUtils.isEmpty(groupname))
			{
				title = groupname;
			}
			else
			{
				title = context.getString(R.string.topic_group_chat);
			}
			text = "" + buildNotificationText();
		}
		postDelayedNotification(context, title, text, buildChatIntent(context));
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		super.onReceive(context, intent); // Set the context object

		LogApi.d(logTag, "onReceive meaase broadcast");
		if (isAvoidNotification(context, intent))
		{
			return;
		}

		if (message.getType() == 4)
		{
			FileMessage fileMessage = ((FileMessage) message);
			// The same runnable is posted once per message, so each run later takes one entry,
			// oldest first.
			if (fileMessage.getPreviewImage() == null)// there is not a preview image
			{
				LogApi.d(logTag, "receive a filemessage and do post runable");
				fileMessages.add(fileMessage);
				postHandler.postDelayed(fileMessageTask, 30000);
			}
		}
		if ((message.getType() == 5) && SysApi.NetUtils.getNetworkType(context) == ConnectivityManager.TYPE_WIFI)
		{
			// Built now so it keeps this message, since the field is replaced by the next
			// broadcast.
			FileAcceptTask acceptTask = new FileAcceptTask(this);
			executor.execute(acceptTask);
		}

		// Empty when no chat is open; it is read before the checks that compare against it.
		chattingNumber = PreferencesCache.getPreferences(this.context, "com.huawei.rcs.common.APP_RCS").getString("key_Chatting_user", "");
		LogApi.d(logTag, "onReceive chatType:" + message.getChatType() + ",msgId :" + message.getKeyId() + ",chatingNumber:"
				+ chattingNumber + ", senderNumber:" + senderNumber);
		if (message.getChatType() == 2)
		{
			checkGroupNotify();
		}
		else
		{
			checkSingleNotify();
		}
	}
}
