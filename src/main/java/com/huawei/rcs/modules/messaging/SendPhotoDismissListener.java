/*
 * Runs when a popup window is dismissed: logs the dismissal and writes false under the
 * is_allowed_show_latest_photo key in the app's preference store.
 */
package com.huawei.rcs.modules.messaging;

import android.widget.PopupWindow;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

class SendPhotoDismissListener implements PopupWindow.OnDismissListener {
    final ACT_MessgingBase activity;

    SendPhotoDismissListener(ACT_MessgingBase activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        LogApi.d(this.activity.logTag, "sendLatestPhotoDismissListener");
        PreferencesCache.getPreferences(this.activity.activity, "com.huawei.rcs.common.APP_RCS").putBoolean("is_allowed_show_latest_photo", false);
    }
}
