package com.huawei.rcs.modules.call;

import android.view.View;

class CallVideoSpeakerClickListener implements View.OnClickListener
{
    final ACT_CallVideoCall callActivity;
    
    CallVideoSpeakerClickListener(ACT_CallVideoCall act_callvideocall)
    {
        callActivity = act_callvideocall;
    }
    
    @Override
    public void onClick(View view)
    {
        // Delegates to onVideoConnected; the clicked view is ignored.
        callActivity.onVideoConnected();
    }
}
