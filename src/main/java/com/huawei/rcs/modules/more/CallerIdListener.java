/*
 * Handles the show-my-caller-id switch: it launches the call activity with entity 16 when switched
 * on or 17 when switched off, then saves the new state.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.common.widget.OnStateChangeListener;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

class CallerIdListener implements OnStateChangeListener {
    
    final private ACT_MoreCallSetting activity;
    
    CallerIdListener(ACT_MoreCallSetting moreCallSetting) {
        activity = moreCallSetting;
    }

    @Override
    public void onStateChanged(boolean isOpen) {
        if(isOpen)
        {
            CallLauncher.startCallActivity(activity.activity, new CallEntity(16));
        }
        else
        {
            CallLauncher.startCallActivity(activity.activity, new CallEntity(17));
        }
        // Saved whichever branch ran, in the same preferences file and the same way as the other
        // call-setting listeners.
        PreferencesCache.getPreferences(activity.activity, "com.huawei.rcs.common.APP_RCS").putBoolean("key_show_my_caller_id", isOpen);
    }

}
