/*
 * Handles the reject-video control of a call fragment by passing the fragment and its current
 * CallSession to FRA_CallBase.requestRejectVideo. The session is read from callSessionHolder at
 * click time, so the one current then is used.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.call.CallSession;

class CallBaseRejectVideoListener implements View.OnClickListener
{
    final FRA_CallBase fragment;
    
    CallBaseRejectVideoListener(FRA_CallBase callbase)
    {
        fragment = callbase;
    }
    
    @Override
    public void onClick(View view)
    {
        // Calls rejectToIncoming with the current session only when isCallIdle() returns
        // false; otherwise nothing happens.
        if (!fragment.isCallIdle())
        {
            CallSession callsession = fragment.callSessionHolder.getCallSession();
            
            FRA_CallBase.requestRejectVideo(fragment, callsession);
        }
    }
}
