package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.call.CallSession;

class CallTerminateClickListener implements View.OnClickListener
{
    final FRA_CallBase fragment;
    
    CallTerminateClickListener(FRA_CallBase callbase)
    {
        fragment = callbase;
    }
    
    @Override
    public void onClick(View view)
    {
        // Terminates the current session only when isCallIdle() returns false; otherwise
        // the click does nothing.
        if (!fragment.isCallIdle())
        {
            CallSession callsession = fragment.callSessionHolder.getCallSession();
            callsession.terminate();
        }
    }
}
