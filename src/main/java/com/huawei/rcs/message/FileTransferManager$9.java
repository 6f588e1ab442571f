package com.huawei.rcs.message;

/**
 * Carries threadId and recordId into access$4300 when run. The constructor takes threadId first.
 */
final class FileTransferManager$9 implements Runnable {
    private FileTransferManager this$0;
    private long val$recordId;
    private long val$threadId;

    FileTransferManager$9(FileTransferManager manager, long j, long j2) {
        this.this$0 = manager;
        this.val$threadId = j;
        this.val$recordId = j2;
    }

    @Override
    public final void run() {
        FileTransferManager.access$4300(this.this$0, this.val$threadId, this.val$recordId);
    }
}
