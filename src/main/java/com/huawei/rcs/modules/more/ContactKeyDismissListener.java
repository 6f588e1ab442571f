/*
 * Closes the contact-management progress dialog on the first event of a Back key press, ignoring
 * auto-repeat events.
 */
package com.huawei.rcs.modules.more;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ContactKeyDismissListener implements DialogInterface.OnKeyListener
{
    final ACT_MoreContactManage contactManage;
    ContactKeyDismissListener(ACT_MoreContactManage manage)
    {
        contactManage = manage;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            contactManage.progressDialog.dismissDialog();
        }

        // Returning false leaves the key unconsumed, so the dialog's own Back handling still runs
        // after the dismissal.
        return false;
    }
}
