/*
 * On the first Back press in the contact-manage dialog, stops the running contact sync and closes
 * the progress dialog.
 */
package com.huawei.rcs.modules.more;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.huawei.rcs.contact_sync.ContactSyncApi;

class ContactManageDialogKeyListener implements DialogInterface.OnKeyListener {
    final ACT_MoreContactManage contactManage;
    
    ContactManageDialogKeyListener(ACT_MoreContactManage act_morecontactmanage) {
        this.contactManage = act_morecontactmanage;
    }
    
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first event of a press, so holding Back does not
        // terminate the sync again on each auto-repeat.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ContactSyncApi.terminateSync(0);
            this.contactManage.progressDialog.dismissDialog();
        }
        // Returning false leaves the key unconsumed, so the dialog still handles Back itself.
        return false;
    }
}
