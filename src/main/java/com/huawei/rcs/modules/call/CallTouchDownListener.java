/*
 * Reacts to the touch-down event on the video call screen by toggling its bottom panels and the
 * camera switch layout.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

class CallTouchDownListener implements IntentListener
{
    final ACT_CallVideoCall callActivity;
    
    CallTouchDownListener(ACT_CallVideoCall act_callvideocall)
    {
        callActivity = act_callvideocall;
    }
    
    @Override
    public void onIntent(Intent intent)
    {
        // Ignores other actions, a missing outgoing-call menu, and any touch while that menu's
        // dial keyboard is shown.
        if (("com.huawei.rcs.modules.call.biz.BIZ_Call.EVENT_TOUCH_DOWN".equals(intent.getAction())) && (callActivity.outgoingCallMenuFragment != null) && (!callActivity.outgoingCallMenuFragment.isDialKeyboardShown()))
        {
            callActivity.toggleBottomPanels();
            callActivity.videoCallFragment.getVideoView().toggleCameraSwitchLayout();
        }
    }
}
