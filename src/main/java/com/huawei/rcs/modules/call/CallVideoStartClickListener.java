package com.huawei.rcs.modules.call;

import android.view.View;

class CallVideoStartClickListener implements View.OnClickListener
{
    final ACT_CallVideoCall callActivity;
    
    CallVideoStartClickListener(ACT_CallVideoCall act_callvideocall)
    {
        callActivity = act_callvideocall;
    }
    
    @Override
    public void onClick(View view)
    {
        // Delegates to onVideoAccepted; the clicked view is ignored.
        callActivity.onVideoAccepted();
    }
}
