/*
 * Back-key handler for the multi-call error dialog: Back dismisses the dialog and clears the
 * owner's reference, and every other key is left to the dialog.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements android.content.DialogInterface.OnKeyListener
{
    final MultiCallMenuItem owner;

    DialogKeyListener(MultiCallMenuItem menuItem)
    {
        super();
        owner = menuItem;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        boolean isKeyProcessed = false;
        // Other keys return false, so the dialog handles them as usual.
        if (KeyEvent.KEYCODE_BACK == keyCode)
        {
            dialog.dismiss();
            // Clearing the field keeps the owner's null checks in line with what is on screen, so
            // the retry and cancel listeners skip a dismiss that has already happened.
            owner.dialog = null;
            isKeyProcessed = true;
        }
        return isKeyProcessed;
    }
}
