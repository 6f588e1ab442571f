/*
 * Handles the switch-to-audio control of a call fragment by passing the fragment and the
 * CallSession read from its callSessionHolder at click time to FRA_CallBase.requestAudioCall.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.call.CallSession;

class CallBaseSwitchToAudioListener implements View.OnClickListener
{
    final FRA_CallBase fragment;
    
    CallBaseSwitchToAudioListener(FRA_CallBase callbase)
    {
        fragment = callbase;
    }
    
    @Override
    public void onClick(View view)
    {
        // Switches the session to audio only when isCallIdle() returns false; otherwise
        // the click is ignored.
        if (!fragment.isCallIdle())
        {
            CallSession callsession = fragment.callSessionHolder.getCallSession();
            
            FRA_CallBase.requestAudioCall(fragment, callsession);
        }
    }
}
