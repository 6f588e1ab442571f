/*
 * Content observer that reloads the detail screen's contact whenever the watched content changes;
 * the handler passed in sets the thread onChange runs on.
 */
package com.huawei.rcs.modules.call;

import android.database.ContentObserver;
import android.os.Handler;

class CallLogDetailContentObserver extends ContentObserver {

    final ACT_CallLogDetail detail;

    CallLogDetailContentObserver(ACT_CallLogDetail act, Handler handler) {
        super(handler);
        this.detail = act;
    }

    @Override
    public void onChange(boolean selfChange) {
        // selfChange is ignored, so changes made by this screen also trigger a reload.
        detail.loadContact();
    }
}
