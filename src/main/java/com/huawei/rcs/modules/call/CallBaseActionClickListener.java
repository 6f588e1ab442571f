package com.huawei.rcs.modules.call;

import android.view.View;

class CallBaseActionClickListener implements View.OnClickListener
{
    final FRA_CallBase fragment;
    
    CallBaseActionClickListener(FRA_CallBase callbase)
    {
        fragment = callbase;
    }
    
    @Override
    public void onClick(View view)
    {
        // Switches to video only when isCallIdle() returns false.
        if (!fragment.isCallIdle())
        {
            FRA_CallBase.requestVideoCall(fragment);
        }
    }
}
