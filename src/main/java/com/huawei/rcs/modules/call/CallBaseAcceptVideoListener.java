package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.call.CallSession;

class CallBaseAcceptVideoListener implements View.OnClickListener
{
    final FRA_CallBase fragment;
    
    CallBaseAcceptVideoListener(FRA_CallBase callbase)
    {
        fragment = callbase;
    }
    
    @Override
    public void onClick(View view)
    {
        // Accepts the added video only when isCallIdle() returns false; otherwise the
        // click is ignored.
        if (!fragment.isCallIdle())
        {
            CallSession callsession = fragment.callSessionHolder.getCallSession();
            
            callsession.acceptAddVideo();
        }
    }
}
