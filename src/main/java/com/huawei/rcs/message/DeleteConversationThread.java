/*
 * Runs the cleanup of a deleted conversation on its own thread. It removes the thread's
 * message-extension rows and file-transfer rows through MessageDbManager.resolver. When SciCfg
 * reports SDK version 0, it also deletes the files those transfers referenced.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.Context;

import com.huawei.sci.SciCfg;
import com.huawei.rcs.system.SysApi;

import java.util.ArrayList;
import java.util.Iterator;

final class DeleteConversationThread extends Thread{
    private long id;
    private Context context;

    DeleteConversationThread(long id, Context context) {
        super();
        this.id = id;
        this.context = context;
    }

    @Override
    public final void run() {
        ConversationTable.logger.info("start new thread for delet conversationId = " + this.id);
        int extensionRows = MessageExtTable.deleteByThreadId(MessageDbManager.resolver, this.id);
        if (ConversationTable.logger.isActivated()) {
            ConversationTable.logger.debug("Delete message extension information: conversation Id = " + this.id + ", number of rows = " + extensionRows);
        }
        ContentResolver resolver = MessageDbManager.resolver;
        // The paths must be read before deleteFileTransferByThreadId runs, because they come from
        // the rows that call removes.
        ArrayList filePaths = FileTransferDatabase.getAllFilePathInConversation(resolver, this.id, 1);
        int fileRows = FileTransferDatabase.deleteFileTransferByThreadId(resolver, this.id, 1);
        if (ConversationTable.logger.isActivated()) {
            ConversationTable.logger.debug("Delete file transfer conversation: conversation Id = " + this.id + ", number of rows = " + fileRows);
        }

        // With any other SDK version the files stay on disk, and only the database rows are
        // removed.
        if (SciCfg.getSdkVersion() == 0) {
            Iterator iterator = filePaths.iterator();
            while (iterator.hasNext()) {
                SysApi.FileUtils.deleteFile((String) iterator.next());
            }

        } 
        ConversationTable.logger.info("over new thread for delet conversationId = " + this.id);
    }
}
