package com.huawei.rcs.message;

/**
 * Carries thread id, record id, chat type and transfer state into access$4400 when run. The values
 * are fixed at construction.
 */
final class FileTransferManager$1 implements Runnable {
    private FileTransferManager this$0;
    private int val$chatType;
    private long val$recordId;
    private long val$threadId;
    private int val$transferState;

    /**
     * Argument order is threadId first, then recordId.
     */
    FileTransferManager$1(FileTransferManager manager, long j, long j2, int i, int i2) {
        this.this$0 = manager;
        this.val$threadId = j;
        this.val$recordId = j2;
        this.val$chatType = i;
        this.val$transferState = i2;
    }

    @Override
    public final void run() {
        FileTransferManager.access$4400(this.this$0, this.val$threadId, this.val$recordId, this.val$chatType, this.val$transferState);
    }
}
