/*
 * Runnable that sends one file into a conversation together with its preview, then hands the
 * resulting message to the owning listener to append.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;

class FileSendTask implements Runnable {
    final String path;
    final Conversation conversation;
    final FileLongClickListener owner;

    FileSendTask(final FileLongClickListener owner, final String filePath, final Conversation conv) {
        this.owner = owner;
        this.path = filePath;
        this.conversation = conv;
    }

    @Override
    public void run() {
        // The copy runs before the previewExists check; when that check fails the file is not sent
        // and nothing is appended.
        MessageUtil.copyPreviewToSdCard(owner.context);
        if (MessageUtil.previewExists(path)) {
            FileMessage fileMessage = conversation.sendFile(path, MessageUtil.getPreviewPath(path));
            // sendFile may return null, and then no row is added.
            if (fileMessage != null) {
            	owner.appendMessage(fileMessage);
            }
        }
    }
}
