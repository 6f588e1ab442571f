package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.system.SysApi;
import com.huawei.sci.SciLog;

final class FileTransferManager$3 extends Thread {
    private FileTransferManager this$0;
    private FileTransferEntry val$entry;

    FileTransferManager$3(FileTransferManager manager, FileTransferEntry fileTransferEntry) {
        this.this$0 = manager;
        this.val$entry = fileTransferEntry;
    }

    @Override
    public final void run() {
        // Stays true for direction 1 only when a compressed file already exists on disk. Other
        // directions keep it true.
        boolean isSupIconMode = true;
        boolean flag = false;
        if (1 == this.val$entry.getTransferDirection()) {
            // With no usable compressed file, one is generated from the full file and its path is
            // stored on the record.
            if (TextUtils.isEmpty(this.val$entry.getCompressPath()) || !SysApi.FileUtils.isFileExist(this.val$entry.getCompressPath())) {
                isSupIconMode = false;
                String compressFile = SysApi.BitmapUtils.createBitMapCompressFile(this.this$0.context, this.val$entry.getFileName());
                MessageDbManager.getInstance().updateTransferCompressedFilename2(this.val$entry.getRecordId(), compressFile);
            }
            this.this$0.logger.debug("onImageTransferCompleted() isSupIconMode:" + isSupIconMode + ",entry.getCompressPath():" + this.val$entry.getCompressPath() + ",file:" + this.val$entry.getFileName());
            SciLog.logQoePrint("ImageShare_downloadOK");
            FileTransferManager fileTransferManager = this.this$0;
            FileTransferEntry fileTransferEntry = this.val$entry;
            // True only when addAfterCompleted is set and the compressed file had to be generated
            // here.
            if (FileTransferManager.addAfterCompleted && !isSupIconMode) {
                flag = true;
            } else {
                flag = false;
            }
            FileTransferManager.access$4700(fileTransferManager, fileTransferEntry, flag, "[Image]", null);
        } else {
            SciLog.logQoePrint("ImageShare_sendOK");
        }
        // Both messages go to the same handler in this order, so listeners hear of completion
        // before the what-1 step runs for the record.
        this.this$0.handler.obtainMessage(2, this.val$entry.getTransferDirection(), 0, Long.valueOf(this.val$entry.getRecordId())).sendToTarget();
        this.this$0.handler.obtainMessage(1, isSupIconMode ? 1 : 0, 0, Long.valueOf(this.val$entry.getRecordId())).sendToTarget();
    }
}
