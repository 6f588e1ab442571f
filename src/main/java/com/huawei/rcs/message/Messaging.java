/*
 * Routes instant-messaging and file-transfer requests to a chat manager and a file-transfer
 * manager taken from ManagerRegistry, and turns their callbacks into session notifications and
 * broadcasts. getInstance(Context) builds the single instance once. Its constructor gives both
 * managers the context, registers this object as their listener, initializes them, and then
 * initializes MessageDbManager. Outgoing transfers create a FileTransferSessionImpl that is stored
 * under its record id in a static map. Progress and accept callbacks look the session up there,
 * and the end callbacks remove it. Group events re-send or close a group's tracked transfers and
 * broadcast create, delete and member-change intents, while most send methods return 0 or null
 * when the chat manager is absent.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteCallbackList;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.utils.MessageUtil;
import com.huawei.rcs.utils.logger.Logger;
import com.huawei.sci.SciIm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements the managers' listener and callback interfaces so that they can call back into this
 * object. The managers, the session map and the listener lists are all static, so every caller
 * shares them no matter which instance it reaches them through.
 */
public class Messaging implements FileTransferListener,
        FileStartedListener, FileTransferSessionCallback,
        ChatGroupListener {
    /**
     * Public message-type codes. The transfer methods below pass their own share-type numbers to
     * the managers instead: image 0, push-to-talk 1, vcard 2, generic file 3, video 4 and location
     * 5. These codes and the share types therefore differ for the same kind of content.
     */
    public final static int MESSAGE_TYPE_TEXT = 0;

    public final static int MESSAGE_TYPE_PTT = 1;

    public final static int MESSAGE_TYPE_IMAGE = 2;

    public final static int MESSAGE_TYPE_LOCATION = 3;

    public final static int MESSAGE_TYPE_FILE = 4;

    public final static int MESSAGE_TYPE_VCARD = 5;

    public final static int MESSAGE_TYPE_VIDEO = 6;
    /**
     * Appended to the current time in milliseconds to name each generated location file. For
     * example, a clock value of 123456789 gives "123456789.xml" under the sentLocation folder.
     */
    private static String fileSuffix = ".xml";

    /**
     * Set once by getInstance(Context) while holding the class lock. The no-argument getInstance()
     * returns null until that has happened.
     */
    private static Messaging instance;

    /**
     * Static, assigned from ManagerRegistry in the constructor. Many methods return 0 or null, or
     * skip their work, when it is still null.
     */
    private static ChatManager imManager = null;

    private Context context;

    /**
     * Static, assigned in the constructor. Methods such as acceptFileTransfer, rejectFileTransfer
     * and the one-to-one transfer methods call it without a null check, so they need the
     * constructor to have run first.
     */
    private static FileTransferManager fileTransferManager = null;

    /**
     * Filled by registerGroupListener and emptied by removeGroupListener. Because it is a plain
     * ArrayList, the same listener can be added more than once.
     */
    private static final List groupListeners = new ArrayList();

    /**
     * Maps a boxed record id to its FileTransferSessionImpl. createFileTransferSession puts
     * entries, and the completed, failed, canceled, rejected and terminated callbacks remove them.
     * removeAllGroupFile also removes every entry for a group. Lookups with a long box to Long, so
     * they match the keys that were stored.
     */
    private static Map fileTransferSessions = new HashMap();

    /**
     * Each listener is registered with its contact string as the cookie. onReceiveComposingStatus
     * reads that cookie back to decide which listeners belong to the sender.
     */
    private static RemoteCallbackList composingStatusListeners = new RemoteCallbackList();

    /**
     * Notified in registration order by handleFileStarted.
     */
    private static final List fileTransferListeners = new ArrayList();

    private Logger logger = Logger.getLogger("IM_Messaging");

    /**
     * Only read and written through getSupDb and setSupDb in this class.
     */
    private static boolean supDb = true;

    /**
     * Starts true. addSecretaryMessageToInbox writes one message and then clears the flag. Nothing
     * in this class sets it back to true, so while the class stays loaded later calls add nothing
     * and return -1.
     */
    private static boolean secretarySent = true;

    private Messaging(Context context) {
        if (logger.isActivated())
            logger.info("Messaging is loaded");
        this.context = context;
        // Although written through this, imManager and fileTransferManager are static fields. This
        // assignment therefore replaces the managers for the whole class.
        this.imManager = ManagerRegistry.getPrimaryManager();
        this.fileTransferManager = ManagerRegistry.getGroupManager();

        // Both managers receive the context, and this object is registered as their listener,
        // before init() runs on either of them.
        this.imManager.setContext(this.context);
        this.fileTransferManager.setContext(this.context);
        this.imManager.addChatManagerListener(this);
        FileTransferManager.addListener(this);
        logger.info("Messaging init()");
        this.imManager.init();
        this.fileTransferManager.init();
        // Initialized last. addLocationAndMarkStatusAsFailure, addOutgoingAndMarkStatusAsFailure
        // and addSecretaryMessageToInbox call MessageDbManager.getInstance(), so they depend on
        // this step.
        MessageDbManager.initialize(context);
    }

    private long transferFailedFile(String contact, String file,
            int type, int duration) {
        // Same as the preview variant, with no preview image.
        return transferFailedFileWithPreview(contact, file, type, duration, null);
    }

    /**
     * Records the transfer through transferShareFile and returns the record id, or 0 when there is
     * no file-transfer manager. No session is created, so later callbacks for this record id find
     * nothing in the session map. The message id the manager writes into msgId[0] is only logged.
     */
    private long transferFailedFileWithPreview(String contact, String file,
            int type, int duration, String previewImage) {
        long ret = 0;
        if (fileTransferManager != null) {
            // A one-element array acts as an out parameter that the manager fills with the message
            // id.
            long msgId[] = {0};
            ret = fileTransferManager.transferShareFile(contact, file, type,
                    duration, msgId, previewImage);
            if (logger.isActivated())
                logger.debug("Transfer fail file to " + contact + ", messageId: " + msgId[0]
                        + " recordId = " + ret);
        }
        return ret;
    }

    /**
     * Chooses one of three manager calls, based on whether the chat manager reports that resuming
     * is supported for this group and file. If resuming is not supported, transferGroupFile is
     * called with the given fileDbId. If it is supported, a positive fileDbId resets that existing
     * record, and zero or less creates a new record. For example, fileDbId 42 with resume support
     * calls resetTransferGroupFileToDb(contact, 42, messageId). Whichever path runs, the result is
     * registered as a group session (mode 2).
     */
    private FileTransferSession transferGroupFileInternal(String contact,
            String file, int shareType, int duration, long fileDbId, String previewImage) {
        LogApi.d("IM_Messaging", "transferGroupFile mImManager:" + imManager + ", groupName:"
                + contact + ", file:" + file);
        if (imManager == null) {
            return null;
        }

        if (fileTransferManager == null) {
            return null;
        }

        long messageId[] = {0};
        FileTransferSessionImpl session = null;
        long recordId = 0;
        String contributionId = null;
        // A fresh global group id is generated on every call. It is stored on the session, so
        // reSendAllGroupFile can reuse it when the transfer is sent again.
        String globalGrpId = SciIm.imGenerateGlobalGrpId();
        // The returned flag both selects the manager call below and becomes the session's
        // resumable flag.
        boolean supResumeTrans = imManager.sendGroupFile(contact, file);
        if (!supResumeTrans) {
            recordId = fileTransferManager.transferGroupFile(contact,
                    file, shareType, duration, fileDbId, messageId, previewImage,
                    globalGrpId, contributionId);
        } else {
            if (fileDbId > 0) {
                recordId = fileTransferManager.resetTransferGroupFileToDb(contact, fileDbId,
                        messageId);
            } else {
                recordId = fileTransferManager.transferShareFileWithId(contact, file,
                        shareType, duration, messageId,
                        previewImage, globalGrpId, contributionId, null);
            }
        }
        // Mode 2 makes createFileTransferSession keep the resumable flag and the preview path.
        // Those are what reSendAllGroupFile needs later.
        session = createFileTransferSession(recordId, contact, file, shareType, messageId[0],
                2, supResumeTrans, previewImage, false, globalGrpId, contributionId);
        return session;
    }

    /**
     * Creates a one-to-one session in mode 1 that is not accepted and has no global or
     * contribution id. In this mode the transfer type, resumable flag and compress path are left
     * as the session's defaults.
     */
    private FileTransferSessionImpl createFileSession(long recordId, String contact,
            String file, int shareType, long messageId) {
        FileTransferSessionImpl session = createFileTransferSession(recordId, contact,
                file, shareType, messageId, 1,
                false, null, false, null, null);
        return session;
    }

    /**
     * Builds a session whose session id equals the record id and whose transfer id is the message
     * id, and registers it in the shared map. Every outgoing and incoming session tracked by this
     * class is created through this method.
     */
    private FileTransferSessionImpl createFileTransferSession(long recordId,
            String contact, String path, int shareType, long messageId,
            int transMode, boolean supResumeTrans, String compressPath,
            boolean isAccept, String globalMsgId, String contributionId) {
        FileTransferSessionImpl session = new FileTransferSessionImpl(recordId,
                this);
        session.setSessionId(recordId);
        session.setPeerUri(contact);
        session.setFilePath(path);
        session.setTransferId(messageId);
        session.setShareType(shareType);
        session.setAccepted(isAccept);
        session.setGlobalMsgId(globalMsgId);
        session.setContributionId(null);
        // Only group file transfers carry resume and preview data
        if (2 == transMode) {
            // The transfer type is set only in this branch. One-to-one sessions (mode 1) and mass
            // sessions (mode 3) keep whatever default type the session has, while the group sweeps
            // in reSendAllGroupFile and removeAllGroupFile match only type 2.
            session.setTransferType(transMode);
            session.setResumable(supResumeTrans);
            session.setCompressPath(compressPath);
        }
        if (logger.isActivated())
            logger.debug("createFileTransferSession() recipient:" + contact
                    + ", messageId: " + messageId + " recordId:" + recordId + "file:" + path);
        // A later session with the same record id replaces the earlier one in the map.
        fileTransferSessions.put(recordId, session);
        return session;
    }

    /**
     * Returns null for a null list and an empty list for an empty one. Each element must be a
     * Participant; its URI and name are copied into a ChatMemberInfo, keeping the original order.
     */
    private static List toParticipantInfoList(List participants) {
        if (participants == null) {
            return null;
        }

        List participantInfoList = new ArrayList();

        for (Iterator it = participants.iterator(); it.hasNext();) {
            Participant participant = (Participant) it.next();
            ChatMemberInfo info = new ChatMemberInfo();
            info.setRcsUri(participant.getUri());
            info.setNickname(participant.getName());
            participantInfoList.add(info);
        }
        return participantInfoList;
    }

    /**
     * Sends again every tracked transfer for this group that is a group session, still resumable
     * and has a positive record id. Each one goes back through transferGroupFile, reusing its
     * stored path, share type, preview and global id, with its record id as the fileDbId and a
     * duration of 0.
     */
    private void reSendAllGroupFile(String contact) {
        if (fileTransferManager == null) {
            return;
        }

        if (contact == null) {
            return;
        }

        try {
            long messageId[] = {0};
            long recordId = 0;
            for (Iterator it = fileTransferSessions.values().iterator(); it.hasNext();) {
                FileTransferSessionImpl session = (FileTransferSessionImpl) it.next();
                if (session == null) {
                    continue;
                }

                if (2 != session.getTransferType()) {
                    continue;
                }

                if (!session.isResumable()) {
                    continue;
                }

                long fileDbId = session.getRecordId();
                if (0 >= fileDbId) {
                    continue;
                }

                if (contact.equals(session.getContactNumber())) {
                    // The resumable flag is cleared before the resend. A second group-created or
                    // invited callback then skips this transfer instead of sending it once more.
                    session.setResumable(false);
                    recordId = fileTransferManager.transferGroupFile(contact,
                            session.getFilePath(), session.getShareType(),
                            0, fileDbId, messageId, session.getCompressPath(),
                            session.getGlobalMsgId(), session.getContributionId());
                    logger.debug("reSendAllGroupFile groupName=" + contact
                            + " fileDbId = " + fileDbId + " recordId = " + recordId);
                }
            }
        } catch (Exception e) {
            // Any exception ends the scan, so matching sessions not yet visited are not sent
            // again. The error is only logged.
            logger.debug("reSendAllGroupFile Error groupName = " + contact);
        }
    }

    /**
     * Closes every tracked group transfer for the group, whether or not it is resumable.
     * needDeleteRecord is forwarded so the manager can also drop the stored record. For example,
     * sessions 7 and 9 for the group get closeFileTransfer calls, and afterwards keys 7 and 9
     * leave the map.
     */
    private void removeAllGroupFile(String contact, boolean needDeleteRecord) {
        if (fileTransferManager == null) {
            return;
        }

        if (contact == null) {
            return;
        }

        try {
            // Ids are collected and removed only after the loop ends. Removing from the HashMap
            // while iterating its values view would throw ConcurrentModificationException.
            List paramList = new ArrayList();
            for (Iterator it = fileTransferSessions.values().iterator(); it.hasNext();) {
                FileTransferSessionImpl session = (FileTransferSessionImpl) it.next();
                if (session == null) {
                    continue;
                }

                if (2 != session.getTransferType()) {
                    continue;
                }

                long fileDbId = session.getRecordId();
                if (0 >= fileDbId) {
                    continue;
                }

                if (contact.equals(session.getContactNumber())) {
                    paramList.add(fileDbId);
                    fileTransferManager.closeFileTransfer(fileDbId, session.getShareType(),
                            session.getTransferId(), needDeleteRecord);
                    logger.debug("removeAllGroupFile groupName=" + contact + " fileDbId="
                            + fileDbId);
                }
            }

            if (paramList.size() > 0) {
                for (Iterator iter = paramList.iterator(); iter.hasNext();) {
                    // The element is unboxed to long and boxed again as Long for remove, which
                    // matches the Long keys stored by put.
                    long fileDbId = (long) iter.next();
                    fileTransferSessions.remove(fileDbId);
                }
            }
            paramList.clear();
        } catch (Exception e) {
            // If an exception occurs during the closing loop, the second loop never runs. The
            // closed sessions then stay in the map.
            logger.debug("removeAllGroupFile Error groupName=" + contact);
        }
    }

    /**
     * Reads the member count from the database and sends it with the group id.
     * LocalBroadcastManager delivers the intent only to receivers registered inside this process.
     */
    private void broadcastGroupMemberChange(String groupId) {
        int memberCount = ChatGroupMessageDao.getGroupMemberCount(groupId);
        logger.debug("broadcast GroupMemberChange: groupId = " + groupId + " memberCount = "
                + memberCount);
        Intent intent = new Intent("com.huawei.rcs.message.EVENT_GROUP_MEMBER_CHANGE");
        intent.putExtra("count", memberCount);
        intent.putExtra("group_id", groupId);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }
    
    public static Messaging getInstance() {
        // Returns null until getInstance(Context) has created the instance.
        return Messaging.instance;
    }

    /**
     * synchronized makes the null check and the creation one step, so concurrent first calls build
     * only one instance. A context passed on a later call is ignored.
     */
    public static synchronized Messaging getInstance(Context context) {
        if (Messaging.instance == null) {
            Messaging.instance = new Messaging(context);
        }
        return Messaging.instance;
    }

    public static boolean getSupDb() {
        return Messaging.supDb;
    }

    public static void setDefaultVideoImage(String filePath) {
        // A static call, so it works even before any instance exists.
        FileTransferManager.setDefaultPreviewPath(filePath);
    }

    public static void setSupDb(boolean supportDb) {
        Messaging.supDb = supportDb;
    }

    public String UTCToLocalTime(long UTC) {
        return SciIm.UTCToLocalTime(UTC);
    }

    public long UTCToLocalTimeSec(long UTC) {
        return SciIm.UTCToLocalTimeSec(UTC);
    }

    /**
     * Has no null check, so it relies on the constructor having set the file-transfer manager.
     */
    public void acceptFileTransfer(long recordId, boolean isBurn) {
        fileTransferManager.notifyIncomingRecord(recordId, isBurn);
    }

    /**
     * A missing manager raises a checked Exception. That exception, and any exception from the
     * manager call, leaves through rethrowUnchecked unchanged, even though this method declares no
     * throws clause. onReceiveIncomingGroupTransfer catches whatever comes out of it.
     */
    @Override
    public void acceptFileTransferSession(long session) {
        try {
            if (logger.isActivated()) {
                logger.debug("Accept file transfer session: sessionId = " + session);
            }

            if (fileTransferManager == null) {
                throw new Exception("File Transfer Manager is NOT ready.");
            }

            fileTransferManager.acceptFileTransfer(session);
        } catch (Exception e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The contact is kept as the listener's cookie, and a null listener is ignored.
     */
    public void addComposingStatusEventListener(String contact,
            IChatGroupService listener) {
        if (listener != null) {
            composingStatusListeners.register(listener, contact);
        }
    }

    /**
     * Writes a location message to the contact's thread, creating the thread if needed, with
     * "[Location]" prefixed to the info and fresh global message and group ids. The row is then
     * marked as failed. Nothing is sent, and the returned value is the database id from
     * addLocationMessageWithTopic.
     */
    public long addLocationAndMarkStatusAsFailure(String contact,
            String locationInfo) {
        long ret = 0;
        if (logger.isActivated())
            logger.debug("addLocationAndMarkStatusAsFailure Location to: " + contact
                    + ", locationInfo: " + locationInfo);
        String msgId = SciIm.imGenerateGlobalMsgId();
        String grpId = SciIm.imGenerateGlobalGrpId();
        long threadId = MessageDbManager.getInstance().getOrCreateThreadId(contact);
        ret = MessageDbManager
                .getInstance()
                .addLocationMessageWithTopic(
                        threadId,
                        contact,
                        "[Location]" + locationInfo,
                        msgId,
                        grpId,
                        null,
                        null);
        MessageDbManager.getInstance().markOutgoingTextFailed(ret);
        return ret;
    }

    /**
     * Same as the location variant but stores a text body tagged "rcs.im". The new row is marked
     * failed and its id is returned.
     */
    public long addOutgoingAndMarkStatusAsFailure(String contact, String body) {
        String msgId = SciIm.imGenerateGlobalMsgId();
        String grpId = SciIm.imGenerateGlobalGrpId();
        long threadId = MessageDbManager.getInstance().getOrCreateThreadId(contact);
        long ret = MessageDbManager.getInstance().addGroupMessage(threadId, contact, body, msgId,
                "rcs.im", grpId, null, null);
        MessageDbManager.getInstance().markOutgoingTextFailed(ret);
        return ret;
    }
    
    /**
     * When logging is active, the list size is logged before the guard, so a null list throws
     * NullPointerException there. Otherwise a null group name, or a null or empty list, does
     * nothing.
     */
    protected void addParticipants(String groupName, List participants) {
        if (logger.isActivated()) {
            logger.debug("Add participants: groupName = " + groupName + ", count = "
                    + participants.size());
        }

        if (groupName != null && participants != null && participants.size() > 0) {
            if (imManager != null) {
                List infoList = toParticipantInfoList(participants);
                imManager.addGroupChatMember(groupName, infoList);
            }
        }
    }

    /**
     * Returns -1 without writing anything once the flag has been cleared. The message is stored as
     * type "rcs.sysim" with empty id strings.
     */
    public long addSecretaryMessageToInbox(String contact, String body) {
        logger.debug("addSecretaryMessageToInbox recipient = " + contact);
        long ret = -1;
        if (secretarySent) {
            long threadId = MessageDbManager.getInstance().getOrCreateThreadId(contact);
            logger.debug("addSecretaryMessageToInbox thread_id = " + threadId);
            ret = MessageDbManager.getInstance().addGroupMessageTyped(threadId, contact, body, "",
                    "", "rcs.sysim", null, null, null);
            secretarySent = false;
        }
        return ret;
    }

    /**
     * A local broadcast with no extras. Receivers learn only that the group conversation's
     * contacts changed.
     */
    protected void broadCastMessageGroupConversationContactChangedEvent() {
        Intent intent = new Intent(
                "com.huawei.rcs.message.EVENT_MESSAGE_GROUUP_CONVERSATION_CONTACT_CHANGED_NOTIFY");
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }
    
    /**
     * Maps the reason before cancelling. 0, 1 and 4 pass through and any other value becomes 3;
     * for example, reason 2 is sent as 3. A missing manager is reported through rethrowUnchecked,
     * as in acceptFileTransferSession.
     */
    @Override
    public void cancelFileTransferSession(long session, int reason) {
        try {

            if (logger.isActivated()) {
                logger.debug("Accept file transfer session: sessionId = " + session);
            }

            if (fileTransferManager == null) {
                throw new Exception("File Transfer Manager is NOT ready.");
            }

            switch (reason) {
                case 0:
                    reason = 0;
                    break;
                case 1:
                    reason = 1;
                    break;
                case 4:
                    reason = 4;
                    break;
                default:
                    reason = 3;
            }

            fileTransferManager.cancelFileTransferSession(session, reason);

        } catch (Exception e) {
            throw rethrowUnchecked(e);
        }
    }
    
    /**
     * Has no null check. It cancels by record entry and passes the burn flag through.
     */
    public void cancelFileTransferSession(long recordId, boolean isBurn) {
        fileTransferManager.cancelFileTransferByEntry(recordId, isBurn);
    }

    /**
     * For a group with a global id, the conversation's file paths are read first, while the
     * transfers still exist. Its transfers are then closed with their records deleted, and the
     * files are removed on a background thread. The chat manager clears the thread's history for
     * every group, whether or not it has a global id.
     */
    protected void clearGroupChatHistory(String groupName, long threadId) {
        if (logger.isActivated()) {
            logger.debug("clearGroupChatHistory: groupName = " + groupName);
        }

        if (Messaging.imManager != null) {
            LogApi.d("TAG", "clearGroupChatHistory isPremanentGroup = "
                    + ChatManager.hasGlobalGroupId(groupName));
            if (ChatManager.hasGlobalGroupId(groupName)) {
                final ArrayList pendingFilePaths = FileTransferDatabase
                        .getAllFilePathInConversation(MessageDbManager.resolver, threadId, 2);
                removeAllGroupFile(groupName, true);
                // Delete the conversation's files off the calling thread
                new Thread() {
                    @Override
                    public final void run() {
                        // A raw ArrayList is cast to a list of strings here. An element that is
                        // not a String throws ClassCastException inside the thread and stops the
                        // remaining deletions.
                        for (String filePath : (ArrayList<String>) pendingFilePaths) {
                            SysApi.FileUtils.deleteFile(filePath);
                        }
                    }
                }.start();
            }
            imManager.clearGroupChatHistory(threadId);
        }
    }

    /**
     * Does nothing. The managers and all registered listeners stay in place after it returns.
     */
    public void close() {
    }

    public long convertGMTToUTC(String gmtTime) {
        return SciIm.convertGMTToUTC(gmtTime);
    }

    /**
     * Exits by thread id only. Unlike exitGroup, it does no transfer or file cleanup here.
     */
    public void deleteGroup(long threadId) {
        if (logger.isActivated()) {
            logger.debug("delete group: threadId = " + threadId);
        }

        if (imManager != null) {
            imManager.exitGroupChatById(threadId);
        }
    }

    /**
     * Follows the same cleanup as clearGroupChatHistory for groups with a global id: read the
     * paths, close the transfers with their records deleted, and delete the files off the calling
     * thread. It then exits the group, passing along the auto-resend flag.
     */
    protected void exitGroup(String groupName, boolean isSupAutoResend, long threadId) {
        if (logger.isActivated()) {
            logger.debug("exit group: groupName = " + groupName);
        }

        if (Messaging.imManager != null) {
            if (ChatManager.hasGlobalGroupId(groupName)) {
                final ArrayList pendingFilePaths = FileTransferDatabase
                        .getAllFilePathInConversation(MessageDbManager.resolver, threadId, 2);
                removeAllGroupFile(groupName, true);
                // Delete the conversation's files off the calling thread
                new Thread() {
                    @Override
                    public final void run() {
                        for (String filePath : (ArrayList<String>) pendingFilePaths) {
                            SysApi.FileUtils.deleteFile(filePath);
                        }
                    }
                }.start();
            }
            Messaging.imManager
                    .exitGroup(groupName, isSupAutoResend);
        }
    }

    /**
     * Returns null for a record id that is not tracked.
     */
    public FileTransferSession getFileTransferSession(long session) {
        if (fileTransferSessions.containsKey(session)) {
            return (FileTransferSession) fileTransferSessions.get(session);
        } else {
            return null;
        }
    }

    /**
     * Returns the binder of every tracked session, skipping null values. Any exception is wrapped
     * in an ImException that carries only the original message.
     */
    public List getFileTransferSessions() throws ImException {
        try {
            Collection sessions = fileTransferSessions.values();
            List result = new ArrayList(sessions.size());
            for (Iterator iterator = sessions.iterator(); iterator.hasNext();) {
                FileTransferSessionImpl session = (FileTransferSessionImpl) iterator.next();
                if (session != null) {
                    result.add(session.asBinder());
                }
            }
            return result;
        } catch (Exception e) {
            throw new ImException(e.getMessage());
        }
    }

    /**
     * Reports false when there is no file-transfer manager.
     */
    public boolean getGroupFileAutoAccept() {
        if (fileTransferManager == null) {
            return false;
        } else {
            return fileTransferManager.isGroupFileAutoAccept();
        }
    }

    /**
     * Unlike the auto-accept getters, this one reports true when there is no chat manager.
     */
    public boolean getIdleExitGrpSendBye() {
        if (imManager != null) {
            return imManager.isIdleExitGrpSendBye();
        } else {
            return true;
        }
    }

    public boolean getImageShareAutoAccept() {
        if (fileTransferManager == null) {
            return false;
        } else {
            return fileTransferManager.isImageAutoAccept();
        }
    }

    public long getMaxFileShareSize() {
        return SciIm.imShareGetMaxFileSize();
    }

    public long getMaxImageShareSize() {
        return SciIm.imShareGetMaxImageSize();
    }

    protected boolean getSendRequestDeli() {
        return SciIm.imGetSentDeli();
    }

    protected boolean getSendRequestDisp() {
        return SciIm.imGetSentDisp();
    }

    public boolean getSupAutoResend() {
        return MessageResendManager.isSupAutoResend();
    }

    public boolean getVideoShareAutoAccept() {
        if (fileTransferManager == null) {
            return false;
        } else {
            return fileTransferManager.isVideoAutoAccept();
        }
    }

    /**
     * Does nothing beyond logging when there is no chat manager.
     */
    public void groupInviteAccept(String groupName) {
        if (logger.isActivated()) {
            logger.debug(" send groupInviteAccept to: " + groupName);
        }
        if (imManager != null) {
            imManager.acceptGroupInvite(groupName);
        }
    }

    public void groupInviteReject(String groupName) {
        if (logger.isActivated()) {
            logger.debug(" send groupInviteReject to: " + groupName);
        }
        if (imManager != null) {
            imManager.groupInviteReject(groupName, 0L);
        }
    }

    /**
     * Forwards the record id to every registered listener in registration order. A listener that
     * throws stops delivery to the rest. A listener that registers or removes listeners during the
     * call makes the iterator throw ConcurrentModificationException.
     */
    @Override
    public void handleFileStarted(long recordId) {
        if (logger.isActivated())
            logger.debug("handleFileStarted messageId: " + recordId);
        for (Iterator iterator = fileTransferListeners.iterator(); iterator.hasNext();) {
            FileStartedListener listener = (FileStartedListener) iterator.next();
            listener.handleFileStarted(recordId);
        }
    }

    /**
     * Returns null for a null or empty list, or when there is no chat manager. Otherwise it
     * converts each Participant to member info and returns the group name the manager creates.
     */
    protected String initiateGroupChat(String subject, List participants) {
        if (participants == null) {
            return null;
        }

        if (participants.size() <= 0) {
            return null;
        }

        if (logger.isActivated()) {
            Participant participant;
            StringBuffer buffer = new StringBuffer();
            for (Iterator it = participants.iterator(); it.hasNext();) {
                participant = (Participant) it.next();
                buffer.append(participant.getUri() + ", ");
            }
            logger.debug("Initiate group chat session. Participant: " + buffer.toString());
        }

        if (imManager == null) {
            return null;
        }

        List infoList = toParticipantInfoList(participants);

        String groupName = imManager.initiateGroupChat(subject, infoList);

        logger.debug("Initiate group chat. group name: " + groupName + " subject:" + subject);

        return groupName;
    }

    /**
     * Here the participants are plain strings, not Participant objects. The returned
     * conversation's thread id is read for logging, so the manager must return a non-null
     * conversation.
     */
    protected MassConversation initiateMassChat(List participants) {
        if (participants == null) {
            return null;
        }

        if (participants.size() <= 0) {
            return null;
        }

        if (logger.isActivated()) {
            String member;
            StringBuffer buffer = new StringBuffer();
            for (Iterator it = participants.iterator(); it.hasNext();) {
                member = (String) it.next();
                buffer.append(member + ", ");
            }
            logger.debug("Initiate mass chat. members: " + buffer.toString());
        }

        if (imManager == null) {
            return null;
        }

        MassConversation massConversation = imManager.initiateMassChat(participants);
        logger.debug("Initiate mass chat. threadId: " + massConversation.threadId);

        return massConversation;
    }

    /**
     * False without a chat manager; otherwise it checks whether the group has a global id.
     */
    public boolean isPremanentGroup(String groupId) {
        if (Messaging.imManager == null) {
            return false;
        }

        return ChatManager.hasGlobalGroupId(groupId);
    }

    public boolean isSupOfflineSend() {
        return SciIm.isSupOfflineSend();
    }

    public boolean isSupOfflineShare() {
        return SciIm.imShareIsSupOffline();
    }

    public boolean isSupShareAt2G() {
        return SciIm.imShareIsSupAt2G();
    }

    /**
     * For a group with a global id, its transfers are closed with their records deleted, but
     * unlike exitGroup no files are removed. The chat manager then deletes the group chat.
     */
    protected void leaveGroup(String groupName) {
        if (logger.isActivated()) {
            logger.debug("Leave group: groupName = " + groupName);
        }

        if (Messaging.imManager != null) {
            if (ChatManager.hasGlobalGroupId(groupName)) {
                removeAllGroupFile(groupName, true);
            }
            Messaging.imManager.deleteGroupChat(groupName);
        }
    }

    /**
     * A non-empty userData makes the group's resumable transfers go out again before the success
     * broadcast. An empty userData only broadcasts.
     */
    @Override
    public void onChatGroupCreated(String groupName, String userData) {
        if (!TextUtils.isEmpty(userData)) {
            reSendAllGroupFile(groupName);
        }

        broadcastGroupCreateStatus(groupName, true);
    }

    /**
     * The "status" extra is true when userData is null or empty, and false otherwise.
     */
    @Override
    public void onChatGroupDeleted(String groupName, String userData) {
        for (Iterator iter = Messaging.groupListeners.iterator(); iter.hasNext();) {
            FileTransferMarker listener = (FileTransferMarker) iter.next();
        }

        logger.debug("broadcast onChatGroupDeleted: groupName = " + groupName);
        Intent intent = new Intent("com.huawei.rcs.message.EVENT_GROUP_DELETED");
        intent.putExtra("status", TextUtils.isEmpty(userData));
        intent.putExtra("group_id", groupName);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    /**
     * Sends EVENT_GROUP_CREATE with the group id and a success flag. It is used as true by the
     * created and invited callbacks, and as false by the re-create error.
     */
    private void broadcastGroupCreateStatus(String groupId, boolean status) {
        logger.debug("broadcast GroupCreateStatus: groupId = " + groupId + " status = " + status);
        Intent intent = new Intent("com.huawei.rcs.message.EVENT_GROUP_CREATE");
        intent.putExtra("status", status);
        intent.putExtra("group_id", groupId);
        logger.info("broadcast GroupCreateStatus EVENT_GROUP_CREATE UI groupId " + groupId);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    /**
     * Handled exactly like onChatGroupCreated.
     */
    @Override
    public void onChatGroupInvited(String groupName, String userData) {
        if (!TextUtils.isEmpty(userData)) {
            reSendAllGroupFile(groupName);
        }
        broadcastGroupCreateStatus(groupName, true);
    }

    /**
     * Broadcasts the new member count, read from the database; the credential arguments are not
     * used here.
     */
    public void onChatGroupMemberAdded(String groupName, String credential, String credential2) {
        for (Iterator iter = Messaging.groupListeners.iterator(); iter.hasNext();) {
            FileTransferMarker listener = (FileTransferMarker) iter.next();
        }
        broadcastGroupMemberChange(groupName);
    }

    public void onChatGroupMemberDeleted(String groupName, String credential, String credential2) {
        for (Iterator iter = Messaging.groupListeners.iterator(); iter.hasNext();) {
            FileTransferMarker listener = (FileTransferMarker) iter.next();
        }
        broadcastGroupMemberChange(groupName);
    }

    @Override
    public void onChatGroupMemberUpdate(String groupName) {
        for (Iterator iter = Messaging.groupListeners.iterator(); iter.hasNext();) {
            FileTransferMarker listener = (FileTransferMarker) iter.next();
        }
        logger.debug("onChatGroupMemberUpdate: groupName = " + groupName);
        broadcastGroupMemberChange(groupName);
    }

    /**
     * A non-null, non-empty reason closes the group's tracked transfers but keeps their records.
     * The failure is then broadcast with status false.
     */
    @Override
    public void onChatGroupReCreatedError(String groupName, String reason) {
        if (reason != null && !("".equals(reason))) {
            removeAllGroupFile(groupName, false);
        }

        broadcastGroupCreateStatus(groupName, false);
    }

    /**
     * The session stays in the map, because the transfer continues after it is accepted.
     */
    @Override
    public void onFileTransferAccepted(long recordId) {
        if (fileTransferSessions.containsKey(recordId)) {
            ((FileTransferSessionImpl) fileTransferSessions.get(recordId)).notifyTransferAccepted();
        }
    }

    /**
     * Removing the session before notifying it means a later end callback for the same record
     * finds nothing. Each session therefore gets at most one end notification, and record ids that
     * were never tracked are ignored.
     */
    @Override
    public void onFileTransferCanceled(long recordId) {
        if (fileTransferSessions.containsKey(recordId)) {
            ((FileTransferSessionImpl) fileTransferSessions.remove(recordId)).notifyTransferTerminated();
        }
    }

    /**
     * Like the other end callbacks, it removes the session first and then tells it the transfer
     * completed.
     */
    @Override
    public void onFileTransferCompleted(long recordId) {
        logger.debug("onFileTransferCompleted recordId = " + recordId);
        if (fileTransferSessions.containsKey(recordId)) {
            ((FileTransferSessionImpl) fileTransferSessions.remove(recordId)).notifyTransferCompleted();
        }
    }

    @Override
    public void onFileTransferFailed(long recordId) {
        if (fileTransferSessions.containsKey(recordId)) {
            ((FileTransferSessionImpl) fileTransferSessions.remove(recordId)).notifyTransferFailed();
        }
    }

    @Override
    public void onFileTransferRejected(long recordId) {
        if (fileTransferSessions.containsKey(recordId)) {
            ((FileTransferSessionImpl) fileTransferSessions.remove(recordId)).notifyTransferTerminated();
        }
    }

    public void onFileTransferTerminated(long recordId) {
        if (fileTransferSessions.containsKey(recordId)) {
            ((FileTransferSessionImpl) fileTransferSessions.remove(recordId)).notifyTransferTerminated();
        }
    }

    /**
     * beginBroadcast and finishBroadcast must come in pairs, since RemoteCallbackList allows only
     * one broadcast at a time. Each listener's contact cookie is compared with the sender using
     * compareUri.
     */
    @Override
    public void onReceiveComposingStatus(String recipient, boolean found) {
        if (logger.isActivated())
            logger.info("Receive composing status from " + recipient);
        int N = Messaging.composingStatusListeners.beginBroadcast();
        for (int i = 0; i < N; i++) {
            String contact = (String) Messaging.composingStatusListeners
                    .getBroadcastCookie(i);
            if (logger.isActivated())
                logger.info("Receive composing status 1 contact " + contact);
            if (SysApi.PhoneUtils.compareUri(recipient, contact)) {
                if (logger.isActivated())
                    logger.info("Receive composing status 2 contact " + contact);
                if (Messaging.composingStatusListeners != null
                        && Messaging.composingStatusListeners.getBroadcastItem(i) != null) {
                    Messaging.composingStatusListeners.getBroadcastItem(i);
                }
            }
        }

        Messaging.composingStatusListeners.finishBroadcast();
    }

    public void onReceiveIncomingFileTransfer(long recordId, long sessionId,
            long dateUTC, int transUnitId,
            String contact, String path, int size,
            String thumPath) {
        if (fileTransferManager == null) {
            logger.debug("File Transfer Manager is NOT ready.");
            return;
        }
    }

    @Override
    public void onReceiveIncomingGroupLocationMessage(long recordId, long sessionId, String contact,
            String recipient,
            String discName,
            String locationInfo, String date, long dateUTC) {
    }

    @Override
    public void onReceiveIncomingGroupMessage(long recordId, long sessionId, String contact,
            String recipient,
            String companyName, String text, String fileName, long dateUTC) {
    }

    /**
     * Creates an accepted group session only when the record id is not already tracked, so a
     * repeated callback is ignored. The session id becomes the transfer id, transUnitId becomes
     * the share type, and thumPath becomes the preview path.
     */
    @Override
    public void onReceiveIncomingGroupTransfer(long recordId, long sessionId,
            String contact, String path, int transUnitId,
            String thumPath) {
        if (fileTransferManager == null) {
            logger.debug("File Transfer Manager is NOT ready.");
            return;
        }
        if (!fileTransferSessions.containsKey(recordId)) {
            FileTransferSessionImpl session = createFileTransferSession(
                    recordId, contact, path, transUnitId, sessionId,
                    2, false, thumPath,
                    true, null, null);

            // Transfers without a thumbnail are accepted automatically
            if (TextUtils.isEmpty(thumPath)) {
                try {
                    // The record id is passed as the session argument. This works because
                    // createFileTransferSession makes each session id equal to its record id.
                    acceptFileTransferSession(recordId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void onReceiveIncomingImageFileTransfer(long recordId, long sessionId,
            long dateUTC, String contact,
            String path, int size, String thumPath) {
        if (fileTransferManager == null) {
            logger.debug("File Transfer Manager is NOT ready.");
            return;
        }
    }

    @Override
    public void onReceiveIncomingMessage(long recordId, long sessionId,
            String contact, String companyName, String text,
            String pagerModeFlag, String contributionId) {
    }

    public void onReceiveIncomingPttFileTransfer(long recordId, long sessionId,
            long dateUTC, String file, String thumPath, int size,
            int duration, String contributionId) {
        if (fileTransferManager == null) {
            logger.debug("File Transfer Manager is NOT ready.");
            return;
        }
    }

    public void onReceiveIncomingVideoFileTransfer(long recordId, long sessionId,
            long dateUTC, final String contact,
            final String file, final int size, final String thumPath) {
        if (fileTransferManager == null) {
            logger.debug("File Transfer Manager is NOT ready.");
            return;
        }
    }

    @Override
    public void onReceiveLocationMessage(long recordId, long sessionId, String contact,
            String recipient,
            String discName,
            String locationInfo) {
        if (logger.isActivated())
            logger.info("broadcast Receive location message from " + contact);
    }

    /**
     * A null or empty peer URI is only logged. "".equals(peeruri) is false for null, so the null
     * case also reaches the error branch.
     */
    @Override
    public void onReceiveMissCall(int type, String rcssid,
            String fromuri, String peeruri,
            String touri, long time) {
        if ("".equals(peeruri) || peeruri == null) {
            logger.error("onReceiveMissCall pcCaller is null.");
        } else {
            long date = System.currentTimeMillis();
            // A positive time is converted to local seconds and then multiplied by 1000 to get
            // milliseconds; a converted value of 100 becomes 100000. Otherwise the current time is
            // used.
            if (time > 0) {
                date = UTCToLocalTimeSec(time) * 1000;
            }

            if (logger.isActivated())
                logger.info("broadcast Receive miss call from " + peeruri + " at time(" + new Date(date));
            // Only the user part of each URI is placed in the intent.
            peeruri = MessageUtil.getUriUserPart(peeruri);
            touri = MessageUtil.getUriUserPart(touri);
            Intent intent = new Intent("com.huawei.rcs.messaging.MESSAGE_MISSCALL_RECEIVED");
            intent.putExtra("caller", peeruri);
            intent.putExtra("callee", touri);
            intent.putExtra("timesec", date);
            // Sent through Context.sendBroadcast to this app's own package only, so its receivers
            // outside this process can get it and other apps cannot. The group events use local
            // broadcasts instead.
            intent.setPackage(this.context.getPackageName());
            this.context.sendBroadcast(intent);
        }
    }

    /**
     * The session stays tracked, and each call passes the bytes sent so far and the total size to
     * it.
     */
    @Override
    public void onUpdateFileTransferProgress(long recordId, int bytesTransfered, int totalSize) {
        if (fileTransferSessions.containsKey(recordId)) {
            ((FileTransferSessionImpl) fileTransferSessions.get(recordId)).notifyProgressUpdated(
                    bytesTransfered,
                    totalSize);
        }
    }

    /**
     * If the info does not start with the fixed map-link prefix, any text before the prefix's
     * first occurrence is dropped. The info must contain the prefix: otherwise indexOf returns -1
     * and substring throws. This parsing happens before the chat-manager check.
     */
    public long reSendLocationMessage(String contact, String locationInfo, long dateUTC) {
        if (logger.isActivated())
            logger.debug("sending Location to: " + contact + ", locationInfo: " + locationInfo);
        String localInfo;
        String http = "http://maps.google.com/?q=";
        if (locationInfo.startsWith(http)) {
            localInfo = locationInfo;
        } else {
            localInfo = locationInfo.substring(locationInfo.indexOf(http));
        }

        if (logger.isActivated()) {
            logger.debug("resending Location to: " + contact + ", locationInfo: " + locationInfo
                    + ", content = " + localInfo);
        }

        if (imManager == null) {
            return 0;
        }

        // The display-notification request is switched on before the location is sent by its
        // message id.
        SciIm.imSetSentDisp(true);
        return imManager.sendLocationByMsgId(contact, localInfo, dateUTC);
    }

    /**
     * Marks the group as current in both managers. removeActiveGroup clears both again.
     */
    protected void registerActiveGroup(String groupName) {
        if (logger.isActivated()) {
            logger.debug("registerActiveGroup: groupName = " + groupName);
        }

        if (imManager != null) {
            imManager.setChairMan(groupName);
        }

        if (fileTransferManager != null) {
            fileTransferManager.setCurrentContact(groupName);
        }
    }

    public void registerFileTransferListener(FileStartedListener listener) {
        // Duplicates are kept, so a listener added twice gets each event twice.
        fileTransferListeners.add(listener);
    }

    public void registerGroupListener(FileTransferMarker listener) {
        Messaging.groupListeners.add(listener);
    }

    /**
     * Has no null check. It rejects the incoming record and passes the burn flag through.
     */
    public void rejectFileTransfer(long recordId, boolean isBurn) {
        fileTransferManager.rejectIncomingFileTransfer(recordId, isBurn);
    }

    /**
     * Maps the reason like cancelFileTransferSession does, except that 4 is not kept. Only 0 and 1
     * pass through, so 4 is sent as 3.
     */
    @Override
    public void rejectFileTransferSession(long session, int reason) {
        try {

            if (logger.isActivated()) {
                logger.debug("Reject file transfer session: sessionId = " + session);
            }

            if (fileTransferManager == null) {
                throw new Exception("File Transfer Manager is NOT ready.");
            }

            switch (reason) {
                case 0:
                    reason = 0;
                    break;
                case 1:
                    reason = 1;
                    break;
                default:
                    reason = 3;
            }

            fileTransferManager.rejectFileTransferSession(session, reason);

        } catch (Exception e) {
            throw rethrowUnchecked(e);
        }
    }

    protected void removeActiveGroup(String groupName) {
        if (logger.isActivated()) {
            logger.debug("removeActiveGroup: groupName = " + groupName);
        }

        if (imManager != null) {
            imManager.clearChairMan();
        }

        if (fileTransferManager != null) {
            fileTransferManager.clearCurrentContact();
        }
    }

    public void removeComposingStatusEventListener(IChatGroupService listener) {
        if (listener != null) {
            Messaging.composingStatusListeners.unregister(listener);
        }
    }

    /**
     * Removes only the first occurrence of a listener that was added more than once.
     */
    public void removeFileTransferListener(FileStartedListener listener) {
        if (fileTransferListeners.contains(listener)) {
            fileTransferListeners.remove(listener);
        }
    }

    public void removeGroupListener(FileTransferMarker listener) {
        if (Messaging.groupListeners.contains(listener)) {
            Messaging.groupListeners.remove(listener);
        }
    }

    /**
     * When logging is active, a null list fails at the size in the log line. Otherwise invalid
     * input is ignored, as in addParticipants.
     */
    public void removeParticipants(String groupName, List participants) {
        if (logger.isActivated()) {
            logger.debug("Remove participants: groupName = " + groupName + ", count = "
                    + participants.size());
        }

        if (groupName != null && participants != null && participants.size() > 0) {
            if (imManager != null) {
                List infoList = toParticipantInfoList(participants);
                imManager.removeGroupChatMember(groupName, infoList);
            }
        }
    }

    /**
     * The DateUTC argument is passed to the manager as the message id, which is how it appears in
     * the log.
     */
    public long resendGroupTextMessage(String contactNumber, long DateUTC, String body) {
        if (logger.isActivated()) {
            logger.debug("reSend text message to chat group: groupName = " + contactNumber
                    + ", msgId=" + DateUTC);
        }
        if (imManager == null) {
        	return 0; 
        }else {
        	 return imManager.resendGroupTextMessage(contactNumber, DateUTC, body);
        }
    }
    
    /**
     * Only the message id, content, recipients and subject reach the manager. The recipients list
     * is walked for logging, so it must not be null when logging is active.
     */
    public long resendMassTextMessage(long threadId, long msgId, String content, List recipients,
            String subject) {
        if (logger.isActivated()) {
            StringBuffer buffer = new StringBuffer();
            for (Iterator it = recipients.iterator(); it.hasNext();) {
                String member = (String) it.next();
                buffer.append(member + ", ");
            }
            logger.debug("reSend text message to chat mass: msgId=" + msgId + ",members:"
                    + buffer.toString());
        }

        if (imManager == null) {
            return 0;
        }
        return imManager.sendMassConversationMsg(msgId, content, recipients, subject);
    }
    
    /**
     * Switches on the display-notification request before resending by id. It does nothing when
     * there is no chat manager.
     */
    public void resendTextMessage(String contact, String content, long msgId, int reltMessagerType) {
        if (imManager != null) {
            setSendRequestDisp(true);
            imManager.resendTextMessageById(contact, content, msgId, reltMessagerType);
        }
    }

    public String retrieveGroupChat(String contact) {
        if (logger.isActivated()) {
            logger.debug("Retrieve group chat session: groupName = " + contact);
        }
        if (imManager == null) {
            return null;
        }
        return imManager.retrieveGroupChatUri(contact);
    }

    /**
     * Always returns 0, whether or not a chat manager was there to send the status.
     */
    public int sendComposingStatus(String remote) {
        if (imManager != null) {
            imManager.sendComposingStatus(remote);
        }
        return 0;
    }

    /**
     * Skipped when the remote is null or there is no chat manager.
     */
    protected void sendDisplayIndicator(String remote, long msgId, boolean isAck) {
        if (logger.isActivated()) {
            logger.debug("Sending display indicator for received message, ID = " + msgId);
        }

        if (imManager != null && remote != null) {
            imManager.sendDisplayIndicator(remote, msgId, isAck);
        }
    }

    /**
     * Always returns 0, like sendComposingStatus.
     */
    public int sendGroupComposingStatus(String contact) {
        if (imManager != null) {
            imManager.sendGroupComposingStatus(contact);
        }
        return 0;
    }

    /**
     * Returns 0 without a chat manager; otherwise it returns the manager's result for sending the
     * location with the given message id.
     */
    public long sendGroupLocationMessage(String contactNumber, String body, long msgId) {
        if (logger.isActivated()) {
            logger.debug("Send Location message to chat group: groupName = " + contactNumber
                    + ", locationInfo = " + body);
        }
        if (imManager == null) {
            return 0;
        }
        return imManager.sendGroupLocationMessage(contactNumber, body, msgId);

    }

    /**
     * Saves the location as a group message through a static ChatManager call, without sending it.
     * It still returns 0 when no chat manager instance exists.
     */
    public long sendGroupLocationMessageAsFail(String contactNumber, String body) {
        if (logger.isActivated()) {
            logger.debug("Fail Send Location message to chat group: groupName = " + contactNumber
                    + ", locationInfo = " + body);
        }
        if (Messaging.imManager == null) {
            return 0;
        }

        return ChatManager.saveGroupLocationMessage(contactNumber, body);
    }
    
    public long sendGroupTextMessage(String contactNumber, String body, Intent intent) {
        if (logger.isActivated()) {
            logger.debug("Send text message to chat group: groupName = " + contactNumber);
        }
        if (imManager == null) {
        	return 0;
        }else {
        	return imManager.sendGroupTextMessage(contactNumber, body, intent);
        }
    }

    /**
     * Saves the text as a group message without sending it, with the same 0 result when no chat
     * manager is present.
     */
    public long sendGroupTextMessageAsFail(String contactNumber, String body) {
        if (logger.isActivated()) {
            logger.debug("Fail Send text message to chat group: groupName = " + contactNumber);
        }
        if (Messaging.imManager == null) {
            return 0;
        }
        return ChatManager.saveGroupTextMessage(contactNumber, body);
    }

    /**
     * Switches on the display-notification request and returns the manager's result, or 0 without
     * a chat manager.
     */
    public long sendLocationMessage(String contact, String locationInfo) {
        if (logger.isActivated())
            logger.debug("sending Location to: " + contact + ", locationInfo: " + locationInfo);
        if (imManager == null) {
            return 0;
        }

        SciIm.imSetSentDisp(true);
        return imManager.sendLocation(contact, locationInfo);
    }
    
    /**
     * Each participant must be a String, and the list is walked for logging, so it must not be
     * null when logging is active.
     */
    protected long sendMassTextMessage(long threadId, List participant, String text, Intent rm) {
        if (logger.isActivated()) {
            StringBuffer buffer = new StringBuffer();
            for (Iterator it = participant.iterator(); it.hasNext();) {
                String member = (String) it.next();
                buffer.append(member + ", ");
            }
            logger.debug("Sending Mass message to: " + buffer.toString() + ", Content: " + text);
        }
        if (imManager == null) {
        	return 0;
        }else {
        	return imManager.sendMassTextMsg(threadId, participant, text);
        }
    }

    /**
     * Returns 0 without a chat manager; otherwise it passes the intent to the manager along with
     * the text.
     */
    protected long sendTextMessageNew(String contact, String text, Intent rm) {
        if (logger.isActivated()) {
            logger.debug("Sending text message to: " + contact + ", Content: " + text);
        }
        if (imManager == null) {
        	return 0;
        }else {
        	return imManager.sendTextMessage(contact, text, rm);
        }
    }

    /**
     * Does nothing when there is no file-transfer manager; the same holds for the other
     * auto-accept setters.
     */
    public void setGroupFileAutoAccept(boolean isAutoAccept) {
        if (fileTransferManager != null) {
            fileTransferManager.setGroupFileAutoAccept(isAutoAccept);
        }
    }

    public void setIdleExitGrpSendBye(boolean supIdleExitGrpSendBye) {
        if (imManager != null) {
            imManager.setIdleExitGrpSendBye(supIdleExitGrpSendBye);
        }
    }

    public void setImageShareAutoAccept(boolean isAutoAccept) {
        if (fileTransferManager != null) {
            fileTransferManager.setImageAutoAccept(isAutoAccept);
        }
    }

    protected void setSendRequestDeli(boolean supDeli) {
        SciIm.imSetSentDeli(supDeli);
    }

    protected void setSendRequestDisp(boolean supDisplay) {
        SciIm.imSetSentDisp(supDisplay);
    }

    public void setSupAutoResend(boolean supAutoResend) {
        MessageResendManager.setSupAutoResend(supAutoResend);
    }

    public void setVideoShareAutoAccept(boolean isAutoAccept) {
        if (fileTransferManager != null) {
            fileTransferManager.setVideoAutoAccept(isAutoAccept);
        }
    }

    /**
     * Calls the IM layer directly, so unlike the invite methods it does not depend on a chat
     * manager.
     */
    public void singleChatLeave(String recipient) {
        if (logger.isActivated()) {
            logger.debug(" send singleChatLeave to: " + recipient);
        }
        SciIm.imChatLeave(recipient);

    }

    public void singleInviteAccept(String recipient) {
        if (logger.isActivated()) {
            logger.debug(" send singleInviteAccept to: " + recipient);
        }

        if (imManager != null) {
            imManager.acceptSingleInvite(recipient);
        }
    }

    public void singleInviteDecline(String recipient) {
        if (logger.isActivated()) {
            logger.debug(" send singleInviteDecline to: " + recipient);
        }
        if (imManager != null) {
            imManager.declineSingleInvite(recipient);
        }
    }

    /**
     * Sends a generic file (share type 3) and registers a one-to-one session. A positive dateUTC
     * becomes the session's message id; for dateUTC 0, the id the manager writes into msgId[0] is
     * used. Only the chat manager is checked here.
     */
    public FileTransferSession transferFile(final String contact, String file,
            long dateUTC, String fileName) {
        if (logger.isActivated()) {
            logger.debug("Transfer generic file to " + contact + ", file: " + file);
        }
        if (imManager == null) {
            return null;
        }
        final int shareType = 3;
        SciIm.imSetSentDisp(true);
        long msgId[] = {
            0
        };
        long recordId = fileTransferManager.transferOtherFile(contact, file, msgId, dateUTC,
                fileName);
        return createFileSession(recordId, contact, file, shareType,
                (dateUTC > 0) ? dateUTC : msgId[0]);
    }

    /**
     * dateUTC is forwarded as the fileDbId, so a positive value selects an existing record. For
     * example, 42 with resume support resets record 42. fileName is used as the preview path.
     */
    public FileTransferSession transferGroupFile(String groupId, String file, long dateUTC,
            String fileName) {
        if (logger.isActivated()) {
            logger.debug("Transfer file to " + groupId + ", file: " + file + " fileDbId = "
                    + dateUTC);
        }
        int shareType = 3;
        int duration = 0;
        return transferGroupFileInternal(groupId, file, shareType, duration, dateUTC,
                    fileName);
    }

    public long transferGroupFileAsFail(String groupId, String file, String fileName) {
        // Records a failed generic group file with fileName as the preview; no session is tracked.
        return transferFailedFileWithPreview(groupId, file,
                3, 0, fileName);
    }

    /**
     * If no preview path is given, one is made by compressing the image file itself. The image is
     * then sent through the shared group path with share type 0.
     */
    public FileTransferSession transferGroupImageFile(String groupId, String file,
            long dateUTC, String fileName) {
        if (logger.isActivated()) {
            logger.debug("Transfer image to " + groupId + ", file: " + file + " fileDbId = "
                    + dateUTC + ", previewImage: " + fileName);
        }
        int shareType = 0;
        String firName = fileName;
        if (TextUtils.isEmpty(fileName)) {
            firName = SysApi.BitmapUtils.createBitMapCompressFile(context, file);
        }
        return transferGroupFileInternal(groupId, file, shareType, 0, dateUTC,
                firName);
    }

    public long transferGroupImageFileAsFail(String groupId, String file) {
        // The compressed preview is created even though the transfer is only recorded as failed.
        return transferFailedFileWithPreview(groupId, file,
                0, 0,
                SysApi.BitmapUtils.createBitMapCompressFile(context, file));
    }

    /**
     * Sends as share type 1 with no preview and forwards the duration. dateUTC again serves as the
     * fileDbId.
     */
    public FileTransferSession transferGroupPttFile(String groupId, String file,
            int duration, long dateUTC) {
        if (logger.isActivated()) {
            logger.debug("Transfer ptt to " + groupId + ", file: " + file + " fileDbId = " + dateUTC);
        }
        logger.debug("sa_SendGroupPtt: goupName = " + groupId + " file = " + file + " fileDbId = "
                + dateUTC);
        int shareType = 1;
        return transferGroupFileInternal(groupId, file, shareType, duration,
                dateUTC, null);
    }

    public long transferGroupPttFileAsFail(String groupId, String file, int duration) {
        return transferFailedFile(groupId, file, 1,
                duration);

    }

    /**
     * Sends as share type 2 through the shared group path, with fileName as the preview.
     */
    public FileTransferSession transferGroupVcardFile(String groupId, String file,
            long dateUTC, String fileName) {
        if (logger.isActivated()) {
            logger.debug("Transfer vcard to " + groupId + ", file: " + file + " fileDbId = "
                    + dateUTC);
        }
        int shareType = 2;
        int duration = 0;
        return transferGroupFileInternal(groupId, file, shareType, duration,
                dateUTC, fileName);
    }

    public long transferGroupVcardFileAsFail(String groupId, String file, String fileName) {
        return transferFailedFileWithPreview(groupId, file,
                2, 0, fileName);
    }

    /**
     * Returns null for an empty path before any work is done. The duration is unboxed from the
     * returned array, so a null entry there throws NullPointerException. A missing preview name
     * falls back to the extracted image.
     */
    public FileTransferSession transferGroupVideoFile(String groupId, String file,
            long dateUTC, String fileName) {
        if (logger.isActivated()) {
            logger.debug("Transfer video to " + groupId + ", file: " + file + " fileDbId = "
                    + dateUTC + ", previewImage: " + fileName);
        }
        if (TextUtils.isEmpty(file)) {
            return null;
        }

        int shareType = 4;
        // Element 0 is the preview image, element 1 the duration
        Object[] obj = FileTransferManager.getVideoImageAndDuration(MessagingApi.context, file);
        int duration = (Integer) obj[1];
        String preFileName = fileName;
        if (TextUtils.isEmpty(fileName)) {
            preFileName = (String) obj[0];
        }
        logger.debug("transferGroupVideoFile() duration = " + duration + ",file:" + file
                + ",previewImage:" + preFileName);
        return transferGroupFileInternal(groupId, file, shareType, duration,
                dateUTC, preFileName);
    }

    public long transferGroupVideoFileAsFail(String groupId, String file) {
        // Only the duration from the extracted pair is used. The failed record has no preview.
        Object[] obj = FileTransferManager.getVideoImageAndDuration(MessagingApi.context,
                file);
        int duration = (Integer) obj[1];
        return transferFailedFile(groupId, file, 4,
                duration);
    }

    /**
     * Sends as share type 0. A positive dateUTC becomes the session's message id, and otherwise
     * the manager's id is used.
     */
    public FileTransferSession transferImageFile(String contact, String file,
            long dateUTC, String fileName) {
        if (logger.isActivated()) {
            logger.debug("Transfer image to " + contact + ", file: " + file + " msgId = "
                    + dateUTC + ", previewImage: " + fileName);
        }
        if (imManager == null) {
            return null;
        }

        long messageId[] = {0};
        SciIm.imSetSentDisp(true);
        long recordId = fileTransferManager.transferImageFile(contact,
                file, messageId, dateUTC, fileName);

        return createFileSession(recordId, contact, file, 0,
                dateUTC > 0 ? dateUTC : messageId[0]);
    }

    /**
     * Builds a new file path named after the current time, under the sentLocation folder. It sends
     * the location with that path and registers a one-to-one session of share type 5 for the path.
     */
    public FileTransferSession transferLocationFile(String contact, String locationInfo,
            long dateUTC) {
        if (logger.isActivated()) {
            logger.debug("transferLocationFile to " + contact);
        }
        if (imManager == null) {
        	return null;
        }
        int shareType = 5;
        String fileName = System.currentTimeMillis() + fileSuffix;
        String path = SysApi.DEFAULT_FILE_STORED_LOCATION + "/sentLocation/" + fileName;
        File file = new File(path);
        if (!file.exists()) {
            // mkdirs returns false both when the folder already exists and when it cannot be
            // created. A false result is only logged, and the transfer goes ahead.
            if (!file.getParentFile().mkdirs()) {
                LogApi.i("transferLocationFile", "make locaion mkdirs");
            }

        }
        long messageId[] = {
            0
        };
        SciIm.imSetSentDisp(true);
        long recordId = fileTransferManager.transferLocationFile(contact, locationInfo,
                path, messageId, dateUTC);
        FileTransferSessionImpl fileTransferSession = createFileSession(recordId, contact, path,
                shareType, dateUTC > 0 ? dateUTC : messageId[0]);

        return fileTransferSession;
    }
    
    /**
     * Registers a mass session (mode 3) with no contact, so it never matches the contact
     * comparisons in the group sweeps. The preview passed to the manager is not stored on the
     * session, because only mode 2 keeps the compress path.
     */
    protected FileTransferSession transferMassFile(long threadId, List contactList,
            String file, long dateUTC, String fileName) {
        LogApi.d("IM_Messaging", "transferMassFile mImManager:" + imManager + ", file:" + file);
        if (imManager == null) {
        	return null;
        }

        if (fileTransferManager == null) {
        	return null;
        }
                
        long messageId[] = {0};
        String globalGrpId = SciIm.imGenerateGlobalGrpId();
        String contributionId = null;
        
        long recordId = 0;
        recordId = fileTransferManager.transferMassFile(threadId,
                contactList, file, 3, 0,
                dateUTC, messageId, fileName,
                globalGrpId, contributionId);
        
        FileTransferSessionImpl session = createFileTransferSession(recordId, null, file,
                3, messageId[0],
                3,
                false, fileName, false, globalGrpId, contributionId);

        return session;
    }
    
    public FileTransferSession transferMassImageFile(long threadId, List contactList,
            String file, long dateUTC, String fileName) {
        // The preview is compressed before the chat-manager check, so it is created even when the
        // method then returns null. The file-transfer manager is not checked.
        String firName = fileName;
        if (TextUtils.isEmpty(fileName)) {
            firName = SysApi.BitmapUtils.createBitMapCompressFile(context, file);
        }

        if (imManager == null) {
        	return null;
        } 
        
        int shareType = 0;
        
        long messageId[] = {0};
        String globalGrpId = SciIm.imGenerateGlobalGrpId();
        String contributionId = null;

        long recordId = 0;
        recordId = fileTransferManager.transferMassFile(threadId,
                contactList, file, shareType, 0, dateUTC, messageId, firName,
                globalGrpId, contributionId);
        
        // The preview passed here is dropped, since createFileTransferSession keeps the compress
        // path only for group sessions.
        FileTransferSessionImpl session = createFileTransferSession(recordId, null, file,
                0, messageId[0],
                3,
                false, firName, false, globalGrpId, contributionId);

        return session;
    }
    
    public FileTransferSession transferMassLocaionFile(long threadId, List contactList,
            String locationInfo) {
        if (imManager == null) {
        	return null;
        } 
        
        int shareType = 5;
        String globalGrpId = SciIm.imGenerateGlobalGrpId();
        String contributionId = null;
        
        // The location file path is generated the same way as in transferLocationFile, and it is
        // what the session stores as its file path.
        String fileName = System.currentTimeMillis() + fileSuffix;
        String path = SysApi.DEFAULT_FILE_STORED_LOCATION + "/sentLocation/" + fileName;
        File file = new File(path);
        if (!file.exists()) {
            if (!file.getParentFile().mkdirs()) {
                LogApi.i("transferMassFile", "make locaion mkdirs");
            }
        }
        
        long messageId[] = {0};
        long recordId = 0;
        recordId = fileTransferManager.transferMassLocationFile(threadId,
                contactList, locationInfo, path, shareType, 0, 0, messageId, null,
                globalGrpId, contributionId);
        
        FileTransferSessionImpl session = createFileTransferSession(recordId, null, path,
                5, messageId[0],
                3,
                false, null, false, globalGrpId, contributionId);

        return session;
    }
    
    /**
     * Checks both managers and forwards the duration. The session has no contact and no preview.
     */
    public FileTransferSession transferMassPttFile(long threadId, List contactList,
            String file, int duration, long dateUTC) {
        logger.debug("transferMassPttFile:  file = " + file + " fileDbId = " + dateUTC);
        if (imManager == null) {
        	return null;
        } 
        
        if (fileTransferManager == null) {
        	return null;
        }
        
        int shareType = 1;
        
        long messageId[] = {0};
        String globalGrpId = SciIm.imGenerateGlobalGrpId();
        String contributionId = null;
        
        long recordId = 0;
        recordId = fileTransferManager.transferMassFile(threadId,
                contactList, file, shareType, duration, dateUTC, messageId, null,
                globalGrpId, contributionId);
        
        FileTransferSessionImpl session = createFileTransferSession(recordId, null, file,
                1, messageId[0],
                3,
                false, null, false, globalGrpId, contributionId);

        return session;
    }
    
    /**
     * fileName reaches the manager as the preview, but the session stores none.
     */
    public FileTransferSession transferMassVcardFile(long threadId, List contactList,
            String file, long dateUTC, String fileName) {
        logger.debug("transferMassVcardFile:  file = " + file + " fileDbId = " + dateUTC);
        if (imManager == null) {
        	return null;
        } 
        
        if (fileTransferManager == null) {
        	return null;
        }
        
        int shareType = 2;
        
        long messageId[] = {0};
        String globalGrpId = SciIm.imGenerateGlobalGrpId();
        String contributionId = null;
        
        long recordId = 0;
        recordId = fileTransferManager.transferMassFile(threadId,
                contactList, file, shareType, 0, dateUTC, messageId, fileName,
                globalGrpId, contributionId);
        
        FileTransferSessionImpl session = createFileTransferSession(recordId, null, file,
                2, messageId[0],
                3,
                false, null, false, globalGrpId, contributionId);

        return session;
    }
    
    /**
     * Returns null for an empty path. Unlike the other mass methods, it checks neither manager
     * before using the file-transfer manager. A missing preview falls back to the image extracted
     * from the video.
     */
    public FileTransferSession transferMassVideoFile(long threadId, List contactList,
            String file, long dateUTC, String fileName) {
        if (logger.isActivated()) {
            logger.debug("transferMassVideoFile video file: " + file + " fileDbId = " + dateUTC
                    + ", previewImage: " + fileName);
        }
        if (TextUtils.isEmpty(file)) {
            return null;
        }
        
        int shareType = 4;
        Object[] obj = FileTransferManager.getVideoImageAndDuration(MessagingApi.context, file);
        int duration = (Integer) obj[1];
        String preFileName = fileName;
        if (TextUtils.isEmpty(fileName)) {
            preFileName = (String) obj[0];
        }

        long messageId[] = {0};
        String globalGrpId = SciIm.imGenerateGlobalGrpId();
        String contributionId = null;
        logger.debug("transferMassVideoFile duration = " + duration + ",file:" + file
                + ",previewImage:" + preFileName);
        long recordId = 0;
        recordId = fileTransferManager.transferMassFile(threadId,
                contactList, file, shareType, duration, dateUTC, messageId, preFileName,
                globalGrpId, contributionId);

        FileTransferSessionImpl session = createFileTransferSession(recordId, null, file,
                4, messageId[0],
                3,
                false, null, false, globalGrpId, contributionId);

        return session;
    }

    /**
     * The long duration is narrowed to int, so values beyond the int range wrap around.
     */
    public FileTransferSession transferPttFile(String contact, String file, long duration,
            long dateUTC) {
        if (logger.isActivated()) {
            logger.debug("Transfer ptt to " + contact + ", file: " + file + " msgId = " + dateUTC);
        }
        if (imManager == null) {
        	return null;
        } 

        SciIm.imSetSentDisp(true);
        long messageId[] = {0};
        long recordId = fileTransferManager.transferPttFile(contact, file,
                messageId, (int) duration, dateUTC);

        FileTransferSessionImpl fileTransferSession = createFileSession(recordId, contact, file,
                1, dateUTC > 0 ? dateUTC : messageId[0]);

        return fileTransferSession;
    }

    /**
     * x is narrowed to int and passed to the manager as the third argument. The method returns 0
     * when there is no file-transfer manager.
     */
    public long transferShareFileAsFailed(String contactNumber, String path, long x,
            int transUnitId, String fileName) {
        if (logger.isActivated()) {
            logger.debug("transferShareFileAsFailed contact = " + contactNumber + ", file: " + path
                    + ",previewImage:" + fileName);
        }

        if (fileTransferManager == null) {
            return 0;
        } else {
            return fileTransferManager.transferShareFileAsFailed(contactNumber,
                    path, (int) x, transUnitId, fileName);
        }

    }

    /**
     * Sends as share type 2. A positive dateUTC becomes the session's message id, and otherwise
     * the manager's id is used.
     */
    public FileTransferSession transferVcardFile(String contact, String path,
            long dateUTC, String fileName) {
        if (logger.isActivated()) {
            logger.debug("Transfer vcard file to " + contact + ", file: " + path);
        }

        if (imManager == null) {
        	return null;
        } 

        SciIm.imSetSentDisp(true);
        long messageId[] = {0};
        long recordId = fileTransferManager.transferVcardFile(contact, path,
                messageId, dateUTC, fileName);

        FileTransferSessionImpl session = createFileSession(recordId, contact, path,
                2, dateUTC > 0 ? dateUTC : messageId[0]);

        return session;
    }

    /**
     * Sends as share type 4, with fileName passed to the manager as the preview.
     */
    public FileTransferSession transferVideoFile(String contact, String path,
            long dateUTC, String fileName) {
        if (logger.isActivated()) {
            logger.debug("transferVideoFile to " + contact + ", file: " + path + " msgId = "
                    + dateUTC + ", previewImage: " + fileName);
        }
        if (imManager == null) {
        	return null;
        } 

        SciIm.imSetSentDisp(true);
        long messageId[] = {0};
        long recordId = fileTransferManager.transferVideoFile(contact, path,
                messageId, dateUTC, fileName);

        FileTransferSessionImpl session = createFileSession(recordId, contact, path,
                4, dateUTC > 0 ? dateUTC : messageId[0]);

        return session;
    }

    /**
     * Does nothing beyond logging when there is no chat manager.
     */
    public void updateGroupSubject(String groupName, String subject) {
        if (logger.isActivated()) {
            logger.debug("Update group: groupName = " + groupName + " subject = " + subject);
        }

        if (imManager != null) {
            imManager.updateGroupSubject(groupName, subject);
        }
    }

    // Lets a checked exception propagate from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so any Throwable leaves
        // the method as it is. Callers write "throw rethrowUnchecked(e)" so that the compiler sees
        // a throw statement; the method itself never returns normally.
        throw (T) thrown;
    }
}
