/*
 * Opens a chat for the owning FRA_ContactsMain's servicesNumber when clicked, using the owner's
 * context; while that number is null the click does nothing at all.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.modules.messaging.ACT_MessagingChat;

/**
 * <打开聊天事件监听>
 */
class ChatOpenClickListener implements View.OnClickListener
{
    final FRA_ContactsMain owner;

    ChatOpenClickListener(FRA_ContactsMain owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        if (null != owner.servicesNumber)
        {
            ACT_MessagingChat.launchFromNumber(owner.context, owner.servicesNumber);
        }
    }

}
