/*
 * Runnable that saves the owner file's selected file, sends it into the conversation of the
 * ACT_MessgingBase context and, if a message comes back, marks its IM start and adds it to the
 * chat list.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class ResendMessageTask implements Runnable
{
    final FileDelayedClickListener owner;

    ResendMessageTask(FileDelayedClickListener listener)
    {
        super();
        owner = listener;
    }

    @Override
    public void run()
    {
        // selectedFileName is replaced by what saveMessageFile returns, and that value is the name
        // sent next.
        owner.file.selectedFileName = MessageUtil.saveMessageFile(4, owner.file.selectedFileName);
        Message message = owner.file.sendFileMessage(((ACT_MessgingBase)owner.file.context).conversation, owner.file.selectedFileName);
        
        // When the send returns null, neither the analytics mark nor the chat list update happens.
        if (message != null)
        {
            AnalysisEvents.markImStart(message);
            ChatListController.addNewMessage(message);
        }
    }
}
