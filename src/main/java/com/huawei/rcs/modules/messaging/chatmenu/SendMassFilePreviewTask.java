/*
 * Mass-send counterpart of the preview send. It runs the preview copy step for the owning
 * MenuFuncMassSendFile, checks whether a preview exists for the path, and logs that result. If a
 * preview exists, it sends the file with its preview path and posts any non-null message to
 * PostMassFileMessageTask on the activity's handler.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;

class SendMassFilePreviewTask implements Runnable
{
    final Conversation conversation;
    final MenuFuncMassSendFile menuFunc;
    final String path;

    SendMassFilePreviewTask(MenuFuncMassSendFile menufuncmassfile, String s, Conversation conversation1)
    {
        super();
        menuFunc = menufuncmassfile;
        path = s;
        conversation = conversation1;
    }

    @Override
    public void run()
    {
        MessageUtil.copyPreviewToSdCard(menuFunc.context);
        boolean flag = MessageUtil.previewExists(path);
        LogApi.d(menuFunc.logTag, (new StringBuilder()).append("sendFileOnPreviewNotExists() isPreviewExists = ").append(flag).toString());
        // When no preview exists for the path, the send is skipped entirely and only the debug
        // line records it.
        if (flag)
        {
            FileMessage filemsg = conversation.sendFile(path, MessageUtil.getPreviewPath(path));
            // A null message from sendFile posts nothing, so nothing reaches the chat list.
            if (filemsg != null)
            {
                ((ACT_MessgingBase)menuFunc.context).handler.post(new PostMassFileMessageTask(this, filemsg));
            }
        }
    }
}
