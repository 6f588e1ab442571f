/*
 * Toggle listener that writes the sound switch state to key_request_sound_notify in the
 * com.huawei.rcs.common.APP_RCS preferences. The notify listener resets this key to false each
 * time its own switch changes.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.common.widget.OnStateChangeListener;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

class NewMsgSoundToggleListener implements OnStateChangeListener {

    final ACT_MoreNewMsgReport activity;

    NewMsgSoundToggleListener(ACT_MoreNewMsgReport activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean isChecked) {
        PreferencesCache.getPreferences(activity.activity, "com.huawei.rcs.common.APP_RCS").putBoolean("key_request_sound_notify", isChecked);

    }

}
