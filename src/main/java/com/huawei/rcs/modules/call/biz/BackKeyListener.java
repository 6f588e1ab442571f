/*
 * Closes a CallLauncher dialog when Back is pressed and clears CallLauncher.dialog so a later
 * dismissDialog does nothing; any other key is left unconsumed.
 */
package com.huawei.rcs.modules.call.biz;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean consumedKey = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            dialog.dismiss();
            CallLauncher.dialog = null;
            consumedKey = true;
        }
        return consumedKey;
    }
}
