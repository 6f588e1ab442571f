/*
 * Click handler that dismisses the about screen's alert dialog; it ignores the clicked view, so it
 * can serve any button.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    
    final private ACT_MoreAboutRcs activity;
    
    DialogDismissClickListener(ACT_MoreAboutRcs aboutRcs) {
        activity = aboutRcs;
    }

    @Override
    public void onClick(View arg0) {
        activity.alertDialog.dismissDialog();
    }

}
