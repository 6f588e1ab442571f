/*
 * Continue button handler for the multi-call error dialog: it dismisses the dialog, clears the
 * owner's reference, then calls the group members.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;
import android.view.View.OnClickListener;

class RetryCallClickListener implements OnClickListener
{
    final MultiCallMenuItem owner;

    RetryCallClickListener(MultiCallMenuItem menuItem)
    {
        super();
        owner = menuItem;
    }

    @Override
    public void onClick(View view)
    {
        if (owner.dialog != null)
        {
            owner.dialog.dismiss();
            owner.dialog = null;
        }
        // This runs even when no dialog was set, so the call goes ahead either way.
        owner.callGroupMembers();
    }
}
