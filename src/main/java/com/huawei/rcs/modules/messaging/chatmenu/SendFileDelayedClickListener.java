/*
 * Confirm handler for a mass file send: it closes the owner's alert dialog, then queues
 * SendFileDelayedTask to do the send.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.os.Handler;
import android.view.View;

class SendFileDelayedClickListener implements android.view.View.OnClickListener
{
    final MenuFuncMassSendFile owner;

    SendFileDelayedClickListener(MenuFuncMassSendFile menufuncmassfile)
    {
        super();
        owner = menufuncmassfile;
    }

    @Override
    public void onClick(View view)
    {
        // The dialog closes first; the send is posted to a Handler on the current thread's looper,
        // so it runs after this click returns.
        owner.alertDialog.dismissDialog();
        (new Handler()).post(new SendFileDelayedTask(this));
    }
}
