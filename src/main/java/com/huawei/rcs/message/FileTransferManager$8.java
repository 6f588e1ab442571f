package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.system.SysApi;

final class FileTransferManager$8 extends Thread {
    private FileTransferManager this$0;
    private FileTransferEntry val$entry;
    private long val$recordId;

    FileTransferManager$8(FileTransferManager manager, FileTransferEntry fileTransferEntry, long j) {
        this.this$0 = manager;
        this.val$entry = fileTransferEntry;
        this.val$recordId = j;
    }

    @Override
    public final void run() {
        boolean isSupIconMode;
        if (TextUtils.isEmpty(this.val$entry.getCompressPath()) || !SysApi.FileUtils.isFileExist(this.val$entry.getCompressPath())) {
            isSupIconMode = false;
        } else {
            isSupIconMode = true;
        }
        // This path also requires autoAccept, which the other media paths do not check.
        boolean z = FileTransferManager.addAfterCompleted && this.this$0.autoAccept && !isSupIconMode;
        if (1 == this.val$entry.getChatType() && 1 == this.val$entry.getTransferDirection()) {
            FileTransferManager.access$4700(this.this$0, this.val$entry, z, "[File]", null);
        }
        this.this$0.logger.debug("onFileTransferCompleted() isNeedAddSmsDB = " + z);
        this.this$0.handler.obtainMessage(2, this.val$entry.getTransferDirection(), 0, Long.valueOf(this.val$recordId)).sendToTarget();
        // The what-1 message is posted only when z is true. Otherwise only the completion message
        // goes out.
        if (z) {
            this.this$0.handler.obtainMessage(1, 0, 0, Long.valueOf(this.val$recordId)).sendToTarget();
        }
    }
}
