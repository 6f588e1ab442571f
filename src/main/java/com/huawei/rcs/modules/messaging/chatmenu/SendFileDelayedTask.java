/*
 * Runnable queued by SendFileDelayedClickListener that saves the owner's selected file, starts an
 * asynchronous send into the conversation of the ACT_MessgingBase context, and opens the broadcast
 * log.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;

class SendFileDelayedTask implements Runnable
{
    final SendFileDelayedClickListener owner;

    SendFileDelayedTask(SendFileDelayedClickListener sendfiledelayedclicklistener)
    {
        super();
        owner = sendfiledelayedclicklistener;
    }

    @Override
    public void run()
    {
        // owner.owner is the MenuFuncMassSendFile; its selectedFileName is replaced by the
        // saveMessageFile result before sendFileAsync reads it.
        owner.owner.selectedFileName = MessageUtil.saveMessageFile(4, owner.owner.selectedFileName);
        owner.owner.sendFileAsync(((ACT_MessgingBase)owner.owner.context).conversation, owner.owner.selectedFileName);
        // The log opens straight after the asynchronous send starts, without waiting for it to
        // finish.
        MassMessageLauncher.openBroadcastLog(owner.owner.context);
    }
}
