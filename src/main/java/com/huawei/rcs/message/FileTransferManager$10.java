package com.huawei.rcs.message;

import android.os.Handler;

import java.util.List;

final class FileTransferManager$10 extends Handler {
    private FileTransferManager this$0;

    FileTransferManager$10(FileTransferManager manager) {
        this.this$0 = manager;
    }

    @Override
    public final void handleMessage(android.os.Message msg) {
        boolean z = false;
        long recordId;
        switch (msg.what) {
            case 1:
                // obj must be a Long, and any other type throws ClassCastException.
                recordId = ((Long) msg.obj).longValue();
                // Only arg1 equal to 1 yields true for the third argument. The second argument is
                // always true.
                if (msg.arg1 == 1) {
                    z = true;
                }
                FileTransferManager.access$4500(this.this$0, recordId, true, z);
                return;
            case 2:
                recordId = ((Long) msg.obj).longValue();
                int transferDirection = msg.arg1;
                // Listeners are notified before any other step in this branch.
                for (FileTransferListener listener : (List<FileTransferListener>) FileTransferManager.fileTransferListeners) {
                    listener.onFileTransferCompleted(recordId);
                }
                // arg2 equal to 5 skips the file message lookup and calls access$4200 instead. The
                // location thread posts this value.
                if (msg.arg2 == 5) {
                    FileTransferManager.access$4200(this.this$0, recordId, transferDirection);
                    return;
                }
                FileMessage fileMessage = MessageDbManager.getInstance().getFileMessageByRecordId(recordId);
                // Direction 1 passes 4, and any other direction passes 16.
                if (1 == transferDirection) {
                    FileTransferManager.access$4600(this.this$0, fileMessage, 4);
                    return;
                } else {
                    FileTransferManager.access$4600(this.this$0, fileMessage, 16);
                    return;
                }
            default:
                return;
        }
    }
}
