/*
 * Toggle listener for the new-message notification switch. It stores the switch state under
 * key_request_notify in the app preferences and shows or hides the notice layouts to match.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.common.widget.OnStateChangeListener;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

class NewMsgNotifyToggleListener implements OnStateChangeListener {

    final ACT_MoreNewMsgReport activity;

    NewMsgNotifyToggleListener(ACT_MoreNewMsgReport activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean isChecked) {
        PreferencesCache.getPreferences(activity.activity, "com.huawei.rcs.common.APP_RCS").putBoolean("key_request_notify", isChecked);
        // Sound and vibrate are reset to false on every change, whichever way the switch moved, so
        // turning notification back on always starts with both off.
        PreferencesCache.getPreferences(activity.activity, "com.huawei.rcs.common.APP_RCS").putBoolean("key_request_sound_notify", false);
        PreferencesCache.getPreferences(activity.activity, "com.huawei.rcs.common.APP_RCS").putBoolean("key_request_vibrate_notify", false);
        if (isChecked) {
            activity.setNoticeLayoutsVisible(true);
        } else {
            activity.setNoticeLayoutsVisible(false);
        }
    }

}
