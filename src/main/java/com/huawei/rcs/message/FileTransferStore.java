/*
 * Declares the storage operations for file transfer records and for incoming group files. A record
 * is found in one of three ways: by recordId alone, by threadId together with recordId, or by
 * threadId together with a global transfer id string. The insert, save, replace and update methods
 * differ mainly in which fields they take and in what order. The group receive callbacks take the
 * whole message's metadata in one call. Every method takes only plain values, so the compiler
 * checks argument counts and types but not meaning.
 */
package com.huawei.rcs.message;

/**
 * Persistence for file transfer records, keyed by recordId or by a thread together with a global
 * transfer id string.
 */
public interface FileTransferStore {
    /**
     * Takes the same pair of ids as removeRecordByThread and isRecordExist.
     */
    void deleteRecord(long threadId, long recordId);

    /**
     * Looks up by the global id alone, with no thread, unlike findTransferId and hasRecord.
     */
    long findRecordIdByGlobalId(String globalTransId);

    /**
     * Uses the same threadId and globalTransId key as hasRecord, but returns the transfer id
     * rather than the record id.
     */
    long findTransferId(long threadId, String globalTransId);

    /**
     * Checks by global id, while isRecordExist checks by recordId; a caller holding only one of
     * these must pick the matching method.
     */
    boolean hasRecord(long threadId, String globalTransId);

    /**
     * fileType is an int in these overloads but a String in the WithSize, WithUrl and Detail
     * forms, so callers must pass the matching form.
     */
    void insertFileRecord(long threadId, String peerUri, String fileName, String filePath, int fileType, String compressPath, String senderName, String senderNumber, String globalTransId, String mimeType, long fileSize, int duration, String caption, String extra);

    /**
     * Takes an explicit transferId, which insertFileRecordWithUrl lacks.
     * insertFileRecordWithSizeAndPath adds sourcePath as well.
     */
    void insertFileRecordWithSize(long threadId, String peerUri, String fileName, String filePath, String fileType, String compressPath, long fileSize, long transferId, String senderName, String senderNumber, String globalTransId, long validity, String downloadUrl, long timestamp, int duration, String caption, String extra, String mimeType);

    /**
     * sourcePath sits between downloadUrl and timestamp; every other parameter matches
     * insertFileRecordWithSize.
     */
    void insertFileRecordWithSizeAndPath(long threadId, String peerUri, String fileName, String filePath, String fileType, String compressPath, long fileSize, long transferId, String senderName, String senderNumber, String globalTransId, long validity, String downloadUrl, String sourcePath, long timestamp, int duration, String caption, String extra, String mimeType);

    void insertFileRecordWithUrl(long threadId, String peerUri, String fileName, String filePath, String fileType, String compressPath, long fileSize, String senderName, String senderNumber, String globalTransId, long validity, String downloadUrl, String sourcePath, long timestamp, int duration, String caption, String extra, String mimeType);

    /**
     * Argument order differs between overloads, for example where fileSize sits. Several adjacent
     * String parameters mean a swapped pair still compiles.
     */
    void insertGroupFileRecord(long threadId, String peerUri, String fileName, String filePath, int fileType, String compressPath, String senderName, String senderNumber, long fileSize, String globalTransId, String mimeType, long validity, int duration, String caption, String extra);

    /**
     * fileSize comes right after fileType and before compressPath. There is a validity but no
     * mimeType, unlike insertFileRecord.
     */
    void insertSingleFileRecord(long threadId, String peerUri, String fileName, String filePath, int fileType, long fileSize, String compressPath, String senderName, String senderNumber, String globalTransId, long validity, int duration, String caption, String extra);

    /**
     * Same key as deleteRecord; this method asks whether a record exists, the other removes it.
     */
    boolean isRecordExist(long threadId, long recordId);

    void removeRecordByThread(long threadId, long recordId);

    /**
     * Same parameter list as insertFileRecord, so one argument list fits insertFileRecord,
     * replace, save and update alike.
     */
    void replaceFileRecord(long threadId, String peerUri, String fileName, String filePath, int fileType, String compressPath, String senderName, String senderNumber, String globalTransId, String mimeType, long fileSize, int duration, String caption, String extra);

    void saveFileRecord(long threadId, String peerUri, String fileName, String filePath, int fileType, String compressPath, String senderName, String senderNumber, String globalTransId, String mimeType, long fileSize, int duration, String caption, String extra);

    void updateFileRecord(long threadId, String peerUri, String fileName, String filePath, int fileType, String compressPath, String senderName, String senderNumber, String globalTransId, String mimeType, long fileSize, int duration, String caption, String extra);

    /**
     * Same parameter list as insertFileRecordWithUrl, with fileType a String.
     */
    void updateFileRecordDetail(long threadId, String peerUri, String fileName, String filePath, String fileType, String compressPath, long fileSize, String senderName, String senderNumber, String globalTransId, long validity, String downloadUrl, String sourcePath, long timestamp, int duration, String caption, String extra, String mimeType);

    /**
     * updateRecordState and updateSendStatus take the value as a long. updateRecordStatus takes an
     * int together with a chat type.
     */
    void updateRecordState(long recordId, long state);

    /**
     * The only status update that is scoped by thread and that takes a chat type.
     */
    void updateRecordStatus(long threadId, long recordId, int status, int chatType);

    void updateSendStatus(long recordId, long status);

    /**
     * Takes only recordId, so the record must already exist; the transfer id may be assigned after
     * insert.
     */
    void updateTransferId(long recordId, long transferId);

    /**
     * Keyed by transferId with no threadId, and fileSize is an int here while the other methods
     * take a long.
     */
    void insertPttFileRecord(long transferId, String peerUri, String senderName, String fileName, int fileSize,
            int duration, String globalMsgId, String globalMsgTime, String globalTransId, String preview,
            long validity, int transferType, String contributionId, String replyTo);

    /**
     * Same parameters in the same order as onGroupImageReceived; only the method chosen separates
     * a file from an image.
     */
    void onGroupFileReceived(long transferId, String globalGroupId, String conversationId,
            String replyToContributionId, String peerUri, String fileName, long fileSize, String globalMsgId,
            String thumbnail, String globalTransId, long partpList, String preview, String locationMapUri,
            long fileState, int isRead, String chatUri, String contributionId, String replyTo);

    void onGroupImageReceived(long transferId, String globalGroupId, String conversationId,
            String replyToContributionId, String peerUri, String fileName, long fileSize, String globalMsgId,
            String thumbnail, String globalTransId, long partpList, String preview, String locationMapUri,
            long fileState, int isRead, String chatUri, String contributionId, String replyTo);

    /**
     * Adds duration after fileSize and has no preview; onGroupVideoReceived has both.
     */
    void onGroupPttReceived(long transferId, String globalGroupId, String conversationId,
            String replyToContributionId, String peerUri, String fileName, long fileSize, long duration,
            String globalMsgId, String thumbnail, String globalTransId, long partpList, String locationMapUri,
            long fileState, int isRead, String chatUri, String contributionId, String replyTo);

    /**
     * The only group receive callback that takes both duration and preview.
     */
    void onGroupVideoReceived(long transferId, String globalGroupId, String conversationId,
            String replyToContributionId, String peerUri, String fileName, long fileSize, long duration,
            String globalMsgId, String thumbnail, String globalTransId, long partpList, String preview,
            String locationMapUri, long fileState, int isRead, String chatUri, String contributionId,
            String replyTo);

    /**
     * Needs both ids, so the caller must already know the record as well as its transfer.
     */
    void onTransferCancelled(long recordId, long transferId);
}
