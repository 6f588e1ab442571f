/*
 * Receives the number picked in the video chooser popup. If it looks like a phone number, it
 * reports the click and starts a video call to it.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.common.widget.OnLetterSelectedListener;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class VideoNumberSelectedCallback implements OnLetterSelectedListener
{
    final VideoCallNumberChooser chooser;
    
    VideoNumberSelectedCallback(VideoCallNumberChooser videocallnumberchooser)
    {
        chooser = videocallnumberchooser;
    }
    
    @Override
    public void onLetterSelected(String s)
    {
        // Digits with an optional leading plus pass, for example "+4930" or "030", while "030 12"
        // is rejected. An empty string matches the second pattern.
        if ((s.matches("\\+\\d*")) || (s.matches("\\d*")))
        {
            AnalysisEvents.reportClickCountOne(chooser.detail.activity, "Call_CreateVideo", "ContactDetail_Button");
            CallEntity callEntity =new CallEntity(s,102);
            CallLauncher.startCallActivity(chooser.detail.activity, callEntity);
        }
    }
}
