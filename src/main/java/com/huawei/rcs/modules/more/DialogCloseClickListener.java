/*
 * Click handler that closes the about screen's alert dialog through its dismissDialog call,
 * whatever view was clicked.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
    
    final private ACT_MoreAboutRcs activity;
    
    DialogCloseClickListener(ACT_MoreAboutRcs aboutRcs) {
        activity = aboutRcs;
    }
    
    @Override
    public void onClick(View arg0) {
        activity.alertDialog.dismissDialog();
    }
    
}
