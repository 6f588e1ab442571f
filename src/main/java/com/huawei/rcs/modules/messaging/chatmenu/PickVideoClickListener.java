/*
 * Click handler that only closes the alert dialog of the owning MenuFuncMassPickVideo and sends
 * nothing.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;

class PickVideoClickListener implements android.view.View.OnClickListener
{
    final MenuFuncMassPickVideo owner;

    PickVideoClickListener(MenuFuncMassPickVideo menufuncmassvideo)
    {
        super();
        owner = menufuncmassvideo;
    }

    @Override
    public void onClick(View view)
    {
        owner.alertDialog.dismissDialog();
    }
}
