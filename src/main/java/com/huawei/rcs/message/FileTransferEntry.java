/*
 * Mutable holder for one file transfer's data: its record, message, transfer and thread ids, file
 * name, size, type and paths, sender and peer details, progress, state and direction. Setters
 * store values unchecked, so unset fields stay 0 or null. Identity depends only on recordId:
 * equals and hashCode ignore every other field, so one entry can be updated in place and still
 * match the same entry in hash-based collections. toString prints a subset of the fields for
 * logging.
 */
package com.huawei.rcs.message;

import android.content.Context;

public final class FileTransferEntry {
    private int chatType;
    private String compressPath;
    private String contactNumber;
    private String displayName;
    private int duration;
    private String extra;
    private String fileName;
    private long fileSize;
    private String fileType;
    private String globalTransId;
    private String mimeType;
    private long progress;
    private String senderName;
    private String senderNumber;
    private long threadId;
    private int transferType;
    private long validity;
    private long messageId;
    private long transferId;
    /**
     * The identity key used by equals and hashCode; the listener callbacks also pass transfers by
     * this id.
     */
    private long recordId;
    private String peerUri;
    private String caption;
    private String downloadUrl;
    private String sourcePath;
    private int transferDirection;
    private int state;

    public FileTransferEntry() {
    }

    /**
     * The context argument is ignored, so this builds the same empty entry as the no-argument
     * constructor.
     */
    public FileTransferEntry(Context context) {
    }

    /**
     * Like every setter here, stores the value as given with no range or null checks.
     */
    public final void setTransferId(long transferId) {
        this.transferId = transferId;
    }

    public final void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public final void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public final void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setProgress(long progress) {
        this.progress = progress;
    }

    public final void setPeerUri(String peerUri) {
        this.peerUri = peerUri;
    }

    public final void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }

    public final void setTransferDirection(int transferDirection) {
        this.transferDirection = transferDirection;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public final void setState(int state) {
        this.state = state;
    }

    /**
     * The parameter name differs from the field, but it sets transferType the same way.
     */
    public final void setTransferType(int type) {
        this.transferType = type;
    }

    public final void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public final void setSenderNumber(String senderNumber) {
        this.senderNumber = senderNumber;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public final void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void setGlobalTransId(String globalTransId) {
        this.globalTransId = globalTransId;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final void setValidity(long validity) {
        this.validity = validity;
    }

    public final long getTransferId() {
        return this.transferId;
    }

    public final long getMessageId() {
        return this.messageId;
    }

    public final long getRecordId() {
        return this.recordId;
    }

    public final long getThreadId() {
        return this.threadId;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final long getProgress() {
        return this.progress;
    }

    public final String getPeerUri() {
        return this.peerUri;
    }

    public final String getFileType() {
        return this.fileType;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final int getTransferDirection() {
        return this.transferDirection;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final int getChatType() {
        return this.chatType;
    }

    public final int getState() {
        return this.state;
    }

    public final int getTransferType() {
        return this.transferType;
    }

    public final String getSenderName() {
        return this.senderName;
    }

    public final String getSenderNumber() {
        return this.senderNumber;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getContactNumber() {
        return this.contactNumber;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getSourcePath() {
        return this.sourcePath;
    }

    public final String getCompressPath() {
        return this.compressPath;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getGlobalTransId() {
        return this.globalTransId;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final long getValidity() {
        return this.validity;
    }

    @Override
    public final boolean equals(Object obj) {
        // Defaults to true so that comparing an entry with itself succeeds without checking any
        // fields.
        boolean flag = true;
        if (obj != this) {
            // instanceof is false for null, so null and other types are never equal to an entry.
            if (!(obj instanceof FileTransferEntry)) {
                flag = false;
            } else {
                FileTransferEntry fileTransferEntry = (FileTransferEntry) obj;
                // Only recordId is compared, so two entries with the same recordId but different
                // progress or state are equal.
                if (this.recordId != fileTransferEntry.recordId) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * XOR-ing the high 32 bits into the low 32 bits keeps both halves of the long in the result,
     * e.g. recordId 4294967298 (2^32 + 2) gives 1 ^ 2 = 3 after the cast to int.
     */
    @Override
    public final int hashCode() {
        // Derived from recordId, the only field equals compares.
        return (int) (this.recordId ^ (this.recordId >>> 32));
    }

    /**
     * Includes ids, file name, size, progress, URL, validity and transfer type; sender, peer and
     * path fields are left out.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FileTransferEntry: recordId=");
        sb.append(this.recordId);
        sb.append("; threadId=");
        sb.append(this.threadId);
        sb.append("; transferId=");
        sb.append(this.transferId);
        sb.append("; filename=");
        sb.append(this.fileName);
        sb.append("; filesize=");
        sb.append(this.fileSize);
        sb.append(";progress=");
        sb.append(this.progress);
        sb.append("; downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(";validity=");
        sb.append(this.validity);
        sb.append("; transferType=");
        sb.append(this.transferType);
        return sb.toString();
    }
}
