/*
 * Opens the terms of service screen from the contact manage screen when the view it is set on is
 * tapped, using the activity both as the Intent's context and as the launcher; no result is
 * awaited.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class ContactTermServiceClickListener implements View.OnClickListener {
    final ACT_MoreContactManage contactManage;
    
    ContactTermServiceClickListener(ACT_MoreContactManage act_morecontactmanage) {
        this.contactManage = act_morecontactmanage;
    }
    
    @Override
    public void onClick(View v) {
        Log.d("ACT_UCBaseSettings", "onRestoreClickListener enter");
        // Opens ACT_MoreTermService over the contact manage screen; nothing else happens on this
        // click.
        Intent intent = new Intent(this.contactManage, ACT_MoreTermService.class);
        this.contactManage.startActivity(intent);
    }
}
