/*
 * Runnable that saves the owner's selected video, sends it into the conversation of the
 * ACT_MessgingBase context and, when a message is returned, opens the broadcast log and marks its
 * IM start.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class SendVideoTask implements Runnable
{
    final MenuFuncMassPickVideo owner;

    SendVideoTask(MenuFuncMassPickVideo menufuncmassvideo)
    {
        super();
        owner = menufuncmassvideo;
    }

    @Override
    public void run()
    {
        // selectedFileName is replaced by the value saveMessageFile returns, and sendVideo uses
        // that new value.
        owner.selectedFileName = MessageUtil.saveMessageFile(7, owner.selectedFileName);
        VideoMessage msg = ((ACT_MessgingBase)owner.context).conversation.sendVideo(owner.selectedFileName);
        
        // A null message skips both the broadcast log and the analytics mark.
        if (msg != null)
        {
            MassMessageLauncher.openBroadcastLog(owner.context);
            AnalysisEvents.markImStart(msg);
        }
    }
}
