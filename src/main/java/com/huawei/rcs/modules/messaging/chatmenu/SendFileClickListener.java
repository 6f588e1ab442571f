/*
 * Click handler that only closes the alert dialog of the owning MenuFuncMassSendFile; nothing is
 * sent.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;

class SendFileClickListener implements android.view.View.OnClickListener
{
    final MenuFuncMassSendFile owner;

    SendFileClickListener(MenuFuncMassSendFile menufuncmassfile)
    {
        super();
        owner = menufuncmassfile;
    }

    @Override
    public void onClick(View view)
    {
        owner.alertDialog.dismissDialog();
    }
}
