/*
 * SendFilePreviewTask posts this to the activity's handler after a file message is sent; it marks
 * the message's IM start for analytics and then adds it to the chat list.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class PostFileMessageTask implements Runnable
{
    final SendFilePreviewTask sendTask;
    final Message message;

    PostFileMessageTask(SendFilePreviewTask sendfilepreviewtask, Message message)
    {
        super();
        this.sendTask = sendfilepreviewtask;
        this.message = message;
    }

    @Override
    public void run()
    {
        AnalysisEvents.markImStart(message);
        ChatListController.addNewMessage(message);
    }
}
