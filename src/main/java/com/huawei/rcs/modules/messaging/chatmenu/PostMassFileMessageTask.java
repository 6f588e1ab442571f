/*
 * SendMassFilePreviewTask posts this to the activity's handler once its file message exists; it
 * records the IM start for analytics and then appends the message to the chat list.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class PostMassFileMessageTask implements Runnable
{
    final SendMassFilePreviewTask sendTask;
    final Message message;

    PostMassFileMessageTask(SendMassFilePreviewTask sendmassfilepreviewtask, Message message)
    {
        super();
        this.sendTask = sendmassfilepreviewtask;
        this.message = message;
    }

    @Override
    public void run()
    {
        AnalysisEvents.markImStart(message);
        ChatListController.addNewMessage(message);
    }
}
