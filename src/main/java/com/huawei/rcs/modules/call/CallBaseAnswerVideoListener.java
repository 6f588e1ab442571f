package com.huawei.rcs.modules.call;

import android.view.View;

class CallBaseAnswerVideoListener implements View.OnClickListener
{
    final FRA_CallBase fragment;
    
    CallBaseAnswerVideoListener(FRA_CallBase callbase)
    {
        fragment = callbase;
    }
    
    @Override
    public void onClick(View view)
    {
        // Passes 1, where CallBaseAnswerAudioListener passes 0.
        FRA_CallBase.requestAccept(fragment, 1);
    }
}
