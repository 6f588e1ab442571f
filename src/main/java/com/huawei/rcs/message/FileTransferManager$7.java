package com.huawei.rcs.message;

final class FileTransferManager$7 extends Thread {
    private FileTransferManager this$0;
    private FileTransferEntry val$entry;
    private long val$recordId;

    FileTransferManager$7(FileTransferManager manager, FileTransferEntry fileTransferEntry, long j) {
        this.this$0 = manager;
        this.val$entry = fileTransferEntry;
        this.val$recordId = j;
    }

    @Override
    public final void run() {
        // Only chat type 1 with direction 1 is passed on, and addAfterCompleted is passed as it
        // stands.
        if (1 == this.val$entry.getChatType() && 1 == this.val$entry.getTransferDirection()) {
            FileTransferManager.access$4700(this.this$0, this.val$entry, FileTransferManager.addAfterCompleted, "[Voice message]", null);
        }
        this.this$0.handler.obtainMessage(2, this.val$entry.getTransferDirection(), 0, Long.valueOf(this.val$recordId)).sendToTarget();
        // arg1 is always 0 here, so the handler passes false as its third argument.
        this.this$0.handler.obtainMessage(1, 0, 0, Long.valueOf(this.val$recordId)).sendToTarget();
    }
}
