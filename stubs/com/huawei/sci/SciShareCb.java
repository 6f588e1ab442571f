// Stands in for the native client library: file transfer callbacks.
package com.huawei.sci;

public class SciShareCb {
    private static Callback mCallback = null;
    private static GrpShareCallback mGrpCallback = null;

    public static void setCallback(Callback cb) {
        mCallback = cb;
    }

    public static void setGrpShareCallback(GrpShareCallback cb) {
        mGrpCallback = cb;
    }

    public static int shareCbSetSending(long shareId, long cookie, long sentBytes, long fileBytes) {
        return (mCallback != null) ? mCallback.sciShareCbSetSending(shareId, cookie, sentBytes, fileBytes) : 1;
    }

    public static int shareCbSetSendOk(long shareId, long cookie) {
        return (mCallback != null) ? mCallback.sciShareCbSetSendOk(shareId, cookie) : 1;
    }

    public static int shareCbSetSendFailed(long shareId, long cookie, long reason) {
        return (mCallback != null) ? mCallback.sciShareCbSetSendFailed(shareId, cookie, reason) : 1;
    }

    public static int shareCbSetRecving(long shareId, long cookie, long recvBytes, long fileBytes) {
        return (mCallback != null) ? mCallback.sciShareCbSetRecving(shareId, cookie, recvBytes, fileBytes) : 1;
    }

    public static int shareCbSetRecvOk(long shareId, long cookie) {
        return (mCallback != null) ? mCallback.sciShareCbSetRecvOk(shareId, cookie) : 1;
    }

    public static int shareCbSetRecvFile(String cbData, long shareId, String peerName, String uri, String extraInfo,
            String fileName, long fileSize, String globalMsgId, String globalMsgTime, String globalTransId,
            long duration, long shareType, String downloadUrl, long validity, int transferType, String convId,
            String contId, String repliedContId) {
        return (mCallback != null) ? mCallback.sciShareCbSetRecvFile(cbData, shareId, peerName, uri, extraInfo, fileName,
                fileSize, globalMsgId, globalMsgTime, globalTransId, duration, shareType, downloadUrl, validity,
                transferType, convId, contId, repliedContId) : 1;
    }

    public static int shareCbSetRecvImage(long shareId, String peerName, String uri, String extraInfo, String fileName,
            long fileSize, String globalMsgId, String globalMsgTime, String globalTransId, String convId, String contId,
            String repliedContId) {
        return (mCallback != null) ? mCallback.sciShareCbSetRecvImage(shareId, peerName, uri, extraInfo, fileName,
                fileSize, globalMsgId, globalMsgTime, globalTransId, convId, contId, repliedContId) : 1;
    }

    public static int shareCbSetRecvPtt(long shareId, String peerName, String uri, String extraInfo, String fileName,
            long fileSize, long duration, String globalMsgId, String globalMsgTime, String globalTransId, String convId,
            String contId, String repliedContId) {
        return (mCallback != null) ? mCallback.sciShareCbSetRecvPtt(shareId, peerName, uri, extraInfo, fileName,
                fileSize, duration, globalMsgId, globalMsgTime, globalTransId, convId, contId, repliedContId) : 1;
    }

    public static int shareCbSetRecvVideo(long shareId, String peerName, String uri, String extraInfo, String fileName,
            long fileSize, long duration, String globalMsgId, String globalMsgTime, String globalTransId, String convId,
            String contId, String repliedContId) {
        return (mCallback != null) ? mCallback.sciShareCbSetRecvVideo(shareId, peerName, uri, extraInfo, fileName,
                fileSize, duration, globalMsgId, globalMsgTime, globalTransId, convId, contId, repliedContId) : 1;
    }

    public static int shareCbSetRecvFailed(long shareId, long cookie) {
        return (mCallback != null) ? mCallback.sciShareCbSetRecvFailed(shareId, cookie) : 1;
    }

    public static interface Callback {
        public int sciShareCbSetAccepted(long dwShareId, long dwCookie, String pcGlobalMsgId, String pcGlobalTransId);
        public int sciShareCbSetRecvCanceled(long dwShareId, long dwCookie, String pcReason);
        public int sciShareCbSetRecvFailed(long dwShareId, long dwCookie);
        public int sciShareCbSetRecving(long dwShareId, long dwCookie, long dwRecvbytes, long dwFilebytes);
        public int sciShareCbSetRecvFile(String cbData, long dwShareId, String pcPeerDispName, String pcUri,
                String pcExtraInfo, String pcFileName, long dwFileSize, String pcGlobalMsgId, String pcGlobalMsgTime,
                String pcGlobalTransId, long dwDuration, long dwShareType, String pcFileDownloadUrl,
                long dwFileValidity, int iTransferType, String pcConvId, String pcContId, String repliedContid);
        public int sciShareCbSetRecvImage(long dwShareId, String pcPeerDispName, String pcUri, String pcExtraInfo,
                String pcFileName, long dwFileSize, String pcGlobalMsgId, String pcGlobalMsgTime,
                String pcGlobalTransId, String pcConvId, String pcContId, String repliedContid);
        public int sciShareCbSetRecvOk(long dwShareId, long dwCookie);
        public int sciShareCbSetRecvPtt(long dwShareId, String pcPeerDispName, String pcUri, String pcExtraInfo,
                String pcImageName, long dwFileSize, long dwDuration, String pcGlobalMsgId, String pcGlobalMsgTime,
                String pcGlobalTransId, String pcConvId, String pcContId, String repliedContid);
        public int sciShareCbSetRecvVideo(long dwShareId, String pcPeerDispName, String pcUri, String pcExtraInfo,
                String pcImageName, long dwFileSize, long dwDuration, String pcGlobalMsgId, String pcGlobalMsgTime,
                String pcGlobalTransId, String pcConvId, String pcContId, String repliedContid);
        public int sciShareCbSetRejected(long dwShareId, long dwCookie);
        public int sciShareCbSetSendCanceled(long dwShareId, long dwCookie, String pcReason);
        public int sciShareCbSetSendFailed(long dwShareId, long dwCookie, long dwFailReason);
        public int sciShareCbSetSendOk(long dwShareId, long dwCookie);
        public int sciShareCbSetSending(long dwShareId, long dwCookie, long dwSendbytes, long dwFilebytes);
    }

    public static interface GrpShareCallback {
        public int sciShareCbSetRecvGrpFile(long dwShareId, String pcPeerDispName, String pcUri,
                String pcPeerContUri, String pcFileName, long dwSize, String pcTransId, String pcFileThumb,
                String pcGlobalTransId, String pcGlobalGrpId, String pcConvId, String pcReplyToContId,
                long dwPartpLstId, long dwLocLatitude, long dwMsgType, String pcLocMapUri, long fileState,
                int isRead, String pcChatUri, String pcContId, String pcReplyToCont, String pcOrigiReceiTime);
        public int sciShareCbSetRecvGrpPtt(long dwShareId, String pcPeerDispName, String pcUri,
                String pcPeerContUri, String pcFileName, long dwSize, long dwTimeLen, String pcTransId,
                String pcFileThumb, String pcGlobalTransId, String pcGlobalGrpId, String pcConvId,
                String pcReplyToContId, long dwPartpLstId, String pcChatUri, String contId, String replyToCont,
                String receTime);
        public int sciShareCbSetRecvGrpVideo(long dwShareId, String pcPeerDispName, String pcUri,
                String pcPeerContUri, String pcFileName, long dwSize, long dwTimeLen, String pcTransId,
                String pcFileThumb, String pcGlobalTransId, String pcGlobalGrpId, String pcConvId,
                String pcReplyToContId, long dwPartpLstId, String pcChatUri, String pcContId, String pcReplyToCont,
                String receTime);
        public int sciShareCbSetRecvGrpImage(long dwShareId, String pcPeerDispName, String pcUri,
                String pcPeerContUri, String pcImageName, long dwSize, String pcTransId, String pcFileThumb,
                String pcGlobalTransId, String pcGlobalGrpId, String pcConvId, String pcReplyToContId,
                long dwPartpLstId, String pcChatUri, String pcContId, String pcReplyToCont, String receTime);
    }
}
