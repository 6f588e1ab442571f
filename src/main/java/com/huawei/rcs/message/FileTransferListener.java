/*
 * Callbacks for file-transfer lifecycle events, keyed by record id: acceptance, rejection,
 * cancellation, completion, failure and progress, plus the arrival of an incoming group transfer
 * with its metadata.
 */
package com.huawei.rcs.message;

public interface FileTransferListener {
    void onFileTransferAccepted(long recordId);

    void onFileTransferCanceled(long recordId);

    void onFileTransferCompleted(long recordId);

    void onFileTransferFailed(long recordId);

    void onFileTransferRejected(long recordId);

    void onReceiveIncomingGroupTransfer(long recordId, long threadId, String sender, String fileName, int fileSize, String fileType);

    void onUpdateFileTransferProgress(long recordId, int progress, int total);
}
