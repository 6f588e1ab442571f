package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.system.SysApi;

final class FileTransferManager$4 extends Thread {
    private FileTransferManager this$0;
    private FileTransferEntry val$entry;

    FileTransferManager$4(FileTransferManager manager, FileTransferEntry fileTransferEntry) {
        this.this$0 = manager;
        this.val$entry = fileTransferEntry;
    }

    @Override
    public final void run() {
        // Same meaning as in the image path: for direction 1 it becomes false once a thumbnail has
        // to be generated.
        boolean isSupIconMode = true;
        boolean z = false;
        if (1 == this.val$entry.getTransferDirection()) {
            if (TextUtils.isEmpty(this.val$entry.getCompressPath()) || !SysApi.FileUtils.isFileExist(this.val$entry.getCompressPath())) {
                isSupIconMode = false;
                Object[] bmArray = FileTransferManager.getVideoImageAndDuration2(this.this$0.context, this.val$entry.getFileName());
                // A null first element becomes an empty string, so the stored thumbnail path is
                // never null.
                String videoThumbPath = bmArray[0] != null ? (String) bmArray[0] : "";
                MessageDbManager.getInstance().updateTransferCompressedFilename2(this.val$entry.getRecordId(), videoThumbPath);
            }
            // Only chat type 1 reaches access$4700 here, while the image path calls it for any
            // chat type.
            if (1 == this.val$entry.getChatType()) {
                FileTransferManager fileTransferManager = this.this$0;
                FileTransferEntry fileTransferEntry = this.val$entry;
                if (FileTransferManager.addAfterCompleted && !isSupIconMode) {
                    z = true;
                }
                FileTransferManager.access$4700(fileTransferManager, fileTransferEntry, z, "[Video]", null);
            }
        }
        // Completion is posted before the what-1 message for the record, as in the other media
        // paths.
        this.this$0.handler.obtainMessage(2, this.val$entry.getTransferDirection(), 0, Long.valueOf(this.val$entry.getRecordId())).sendToTarget();
        this.this$0.handler.obtainMessage(1, isSupIconMode ? 1 : 0, 0, Long.valueOf(this.val$entry.getRecordId())).sendToTarget();
    }
}
