/*
 * Reacts to the call-waiting switch by launching the call activity with a call entity chosen by
 * the new state, then stores that state in the shared app preferences.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.common.widget.OnStateChangeListener;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

class CallWaitingListener implements OnStateChangeListener {
    
    final private ACT_MoreCallSetting activity;
    
    CallWaitingListener(ACT_MoreCallSetting moreCallSetting) {
        activity = moreCallSetting;
    }

    @Override
    public void onStateChanged(boolean isOpen) {
        if(isOpen)//打开呼叫等待
        {
            CallLauncher.startCallActivity(activity.activity, new CallEntity(0));
        }
        else//关闭呼叫等待
        {
             CallLauncher.startCallActivity(activity, new CallEntity(1));
        }
        // Written in both branches after the launch, so the stored flag always mirrors the last
        // switch position.
        PreferencesCache.getPreferences(activity.activity, "com.huawei.rcs.common.APP_RCS").putBoolean("key_call_waiting", isOpen);
    }

}
