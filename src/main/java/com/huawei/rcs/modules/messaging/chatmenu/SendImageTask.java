/*
 * Runnable that sends one image path into the conversation of the ACT_MessgingBase context, then
 * opens the broadcast log for the owning MenuFuncMassSendPhoto.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;

class SendImageTask implements Runnable
{
    final MenuFuncMassSendPhoto owner;
    final String path;

    SendImageTask(MenuFuncMassSendPhoto menufuncmassphoto, String s)
    {
        super();
        owner = menufuncmassphoto;
        path = s;
    }

    @Override
    public void run()
    {
        ((ACT_MessgingBase)owner.context).conversation.sendImage(path);
        // The log opens whatever sendImage returned, because its result is not checked.
        MassMessageLauncher.openBroadcastLog(owner.context);
    }
}
