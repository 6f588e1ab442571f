/*
 * Answers the incoming call as video through the static FRA_CallBase.requestAccept. Unlike the
 * switch and reject listeners, it makes no isCallIdle check first.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.call.CallSession;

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
        // Passes TYPE_VIDEO, where CallBaseAnswerAudioListener passes TYPE_AUDIO.
        FRA_CallBase.requestAccept(fragment, CallSession.TYPE_VIDEO);
    }
}
