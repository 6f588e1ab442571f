/*
 * Dismisses the about screen's alert dialog on the first back key event only; repeats from a held
 * key are ignored.
 */
package com.huawei.rcs.modules.more;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    
    final private ACT_MoreAboutRcs activity;
    
    BackKeyListener(ACT_MoreAboutRcs aboutRcs) {
        activity = aboutRcs;
    }
    
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            activity.alertDialog.dismissDialog();
        }
        // Returns false so the key is not consumed and default handling still runs.
        return false;
    }
    
}
