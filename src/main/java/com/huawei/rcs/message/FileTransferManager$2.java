package com.huawei.rcs.message;

final class FileTransferManager$2 implements ResultCallback {
    private FileTransferManager this$0;

    FileTransferManager$2(FileTransferManager manager) {
        this.this$0 = manager;
    }

    @Override
    public final void onResult(int status, long index, long bytes, Object data) {
        FileTransferEntry entry;
        switch (status) {
            case 2:
                // The cast assumes data is a String, and any other type throws ClassCastException.
                this.this$0.logger.debug("STATUS_SINGLE_FILE_SEND_FAIL globalTransId =" + ((String) data));
                entry = MessageDbManager.getInstance().getFileTransferEntryByGlobalMsg((String) data);
                // An unknown global id yields null, and the failure is dropped without further
                // action.
                if (entry != null) {
                    // Single and group send failures are handled the same way: access$4800 with 7,
                    // then access$4600 with 64 on what access$4100 builds from the entry.
                    FileTransferManager.access$4800(this.this$0, entry, 7);
                    FileTransferManager.access$4600(this.this$0, FileTransferManager.access$4100(this.this$0, entry), 64);
                    this.this$0.logger.debug("STATUS_SINGLE_FILE_SEND_FAIL recordId = " + entry.getRecordId() + ", transferId =" + entry.getTransferId());
                    return;
                }
                return;
            case 4:
                this.this$0.logger.debug("STATUS_GROUP_FILE_SEND_FAIL globalTransId =" + ((String) data));
                entry = MessageDbManager.getInstance().getFileTransferEntryByGlobalMsg((String) data);
                if (entry != null) {
                    FileTransferManager.access$4800(this.this$0, entry, 7);
                    FileTransferManager.access$4600(this.this$0, FileTransferManager.access$4100(this.this$0, entry), 64);
                    this.this$0.logger.debug("STATUS_GROUP_FILE_SEND_FAIL recordId = " + entry.getRecordId() + ", transferId =" + entry.getTransferId());
                    return;
                }
                return;
            case 7:
                entry = (FileTransferEntry) data;
                if (entry == null) {
                    this.this$0.logger.debug("CMD_SINGLE_RESEND_FILE null == fileTransferEntry");
                    return;
                }
                // A single-chat resend is dispatched again through updateFileTransferType with the
                // entry's stored details.
                this.this$0.updateFileTransferType(entry.getRecordId(), entry.getPeerUri(), entry.getFileName(), entry.getCompressPath(), entry.getDuration(), entry.getFileType());
                this.this$0.logger.debug("CMD_SINGLE_RESEND_FILE reSendFileMsg PeerUri=" + entry.getPeerUri() + ",Filename=" + entry.getFileName() + ",RecordId=" + entry.getRecordId() + ",Filetype=" + entry.getFileType() + ",Duration=" + entry.getDuration() + ",CompressPath=" + entry.getCompressPath());
                return;
            case 9:
                entry = (FileTransferEntry) data;
                if (entry == null) {
                    this.this$0.logger.debug("CMD_GROUP_RESEND_FILE null == fileTransferEntry");
                    return;
                }
                ChatGroupInfo groupInfo = MessageDbManager.getInstance().getChatGroupEntryByThreadId(entry.getThreadId());
                // The resend type is computed before the group lookup, so it is computed even when
                // that lookup returns null.
                int reSendType = FileTransferManager.access$3800(this.this$0, entry.getFileType());
                // Without group info there is nothing to resend to, so the branch stops after
                // logging.
                if (groupInfo == null) {
                    this.this$0.logger.debug("CMD_GROUP_RESEND_FILE null == entry");
                    return;
                }
                FileTransferManager.access$3900(this.this$0, groupInfo, entry.getRecordId(), entry.getFileName(), reSendType, entry.getDuration(), entry.getGlobalTransId(), entry.getCompressPath(), entry.getSenderName(), entry.getSenderNumber());
                this.this$0.logger.debug("reSendGroupFile groupthreadid=" + entry.getThreadId() + ",Filename=" + entry.getFileName() + ",globaltransferid=" + entry.getGlobalTransId() + ",RecordId=" + entry.getRecordId() + ",SciFileType=" + reSendType + ",Duration=" + entry.getDuration() + ",CompressPath=" + entry.getCompressPath());
                return;
            default:
                return;
        }
    }
}
