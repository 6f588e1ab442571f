/*
 * Answers the incoming call as audio through the static FRA_CallBase.requestAccept. Unlike the
 * switch and reject listeners, it makes no isCallIdle check first.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.call.CallSession;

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
        // Passes TYPE_AUDIO, where CallBaseAnswerVideoListener passes TYPE_VIDEO.
        FRA_CallBase.requestAccept(fragment, CallSession.TYPE_AUDIO);
    }
}
