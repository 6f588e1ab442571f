/*
 * A video file message built with the fixed type code 7 and its file name. equals, hashCode and
 * getDuration defer to FileMessage. reSend transfers the file again through Messaging, to the peer
 * address or to a group found from the message's thread.
 */
package com.huawei.rcs.message;

import android.content.Context;

import com.huawei.rcs.common.PeerInfo;

public class VideoMessage extends FileMessage {
    protected VideoMessage(long msgId, boolean isOutMsg, PeerInfo peerInfo, String globalMsgId,
            String date, String fileName, int state) {
        super(msgId, isOutMsg, peerInfo, globalMsgId, date, 7, state);
        setFileName(fileName);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int getDuration() {
        return super.getDuration();
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void reSend(Context context) {
        long msgId = getMsgId();
        Messaging instance = Messaging.getInstance();
        // Nothing is sent without a positive id, a Messaging instance and no share error reported
        // by MessagingApi.checkShareFileError for the file name.
        if (msgId > 0 && instance != null && !MessagingApi.checkShareFileError(getFileName(), false)) {
            switch (getChatType()) {
                case 1: {
                    instance.transferVideoFile(getPeer().getAddress(), getFileName(), msgId, getPreviewfile());
                    break;
                }
                case 2: {
                    long threadid = ChatGroupMessageDao.getGroupThreadIdByMsgId(context, msgId);
                    String groupchatid = ChatGroupDao.getNameByThreadId(context, threadid);
                    // The group transfer is given a file record id looked up from the message id,
                    // while the peer transfer uses the message id.
                    long fileRecordId = MessageDbManager.queryFileRecordIdByMsgId(Long.toString(msgId), 2);
                    // With no group name for the thread, nothing is sent.
                    if (groupchatid != null) {
                        instance.transferGroupVideoFile(groupchatid, getFileName(), fileRecordId, getPreviewfile());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

}
