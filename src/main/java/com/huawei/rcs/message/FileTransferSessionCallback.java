/*
 * Declares the accept, reject and cancel actions applied to a file transfer session.
 */
package com.huawei.rcs.message;

public interface FileTransferSessionCallback {
    public void acceptFileTransferSession(long sessionId);
    public void rejectFileTransferSession(long sessionId, int shareType);
    public void cancelFileTransferSession(long sessionId, int shareType);
}
