package com.huawei.rcs.modules.call;

import android.view.View;

class CallBaseSpeakerOffListener implements View.OnClickListener
{
    final FRA_CallBase fragment;
    
    CallBaseSpeakerOffListener(FRA_CallBase callbase)
    {
        fragment = callbase;
    }
    
    @Override
    public void onClick(View view)
    {
        // Passes 0, where CallBaseSpeakerOnListener passes 1.
        FRA_CallBase.requestAccept(fragment, 0);
    }
}
