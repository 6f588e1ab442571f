/*
 * Persists the exhibition-mode switch as the is_exhibition_mode boolean in the shared app
 * preferences; unlike the call-waiting and caller-id listeners, it launches no call activity.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.common.widget.OnStateChangeListener;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

class ExhibitionModeListener implements OnStateChangeListener {
    
    final private ACT_MoreCallSetting activity;
    
    ExhibitionModeListener(ACT_MoreCallSetting moreCallSetting) {
        activity = moreCallSetting;
    }

    @Override
    public void onStateChanged(boolean isOpen) {
        PreferencesCache.getPreferences(activity.activity, "com.huawei.rcs.common.APP_RCS").putBoolean("is_exhibition_mode", isOpen);
    }

}
