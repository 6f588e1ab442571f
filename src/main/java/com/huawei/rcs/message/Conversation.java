/*
 * Holds the shared state and behaviour of one chat thread: its thread id, peer number, chat type,
 * counts and last message. It also declares abstract send, draft and removal operations that
 * subclasses fill in. All message paging goes through loadMessages, which resolves a missing
 * thread id from the peer number before it queries MessageDbManager. Pinning goes through
 * ConversationTopManager, keyed by getExtType and the thread id. Voice recording uses one
 * PushToTalkUtil instance: startRecordVoice begins, getVoiceRecordVolume samples, and
 * stopRecordVoice or cancelRecordVoice ends it.
 */
package com.huawei.rcs.message;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.utils.PushToTalkUtil;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Conversation implements Serializable {

	protected Message lastMsg; // 会话中最新的一条Message

    protected long threadId; // 会话ID

    protected String number; // 会话的号码

    private long time; // 会话最后message的时间

    protected int messageCount; // 会话中Message的数量

    protected int unreadMessageCount; // 会话中未读Message的数量

	public static final String PARAM_SEND_TEXT_LONGITUDE = "longitude";

    public static final String PARAM_SEND_TEXT_LATITUDE = "latitude";

    public static final String PARAM_SEND_TEXT_ACCURACY = "accuracy";

    /**
     * Chat type 2 marks a group, as isGroup and getExtType read it; CustomConversation sets 4, and
     * any value other than 2 maps to ext type 0.
     */
    protected int chatType = 1;

    protected long extraId;

	/**
	 * Stops the recording that startRecordVoice began and deletes the file at filePath, so pass
	 * back the path that call returned.
	 */
	public void cancelRecordVoice(String filePath) {
		PushToTalkUtil pushToTalkUtil = PushToTalkUtil
				.getInstance(MessagingApi.getContext());
		pushToTalkUtil.rec4PttStopAndDelete(filePath);
	}

	public abstract String getDraft();

	/**
	 * Maps the chat type to the key space ConversationTopManager uses: 1 for groups (chatType 2)
	 * and 0 for every other type, so a group and a single chat with the same thread id keep
	 * separate pin entries.
	 */
	protected int getExtType() {
		if (this.chatType == 2) {
			return 1;
		}
		return 0;
	}

	/**
	 * Both -1 values are forwarded unchanged to MessageDbManager.getMessageList, with latest set
	 * to false.
	 */
	public List getAllMessageList() {
		return loadMessages(-1L, -1, false);
	}

    public int getChatType() {
		return this.chatType;
	}

	/**
	 * The unread count is looked up by thread id and type only; the chat type is not part of the
	 * query.
	 */
	public int getCustomMessageUnReadCount(String type) {
		return MessageDbManager.getCustomMessagesUnreadCount(this.threadId,
				type);
	}

	public List getImageList() {
		// The instance returned here is not kept; the query that follows is a static call keyed by
		// thread id and chat type.
		MessageDbManager.getInstance();
		return MessageDbManager
				.getImageMessagesByThread(this.threadId, this.chatType);
	}

    public long getKeyId() {
        return this.threadId;
    }

	public Message getLastMsg() {
		return this.lastMsg;
	}

    /**
     * Returns null, not an empty list, when count is 0 or less or message is null; otherwise it
     * queries count messages anchored at the message's key id, with latest set.
     */
    public List getLatestMessages(Message message, int count) {
		if (count <= 0 || (message == null)) {
			return null;
		}
		return loadMessages(message.getKeyId(), count, true);
	}

	public int getMessageCount() {
		return this.messageCount;
	}

	public List getMessageList(int count) {
		return loadMessages(-1L, count, false);
	}

	public List getMessageList(Message message) {
		return loadMessages(message.getKeyId(), -1, false);
	}

	/**
	 * Every message-list getter funnels through here. A thread id of 0 or less means the
	 * conversation has no thread yet: for a non-group chat the id is looked up by number and
	 * stored in the field, so later calls skip the lookup. A group, or a number with no thread,
	 * yields an empty list without a message query.
	 */
	private List loadMessages(long messageId, int count, boolean latest) {
        if (this.threadId <= 0) {
            if (!isGroup()) {
                this.threadId = MessageDbManager
                        .getThreadIdByAddress(this.number);
            }
            if (this.threadId <= 0) {
				LogApi.d("IMConversation", "getMessages threadId is -1");
                return new ArrayList();
            }
        }

        return MessageDbManager.getMessageList(this.threadId, this.chatType,
                messageId, count, latest);
    }

	/**
	 * Uses the same anchor as getLatestMessages but with latest false; message must not be null,
	 * because its key id is read directly.
	 */
	public List getMoreMessageList(Message message, int count) {
		return loadMessages(message.getKeyId(), count, false);
	}
	public String getNumber() {
		return this.number;
	}

	protected long getThreadId() {
		return this.threadId;
	}

	public long getTime() {
		return this.time;
	}

	public int getUnreadMessageCount() {
		return this.unreadMessageCount;
	}

	public int getVoiceRecordVolume() {
		PushToTalkUtil pushToTalkUtil = PushToTalkUtil
				.getInstance(MessagingApi.getContext());
		return pushToTalkUtil.getMaxAmplitude();
	}

	public boolean isGroup() {
		return this.chatType == 2;
	}

	/**
	 * A conversation counts as pinned when the top manager holds a weight other than -1 for this
	 * ext type and thread; without a positive thread id it is never pinned.
	 */
	public boolean isTop() {
        return (this.threadId > 0L)
                && (ConversationTopManager.getWeight(getExtType(),
                        this.threadId).intValue() != -1);
	}

    public abstract void read();

    public abstract void remove();

    public abstract int removeAllMessage();

    public abstract boolean removeDraft();

    public abstract boolean saveDraft(String draft);

    public abstract FileMessage sendFile(String filePath);

    public abstract FileMessage sendFile(String filePath,
            String extra);

    public abstract FileMessage sendFileAsFailed(String filePath);

    public abstract FileMessage sendFileAsFailed(String filePath,
            String extra);

    public abstract ImageMessage sendImage(String filePath);

    public abstract ImageMessage sendImage(String filePath,
            String extra);

    public abstract ImageMessage sendImageAsFailed(String filePath);

    public abstract LocationMessage sendLocation(double latitude,
            double longitude, String label, String extra);

    public abstract LocationMessage sendLocationAsFailed(double latitude,
            double longitude, String label, String extra);

    public abstract TextMessage sendText(String text);

    public abstract TextMessage sendText(String text, Intent intent);

    public abstract TextMessage sendTextAsFailed(String text);

    public abstract VcardMessage sendVcard(String filePath);

    public abstract VcardMessage sendVcard(String filePath,
            String extra);

    public abstract VcardMessage sendVcardAsFailed(String filePath);

    public abstract VcardMessage sendVcardAsFailed(String filePath,
            String extra);

    public abstract VideoMessage sendVideo(String filePath);

    public abstract VideoMessage sendVideo(String filePath,
            String extra);

    public abstract VideoMessage sendVideoAsFailed(String filePath);

    public abstract VoiceMessage sendVoice(String filePath, int duration);

    public abstract VoiceMessage sendVoiceAsFailed(String filePath,
            long duration);

	protected void setLastMsg(Message message) {
		this.lastMsg = message;
	}

	protected void setMessageCount(int count) {
		this.messageCount = count;
	}

	protected void setNumbers(String number) {
		this.number = number;
	}

    protected void setThreadId(long key) {
        this.threadId = key;
    }

	protected void setTime(long time) {
		this.time = time;
	}

	protected void setUnreadMessageCount(int count) {
		this.unreadMessageCount = count;
	}

	/**
	 * Records to DEFAULT_FILE_STORED_LOCATION/receivedPtt/<current millis>.amr. mkdirs also
	 * returns false when the folder already exists, so a false result is only logged and recording
	 * is still tried. The method returns the path when the start succeeds and null otherwise.
	 */
	public String startRecordVoice() {
		String str = Long.toString(System.currentTimeMillis()) + ".amr";
		StringBuilder pathBuilder = new StringBuilder()
				.append(SysApi.DEFAULT_FILE_STORED_LOCATION)
				.append("/receivedPtt/").append(str);
		String filePath = pathBuilder.toString();
		File file = new File(filePath);
		if ((!file.exists()) && (!file.getParentFile().mkdirs())) {
			LogApi.i("IMConversation", "startRecordVoice() mkdirs");
		}
		PushToTalkUtil pushToTalkUtil = PushToTalkUtil
				.getInstance(MessagingApi.getContext());
		if (pushToTalkUtil.rec4PttStart(filePath)) {
			return filePath;
		}
		return null;
	}

	public void stopRecordVoice() {
		PushToTalkUtil pushToTalkUtil = PushToTalkUtil
				.getInstance(MessagingApi.getContext());
		pushToTalkUtil.rec4PttStop();
	}

	/**
	 * Does nothing until the conversation has a positive thread id, the same check isTop makes.
	 */
	public void toggleTop() {
		if (this.threadId > 0L) {
            ConversationTopManager.toggleTop(getExtType(), this.threadId);
        }
	}

	/**
	 * Returns null when intent is null or carries no longitude; latitude and accuracy may be
	 * missing. The extras are read under the same keys as the PARAM_SEND_TEXT constants.
	 */
	protected static String getTextLocationJson(String body,
			Intent intent) {
		String str = null;

		if (intent != null) {
			String longitude = intent.getStringExtra("longitude");
			if (TextUtils.isEmpty(longitude)) {
				return null;
			}
			String latitude = intent.getStringExtra("latitude");
			String accuracy = intent.getStringExtra("accuracy");
			try {
				byte[] bodyBytes = body.getBytes("UTF-8");
				// Bodies longer than 200 bytes are cut down
				if (bodyBytes.length > 200) {
					byte[] truncatedBytes = new byte[200];
					for (int i = 0;; i++) {
						if (i >= truncatedBytes.length) {
							String truncatedText = new String(truncatedBytes, "UTF-8");
							// Keeps the first 200 bytes, decodes them, then drops the last two
							// characters: a 300-byte ASCII body becomes 200 characters and then
							// 198.
							body = truncatedText.substring(0, truncatedText.length() - 2);
							break;
						}
						truncatedBytes[i] = bodyBytes[i];
					}
				}
			} catch (UnsupportedEncodingException e) {
				// the body is kept unchanged
			}
			str = getTextLocationJson(body, longitude, latitude, accuracy);
		}

		return str;
	}

	/**
	 * Leaves out each field that is null or empty, so with all four empty the result is {}. On a
	 * JSONException the error is logged and null is returned.
	 */
	protected static String getTextLocationJson(String body,
			String longitude, String latitude, String accuracy) {
		String str = null;
		
		JSONObject json = new JSONObject();

		try {
			if (!TextUtils.isEmpty(body)) {
				json.put("body", body);
			}
			if (!TextUtils.isEmpty(longitude)) {
				json.put(PARAM_SEND_TEXT_LONGITUDE, longitude);
			}
			if (!TextUtils.isEmpty(latitude)) {
				json.put(PARAM_SEND_TEXT_LATITUDE, latitude);
			}
			if (!TextUtils.isEmpty(accuracy)) {
				json.put(PARAM_SEND_TEXT_ACCURACY, accuracy);
			}
			str = json.toString();

			return str;
		} catch (JSONException jsonException) {

			String message = jsonException.getMessage();
			LogApi.d("IMConversation", "getTextLocationJson error e:" + message);
		}

		return str;
	}
}
