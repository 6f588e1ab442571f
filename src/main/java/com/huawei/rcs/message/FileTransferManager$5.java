package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.utils.MessageUtil;

final class FileTransferManager$5 extends Thread {
    private FileTransferManager this$0;
    private FileTransferEntry val$entry;

    FileTransferManager$5(FileTransferManager manager, FileTransferEntry fileTransferEntry) {
        this.this$0 = manager;
        this.val$entry = fileTransferEntry;
    }

    @Override
    public final void run() {
        boolean z = false;
        // No compressed file is generated on this path. The flag only records whether one already
        // exists.
        boolean isSupIconMode = !TextUtils.isEmpty(this.val$entry.getCompressPath()) && SysApi.FileUtils.isFileExist(this.val$entry.getCompressPath());
        if (1 == this.val$entry.getTransferDirection()) {
            VCardEntry vCardEntry = MessageUtil.readVCard(this.val$entry.getFileName());
            LogApi.d("IM_FileTransferManager", "onVCardTransferCompleted vCardEntry:" + vCardEntry + ", chatType:" + this.val$entry.getChatType());
            // An unreadable vCard returns before either handler message is posted, so no listener
            // is told of this completion.
            if (vCardEntry == null) {
                return;
            }
            // Chat type 2 stores the vCard text on the record. Other chat types pass the text to
            // access$4700 as its last argument.
            if (2 == this.val$entry.getChatType()) {
                MessageDbManager.getInstance().saveFileTransferIdWithStr(this.val$entry.getRecordId(), this.val$entry.getMessageId(), vCardEntry.toString(), this.val$entry.getChatType());
            } else {
                FileTransferManager fileTransferManager = this.this$0;
                FileTransferEntry fileTransferEntry = this.val$entry;
                if (FileTransferManager.addAfterCompleted && !isSupIconMode) {
                    z = true;
                }
                FileTransferManager.access$4700(fileTransferManager, fileTransferEntry, z, "[vCard]", vCardEntry.toString());
            }
        }
        this.this$0.handler.obtainMessage(2, this.val$entry.getTransferDirection(), 0, Long.valueOf(this.val$entry.getRecordId())).sendToTarget();
        this.this$0.handler.obtainMessage(1, isSupIconMode ? 1 : 0, 0, Long.valueOf(this.val$entry.getRecordId())).sendToTarget();
    }
}
