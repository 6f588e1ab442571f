/*
 * Routes the contacts main title bar. A title tap opens the owner's filter popup, and the right
 * button starts adding a contact, then resets the contact list state. The left button does
 * nothing.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;
import com.huawei.xs.widget.contacts.util.XSContactUtil;

/**
 * <主界面TitleBar事件监听>
 */
class MainHeaderListener implements TitlebarClickListener
{
    final FRA_ContactsMain owner;

    MainHeaderListener(FRA_ContactsMain owner)
    {
        this.owner = owner;
    }

    @Override
    public void onTitleClick(View view)
    {
        owner.showFilterPopup();
    }

    @Override
    public void onRightButtonClick(View view)
    {
        XSContactUtil.startAddContact(owner.context);
        owner.contactList.resetState();
    }

    @Override
    public void onLeftButtonClick(View view)
    {
    }
}
