/*
 * Receives group chat events from the SCI IM stack as a single shared instance and hands each one
 * to the MessageStore given to setListener. Every callback logs its arguments and checks the
 * listener first; it returns 1 while no listener is set and 0 after forwarding. Incoming message
 * bodies arrive as bytes through sciImCbRecvGrpMsg or sciImCbRecvGrpRcsLoc. Both decode the bytes
 * and pass the text to recvGroupMsg, which asks the listener whether the global message id is
 * already stored and forwards only new, non-empty text. setListener must run before the stack
 * delivers events, because events that arrive earlier are dropped.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.utils.logger.Logger;
import com.huawei.sci.SciImCb;

/**
 * Receive callback event for group chat.
 */
public final class GroupChatCallback implements SciImCb.GrpChatCallback {
    /**
     * Target of every forwarded event. It stays null until setListener runs, and each callback
     * reads it on entry and returns 1 while it is null.
     */
    private MessageStore listener;

    private Logger logger = Logger.getLogger(getClass().getName());

    /**
     * Created lazily by getInstance. It lives in a static field, so every caller in the process
     * shares one listener.
     */
    private static GroupChatCallback instance = null;

    /**
     * Private so that the only instance is the one handed out by getInstance.
     */
    private GroupChatCallback() {
    }

    /**
     * Get GroupChatCallback instance.
     * @return GroupChatCallback
     */
    static synchronized GroupChatCallback getInstance() {
        // The method is synchronized, so two threads calling it at once cannot each create their
        // own instance with its own listener.
        if (null == instance) {
            instance = new GroupChatCallback();
        }
        return instance;
    }

    /**
     * Set chat feature listener.
     * @param listener Message listener
     */
    public void setListener(MessageStore listener) {
        // Replaces any earlier listener. Setting null makes every later callback return 1 without
        // forwarding.
        this.listener = listener;
    }

    /**
     * The six values are forwarded unchanged and in the same order to onGroupInvite.
     */
    public int sciImCbGroupInvite(long dwSessId, long dwPartpLstId, String pcGlobalGrpId, String pcSubject,
                String pcUri, String convId) {
        logger.debug("sciImCbGroupInvite dwSessId = " + dwSessId
               + ",dwPartpLstId=" +dwPartpLstId+ ",pcGlobalGrpId = " + pcGlobalGrpId
               + " pcSubject =" +pcSubject+ " pcUri = " +pcUri + "convId = " + convId);

        // Returning 1 only reports the event as unhandled. Nothing is queued, so an invite that
        // arrives before setListener is lost.
        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }  else {
            listener.onGroupInvite(dwSessId, dwPartpLstId, pcGlobalGrpId, pcSubject, pcUri, convId);
            return 0;
        }

    }

    /**
     * Forwards all seven values in the order received. The subject goes to the listener but is
     * left out of the debug log.
     */
    public int sciImCbGroupInvited(long dwGroupId, String pcSubject, String pcGlobalGrpId, String pcChatUri,
            String pcConvId, String pcContId, String pcReplyToContId) {

        logger.debug("sciImCbGroupInvited dwGroupId = " + dwGroupId + " pcGlobalGrpId = "
                + pcGlobalGrpId + " pcChatUri = " + pcChatUri + " pcConvId = "
                + pcConvId + " pcContId = "+ pcContId + " pcReplyToContId = "+ pcReplyToContId);

        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        } else {
            listener.onGroupInvited(dwGroupId, pcSubject, pcGlobalGrpId, pcChatUri, pcConvId, pcContId,
                    pcReplyToContId);

            return 0;
        }
    }


    /**
     * dwPartpLstId is logged nowhere and not forwarded. Only the group id, global group id, chat
     * URI, pcContId and pcReplyToContId reach onGroupCreated.
     */
    public int sciImCbGroupCreated(long dwGroupId, long dwPartpLstId, String pcGlobalGrpId,
            String pcChatUri, String pcContId, String pcReplyToContId) {

        logger.debug("sciImCbGroupCreated dwGroupId = " + dwGroupId + " pcGlobalGrpId = "
                + pcGlobalGrpId + " pcChatUri = " + pcChatUri + " pcContId = "
                + pcContId + " pcReplyToContId = "+ pcReplyToContId);

        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        } else {
            listener.onGroupCreated(dwGroupId, pcGlobalGrpId, pcChatUri, pcContId, pcReplyToContId);

            return 0;
        }
    }
    /**
     * A cancellation is forwarded as setGroupSubject with the group id and global group id.
     * dwPartpLstId is dropped.
     */
    public int sciImCbGroupCanceled(long dwGroupId, long dwPartpLstId, String pcGlobalGrpId) {

        logger.debug("sciImCbGroupCanceled, dwGroupId = " + dwGroupId + ",pcGlobalGrpId= " + pcGlobalGrpId);
        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }  else {
            listener.setGroupSubject(dwGroupId, pcGlobalGrpId);
            return 0;
        }
    }

    /**
     * Passes the group id and status code through. dwPartpLstId is not used.
     */
    public int sciImCbGroupDeleted(long dwGroupId, long dwPartpLstId, long dwStatusCode) {

        logger.debug("sciImCbGroupDeleted, dwGroupId = " + dwGroupId + "dwStatusCode =" + dwStatusCode);
        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }  else {
            listener.onGroupDeleted(dwGroupId, dwStatusCode);
            return 0;
        }
    }

    /**
     * Only the group id reaches the listener.
     */
    public int sciImCbGroupNotFound(long dwGroupId, long dwPartpLstId) {

        logger.debug("imCbGroupNotFound, dwGroupId = " + dwGroupId);
        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        } else {
            listener.onGroupNotFound(dwGroupId);
            return 0;
        }
    }

    /**
     * Only the group id is forwarded. The contact URI, display name and pcIcsiId are neither
     * logged nor passed on, so the listener cannot learn from this call who entered.
     */
    public int sciImCbGroupPartpEnter(long dwGroupId, long dwPartpLstId,
            String pcContUri, String pcDispName, String pcIcsiId) {

        logger.debug("sciImCbGroupPartpEnter dwGroupId = " + dwGroupId);
        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        } else {
            listener.onGroupPartpEnter(dwGroupId);
            return 0;
        }
    }

    /**
     * Mirrors sciImCbGroupPartpEnter: the listener receives only the group id, not who left.
     */
    public int sciImCbGroupPartpLeave(long dwGroupId, long dwPartpLstId,
            String pcContUri, String  pcDispName,String pcIcsiId) {

        logger.debug("sciImCbGroupPartpLeave dwGroupId = " + dwGroupId);
        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        } else {
            listener.onGroupPartpLeave(dwGroupId);
            return 0;
        }
    }

    /**
     * Forwards the maximum size and grpConfState. dwPartpLstId is dropped.
     */
    public int sciImCbGroupUpdate(long dwGroupId, long dwPartpLstId,
            long dwMaxSize, int grpConfState) {

        logger.debug("sci_ImCbSetGroupChatUpdate dwGroupId = " + dwGroupId + "\u3000grpConfState= " + grpConfState);
        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        } else {
            listener.onGroupUpdate(dwGroupId, dwMaxSize, grpConfState);
            return 0;
        }
    }

    /**
     * Builds location text from the UTF-8 body and the three coordinate strings using
     * Conversation.getTextLocationJson, then stores it through the same path as plain group
     * messages. pcFromDispName is not used.
     */
    public int sciImCbRecvGrpRcsLoc(String pcGlobalMsgId, String pcMsgDateTime, long dwGroupId, String pcFromUri,
            String pcFromDispName, String pcChatUri, byte[] pcData, String longitude, String latitude,
            String altitude) {
        String bodyStr;
        try {
            // Naming the charset as a string requires handling the checked
            // UnsupportedEncodingException. Catching Exception also covers a null pcData, and in
            // both cases the method returns 1 without forwarding anything.
            bodyStr = new String(pcData, "utf-8");
        } catch (Exception e) {
            LogApi.e("IM_SciImGroupCbImpl",  "sciImCbRecvIPSMSMsg: get pcMsg failed.");
            return 1;
        }
        String locationJson = Conversation.getTextLocationJson(bodyStr, longitude, latitude, altitude);
        LogApi.d("IM_SciImGroupCbImpl",  "sciImCbRecvGrpRcsLoc");
        // When no JSON is produced, empty text is passed on. recvGroupMsg forwards nothing for
        // empty text, logs it on the "exist" branch and still returns 0.
        if (null == locationJson) {
            return recvGroupMsg(pcGlobalMsgId, pcMsgDateTime, dwGroupId, pcFromUri, pcChatUri, "");
        }
        return recvGroupMsg(pcGlobalMsgId, pcMsgDateTime, dwGroupId, pcFromUri, pcChatUri, locationJson);
    }

    public int sciImCbRecvGrpMsg(String pcGlobalMsgId, String pcMsgDateTime, long dwGroupId,
            String pcFromUri,
            String pcFromDispName,
            String pcChatUri,
            byte[] pcMsg) {

        // Uses the platform default charset, which on Android is UTF-8. This differs from the
        // location path, which names UTF-8 explicitly.
        String msg = new String(pcMsg);

        return recvGroupMsg(pcGlobalMsgId, pcMsgDateTime, dwGroupId, pcFromUri, pcChatUri, msg);
    }
    /**
     * Handles a received group message, skipping messages that are already stored.
     *
     * @return msg receive result
     */

    private int recvGroupMsg(String pcGlobalMsgId, String pcMsgDateTime, long dwGrpId, String
            pcFromUri,
            String pcChatUri, String pcMsgText) {
        // Returns 1 only when no listener is set. Both a forwarded message and a skipped one
        // return 0, so the stack cannot tell them apart.
        logger.debug("sciImCbRecvGrpMsg 1-N dwGroupId = " + dwGrpId + ",pcGlobalMsgId = "
                + pcGlobalMsgId + ",pcMsgDateTime = " + pcMsgDateTime);
        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        } else {
            // -1 means "not stored yet". It is replaced by the listener's lookup only when a
            // global id exists, so a message without a global id is always treated as new.
            long msgId = -1;
            if (!TextUtils.isEmpty(pcGlobalMsgId)) {
                if (null == listener) {
                    logger.error("Chat feature event listener is NOT ready. Please check.");
                } else {
                    msgId = listener.queryGroupMsgId(pcGlobalMsgId);
                }
            }
            logger.debug("sciImCbRecvGrpMsg content = " + pcMsgText + " msgId = " + msgId);

            // Forwards only when the lookup found nothing and there is text. Example: a repeated
            // delivery whose pcGlobalMsgId the listener resolves to 57 skips both listener calls.
            if (msgId == -1 && !TextUtils.isEmpty(pcMsgText)) {
                // Text that begins with this map-link prefix goes to onGroupLocationMsgReceived.
                // Any other non-empty text goes to onGroupMsgReceived.
                if (pcMsgText.startsWith("http://maps.google.com")) {
                    listener.onGroupLocationMsgReceived(dwGrpId, pcFromUri, pcChatUri, pcMsgText,
                            pcGlobalMsgId, pcMsgDateTime);
                } else {
                    listener.onGroupMsgReceived(dwGrpId, pcFromUri, pcChatUri, pcMsgText,
                            pcGlobalMsgId, pcMsgDateTime);
                }
            } else {
               // Also reached for empty text, so the log calls the message existing even when it
               // was only empty.
               logger.debug("sciImCbRecvGrpMsg msg is exist pcGlobalMsgId = " + pcGlobalMsgId);
            }

        }
        return 0;
    }

    /**
     * Forwards the user message id and the three global ids unchanged.
     */
    public int sciImCbGroupSendFtHttpMsg(long dwUserMsgId,
            String pcGlobalGrpId,
            String pcGlobalMsgId,
            String pcGlobalTransId) {
        logger.debug("sciImCbGroupSendFtHttpMsg dwUserMsgId = " + dwUserMsgId +
                ", pcGlobalGrpId = " + pcGlobalGrpId +
                ", pcGlobalMsgId = " + pcGlobalMsgId);
        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        } else {
            listener.onGroupSendFtHttpMsg(dwUserMsgId, pcGlobalGrpId, pcGlobalMsgId, pcGlobalTransId);
            return 0;
        }
    }

    /**
     * Passes the local message id to onGroupSendMsgFailed.
     */
    public int sciImCbGroupSendMsgFailed(long dwMsgId) {

        logger.debug("sciImCbGroupSendMsgFailed dwMsgId = " + dwMsgId);
        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        } else {
            listener.onGroupSendMsgFailed(dwMsgId);
            return 0;
        }
    }

    /**
     * Passes the local message id to onGroupSendMsgOk.
     */
    public int sciImCbGroupSendMsgOk(long dwMsgId) {

        logger.debug("sciImCbGroupSendMsgOk dwMsgId = " + dwMsgId);
        if (null == listener) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
            return 1;
        } else {
            listener.onGroupSendMsgOk(dwMsgId);
            return 0;
        }
    }
}
