package com.huawei.rcs.modules.call;

import android.view.View;

class CallBaseAnswerAudioListener implements View.OnClickListener
{
    final FRA_CallBase fragment;
    
    CallBaseAnswerAudioListener(FRA_CallBase callbase)
    {
        fragment = callbase;
    }
    
    @Override
    public void onClick(View view)
    {
        // Passes 0, where CallBaseAnswerVideoListener passes 1.
        FRA_CallBase.requestAccept(fragment, 0);
    }
}
