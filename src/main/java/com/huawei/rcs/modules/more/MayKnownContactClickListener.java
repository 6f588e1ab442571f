/*
 * Handles a click on a suggested contact in ACT_MoreMayKnown, using the recommendation, number and
 * photo captured at construction. It closes the add-friend dialog and opens the new-contact flow
 * of XSContactUtil with the photo, display name and number.
 */
package com.huawei.rcs.modules.more;

import android.graphics.Bitmap;
import android.view.View;

import com.huawei.rcs.contact.Recommend;
import com.huawei.xs.widget.contacts.util.XSContactUtil;

class MayKnownContactClickListener implements View.OnClickListener {
    final ACT_MoreMayKnown mayKnown;
    final Recommend recommend;
    final String number;
    final Bitmap photo;
    
    MayKnownContactClickListener(ACT_MoreMayKnown act_moremayknown, Recommend recommend, String s, Bitmap bitmap) {
        this.mayKnown = act_moremayknown;
        this.recommend = recommend;
        this.number = s;
        this.photo = bitmap;
    }
    
    @Override
    public void onClick(View v) {
        this.mayKnown.addFriendDialog.dismissDialog();
        String name = this.recommend.getDisplayname();
        // A display name that only repeats the number is not passed on
        if(name != null && name.trim().equals(this.number)) {
            // Example: the name " 13800 " with the number "13800" matches after trim, so null is
            // passed; the name "Ann" is kept. Only the name is trimmed, so a number with spaces
            // never matches.
            name = null;
        }
        
        XSContactUtil.addNewContact(this.mayKnown, this.photo, name, this.number, 1);
    }
}
