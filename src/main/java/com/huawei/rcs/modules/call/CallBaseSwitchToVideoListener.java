/*
 * Forwards clicks to FRA_CallBase.requestVideoCall for the stored fragment. Unlike the audio
 * switch, it fetches no CallSession and passes only the fragment.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallBaseSwitchToVideoListener implements View.OnClickListener
{
    final FRA_CallBase fragment;
    
    CallBaseSwitchToVideoListener(FRA_CallBase callbase)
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
