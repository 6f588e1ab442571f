/*
 * Bridges the app's messaging layer to the native Sci instant-messaging and file-share interfaces.
 * It forwards one-to-one, group and mass text, location, composing and read indicators, group
 * membership changes and file transfers, and maps each native return code of 0 to true. The single
 * instance registers the shared callback objects with SciImCb and SciShareCb when it is first
 * built. setChatCallback and setTransferCallback attach the app's stores to those callbacks. The
 * same stores are also called directly after create-group and transfer calls to link a local
 * record to the native id written into a one-element long array.
 */
package com.huawei.rcs.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.utils.logger.Logger;
import com.huawei.sci.SciIm;
import com.huawei.sci.SciImCb;
import com.huawei.sci.SciPartp;
import com.huawei.sci.SciShare;
import com.huawei.sci.SciShareCb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group and transfer methods are instance methods reached through getInstance. Invite and
 * mass-text helpers are static and can be called before the singleton exists, but then the
 * callbacks are not yet registered with the native side.
 */
public class ImManager {

    private static final String TAG = "IM_" + ImManager.class.getSimpleName();

    private static Logger logger = Logger.getLogger(TAG);

    /**
     * Stays null until setChatCallback runs. Every use below checks for null, so group create and
     * recreate still work without a store; they just skip the local bookkeeping.
     */
    private static MessageStore chatCallback = null;

    /**
     * Stays null until setTransferCallback runs. Transfer methods then still call the native layer
     * but skip recording the native transfer id or status changes.
     */
    private static FileTransferStore transferCallback = null;

    /**
     * These callback singletons are fetched at class load, so the listener setters can attach
     * stores to them even before the ImManager constructor registers them natively.
     */
    private static SciImCallback imCallback = SciImCallback.getInstance();

    private static GroupChatCallback groupChatCallback = GroupChatCallback
            .getInstance();

    private static NoticeCallback noticeCallback = NoticeCallback.getInstance();

    private static ShareCallbackHandler shareCallback = ShareCallbackHandler
            .getInstance();

    private static GroupShareCallback groupShareCallback = GroupShareCallback
            .getInstance();

    /**
     * Built lazily by getInstance and kept for the life of the process.
     */
    private static ImManager instance = null;

    /**
     * Runs once per process. It hands all five callback objects to the native callback holders so
     * incoming IM, group, notice and share events reach them.
     */
    private ImManager() {
        SciImCb.setCallback(imCallback);

        SciImCb.setGrpChatCallback(groupChatCallback);

        SciImCb.setNoticeCallback(noticeCallback);

        SciShareCb.setCallback(shareCallback);

        SciShareCb.setGrpShareCallback(groupShareCallback);

        if (logger.isActivated()) {
            logger.info("Sci SmsExtTable Processer is loaded.");
        }
    }

    /**
     * The method is synchronized, so concurrent first calls cannot build two instances or register
     * the native callbacks twice.
     */
    public synchronized static ImManager getInstance() {
        if (instance == null) {
            instance = new ImManager();
        }
        return instance;
    }

    /**
     * Sends a group message by first trying it as a JSON location payload. Only text that is not
     * handled that way goes out as plain group text with the given group id and global message id.
     */
    public final boolean handleSendGroupTextMessage(long msgID, long nGroupId,
            String sMsg, String strGlobalMsgId) {
        if (logger.isActivated()) {
            logDebug("handleSendGroupTextMessage: msgId = " + msgID
                    + "; scGroupId = " + nGroupId + "; context = " + sMsg
                    + "; strGlobalMsgId = " + strGlobalMsgId);
        }

        // A null body is replaced with an empty string. sendTextLocationMsg then ignores it, and
        // the native call gets a non-null argument.
        if (null == sMsg) {
            sMsg = "";
        }

        boolean isSent = sendTextLocationMsg(msgID, null, sMsg, nGroupId,
                strGlobalMsgId, true, null, null, null, null);

        // When sendTextLocationMsg reports the text as handled, imSendGrpMsgG is not called, so a
        // location payload is never also sent as plain group text.
        return isSent ? false : (0 == SciIm.imSendGrpMsgG(msgID, nGroupId,
                strGlobalMsgId, sMsg));
    }

    /**
     * Builds a participant list of every recipient plus the AS_URI and hands it to imSendMassMsg.
     * The native int result is returned unchanged instead of being converted to a boolean.
     */
    public static int sendMassTextMessage(long msgID, String AS_URI,
            List param, String sMsg, String strGlobalMsgId,
            String conversationId, String replyTo, String contributionId,
            String disposition) {
        // The list handle is native and is filled before the send. Each entry passes null as the
        // name and the address as the value.
        long hdxlLst = SciPartp.lstCreateWithType(4);

        // The list is raw, so every element is cast to String. A non-String element throws
        // ClassCastException before anything is sent.
        Iterator iterator = param.iterator();
        StringBuffer recipient = new StringBuffer();
        while (iterator.hasNext()) {
            String value = (String) iterator.next();
            SciPartp.lstAddPartp(hdxlLst, null, value);
            // Builds the recipient string for the log only. For example, "a" then "b" gives "a, b,
            // ".
            recipient = recipient.append(value + ", ");
        }
        // The AS_URI is appended after all recipients, so it is always the last entry of the list.
        SciPartp.lstAddPartp(hdxlLst, null, AS_URI);

        LogApi.d(TAG, "sendMassTextMessage msgId:" + msgID + ", recipient:"
                + recipient.toString() + ", strGlobalMsgId:" + strGlobalMsgId
                + ", AS_URI:" + AS_URI);

        return SciIm.imSendMassMsg(msgID, AS_URI, sMsg, strGlobalMsgId, 9,
                hdxlLst, conversationId, replyTo, null, null);

    }

    /**
     * The invite handlers below are thin static pass-throughs to SciIm. They add no checks, and
     * each forwards the session id and other arguments unchanged.
     */
    public static void declineSingleInvite(long lSessId, String strRemoteUri,
            String strName) {
        LogApi.d(TAG, "singleInviteDecline() pcUri:" + strRemoteUri
                + ", dwSessId:" + lSessId + " pcName = " + strName);
        SciIm.imInviteDecline(lSessId, strRemoteUri, strName);
    }

    public static void rejectGroupInvite(long lSessId, long scIMGroup,
            String sGlobalId, long nMsgId, String nReason) {
        SciIm.groupInviteReject(lSessId, scIMGroup, sGlobalId, nMsgId, nReason);
    }

    public static void acceptSingleInvite(long lSessId, String strRemoteUri,
            String strName) {
        SciIm.imInviteAccept(lSessId, strRemoteUri, strName);
    }

    public static void acceptGroupInvite(long lSessId, long scIMGroup,
            String strSponsor, String sInviteContact) {
        SciIm.groupInviteAccept(lSessId, scIMGroup, strSponsor, sInviteContact);
    }

    /**
     * Starts a native download for a received file record. Spaces and hyphens are removed from the
     * sender address, and the native transfer id is linked to the record when one is returned.
     */
    public final boolean downloadFile(String from, long MessageRecord,
            String fileUrl, String file_path, String fileGlobalTransId,
            long fileSize, long time, long nShareType, int nFlag,
            String strConversationId, String continerId, String continerUri) {
        // A null sender stays null. Otherwise every space and hyphen is removed, so "1 234-5"
        // becomes "12345".
        String strRemote = null != from ? from.replace(" ", "").replace("-", "") : null;

        if (logger.isActivated()) {
            logDebug("downloadFile recordId:" + MessageRecord + ", contact:"
                    + from + ", file:" + file_path + ", fileSize:" + fileSize
                    + ", timeLen:" + time + ", globalTransferId:"
                    + fileGlobalTransId + ", sciShareType:" + nShareType
                    + ", transferType:" + nFlag + ", convId:"
                    + strConversationId + ", contId:" + continerId);
        }
        // Out-parameter that SciShare.downloadFile may fill with the native transfer id. It stays
        // 0 when no id was assigned.
        long[] ft = { 0 };

        boolean result = 0 == SciShare.downloadFile(
            strRemote,
            MessageRecord,
            fileUrl,
            file_path,
            fileSize,
            time,
            fileGlobalTransId,
            nShareType,
            nFlag,
            ft,
            strConversationId,
            continerId, continerUri);

        // The record is linked whenever the native layer wrote an id, even if the download call
        // itself returned non-zero.
        if (transferCallback != null && ft[0] != 0) {
            transferCallback.isRecordExist(MessageRecord, ft[0]);
        }
        return result;
    }

    /**
     * One MessageStore receives one-to-one, group and notice events. Passing null clears all three
     * listeners and also disables the group bookkeeping in handleCreateGroup and
     * handleReCreateGroup.
     */
    public static void setChatCallback(MessageStore callback) {
        chatCallback = callback;
        imCallback.setListener(chatCallback);
        groupChatCallback.setListener(chatCallback);
        noticeCallback.setListener(chatCallback);
    }

    /**
     * The same FileTransferStore serves both one-to-one and group share callbacks.
     */
    public static void setTransferCallback(FileTransferStore callback) {
        // Assigning the static field as well lets the transfer methods here record native ids in
        // the same store that receives the share callbacks.
        transferCallback = callback;
        shareCallback.setListener(transferCallback);
        groupShareCallback.setListener(transferCallback);
    }

    /**
     * Sends a location string to one recipient over imSendLocPosG. Unlike sendTextMessage, it does
     * not parse the string as JSON.
     */
    public final boolean handleSendLocation(long msgID, String sTarget,
            String gloc, String strGlobalMsgId) {
        // sTarget must be non-null; a null value throws NullPointerException here before any
        // logging.
        String strRemote = sTarget.replace(" ", "").replace("-", "");

        if (logger.isActivated()) {
            logDebug("handle sendLocation: msgId = " + msgID + "; recipient = "
                    + sTarget + "; strGlobalMsgId=" + strGlobalMsgId
                    + "; location = " + gloc + " number = " + strRemote);
        }

        return 0 == SciIm.imSendLocPosG(msgID, strRemote, gloc, strGlobalMsgId);
    }

    /**
     * Returns true when strMsg is a JSON object with a non-empty "longitude". In that case it
     * sends the location through imSendRcsLoc, or through imSendGrpRcsLoc for groups. Otherwise it
     * returns false so the caller sends the text normally.
     */
    private static boolean sendTextLocationMsg(long msgID, String sTarget,
            String strMsg, long grpId, String strGlobalMsgId, boolean isGroup,
            String conversationId, String replyTo, String contributionId,
            String disposition) {
        boolean handled = false;

        // Null or empty text is never a location, so the caller keeps it as plain text.
        if (TextUtils.isEmpty(strMsg)) {
            return handled;
        }

        try {

            // Plain text that is not valid JSON throws JSONException here, lands in the catch
            // below and returns false, so ordinary messages fall through to the text path.
            JSONObject jsonTemp = new JSONObject(strMsg);
            // getString throws when the key is missing, so JSON without "longitude" is also
            // treated as plain text.
            String longitude = jsonTemp.getString("longitude");

            if (!TextUtils.isEmpty(longitude)) {

                // This is set before the native send, so the return value shows that the payload
                // was recognised, not that the send succeeded.
                handled = true;

                String body = jsonTemp.optString("body", "");

                String latitude = jsonTemp.optString("latitude", "");

                // The optional fields get defaults. For example,
                // {"longitude":"1.5","latitude":"2"} is sent with body "" and accuracy "0".
                String accuracy = jsonTemp.optString("accuracy", "0");

                LogApi.d(TAG, "sendTextLocationMsg msgId:" + msgID
                        + ",longitude:" + longitude + ",latitude:" + latitude
                        + ",accuracy:" + accuracy);

                int ret = -1;
                // The group path ignores sTarget and the conversation fields and uses only grpId.
                // The one-to-one path ignores grpId.
                if (!isGroup) {
                    ret = SciIm.imSendRcsLoc(msgID, sTarget, body,
                            strGlobalMsgId, longitude, latitude, accuracy,
                            conversationId, replyTo, contributionId, disposition);
                } else {
                    ret = SciIm.imSendGrpRcsLoc(msgID, grpId, strGlobalMsgId,
                            body, longitude, latitude, accuracy);
                }

                // The native result is only logged. A failed location send still returns true, so
                // the caller does not retry it as text.
                LogApi.d(TAG, "sendTextLocationMsg msgId:" + msgID
                        + ",result:" + (ret == 0));

            }
        } catch (JSONException e) {
            return handled;
        }

        return handled;
    }

    /**
     * A msgID of -1 rejects without updating any stored record.
     */
    public final boolean rejectFileTransfer(long msgID, long transferId,
            int isFromFileUi) {
        if (logger.isActivated()) {
            logDebug("rejectFileTransfer: transferId = " + transferId
                    + "; filetype = " + isFromFileUi + ";");
        }

        // A zero native return means the reject was accepted. Only then is the stored record's
        // status updated.
        boolean result = 0 == SciShare.reject(transferId);

        if ((result) && (transferCallback != null) && (msgID != -1)) {
            transferCallback.updateSendStatus(msgID, transferId);
        }

        return result;
    }

    /**
     * Starts as true but is always overwritten by the native result, so a non-zero return from
     * imSendGroupCompStatus gives false.
     */
    public final boolean sendGroupComposingStatus(String strGroup) {
        boolean result = true;

        if (logger.isActivated()) {
            logDebug("Sci sendGroupComposingStatus: groupId = " + strGroup);
        }

        // The group variant passes true as its second argument, while the one-to-one
        // sendComposingStatus has no such flag.
        result = 0 == SciIm.imSendGroupCompStatus(strGroup, true);

        return result;
    }

    /**
     * Every debug line gets a " -- " prefix. Most callers check isActivated first to avoid
     * building long strings.
     */
    private static void logDebug(String msg) {
        logger.debug(" -- " + msg);
    }

    /**
     * Cancels a native transfer and then tells the transfer store, passing msgID as given without
     * the -1 check that rejectFileTransfer makes.
     */
    public final boolean cancelFileTransfer(long msgID, long transferId,
            int isFromFileUi) {
        if (logger.isActivated()) {
            logDebug("cancelFileTransfer() transferId = " + transferId
                    + "; filetype = " + isFromFileUi + ";" + "msgId:" + msgID);
        }

        boolean result = 0 == SciShare.cancel(transferId);

        // The store hears about the cancellation only when SciShare.cancel returns 0.
        if ((result) && (transferCallback != null)) {
            transferCallback.onTransferCancelled(msgID, transferId);
        }

        return result;
    }

    /**
     * Creates a group chat from the participant array and links the new native group id to the
     * message record. The array must be non-null, or the loop throws NullPointerException.
     */
    public final boolean handleCreateGroup(long nMsgId, String strSubject,
            String[] array) {
        if (logger.isActivated()) {
            logDebug("handleCreateGroup: threadId = " + nMsgId
                    + ",subject = " + strSubject + ", participants = "
                    + Arrays.toString(array));
        }

        // Out-parameter filled by imCreateGroup with the native group id. It stays 0 when none was
        // assigned.
        long[] lGrpId = { 0 };

        long ls_p = SciPartp.lstCreate();

        // Each participant string is passed as both the name and the address of its list entry.
        for (String sTemp : array) {

            SciPartp.lstAddPartp(ls_p, sTemp, sTemp);
        }

        // A null subject is sent as an empty string.
        boolean result = 0 == SciIm.imCreateGroup(nMsgId, strSubject == null ? "" : strSubject, ls_p, lGrpId);

        // The native list is freed right after the call, since imCreateGroup is the only user of
        // it.
        SciPartp.lstDelete(ls_p);

        // The thread is linked to the group id whenever one was written, regardless of the native
        // return value.
        if (chatCallback != null && lGrpId[0] != 0) {
            chatCallback.existsInThread(nMsgId, lGrpId[0]);
        }
        return result;
    }

    /**
     * Shared by the three transfer methods, which attach a preview image only when this returns
     * true and a preview path is present.
     */
    static protected boolean isSupportedIcon() {
        return SciShare.isSupIcon();
    }

    /**
     * Shrinks a preview image in place: a file larger than 3072 bytes is decoded and rewritten as
     * JPEG at quality 15. Missing, small or undecodable files are left unchanged.
     */
    private static void resetPreviewImageSize(String path) {
        File file = new File(path);
        if (file.exists()) {
            long size = file.length();
            LogApi.d(TAG, "reSetPreviewImageSize() path:" + path + ", size:"
                    + size);
            // Files of 3072 bytes or less return here without the closing log line.
            if (size <= 3072) {
                return;
            }
            // A null result means the file could not be decoded as an image. The method then
            // returns before opening an output stream, so the original file is not truncated.
            Bitmap bitmap = BitmapFactory.decodeFile(path,
                    new BitmapFactory.Options());
            if (bitmap == null) {
                return;
            }
            OutputStream os = null;
            try {
                // Opening the FileOutputStream truncates the original file before the compressed
                // data is written, so the preview path keeps its name.
                os = new FileOutputStream(file);
                // The quality argument runs from 0 to 100 for JPEG, so 15 trades detail for a much
                // smaller file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 15, os);
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Also runs when the file does not exist; File.length then reports 0.
        LogApi.d(
                TAG,
                "reSetPreviewImageSize() end path:" + path + ", size:"
                        + file.length());
    }

    /**
     * Sends a one-to-one file whose details come from the stored FileTransferEntry for transferId.
     * A preview is attached when supported, and the returned native transfer id is linked to the
     * record.
     */
    public final boolean transferFile(long transferId, String strNumber,
            String filePath, String strPreviewFile, int duration,
            int nSciShareType) {
        // strNumber must be non-null. Spaces and hyphens are removed the same way as in
        // downloadFile.
        String strTarget = strNumber.replace(" ", "").replace("-", "");

        long[] sftid = { 0 };

        // The entry must exist for transferId, because its getters are called below with no null
        // check.
        FileTransferEntry fileEntity = MessageDbManager.getInstance()
                .getFileTransferEntryByRecordId(transferId);

        String strGloableTransId = fileEntity.getGlobalTransId();

        // The entry's getMimeType value is used as the global message id. It decides the resend
        // flag below.
        String strGlobalMsgId = fileEntity.getMimeType();

        String continerId = fileEntity.getSenderName();
        String continerUri = fileEntity.getSenderNumber();

        String strConversationId = MessageDbManager.getInstance()
                .getSingleChatConversationId(fileEntity.getThreadId());

        logDebug("transferFile: convId = " + strConversationId + " contId = " + continerId + " threadId = " + fileEntity.getThreadId());

        // A non-empty global message id marks this as a resend of an earlier message.
        boolean isResend = !TextUtils.isEmpty(strGlobalMsgId);

        boolean isSupIcon = isSupportedIcon();
        boolean isIconExist = !TextUtils.isEmpty(strPreviewFile);

        if (logger.isActivated()) {
            logDebug("transferFile: SciShareType:" + nSciShareType
                    + "recordId = " + transferId + "; contact = " + strNumber
                    + "; file = " + filePath + "; globalTransferId = "
                    + strGloableTransId + ", previewFile:" + strPreviewFile
                    + ", duration" + duration + ", isIconExist:"
                    + isIconExist + ", isSupIconByDm:" + isSupIcon
                    + ", isResend:" + isResend
                    + ",globalMsgId:" + strGlobalMsgId + ".");
        }

        boolean result = false;
        logDebug("transferFile: 11 convId = " + strConversationId + " contId = " + continerId);
        // The preview is sent only when the native layer reports icon support and a preview path
        // is given. Otherwise null is passed in its place.
        if ((isSupIcon) && (isIconExist))// file + icon
        {
            // The preview file is shrunk before sendFile reads it, so the smaller version is what
            // gets sent.
            resetPreviewImageSize(strPreviewFile);

            result = 0 == SciShare.sendFile(strTarget, transferId, filePath,
                duration, strGloableTransId, sftid, strPreviewFile,
                isResend, nSciShareType, strConversationId, continerId, continerUri);
        } else {
            result = 0 == SciShare.sendFile(strTarget, transferId, filePath,
                duration, strGloableTransId, sftid, null, isResend,
                nSciShareType, strConversationId, continerId, continerUri);
        }

        // The native transfer id is recorded whenever one was written, even if sendFile returned
        // non-zero.
        if (transferCallback != null) {
            if (sftid[0] != 0) {
                transferCallback.isRecordExist(transferId, sftid[0]);
            }
        }
        return result;
    }

    /**
     * Sends a file to a group chat. Null string arguments become empty strings, the participant
     * list is built, a preview is attached when supported, and the native transfer id is linked to
     * the record.
     */
    public final boolean transferGroupFile(long nMsgId, String strChatGroup,
            String strChatUri, String strConfSubject, String[] aParticipants,
            String strFileName, int time, String globalId,
            String previewFile, int nSciShareType,String conversationId, String contributionId, String disposition) {

        // Out-parameter for the native transfer id that sendGrpFile may fill. It stays 0 when none
        // was assigned.
        long[] ft = { 0 };

        if (strChatUri == null) {
            strChatUri = "";
        }

        if (strConfSubject == null) {
            strConfSubject = "";
        }

        if (strFileName == null) {
            strFileName = "";
        }

        if (globalId == null) {
            globalId = "";
        }

        // A null preview becomes "", so the emptiness check below treats it as having no preview.
        if (previewFile == null) {
            previewFile = "";
        }

        if (logger.isActivated()) {
            logDebug("NodeSciAdapter.transferGroupFile: " +
                    "fileRecordId = " + nMsgId +
                    " grobalGrpID = " + strChatGroup +
                    " chatUri = " + strChatUri +
                    " subject = " + strConfSubject +
                    " fileName = " + strFileName +
                    " globalTransId = " + globalId +
                    " timeLen = " + time +
                    " globalTransId:" + globalId +
                    " previewImage:" + previewFile +
                    ", isResend" + false +
                    ", shareType:" + nSciShareType +
                    " conversationId:" + conversationId +
                    " contributionId:" + contributionId);
        }

        // The list is always created and later deleted. A null or empty participant array simply
        // leaves it empty.
        long ls_p = SciPartp.lstCreate();

        if (aParticipants != null && aParticipants.length > 0) {
            for (String sTemp : aParticipants) {
                SciPartp.lstAddPartp(ls_p, sTemp, sTemp);
            }
        }

        boolean result = false;

        // The resend flag comes from the message store through
        // MessageDbManager.getFileGlobalMsgId, not from globalId, which is sent as the transfer
        // id.
        String strGlobalMsgId = MessageDbManager.getFileGlobalMsgId(nMsgId);

        boolean isResend = !TextUtils.isEmpty(strGlobalMsgId);

        boolean isSupIcon = isSupportedIcon();
        boolean isIconExist = !TextUtils.isEmpty(previewFile);

        if (logger.isActivated()) {
            logDebug("NodeSciAdapter.transferGroupFile: isIconExist:"
                    + isIconExist + ", isSupIconByDm:" + isSupIcon
                    + ", globalMsgId:" + strGlobalMsgId + ", isResend:"
                    + isResend + ".");
        }

        // The branches differ only in the preview argument: the path when icons are supported and
        // one exists, otherwise null.
        if (isSupIcon && isIconExist) {
            resetPreviewImageSize(previewFile);
            result = 0 == SciShare.sendGrpFile(nMsgId, strChatGroup,
                strChatUri, strConfSubject, ls_p, strFileName,
                time, globalId, ft,
                previewFile, isResend, nSciShareType, conversationId, contributionId, disposition);
        } else {
            result = 0 == SciShare.sendGrpFile(nMsgId, strChatGroup,
                strChatUri, strConfSubject, ls_p, strFileName,
                time, globalId, ft,
                null, isResend, nSciShareType, conversationId, contributionId, disposition);
        }

        // The native list is freed only after sendGrpFile returns and is not used again.
        SciPartp.lstDelete(ls_p);

        // The native id is linked to nMsgId whenever it is non-zero, whatever the send result.
        if (transferCallback != null) {
            if (ft[0] != 0) {
                transferCallback.isRecordExist(nMsgId, ft[0]);
            }
        }

        return result;
    }

    /**
     * Sends one file to several recipients through an AS_URI. It builds the same
     * recipient-then-AS_URI list as sendMassTextMessage and links the native transfer id to msgID.
     */
    public final boolean transferMassFile(long msgID, String AS_URI,
            List param, String fileName, int timeSpan, String strGloableTransId,
            String strPreviewFile, int sciShareType,
            String conversationId, String continerId, String continerUri) {
        long[] sftid = { 0 };

        if (fileName == null) {
            fileName = "";
        }

        if (strGloableTransId == null) {
            strGloableTransId = "";
        }

        if (strPreviewFile == null) {
            strPreviewFile = "";
        }

        // Like sendMassTextMessage, each recipient is added with a null name, and the raw List
        // elements are cast to String.
        long hdxlLst = SciPartp.lstCreateWithType(4);

        Iterator iterator = param.iterator();
        StringBuffer recipient = new StringBuffer();
        while (iterator.hasNext()) {
            String value = (String) iterator.next();
            SciPartp.lstAddPartp(hdxlLst, null, value);
            recipient = recipient.append(value + ", ");
        }

        if (logger.isActivated()) {
            logDebug("NodeSciAdapter.transferMassFile: fileRecordId = " + msgID
                    + " recipient:" + recipient.toString() + " fileName = "
                    + fileName + " globalTransId = " + strGloableTransId
                    + " timeLen = " + timeSpan + " globalTransId"
                    + strGloableTransId + " previewImage:" + strPreviewFile
                    + ", isResend" + false + ", shareType" + sciShareType);
        }

        // The AS_URI is added only after the loop, so it comes last in the list and is also passed
        // separately to sendFileForMass.
        String strAS_URI = AS_URI;
        SciPartp.lstAddPartp(hdxlLst, null, strAS_URI);

        // The resend flag is looked up from msgID. The given strGloableTransId only supplies the
        // transfer id.
        String strGlobalMsgId = MessageDbManager.getFileGlobalMsgId(msgID);

        boolean isResend = !TextUtils.isEmpty(strGlobalMsgId);

        boolean isSupIcon = isSupportedIcon();
        boolean isIconExist = !TextUtils.isEmpty(strPreviewFile);

        if (logger.isActivated()) {
            logDebug("NodeSciAdapter.transferMassFile: isIconExist:"
                    + isIconExist + ", isSupIconByDm:" + isSupIcon
                    + ", globalMsgId:" + strGlobalMsgId + ", isResend:"
                    + isResend + ".");
        }

        boolean result = false;
        // The icon rule is the same as in transferFile: the preview is shrunk and sent only when
        // supported and present.
        if ((isSupIcon) && (isIconExist))// file + icon
        {
            resetPreviewImageSize(strPreviewFile);

            result = 0 == SciShare.sendFileForMass(strAS_URI, msgID,
                    hdxlLst, fileName, timeSpan, strGloableTransId, sftid,
                    strPreviewFile, isResend, sciShareType, conversationId, continerId, continerUri);
        } else {
            result = 0 == SciShare
                    .sendFileForMass(strAS_URI, msgID, hdxlLst, fileName,
                            timeSpan, strGloableTransId, sftid, null,
                            isResend, sciShareType, conversationId, continerId, continerUri);
        }

        if (transferCallback != null) {
            if (sftid[0] != 0) {
                transferCallback.isRecordExist(msgID, sftid[0]);
            }
        }
        return result;
    }

    /**
     * Recreates a group and picks the native call by participant count. On success it links the
     * thread to the new group id; on failure it deletes the message record through the chat store.
     */
    public final boolean handleReCreateGroup(long nMessageId,
            String strSubject, String globalId, String strConfUri,
            String[] participants, String convId, String conContId) {
        if (logger.isActivated()) {
            logDebug("handleReCreateGroup: " + "threadId = " + nMessageId
                    + ",globalGrpId = " + globalId + ", participants = "
                    + Arrays.toString(participants));
        }

        long[] lGrpId = { 0 };

        long ls_p = SciPartp.lstCreate();
        // With no participants the list stays empty and is only created and freed.
        if (participants != null && participants.length > 0) {
            for (String sTemp : participants) {
                SciPartp.lstAddPartp(ls_p, sTemp, sTemp);
            }
        }

        if (strSubject == null) {
            strSubject = "";
        }

        boolean result = false;

        // A null or empty participant array takes the public-group recreate call, which uses the
        // global id and conference URI but no member list.
        if ((participants == null) || (participants.length == 0)) {
            int isSucessedReCreated = SciIm.imReCreatePubGroup(nMessageId,
                    strSubject, globalId, strConfUri, lGrpId);

            result = 0 == isSucessedReCreated ? true : false;
        } else {
            int isSucessedReCreated = SciIm.imCreateGroupX(nMessageId,
                    strSubject, ls_p, globalId, strConfUri, convId, conContId, null, lGrpId);
            result = 0 == isSucessedReCreated ? true : false;
        }

        // The list is freed on both paths, because it is created before the branch.
        SciPartp.lstDelete(ls_p);

        // A failed recreate removes the message for nMessageId. A successful one is linked only
        // when a non-zero group id came back.
        if (result) {
            if (chatCallback != null && lGrpId[0] != 0) {
                chatCallback.existsInThread(nMessageId, lGrpId[0]);
            }
        } else {
            if (chatCallback != null) {
                chatCallback.deleteMessage(nMessageId);
            }
        }

        return result;
    }

    /**
     * Removes members from the native group scGroupId. array must be non-null, because both the
     * log and the loop read it.
     */
    public final boolean handleRemoveChatGroupMember(long nMsgId,
            long scGroupId, String[] array) {
        boolean result = false;

        if (logger.isActivated()) {
            logDebug("handleRemoveChatGroupMember: threadId = " + nMsgId
                    + "; scGroupId = " + scGroupId + "; participants.size = "
                    + array.length + ";");
        }

        // As in group creation, each member string is used as both the name and the address.
        long ls_p = SciPartp.lstCreate();
        for (String sTemp : array) {
            SciPartp.lstAddPartp(ls_p, sTemp, sTemp);
        }

        result = 0 == SciIm.imRemoveMemberX(scGroupId, ls_p);
        SciPartp.lstDelete(ls_p);
        return result;
    }

    /**
     * strNumber must be non-null. It is normalised the same way as the other one-to-one targets
     * before the composing indicator is sent.
     */
    public final boolean sendComposingStatus(String strNumber) {
        String strTarget = strNumber.replace(" ", "").replace("-", "");

        if (logger.isActivated()) {
            logDebug("sendComposingStatus  number = " + strTarget);
        }

        return 0 == SciIm.imSendCompStatus(strTarget);
    }

    /**
     * Accepts an incoming transfer and saves it to sPath. Unlike reject and cancel, it does not
     * notify the transfer store.
     */
    public final boolean handleAcceptFileTransfer(long nMsgId,
            long nTransferId, String sPath) {
        if (logger.isActivated()) {
            logDebug("handleAcceptFileTransfer: " + "transferId = "
                    + nTransferId + "; fullFilename = " + sPath + "; msgId = "
                    + nMsgId + ";");
        }
        return 0 == SciShare.accept(nTransferId, nMsgId, sPath);
    }

    /**
     * Sends a read indicator for a received message, identified by its global id, to the
     * normalised sender address.
     */
    public final boolean handleSendDisplayIndicator(long msgId,
            String recipient, String globalId,String convId,String continerId, String continerUri,
            String disposition) {
        // recipient must be non-null. For example, "1 234-5" is sent as "12345".
        String strRemote = recipient.replace(" ", "").replace("-", "");

        if (logger.isActivated()) {
            logDebug("handleSendDisplayIndicator: receivedMsgId = " + msgId +
                    "; recipient = " + recipient +
                    "; globalMsgId = " + globalId +
                    " number = " + strRemote);
        }
        return 0 == SciIm.imReadMsg(strRemote, globalId, convId, continerId,continerUri, disposition);
    }

    /**
     * Adds members to the native group scGroupId. array must be non-null, and the list is freed
     * after the call whatever the result.
     */
    public final boolean handleAddChatGroupMember(long threadId,
            long scGroupId, String[] array) {
        boolean result = false;

        if (logger.isActivated()) {
            logDebug("handleAddChatGroupMember: threadId = " + threadId +
                    "; scGroupId = " + scGroupId +
                    "; participants.size = " + array.length + ";");
        }

        long ls_p = SciPartp.lstCreate();
        for (String sTemp : array) {
            SciPartp.lstAddPartp(ls_p, sTemp, sTemp);
        }

        result = (0 == SciIm.imAddMemberX(scGroupId, ls_p));

        SciPartp.lstDelete(ls_p);

        return result;
    }

    /**
     * Sends one-to-one text. Location JSON goes through sendTextLocationMsg; other text goes
     * through imSendMsgSMS when type is 2, with its segment position, total and reference numbers,
     * or through imSendMsgG otherwise.
     */
    public final boolean sendTextMessage(long msgId, String strNumber,
            String stMsg, String globalId, int type, int selfPosition,
            int totalMessageNumber, int destlistReference,
            String conversationId, String contributionId, String replyToContributionId,
            String replyTo) {
        // strNumber must be non-null. The normalised target is used for text, while the location
        // path receives strNumber unchanged.
        String strTarget = strNumber.replace(" ", "").replace("-", "");
        LogApi.d(TAG, "sendTextMessage msgId:" + msgId
                + ", recipient:" + strNumber + ", strGlobalMsgId:"
                + globalId + ", sendMode:" + type + ", currentNumber:"
                + selfPosition + ", totalNumber:" + totalMessageNumber
                + ", refNumber:" + destlistReference
                + ", conversationId:" + conversationId
                + ", contributionId:" + contributionId
                + ", replyToContributionId:" + replyToContributionId
                + ", replyTo:" + replyTo);
        /*
         * check if the string is json location type
         */
        boolean ret = sendTextLocationMsg(msgId, strNumber, stMsg, 0,
                globalId, false, conversationId, contributionId,
                replyToContributionId, replyTo);

        // When the text was handled as a location, no text call is made. With type 2, the value 2
        // is also passed to imSendMsgSMS as its mode argument.
        return ret ? false
                : type == 2 ? (0 == SciIm.imSendMsgSMS(msgId, strTarget,
                        stMsg, globalId, 2, destlistReference,
                        totalMessageNumber, selfPosition, conversationId,
                        contributionId, replyToContributionId, replyTo)) : (0 == SciIm.imSendMsgG(
                        msgId, strTarget, stMsg, globalId, type,
                        conversationId, contributionId, replyToContributionId,
                        replyTo));

    }

    /**
     * Deletes the native group. msgID appears only in the log.
     */
    public final boolean handleDestroyGroup(long msgID, long nGroupId, String globalID) {
        if (logger.isActivated()) {
            logDebug("handleDestroyGroup: threadId = " + msgID
                    + ", scGroupId" + nGroupId);
        }
        return 0 == SciIm.imDeleteGroup(nGroupId, globalID);
    }

    /**
     * Leaves the native group scGroupId. nMsgId appears only in the log.
     */
    public final boolean handleExitGroup(long nMsgId, long scGroupId,
            String globalID) {
        if (logger.isActivated()) {
            logDebug("handleExitGroup: threadId = " + nMsgId
                    + ", scGroupId" + scGroupId);
        }
        return 0 == SciIm.imExitGroup(scGroupId, globalID);
    }

    /**
     * Leaves a group by URI and global id instead of a numeric group handle. nMsgId appears only
     * in the log.
     */
    public final boolean handleExitPremanentGroup(long nMsgId, String nistUri,
            String globalID, String grpUri, String conversationId) {
        if (logger.isActivated()) {
            logDebug("handleExitPremanentGroup: threadId = " + nMsgId
                    + ", globalGrpId=" + globalID + ", chatUri=" + grpUri
                    + ", convId" + conversationId);
        }
        return 0 == SciIm.imExitGroupX(nistUri, globalID, grpUri, conversationId);
    }
}
