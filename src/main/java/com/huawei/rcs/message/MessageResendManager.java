/*
 * Keeps outgoing chat and file messages, and group creations waiting on the server, in static
 * tables so they can be sent again, and hands each retry to two ResultCallback hooks through
 * numeric request codes. addToResendList stores a RetryEntry in sendMessageList and posts a
 * delayed timeout to the shared timeoutHandler. When that timeout fires, sendRetryEntry reports
 * the message and the entry is dropped. A login broadcast with status 1 retries the waiting group
 * creations and queues every listed entry for an immediate retrySend, which counts attempts up to
 * maxRetryTimes. initialize must run first, and both senders must be set before any handler
 * message or broadcast is processed, since they are called directly.
 */
package com.huawei.rcs.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.system.SysApi.NetUtils;
import com.huawei.rcs.utils.logger.Logger;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MessageResendManager {
	static Logger logger = Logger.getLogger(MessageResendManager.class.getName());
	
	/**
	 * What codes for timeoutHandler: code 1 carries the global id String, code 2 the thread id
	 * Long, and codes 3 and 4 the RetryEntry itself, so removeFromResendList must pass the same
	 * object to cancel them.
	 */
	private static final int WHAT_MESSAGE_SEND_TIMEOUT = 1;
	private static final int WHAT_GROUP_CREATE_TIMEOUT = 2;
	private static final int WHAT_MESSAGE_SINGLE_DELAY_SEND = 3;
	private static final int WHAT_MESSAGE_GROUP_DELAY_SEND = 4;
	/**
	 * Receives text, location and group requests (codes 1, 3, 5, 6, 8, 10 to 13); set through
	 * setChatSender.
	 */
	private static ResultCallback chatSender;
	/**
	 * Receives file requests (codes 2, 4, 7, 9); set through setFileSender.
	 */
	private static ResultCallback fileSender;
	/** Local broadcast manager used to listen for login status changes. **/
    private static LocalBroadcastManager localBroadcastManager = null;
	/**
	 * Holds RetryEntry objects; addToResendList keeps global ids unique by checking findEntry
	 * before adding.
	 */
	static List sendMessageList = new ArrayList();
	/**
	 * Maps a group thread id (Long) to the ChatGroupInfo waiting to be created.
	 */
	static HashMap groupWaitCreateMap = new HashMap();
	/**
	 * Global ids that retrySend found out of retries; each resend pass removes them from
	 * sendMessageList and then clears this list.
	 */
	private static List pendingRemoveList = new ArrayList();
	
	
	// groups waiting to be auto-created, keyed by thread id
	protected static ConcurrentHashMap autoCreateGroupMap = new ConcurrentHashMap();
	/**
	 * Maps a thread id to an Integer count of group re-create requests already sent, which
	 * reCreateGroup caps.
	 */
	private static HashMap createdTimesMap = new HashMap();
	private static Context context = null;
	/**
	 * Recomputed before every retry check: 3 when auto resend is on, 0 when it is off, so turning
	 * it off makes every entry count as exhausted.
	 */
	static int maxRetryTimes = 3;
	/**
	 * Defaults to 180000 ms; once the DM delivery timeout is applied it stays at that value for
	 * all later timers.
	 */
	private static int resendDelayMs = 3 * 60 * 1000; // ms
	private static boolean supAutoResend = true;
	
	/**
	 * Both DM values are read once in initialize and stay null until then, which leaves the
	 * default delay in place.
	 */
	private static String dmSupOffline = null;
	private static String dmDeliveryTimeout = null;
	/**
	 * Set false whenever an offline check fails; decides whether new entries start with waitType 1
	 * (connected) or 2 (waiting).
	 */
	private static boolean serverConnected;
	
	
	/**
	 * Handles all four what codes; the no-argument Handler binds to the Looper of the thread that
	 * loads this class, so every case runs there.
	 */
	private static Handler timeoutHandler = new Handler(){
		
		@Override
		public final void handleMessage(android.os.Message msg) {
			
			// Refreshed here because supAutoResend may have changed since the message was posted.
			if(isSupAutoResend()){
				MessageResendManager.maxRetryTimes = 3;
			}else{
				MessageResendManager.maxRetryTimes = 0;
			}
			switch (msg.what) {
			case WHAT_MESSAGE_SINGLE_DELAY_SEND:
			{
				RetryEntry mRetryMessageEntry = (RetryEntry) msg.obj;
				logger.debug("send message (WHAT_MESSAGE_SINGLE_DELAY_SEND)");
				if (null == mRetryMessageEntry) {
					return;
				}
				// Called for every message type; for file types a returned status of 1 or 2 skips
				// the resend, while other types go on whatever the status.
				int fileStatus = MessageDbManager.updateFileTransferByFlag(mRetryMessageEntry.globalId, false);
				boolean bIsFile = MessageResendManager.isFileType(
						mRetryMessageEntry.msgType);
				logger.debug("reSendSingleChatMessage fileStatus = "
							+ fileStatus + " bIsFile = " + bIsFile);
				
				if ((bIsFile
						&& (1 == fileStatus
						|| 2 == fileStatus))){
					break;
				}
				// Only single-chat entries are resent here, so group entries queued by
				// resendSingleChatMessages are passed over.
				if(mRetryMessageEntry.chatType == 1){
					MessageResendManager.retrySend(mRetryMessageEntry.globalId,
							mRetryMessageEntry.msgType,
							1);
				}
				break;
			}
			case WHAT_MESSAGE_GROUP_DELAY_SEND:
			{
				RetryEntry mRetryMessageEntry = (RetryEntry) msg.obj;
				logger.debug("send message (WHAT_MESSAGE_GROUP_DELAY_SEND)");
				if (null == mRetryMessageEntry) {
					return;
				}
				int fileStatus = MessageDbManager.updateFileTransferByFlag(mRetryMessageEntry.globalId, true);
				boolean bFile = MessageResendManager.isFileType(
						mRetryMessageEntry.msgType);
				logger.debug("reSendGroupMsgForCreated status = "
							+ fileStatus + " bFile = " + bFile);
				if (bFile
						&& (1 == fileStatus
						|| 2 == fileStatus)) {
					break;
				}
				// The chat type passed is only logged; retrySend branches on the chatType stored
				// in the entry.
				MessageResendManager.retrySend(mRetryMessageEntry.globalId,
						mRetryMessageEntry.msgType,
						2);
				break;
			}
			case WHAT_MESSAGE_SEND_TIMEOUT:
			{
				String tempGlobalId = (String) msg.obj;
				// An empty list means the entry was already removed and its timer is stale.
				if (sendMessageList.size() == 0){
					return;
				}
				RetryEntry mRetryMessageEntry = findEntry(tempGlobalId);
				if (mRetryMessageEntry == null) {
					logger.debug("WHAT_MESSAGE_SEND_TIMEOUT entry is null,globalmsgid="
							+ tempGlobalId);
					break;
				}
				// Marks the entry as exhausted so a retrySend still queued for it moves the id to
				// pendingRemoveList instead of sending again.
				mRetryMessageEntry.retryTime = MessageResendManager.maxRetryTimes;
				boolean mIsGroup;
				logger.debug("send message timeout(WHAT_MESSAGE_SEND_TIMEOUT) : "
							+ mRetryMessageEntry.toString());
				mIsGroup = 2 == mRetryMessageEntry.chatType;
				int nStatus = MessageDbManager.updateFileTransferByFlag(mRetryMessageEntry.globalId, mIsGroup);
				boolean bIsFileMsg = MessageResendManager.isFileType(mRetryMessageEntry.msgType);
				logger.debug("send message timeout status = " + nStatus + " bIsFile = "
						+ bIsFileMsg);
				// A file whose status is 1 or 2 is reported and removed only while offline; when
				// online it stays listed with no new timer.
				if (bIsFileMsg
						&& (1 == nStatus || 2 == nStatus)){
					if (bIsFileMsg
							&& (1 == nStatus || 2 == nStatus)) {
						if (isOffline()){
							MessageResendManager.sendRetryEntry(mRetryMessageEntry);
							MessageResendManager.removeFromResendList(mRetryMessageEntry.globalId);
						}
					}
					break;
				}
				// Reports the message through a callback code chosen by sendRetryEntry, then
				// removes the entry and cancels its other queued messages.
				MessageResendManager.sendRetryEntry(mRetryMessageEntry);
				MessageResendManager.removeFromResendList(mRetryMessageEntry.globalId);
				break;
			}
			case WHAT_GROUP_CREATE_TIMEOUT:
			{
				// The Long was boxed by addToReCreateGroupList; after the wait expires, the
				// thread's sending messages are marked failed.
				long lThreadId = (Long) msg.obj;
				logger.debug("create group timeout(WHAT_GROUP_CREATE_TIMEOUT)");
				MessageResendManager.removeFromReCreateGroupList(lThreadId);
				ManagerRegistry.getPrimaryManager().markThreadSendingMessagesFailed(lThreadId);
			}
			default:
				break;
			}
		}
	};
	
	
	/**
	 * Only written and logged by the receiver; nothing else reads it.
	 */
	int lastLoginStatus = 0;  // last IMS login status
	
	/**
	 * The static context guard means only the first call registers the receiver and reads the DM
	 * config; later calls do nothing.
	 */
	public final void initialize(Context context1){
		if(context == null){
			context = context1;
	        
	        // register for IMS login status broadcasts
			localBroadcastManager = LocalBroadcastManager.getInstance(context);
	        localBroadcastManager.registerReceiver(loginStatusReceiver,
		                new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
	        // Starts out connected so entries added before any failed check get waitType 1.
	        MessageResendManager.serverConnected = true;
	        dmSupOffline = SysApi.getDMConfig("./IM/RCS/Ext/RCS-e/imCapAlwaysON");
			dmDeliveryTimeout = SysApi.getDMConfig("./APPLICATION/joyn/deliveryTimeout");
		}
	}
    /** Login Status Changed Receiver **/
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Defaults to -1 when the extra is missing, which matches no branch.
            int newStatus = intent.getIntExtra("new_status", -1);
            logger.debug("mLoginStatusChangedReceiver ims_old_status = "
                    + lastLoginStatus + ",newstats = " + newStatus);
            // Status 1 starts recovery; any other value is only recorded.
            if (1 == newStatus) {
                logger.debug("mGroupWaitCreateMap.size = "
                            + groupWaitCreateMap.size()
                            + ",mSendMessageMap.size = "
                            + sendMessageList.size());
                // Group re-creation runs before the single-chat resend pass, all on the receiver's
                // thread.
                reLoopCreateGroup();
                reLoopAutoCreateGroup();
                // resend single chat message
                if (sendMessageList.size() > 0) {
                    resendSingleChatMessages();
                }
            }
            lastLoginStatus = newStatus;
        }
    };
    /**
     * Linear scan returning the first entry whose globalId equals the argument; null when the id
     * is null or nothing matches.
     */
    public static RetryEntry findEntry(String strGlobalId){
        RetryEntry entry = null;
        if (strGlobalId != null) {

            for (int i = 0; i < sendMessageList.size(); i++) {
                String group = ((RetryEntry) sendMessageList.get(i)).globalId;
                if (strGlobalId.equals(group)) {
                    entry = (RetryEntry) sendMessageList.get(i);
                    return entry;
                }
            }
        }
        return null;
    }
	/**
	 * One pending message: chatType 1 is single chat and 2 is group, as the branches below test;
	 * the manager argument is not stored.
	 */
	public static final class RetryEntry {
	    public RetryEntry(MessageResendManager manager,
	            String globalId, int msgType, int chatType,
	            int waitType) {
	        this.globalId = globalId;
	        this.msgType = msgType;
	        this.chatType = chatType;
	        this.waitType = waitType;
	    }

	    public int chatType;
	    public String globalId;
	    public int msgType;
	    /**
	     * Counts retrySend dispatches that reached a callback; the send timeout sets it straight
	     * to maxRetryTimes.
	     */
	    public int retryTime = 0;
	    /**
	     * Set to 8 by resendSingleChatMessages and passed as the third argument of callback code
	     * 5.
	     */
	    public int sendStatus;
	    /**
	     * 1 when last dispatched while online, 2 when retrySend found the device offline.
	     */
	    public int waitType;

	    @Override
	    public final String toString() {
	        return "MessageRetryEntityInfo: retryTime=" + this.retryTime
	                + "; strGlobalId=" + this.globalId + "; msgtype=" + this.msgType
	                + "; chatType=" + this.chatType + "; waittype=" + this.waitType;
	    }
	}
	
	
	protected static HashMap getGroupWaitCreateMap(){
		return groupWaitCreateMap;
	}
	
	public static void removeFromReCreateGroupList (long lThreadId) {
		logger.debug("removeReCreateGroupList threadId "
					+ lThreadId);
		// Boxes to Long, matching the keys put by addToReCreateGroupList, so the remove finds
		// them.
		groupWaitCreateMap.remove(lThreadId);
		createdTimesMap.remove(lThreadId);
	}
	
	public static void setChatSender(ResultCallback sender){
		chatSender = sender;
	}
	
	/**
	 * Putting the same thread id again replaces its info and posts a second timeout; the earlier
	 * one stays queued.
	 */
	public static void addToReCreateGroupList(Long groupThreadId,ChatGroupInfo cInfo) {
		groupWaitCreateMap.put(groupThreadId,cInfo);
		logger.debug("addToReCreateGroupList threadId " + groupThreadId
				+ " dmSupOffline = " + dmSupOffline + " dmDeliTimeout = "
				+ dmDeliveryTimeout);
		// Example: dmSupOffline "0" and deliveryTimeout "30" give 30 * 1000 = 30000 ms for this
		// and every later timer.
		if (("0".equals(dmSupOffline)) && (!TextUtils.isEmpty(dmDeliveryTimeout))) {
			int nTimeout = 1000 * Integer
					.parseInt(dmDeliveryTimeout);
			resendDelayMs = nTimeout;
		}
		timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(
					WHAT_GROUP_CREATE_TIMEOUT, groupThreadId), resendDelayMs);
	}
	
	/**
	 * Iterates a copy because reCreateGroup may remove the current key from groupWaitCreateMap;
	 * always returns true.
	 */
	public final boolean reLoopCreateGroup() {
		Set<Map.Entry<Long, ChatGroupInfo>> set = new HashMap<Long, ChatGroupInfo>(
				groupWaitCreateMap).entrySet();
		Iterator<Map.Entry<Long, ChatGroupInfo>> iterator = set.iterator();
		while (iterator.hasNext()) {
			Map.Entry<Long, ChatGroupInfo> mapentry = iterator
					.next();
			Long lThreadId = mapentry.getKey();
			logger.debug("reLoopCreateGroup lThreadId = " + lThreadId);
			reCreateGroup(lThreadId);
		}
		return true;
	}
		
	public static void setSupAutoResend(boolean supAutoResend) {
		MessageResendManager.supAutoResend = supAutoResend;
	}
	
	/**
	 * A duplicate id returns early, so its original timer keeps running and no second one is
	 * posted.
	 */
	public final void addToResendList(String strGlobalId, int msgType, int chatType) {
		int nWaitType = 0;
		if (null != findEntry(strGlobalId)) {
			logger.debug("AddToResendList mSendMessageMap have "
					+ strGlobalId);
			return;
		}
		logger.debug("AddToResendList bServerConnected = "
				+ serverConnected);
		// Records whether the message was queued while connected (1) or disconnected (2).
		nWaitType = serverConnected ? 1 : 2;
		RetryEntry mRetryMessageEntry = new RetryEntry(this, strGlobalId, msgType,
				chatType, nWaitType);
		if (("0".equals(dmSupOffline)) && (!TextUtils
					.isEmpty(dmDeliveryTimeout))) {
			int nTimeout = 1000 * Integer
					.parseInt(dmDeliveryTimeout);
			resendDelayMs = nTimeout;
		}
		// The timer is posted before the entry is added; removing the entry cancels it through the
		// same globalId reference.
		timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(
				WHAT_MESSAGE_SEND_TIMEOUT, strGlobalId), resendDelayMs);
		sendMessageList.add(mRetryMessageEntry);
		logger.debug("addToResendList strGlobalId =" + strGlobalId
				+ " msgtype=" + msgType + " chatType = "
				+ chatType + " dmSupOffline = " + dmSupOffline
				+ " dmDeliTimeout = " + dmDeliveryTimeout + " sendMap count = "
				+ sendMessageList.size());
	}
	
	/**
	 * Cancels queued messages by identity: the timeout by the globalId String, the delayed sends
	 * by the entry object.
	 */
	public static void removeFromResendList(String strGlobalId) {
		if (sendMessageList.size() == 0) {
			logger.debug("RemoveFromResendList mSendMessageMap is empty");
			return;
		}
		RetryEntry msgEntry = findEntry(strGlobalId);
		if(null == msgEntry){
			logger.debug("RemoveFromResendList msgEntry is empty strGlobalMsgId = " + strGlobalId);
		}else{
			sendMessageList.remove(msgEntry);
			if (!TextUtils.isEmpty(msgEntry.globalId)) {
				timeoutHandler.removeMessages(
						WHAT_MESSAGE_SEND_TIMEOUT, msgEntry.globalId);
				timeoutHandler.removeMessages(
						WHAT_MESSAGE_SINGLE_DELAY_SEND, msgEntry);
				timeoutHandler.removeMessages(
						WHAT_MESSAGE_GROUP_DELAY_SEND, msgEntry);
			}
			logger.debug("RemoveFromResendList strGlobalId ="
					+ msgEntry.globalId + ",msgtype=" + msgEntry.msgType
					+ ",chatType = " + msgEntry.chatType + "; sendmap count = "
					+ sendMessageList.size());
		}
	}
	
	/**
	 * Collects matching ids first and removes them afterwards, since removing while indexing would
	 * shift later entries past the loop.
	 */
	public static void removeGroupMsgFromList(long lThreadId) {
		List groupList = new ArrayList();

		logger.debug("RemoveGroupMsgFromList threadid ="
					+ lThreadId);
		try {
			for (int i = 0; i < sendMessageList.size(); i++) {
				RetryEntry sendInfo = (RetryEntry) sendMessageList
						.get(i);
				if (2 == sendInfo.chatType) {

					// Types 1 and 3 are looked up in the group message table, every other type in
					// the file transfer table, to read the thread id.
					if (1 == sendInfo.msgType
							|| 3 == sendInfo.msgType) {
						ChatGroupEntry entry = ChatGroupMessageDao
								.getGroupMessageByGlobalId(context,
										sendInfo.globalId);
						if(null != entry){
							if (entry.getThreadId() == lThreadId) {
								groupList.add(entry.getGlobalMsgId());
							}
						}
					} else {
						FileTransferEntry fileTransEntry = MessageDbManager
								.getInstance()
								.getFileTransferEntryByGlobalTransId(
										sendInfo.globalId);
						if(null != fileTransEntry){
							if (fileTransEntry.getThreadId() == lThreadId) {
								groupList.add(fileTransEntry.getGlobalTransId());
							}
						}
					}

				}
			}
		} catch (ConcurrentModificationException e) {
			logger.debug("RemoveGroupMsgFromList ConcurrentModificationException");
		}

		int i = 0;
		for (; i < groupList.size(); i++) {
			String strGlobalId = (String) groupList.get(i);
			removeFromResendList(strGlobalId);
		}
		groupList.clear();
	}
	
	/**
	 * Posts a group delayed send for every entry, single chats included; returns false without
	 * posting when offline.
	 */
	public static boolean resendGroupMessagesForCreated() {
		RetryEntry sendInfo;
		if(isOffline()){
			logger.debug("reSendGroupMsgForCreated server disconnect");
			serverConnected = false;
			return false;
		}else{
			logger.debug("reSendGroupMsgForCreated mSendMessageMap.size ="
					+ sendMessageList.size());
			try {
				for (int i = 0; i < sendMessageList.size(); i++) {
					sendInfo = (RetryEntry) sendMessageList.get(i);
					timeoutHandler.sendMessageDelayed(
							timeoutHandler.obtainMessage(
									MessageResendManager.WHAT_MESSAGE_GROUP_DELAY_SEND,
									sendInfo), 0);
				}
			} catch (ConcurrentModificationException e) {
				logger.debug("reSendGroupMsgForCreated ConcurrentModificationException");
			}
			// Drains ids that retrySend has marked exhausted so far; the sends just posted are
			// handled later on the handler's looper.
			int i = 0;
			for (; i < pendingRemoveList.size(); i++) {
				String strGlobalId = (String) pendingRemoveList.get(i);
				removeFromResendList(strGlobalId);
			}
			pendingRemoveList.clear();
			return true;
		}
	}
	
	/**
	 * True when IMS is not connected or no network is available, depending on context set by
	 * initialize.
	 */
	static boolean isOffline(){
		return (!(com.huawei.rcs.login.LoginApi.isImsConnected())) || (!NetUtils
				.isNetworkAvailable(context));
	}
	
	/**
	 * Returns true when a re-create was requested or deferred while offline, false when the thread
	 * is given up and its messages marked failed.
	 */
	public static boolean reCreateGroup(long threadId) {
		boolean bNeedCreate = false;
		RetryEntry entry = null;
		Integer createdTimes = Integer.valueOf(0);
		logger.debug("reCreateGroup threadId = " + threadId);
		if(isSupAutoResend()){
			maxRetryTimes = 3;
		}else{
			maxRetryTimes = 0;
		}
		try {
			for (int i = 0; i < sendMessageList.size(); i++) {
				entry = (RetryEntry) sendMessageList
						.get(i);
				logger.debug("mSendMessageMap mSendMessageMap.size = "
						+ sendMessageList.size());
				// Any group entry already at maxRetryTimes is reported through sendRetryEntry
				// while scanning, whatever its thread, and stays in the list.
				if (2 == entry.chatType) {
					if (1 == entry.msgType
							|| 3 == entry.msgType) {
						ChatGroupEntry groumessage = ChatGroupMessageDao
								.getGroupMessageByGlobalId(context,
										entry.globalId);
						// The scan stops at the first message of this thread that still has
						// retries left, which makes the group worth re-creating.
						if (null != groumessage && groumessage.getThreadId() == threadId
								&& entry.retryTime < maxRetryTimes) {
							bNeedCreate = true;
							break;
						}
						if (entry.retryTime >= maxRetryTimes) {
							sendRetryEntry(entry);
						}
					} else {
						FileTransferEntry fileGroup = FileTransferDatabase
								.getFileTransferInfoByGlobalTransId(
										context, entry.globalId,
										2);
						
						if (null != fileGroup && fileGroup.getThreadId() == threadId
								&& entry.retryTime < maxRetryTimes) {
							bNeedCreate = true;
							break;
						}
						if (entry.retryTime >= maxRetryTimes) {
							sendRetryEntry(entry);
						}
					}
				}
			}
		} catch (ConcurrentModificationException e) {
			logger.debug("reCreateGroup ConcurrentModificationException");
		}
		createdTimes = (Integer) createdTimesMap
				.get(threadId);
		if (createdTimes == null) {
			createdTimes = 0;
		}
		// With maxRetryTimes 3, counts 0 to 3 still pass and 4 blocks, so at most four code 10
		// requests go out while the thread is waiting.
		if (groupWaitCreateMap.containsKey(threadId)
				&& createdTimes.intValue() > maxRetryTimes) {
			bNeedCreate = false;
		}

		logger.debug("reCreateGroup bNeedCreate = " + bNeedCreate);
		if (bNeedCreate) {
			// Deferring offline returns true without counting, so the attempt is kept for the next
			// login.
			if (isOffline()) {
				logger.debug("reCreateGroup server disconnected, wait server connected.");
				serverConnected = false;
				return true;
			}
			int recreat = createdTimes + 1;
			createdTimesMap
					.put(threadId, recreat);
			logger.debug("reCreateGroup createdTimes = " + recreat);
			// Code 10 asks the chat sender to create the group for this thread again.
			chatSender.onResult(10, threadId, -1, null);
			return true;
		} else {
			// Code 12 reports the give-up before the thread leaves both maps.
			chatSender.onResult(12, threadId, -1, null);
			removeFromReCreateGroupList(threadId);
			ManagerRegistry.getPrimaryManager().markThreadSendingMessagesFailed(threadId);
		}
		return false;
	}
	
	
	/**
	 * Maps chat type and message type to a report code: single text-like 1, single file 2, group
	 * text or location 3, group file 4; any other pair is ignored.
	 */
	private static void sendRetryEntry(RetryEntry mRetryMessageEntry){
		if(1 == mRetryMessageEntry.chatType){
			switch(mRetryMessageEntry.msgType){
			case 1:
			case 3:
			case 17:
			case 18:
			case 19:
			case 20:
				chatSender.onResult(1, -1, -1, mRetryMessageEntry.globalId);
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				fileSender.onResult(2, -1, -1, mRetryMessageEntry.globalId);
				break;
			default:
				break;				
			}
		}
		if(2 == mRetryMessageEntry.chatType){
			switch(mRetryMessageEntry.msgType){
			case 1:
			case 3:
				chatSender.onResult(3, -1, -1, mRetryMessageEntry.globalId);
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				fileSender.onResult(4, -1, -1, mRetryMessageEntry.globalId);
				break;
			default:
				break;
			}
		}
	}
	
	public static void setFileSender(ResultCallback sender){
		fileSender = sender;
	}
	
	/**
	 * Posts a single delayed send for every entry, group ones included, and marks each with
	 * sendStatus 8 first; returns false when offline.
	 */
	public static boolean resendSingleChatMessages() {
		RetryEntry sendInfo;
		if(isOffline()){
			logger.debug("reSendSingleChatMessage server disconnect");
			serverConnected = false;
			return false;
		}else{
			logger.debug("reSendSingleChatMessage mSendMessageMap.size ="
					+ sendMessageList.size());
			try {
				for (int i = 0; i < sendMessageList.size(); i++) {
					sendInfo = (RetryEntry) sendMessageList.get(i);
					if (null != sendInfo) {
						sendInfo.sendStatus = 8;
					}
					// reSend single chat message
					timeoutHandler.sendMessageDelayed(
							timeoutHandler.obtainMessage(
									MessageResendManager.WHAT_MESSAGE_SINGLE_DELAY_SEND,
									sendInfo), 0);
				}
			} catch (ConcurrentModificationException e) {
				logger.debug("reSendSingleChatMessage ConcurrentModificationException");
			}
			// Ids exhausted during earlier handler runs are removed here and the list is cleared.
			int i = 0;
			for (; i < pendingRemoveList.size(); i++) {
				String strGlobalId = (String) pendingRemoveList.get(i);
				removeFromResendList(strGlobalId);
			}
			pendingRemoveList.clear();
			return true;
		}
	}
	
	/**
	 * Any type other than 1, 3 and 17 to 20 counts as a file, including values no callback branch
	 * handles, such as 0.
	 */
	static boolean isFileType(int nMsgType){
		if (nMsgType != 1
				&& nMsgType != 20
				&& nMsgType != 19
				&& nMsgType != 18
				&& nMsgType != 3
				&& nMsgType != 17) {
			return true;
		}
		return false;
	}
	
	public static boolean isSupAutoResend() {
		logger.debug("getSupAutoResend bSupAutoResend " + supAutoResend);
		return supAutoResend;
	}
	
	/**
	 * Returns false for an empty id, an unknown id or an exhausted entry; any found entry with
	 * retries left returns true, even when the database lookup finds nothing.
	 */
	public static boolean retrySend(String strGlobalMsgId, int nMsgType,
			int nChatType) {
		boolean bSuccess = false;
		logger.debug("retrySend strGlobalMsgId = " + strGlobalMsgId
				+ ",msgType = " + nMsgType + ",chatType = " + nChatType);
		if (TextUtils.isEmpty(strGlobalMsgId)) {
			logger.debug("retrySend strGlobalMsgId is null!");
			return bSuccess;
		}
		RetryEntry msgReEntry = findEntry(strGlobalMsgId);
		if (msgReEntry == null) {
			logger.debug("retrySend mSendMessageMap is empty with strGlobalMsgId:"
					+ strGlobalMsgId);
		} else {
			if(isSupAutoResend()){
				MessageResendManager.maxRetryTimes = 3;
			}else{
				MessageResendManager.maxRetryTimes = 0;
			}
			logger.debug("retrySend retry times = "
					+ msgReEntry.retryTime + ", mMaxRetryTimes = "
					+ MessageResendManager.maxRetryTimes);
			// Example: with auto resend on, an entry at retryTime 3 is queued in pendingRemoveList
			// and not sent.
			if (msgReEntry.retryTime >= MessageResendManager.maxRetryTimes) {
				pendingRemoveList.add(strGlobalMsgId);
				return false;
			}
			// Offline keeps the entry with waitType 2 and leaves retryTime unchanged, so the next
			// login pass tries again.
			if (isOffline()) {
				logger.debug("retrySend server disconnected, wait server connected!");
				serverConnected = false;
				msgReEntry.waitType = 2;
				return true;
			}
			serverConnected = true;
			msgReEntry.waitType = 1;
			
			// the stored entry decides chat type and message type
			if (1 == msgReEntry.chatType) {
				switch (msgReEntry.msgType) {
				case 1:
				case 17:
				case 18:
				case 19:
				case 20:
				{
					if (msgReEntry == null) {
						logger.debug("reSendTextMsg msgReEntry is empty");
						break;
					}
					long mId = MessageDbManager
							.queryMsgIdByGlobalId(msgReEntry.globalId);
					if (-1 == mId) {
						logger.debug("reSendTextMsg msgId is -1");
						break;
					}
					FileTransferInfo msgEntry = MessageDbManager
							.getMessageEntryByMessageId(context, mId);
					if (msgEntry == null) {
						logger.debug("reSendTextMsg msgEntry is empty");
						break;
					}
					// The global id is written into the sender field of the entry handed to
					// callback code 5.
					msgEntry.setSender(msgReEntry.globalId);
					logger.debug("reSendTextMsg address = "
							+ msgEntry.address + ",mId = "
							+ msgEntry.recordId
							+ ",strGlobalId:" + msgReEntry.globalId
							+ ",getGlobalMsgId" + msgEntry.getSender());
					bSuccess = true;
					chatSender.onResult(5, -1 ,msgReEntry.sendStatus, msgEntry);
				}
					break;
				case 3: {
					if (msgReEntry == null) {
						logger.debug("reSendLocationMsg msgReEntry is empty");
						break;
					}
					long mId = MessageDbManager
							.queryMsgIdByGlobalId(msgReEntry.globalId);
					if (-1 == mId) {
						logger.debug("reSendLocationMsg msgId is -1");
						break;
					}
					FileTransferInfo msgEntry = MessageDbManager
							.getMessageEntryByMessageId(context, mId);
					if (msgEntry == null) {
						logger.debug("reSendLocationMsg msgEntry is empty");
						break;
					}
					bSuccess = true;
					chatSender.onResult(6, -1, -1, msgEntry);
					break;
				}
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
					if (msgReEntry == null) {
						logger.debug("reSendFile msgReEntry is empty!");
						break;
					}
					FileTransferEntry fileEntry = MessageDbManager
							.getInstance().getFileTransferEntryByGlobalTransId(
									msgReEntry.globalId);
					if (fileEntry == null) {
						logger.debug("reSendFile groupMessage is null!");
						break;
					}
					bSuccess = true;
					fileSender.onResult(7, -1, -1, fileEntry);
					break;
				default:
					break;
				}
			}
			// Group chats support only types 1, 3 and 4 to 8; types 17 to 20 fall to the default
			// and send nothing.
			if (2 == msgReEntry.chatType) {
				switch (msgReEntry.msgType) {
				case 1:
					if (msgReEntry == null) {
						logger.debug("reSendTextMsg msgReEntry is empty!");
						break;
					}
					ChatGroupEntry groupEntry = ChatGroupMessageDao
							.getGroupMessageByGlobalId(context,
									msgReEntry.globalId);
					if (groupEntry == null) {
						logger.debug("reSendTextMsg groupMessage is null!");
						break;
					}
					bSuccess = true;
					chatSender.onResult(8, -1, -1, groupEntry);
					break;
				case 3: {
					if (msgReEntry == null) {
						logger.debug("reSendTextMsg msgReEntry is empty!");
						break;
					}
					ChatGroupEntry group = ChatGroupMessageDao
							.getGroupMessageByGlobalId(context,
									msgReEntry.globalId);
					if (group == null) {
						logger.debug("reSendTextMsg groupMessage is null!");
						break;
					}
					bSuccess = true;
					chatSender.onResult(11, -1, -1, group);
					break;
				}
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:

					if (msgReEntry == null) {
						logger.debug("reSendFile msgReEntry is empty!");
						break;
					}
					FileTransferEntry fileEntry = MessageDbManager
							.getInstance().getFileTransferEntryByGlobalTransId(
									msgReEntry.globalId);
					if (fileEntry == null) {
						logger.debug("reSendFile groupMessage is null!");
						break;
					}
					bSuccess = true;
					fileSender.onResult(9, -1, -1, fileEntry);
					break;
				default:
					break;
				}
			}
			// Only a callback dispatch counts as an attempt, so lookups that fail never use up
			// retries.
			if (bSuccess) {
				logger.debug("addToReCreateGroupList before retryTime "
							+ msgReEntry.retryTime);
				msgReEntry.retryTime = msgReEntry.retryTime + 1;
			}
			logger.debug("retrySend " + msgReEntry.toString());
			return true;
		}
		return bSuccess;
	}
	
	/**
	 * The ConcurrentHashMap iterator tolerates changes during the loop; entries are never removed
	 * here, so every thread is requested again (code 13) on each login while online.
	 */
	public static void reLoopAutoCreateGroup() {
		Set<Map.Entry<Long, ConcurrentHashMap>> set = autoCreateGroupMap.entrySet();

		Iterator<Map.Entry<Long, ConcurrentHashMap>> iterator = set.iterator();

		while (iterator.hasNext()) {

			Map.Entry<Long, ConcurrentHashMap> mapentry = iterator
					.next();

			Long lThreadId = mapentry.getKey();

			logger.debug("reLoopAutoCreateGroup lThreadId = "
					+ lThreadId);
			if (isOffline()) {
				logger.debug("reLoopAutoCreateGroup server disconnected, wait server connected.");
			} else {
				chatSender.onResult(13, lThreadId, -1, null);
			}
		}
	}
}
