/*
 * Passes each orientation change reported through RotationCallback to
 * ACT_CallVideoCall.requestRotation, together with the owning activity.
 */
package com.huawei.rcs.modules.call;

import com.huawei.xs.widget.base.service.RotationCallback;

class CallVideoEventListener implements RotationCallback
{
    final ACT_CallVideoCall callActivity;
    
    CallVideoEventListener(ACT_CallVideoCall act_callvideocall)
    {
        callActivity = act_callvideocall;
    }
    
    @Override
    public void onRotation(int orientation)
    {
        ACT_CallVideoCall.requestRotation(callActivity, orientation);
    }
}
