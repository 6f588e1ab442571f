package com.huawei.rcs.message;

import com.huawei.rcs.log.LogApi;
import com.huawei.sci.SciShare;

final class FileTransferManager$6 extends Thread {
    private FileTransferManager this$0;
    private FileTransferEntry val$entry;

    FileTransferManager$6(FileTransferManager manager, FileTransferEntry fileTransferEntry) {
        this.this$0 = manager;
        this.val$entry = fileTransferEntry;
    }

    @Override
    public final void run() {
        if (1 == this.val$entry.getTransferDirection()) {
            // One-element arrays act as out-parameters filled by readRcsLocFile.
            String[] latArray = new String[1];
            String[] lonArray = new String[1];
            String[] descArray = new String[1];
            String[] labelArray = new String[1];
            LogApi.d("IM_FileTransferManager", "onLocationTransferCompleted FileName:" + this.val$entry.getFileName());
            SciShare.readRcsLocFile(latArray, lonArray, descArray, labelArray, this.val$entry.getFileName());
            LogApi.d("IM_FileTransferManager", "onLocationTransferCompleted longitude:" + lonArray[0]);
            String json = Conversation.getTextLocationJson(latArray[0], lonArray[0], descArray[0], labelArray[0]);
            // A null json returns early and skips both handler messages.
            if (json == null) {
                return;
            }
            // Always passes true, whatever addAfterCompleted holds.
            FileTransferManager.access$4700(this.this$0, this.val$entry, true, "[Location]", json);
        }
        // arg2 5 routes the handler to access$4200. The what-1 message below always carries arg1
        // 1.
        this.this$0.handler.obtainMessage(2, this.val$entry.getTransferDirection(), 5, Long.valueOf(this.val$entry.getRecordId())).sendToTarget();
        this.this$0.handler.obtainMessage(1, 1, 0, Long.valueOf(this.val$entry.getRecordId())).sendToTarget();
    }
}
