/*
 * On click, closes the add-friend dialog of ACT_MoreMayKnown and hands the captured number to
 * XSContactUtil to add it to an existing contact.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.widget.contacts.util.XSContactUtil;

class MayKnownInviteClickListener implements View.OnClickListener {
    final ACT_MoreMayKnown mayKnown;
    final String number;
    
    MayKnownInviteClickListener(ACT_MoreMayKnown act_moremayknown, String s) {
        this.mayKnown = act_moremayknown;
        this.number = s;
    }
    
    @Override
    public void onClick(View v) {
        this.mayKnown.addFriendDialog.dismissDialog();
        XSContactUtil.addToExistingContact(this.mayKnown, this.number, 2);
    }
}
