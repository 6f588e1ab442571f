package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.call.CallSession;

class CallBaseSessionClickListener implements View.OnClickListener
{
    final FRA_CallBase fragment;
    
    CallBaseSessionClickListener(FRA_CallBase callbase)
    {
        fragment = callbase;
    }
    
    @Override
    public void onClick(View view)
    {
        // Calls rejectToIncoming with the current session only when unregisterReceivers() returns
        // false; otherwise nothing happens.
        if (!fragment.unregisterReceivers())
        {
            CallSession callsession = fragment.callSessionHolder.getSession();
            
            fragment.rejectToIncoming(callsession);
        }
    }
}
