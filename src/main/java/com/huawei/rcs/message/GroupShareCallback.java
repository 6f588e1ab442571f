/*
 * Receives group file-sharing events as a single shared instance and passes each one to the
 * FileTransferStore given to setListener. Each handler checks the listener first, returning 1
 * while it is unset and 0 after forwarding. Image, video and generic file paths look up a preview
 * with ShareCallbackHandler.getPreviewImage before calling one of the listener's group-received
 * methods. sciShareCbSetRecvGrpFile picks the listener method from dwMsgType. The PTT, video and
 * image entry points call fixed methods and pass null for the map URI and 0 for file state and
 * read flag. None of the receive-time arguments are forwarded.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.utils.logger.Logger;
import com.huawei.sci.SciShareCb;

/**
 * Receive callback event for group File Transfer.
 */
public final class GroupShareCallback implements SciShareCb.GrpShareCallback {
    /**
     * Target of every forwarded event. It is null until setListener runs, and each handler returns
     * 1 while it is null.
     */
    private FileTransferStore listener;

    private Logger logger = Logger.getLogger(getClass().getName());

    /**
     * Created lazily under the synchronized getInstance, so all callers share one listener.
     */
    private static GroupShareCallback instance = null;

    /**
     * Private so that getInstance is the only way to obtain the instance.
     */
    private GroupShareCallback() {
    }

    /**
     * Get GroupShareCallback instance.
     * @return GroupShareCallback
     */
    static synchronized GroupShareCallback getInstance() {
        // Only the first call constructs the instance. Later calls return that same object.
        if (null == instance) {
            instance = new GroupShareCallback();
        }
        return instance;
    }

    /**
     * Set file transfer feature listener.
     * @param listener File transfer message listener
     */
    public void setListener(FileTransferStore listener) {
        // Replaces any earlier listener. Setting null makes every later handler return 1.
        this.listener = listener;
    }

    /**
     * Handles a received group file and dispatches it by message type.
     */

    public int sciShareCbSetRecvGrpFile (long dwShareId, String pcPeerDispName,
            String pcUri, String pcPeerContUri, String pcFileName,
            long dwSize,  String pcTransId, String pcFileThumb, String pcGlobalTransId,
            String pcGlobalGrpId, String pcConvId, String pcReplyToContId,
            long dwPartpLstId, long dwLocLatitude, long dwMsgType,
            String pcLocMapUri, long fileState, int isRead, String pcChatUri,
            String pcContId, String pcReplyToCont, String pcOrigiReceiTime) {

        // The listener is checked before the preview lookup, so no preview work happens while no
        // listener is set.
        if (null == listener) {
            logger.error("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        } else {
            // The preview is looked up from the file name and share id for every message type, but
            // the PTT branch never uses it.
            String previewImage = ShareCallbackHandler.getPreviewImage(pcFileName, dwShareId);
            logger.debug("sciShareCbSetRecvGrpFile pcPeerDispName = " + pcPeerDispName +
        			",dwShareId = " + dwShareId +
                    ",pcUri = " + pcUri +
                    ",pcFileName = " + pcFileName +
                    " pcGlobalGrpId = " + pcGlobalGrpId +
                    " pcGlobalTransId= " + pcGlobalTransId +
                    " dwPartpLstId = " + dwPartpLstId +
                    ",previewImage:" + previewImage +
                    " contId = " + pcContId);
            // Turns an empty preview into null, so the listener sees null both when there is no
            // preview and when the lookup returned an empty string.
            if (TextUtils.isEmpty(previewImage)) {
                previewImage = null;
            }

            // 0 goes to the image method, 6 to the video method and 2 to the PTT method. Any other
            // value goes to onGroupFileReceived; for example, dwMsgType 3 is delivered as a
            // generic file.
            if (dwMsgType == 0) {
                listener.onGroupImageReceived(dwShareId, pcGlobalGrpId, pcConvId, pcReplyToContId,
                        pcPeerContUri, pcFileName, dwSize,
                        pcTransId, pcFileThumb, pcGlobalTransId,
                        dwPartpLstId, previewImage, pcLocMapUri,
                        fileState, isRead, pcChatUri, pcContId, pcReplyToCont);
            } else if (dwMsgType == 6) {
                // The video and PTT calls take an extra long argument after dwSize. Here it is
                // filled from dwLocLatitude.
                listener.onGroupVideoReceived(dwShareId, pcGlobalGrpId, pcConvId, pcReplyToContId,
                        pcPeerContUri, pcFileName, dwSize,
                        dwLocLatitude, pcTransId, pcFileThumb,
                        pcGlobalTransId, dwPartpLstId, previewImage, pcLocMapUri,
                        fileState, isRead, pcChatUri, pcContId, pcReplyToCont);
            }else if (dwMsgType == 2) {
                // Unlike the other branches, the PTT call receives no previewImage argument.
                listener.onGroupPttReceived(dwShareId, pcGlobalGrpId, pcConvId, pcReplyToContId,
                        pcPeerContUri, pcFileName, dwSize,
                        dwLocLatitude, pcTransId, pcFileThumb,
                        pcGlobalTransId, dwPartpLstId, pcLocMapUri,
                        fileState, isRead, pcChatUri, pcContId, pcReplyToCont);
            }else {
                // The fallback for every unmatched dwMsgType. It uses the same argument layout as
                // the image call.
                listener.onGroupFileReceived(dwShareId, pcGlobalGrpId, pcConvId, pcReplyToContId,
                    pcPeerContUri, pcFileName, dwSize,
                    pcTransId, pcFileThumb, pcGlobalTransId,
                    dwPartpLstId, previewImage, pcLocMapUri,
                    fileState, isRead, pcChatUri, pcContId, pcReplyToCont);
            }
                return 0;
        }
     }

    /**
     * pcUri and pcPeerDispName are only logged, and receTime is unused. dwTimeLen goes into the
     * slot after dwSize.
     */
    public int sciShareCbSetRecvGrpPtt (long dwShareId, String pcPeerDispName,
            String pcUri, String pcPeerContUri, String pcFileName,
            long  dwSize, long dwTimeLen, String pcTransId,
            String pcFileThumb, String pcGlobalTransId,
            String pcGlobalGrpId, String pcConvId, String pcReplyToContId,
            long dwPartpLstId,
            String pcChatUri, String contId, String replyToCont, String receTime) {
        if (null == listener) {
            logger.error("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        } else {
            logger.debug("sciShareCbSetRecvGrpPtt pcPeerDispName = " + pcPeerDispName +
                    ",dwShareId = " + dwShareId +
                    ",pcUri = " + pcUri +
                    ",pcPttFileName = " + pcFileName +
                    " dwTimeLen = " + dwTimeLen +
                    " pcGlobalGrpId = " + pcGlobalGrpId +
                    " pcGlobalTransId= " + pcGlobalTransId +
                    " dwPartpLstId = " + dwPartpLstId);

            // null, 0L and 0 fill the pcLocMapUri, fileState and isRead positions that
            // sciShareCbSetRecvGrpFile takes from its own arguments.
            listener.onGroupPttReceived(dwShareId, pcGlobalGrpId, pcConvId, pcReplyToContId,
                    pcPeerContUri, pcFileName, dwSize, dwTimeLen,
                    pcTransId, pcFileThumb, pcGlobalTransId, dwPartpLstId, null,
                    0L, 0, pcChatUri, contId, replyToCont);
            return 0;
        }

    }

    /**
     * Looks up a preview like the image path but passes it on as returned. An empty preview string
     * is therefore not turned into null here.
     */
    public int sciShareCbSetRecvGrpVideo (long dwShareId, String pcPeerDispName,
            String pcUri, String pcPeerContUri, String pcFileName,
            long dwSize, long dwTimeLen, String pcTransId,
            String pcFileThumb, String pcGlobalTransId,
            String pcGlobalGrpId, String pcConvId, String pcReplyToContId,
            long dwPartpLstId, String pcChatUri,String pcContId, String pcReplyToCont, String receTime){
        if (null == listener) {
            logger.error("sciShareCbSetRecvGrpVideo File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        } else {
            String previewImage = ShareCallbackHandler.getPreviewImage(pcFileName, dwShareId);
            logger.debug("sciShareCbSetRecvGrpVideo pcPeerDispName = " + pcPeerDispName +
                    ",dwShareId = " + dwShareId +
                    ",pcUri = " + pcUri +
                    ",pcFileName = " + pcFileName +
                    " pcGlobalGrpId = " + pcGlobalGrpId +
                    " pcGlobalTransId= " + pcGlobalTransId +
                    " dwPartpLstId = " + dwPartpLstId +
                    ",previewImage:" + previewImage +
                    ",dwTimeLen:" + dwTimeLen);
            // The map URI, file state and read flag are fixed at null, 0L and 0, as in the PTT
            // handler.
            listener.onGroupVideoReceived(dwShareId, pcGlobalGrpId, pcConvId, pcReplyToContId,
                    pcPeerContUri, pcFileName, dwSize, dwTimeLen,
                    pcTransId, pcFileThumb, pcGlobalTransId, dwPartpLstId, previewImage,
                    null, 0L, 0, pcChatUri, pcContId, pcReplyToCont);
            return 0;
        }

    }

    /**
     * Image entry point. It forwards to onGroupImageReceived with a null map URI and zero file
     * state and read flag.
     */
    public int sciShareCbSetRecvGrpImage (long dwShareId, String pcPeerDispName,
            String pcUri, String pcPeerContUri, String pcImageName,
            long dwSize,  String pcTransId, String pcFileThumb,
            String pcGlobalTransId, String pcGlobalGrpId, String pcConvId,
            String pcReplyToContId, long dwPartpLstId, String pcChatUri,
            String pcContId, String pcReplyToCont, String receTime){
        if (null == listener) {
            logger.error("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        } else {
            String previewImage = ShareCallbackHandler.getPreviewImage(pcImageName, dwShareId);
            logger.debug("sciShareCbSetRecvGrpImage pcPeerDispName = " + pcPeerDispName +
                    ",dwShareId = " + dwShareId +
                    ",pcUri = " + pcUri +
                    ",pcImageName = " + pcImageName +
                    " pcGlobalGrpId = " + pcGlobalGrpId +
                    " pcGlobalTransId= " + pcGlobalTransId +
                    " dwPartpLstId = " + dwPartpLstId +
                    ",previewImage:" + previewImage);

             // The two calls differ only in the preview argument. An empty preview becomes null,
             // matching the normalization in sciShareCbSetRecvGrpFile.
             if (TextUtils.isEmpty(previewImage)) {
                 listener.onGroupImageReceived(dwShareId, pcGlobalGrpId, pcConvId, pcReplyToContId,
                        pcPeerContUri, pcImageName, dwSize,
                        pcTransId, pcFileThumb, pcGlobalTransId,
                        dwPartpLstId, null, null, 0L, 0, pcChatUri, pcContId, pcReplyToCont);
             } else {
                 listener.onGroupImageReceived(dwShareId, pcGlobalGrpId, pcConvId, pcReplyToContId,
                        pcPeerContUri, pcImageName, dwSize,
                        pcTransId, pcFileThumb, pcGlobalTransId,
                        dwPartpLstId, previewImage, null, 0L, 0, pcChatUri, pcContId, pcReplyToCont);
             }
            return 0;
        }

    }

}
