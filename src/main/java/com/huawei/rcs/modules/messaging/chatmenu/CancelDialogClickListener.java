/*
 * Cancel button handler for the multi-call error dialog: it dismisses the owner's dialog and sets
 * the owner's reference back to null.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;
import android.view.View.OnClickListener;

class CancelDialogClickListener implements OnClickListener
{
    final MultiCallMenuItem owner;

    CancelDialogClickListener(MultiCallMenuItem menuItem)
    {
        super();
        owner = menuItem;
    }

    @Override
    public void onClick(View view)
    {
        // The null check makes a repeated click do nothing once the dialog is already gone.
        if (owner.dialog != null)
        {
            owner.dialog.dismiss();
            owner.dialog = null;
        }
    }
}
