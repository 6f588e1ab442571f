/*
 * Handles delivery and display notifications for sent and received chat messages as a single
 * shared instance. For a delivered or displayed report, the local message id is found first with
 * the one-to-one lookup and then with the group lookup. The status is then set through setStatus,
 * or through updateGroupStatus with the peer URI, passing 2 for delivery and 3 for display.
 * sciImCbSendDisplayOk records the sent display notice and then, on a background thread, resends
 * read notifications for messages of the same conversation whose notice had failed. Each of these
 * paths returns 0 without doing anything when Messaging.getSupDb() is false.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.utils.logger.Logger;
import com.huawei.sci.SciIm;
import com.huawei.sci.SciImCb;

import java.util.ArrayList;
import java.util.List;

/**
 * Receive callback event for send or receive notification.
 */
public final class NoticeCallback implements SciImCb.NoticeCallback {
    /**
     * MessageStore used for id lookups and status updates. It is null until setListener runs.
     */
    private MessageStore listener;

    Logger logger = Logger.getLogger(getClass().getName());

    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static NoticeCallback instance = null;

    private NoticeCallback() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances with separate
     * listeners.
     */
    static synchronized NoticeCallback getInstance() {
        if (null == instance) {
            instance = new NoticeCallback();
        }
        return instance;
    }

    /**
     * Set chat feature listener.
     * @param listener Message listener
     */
    public void setListener(MessageStore listener) {
        // Replaces any earlier listener. Setting null makes the delivery and display handlers
        // return 1.
        this.listener = listener;
    }

    /**
     * Failure reports are ignored and always return 0, even when no listener is set.
     */
    @Override
    public int sciImCbDeliverFailed(String pcGlobalMsgId) {
        return 0;
    }

    /**
     * Returns 0 when a status was updated or when getSupDb is false. It returns 1 when there is no
     * listener, the global id is empty, or neither lookup finds the message.
     */
    @Override
    public int sciImCbDeliverOk(String pcPeerUri, String pcGlobalMsgId) {
        long msgId;
        int chatType;
        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        } else {
            logger.debug(" sciImCbDeliverOk dwGlobalMsgId = " + pcGlobalMsgId);

            // Returns before any lookup, so the report counts as handled without touching any
            // status.
            if (!Messaging.getSupDb()) {
                return 0;
            }

            if (!TextUtils.isEmpty(pcGlobalMsgId)) {
                msgId = findMsgId(pcGlobalMsgId);
                logger.debug(" sciImCbDeliverOk single msgId = " + msgId);

                // chatType records which lookup matched: 1 for the one-to-one lookup and 2 for the
                // group lookup. Only group updates also pass pcPeerUri.
                if (-1 == msgId) { // not a one-to-one message, look it up in group chats
                    msgId = findGroupMsgId(pcGlobalMsgId);
                    chatType = 2;
                } else {
                    chatType = 1;
                }
                logger.debug(" sciImCbDeliverOk msgId = " + msgId + ", pcPeerUri: " + pcPeerUri);
                // Example: if the one-to-one lookup gives -1 and the group lookup gives 42,
                // updateGroupStatus(42, pcPeerUri, 2) runs. If both lookups give -1, control falls
                // through to return 1.
                if (msgId != -1) {
                    if (1 == chatType) {
                        listener.setStatus(msgId, 2);
                    } else {
                        listener.updateGroupStatus(msgId, pcPeerUri, 2);
                    }
                    return 0;
                }
            }
        }
        return 1;
    }

    /**
     * Same flow and return codes as sciImCbDeliverOk, but it writes status 3 instead of 2.
     */
    @Override
    public int sciImCbDisplayOk(String pcPeerUri, String pcGlobalMsgId) {
        long msgId;
        int chatType;
        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        } else {
            logger.debug(" sciImCbDisplayOk dwGlobalMsgId = " + pcGlobalMsgId);

            if (!Messaging.getSupDb()) {
                return 0;
            }

            if (!TextUtils.isEmpty(pcGlobalMsgId)) {
                msgId = findMsgId(pcGlobalMsgId);
                logger.debug(" sciImCbDeliverOk single msgId = " + msgId);

                if (-1 == msgId) { // not a one-to-one message, look it up in group chats
                    msgId = findGroupMsgId(pcGlobalMsgId);
                    chatType = 2;
                } else {
                    chatType = 1;
                }
                logger.debug(" sciImCbDisplayOk msgId = " + msgId);
                if (msgId != -1) {
                    if (1 == chatType) {
                        listener.setStatus(msgId, 3);
                    } else {
                        listener.updateGroupStatus(msgId, pcPeerUri, 3);
                    }
                    return 0;
                }
            }
        }
        
        return 1;
    }

    /**
     * Ignored, like sciImCbDeliverFailed, and always returns 0.
     */
    @Override
    public int sciImCbSendDisplayFailed(String pcGlobalMsgId) {
        return 0;
    }

    /**
     * Find the message id by the global message id of a one-to-one chat.
     * @param pcGlobalMsgId pcGlobalMsgId
     * @return msg id
     */
    private long findMsgId(String pcGlobalMsgId) {
        // Returns -1 when no listener is set. Callers treat -1 from either lookup as "not found".
        long msgId;
        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return -1;
        } else {
            msgId = listener.queryMsgId(pcGlobalMsgId);
            return msgId;
        }
    }

    /**
     * Find the message id by the global message id of a group chat.
     * @param pcGlobalMsgId pcGlobalMsgId
     * @return msg id
     */
    private long findGroupMsgId(String pcGlobalMsgId) {
        // Group counterpart of findMsgId, with the same -1 result when no listener is set.
        long msgId;
        if (null == listener) {
            logger.error("sciImCbQueryGroupMsgId feature event listener is NOT ready. Please check.");
            return -1;
        } else {
            msgId = listener.queryGroupMsgId(pcGlobalMsgId);
            return msgId;
        }
    }
    
    /**
     * Raw list whose elements are cast to FileTransferInfo. Each background thread replaces it
     * while holding the lock on this instance.
     */
    List messages = new ArrayList();
    /*
     * callback function for sending Display Ok, then send the read notifications of the conversation
     *
     * @param pcGlobalMsgId pcGlobalMsgId
     * @return value of sending result
     */
    public int sciImCbSendDisplayOk(String pcGlobalMsgId) {

        // There is no direct listener check here. Without a listener, findMsgId yields -1, and
        // that value still flows into the database calls below.
        logger.debug("sciImCbSendDisplayOk pcGlobalMsgId = " + pcGlobalMsgId);
        if (!Messaging.getSupDb()) {
            return 0;
        }

        // Declared final so the anonymous Runnable can capture it. An empty global id gives -1.
        final long msgId;

        if (!TextUtils.isEmpty(pcGlobalMsgId)) {
            msgId = findMsgId(pcGlobalMsgId);
        } else {
            msgId = -1;
        }
        logger.debug("sciImCbSendDisplayOk pcGlobalMsgId = " + pcGlobalMsgId + " msgId = " + msgId);
        MessageDbManager.getInstance();
        MessageDbManager.markSmsExtSuccess(msgId);
        // The lookups and resends run on a new thread, so the callback returns 0 at once. Each
        // call starts its own thread.
        new Thread(new Runnable() {
            public void run() {
                //find threadId by msgId
                long threadId = MessageDbManager.getConversationIdByMessageId(msgId);

                MessageDbManager.getInstance();
                String pcSipUri = MessageDbManager.getSingleChatConversationId(threadId);
                // Locking on this instance makes threads from overlapping calls replace and
                // iterate the shared list one at a time.
                synchronized (NoticeCallback.this) {
                    messages = MessageDbManager.getSendNoticeFailedMessages(threadId);

                    int count = messages.size();
                    if (null != messages && count >= 0) {
                        for (int i = 0; i < count; i++) {
                            // The try covers one element at a time, so a failed cast or send on
                            // one message does not stop the rest.
                            try {
                                // Only entries whose notice type is 1 are resent with
                                // SciIm.imReadMsg. Entries of other types are skipped.
                                if (((FileTransferInfo) (messages.get(i))).getNoticeType() == 1) {
                                    SciIm.imReadMsg(((FileTransferInfo) (messages.get(i))).getPeerUri(),
                                            ((FileTransferInfo) (messages.get(i))).getGlobalMsgId(),
                                            ((FileTransferInfo) (messages.get(i))).getDateTime(),
                                            ((FileTransferInfo) (messages.get(i))).getContId(),
                                            pcSipUri,
                                            ((FileTransferInfo) (messages.get(i))).getReplyToContId());
                                    logger.debug("sendIndicatiorByThreadId background when send display ok");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                         }
                    }
                }
            }
        }).start();
        return 0;
    }
}
