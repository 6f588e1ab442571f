/*
 * Keeps a reference to ACT_CallVideoCall so that a click on the bound mute control reaches the
 * activity's onMuteClick.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallVideoMuteClickListener implements View.OnClickListener
{
    final ACT_CallVideoCall callActivity;
    
    CallVideoMuteClickListener(ACT_CallVideoCall act_callvideocall)
    {
        callActivity = act_callvideocall;
    }
    
    @Override
    public void onClick(View view)
    {
        // Delegates to onMuteClick; the clicked view is ignored.
        callActivity.onMuteClick();
    }
}
