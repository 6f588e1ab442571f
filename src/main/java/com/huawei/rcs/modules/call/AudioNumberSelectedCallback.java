/*
 * Receives the number picked in the audio chooser popup. If it looks like a phone number, it
 * reports the click and starts an audio call to it.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.common.widget.OnLetterSelectedListener;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class AudioNumberSelectedCallback implements OnLetterSelectedListener
{
    final AudioCallNumberChooser chooser;
    
    AudioNumberSelectedCallback(AudioCallNumberChooser audiocallnumberchooser)
    {
        chooser = audiocallnumberchooser;
    }
    
    @Override
    public void onLetterSelected(String s)
    {
        // Only digits with an optional leading plus are accepted: "+8612" and "123" pass, while
        // "123-4" is ignored. An empty string also matches the second pattern.
        if ((s.matches("\\+\\d*")) || (s.matches("\\d*")))
        {
            AnalysisEvents.reportClickCountOne(chooser.detail.activity, "Call_CreateAudio", "ContactDetail_Button");
            CallEntity callEntity = new CallEntity(s,101);
            CallLauncher.startCallActivity(chooser.detail.activity, callEntity);
        }
    }
}
