/*
 * Click handler for the audio-call button on ACT_CallLogDetail. If the contact has several
 * numbers, it shows a chooser popup and AudioNumberSelectedCallback handles the pick. If there is
 * exactly one number, it reports the click and starts an audio call to it straight away.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.common.widget.XSWChoosePopWindow;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class AudioCallNumberChooser implements View.OnClickListener
{
    final ACT_CallLogDetail detail;
    
    AudioCallNumberChooser(ACT_CallLogDetail calllogdetail)
    {
        detail = calllogdetail;
    }
    
    @Override
    public void onClick(View view)
    {
        // These are two separate checks. More than one number opens the chooser, exactly one
        // dials, and an empty array does nothing.
        if (detail.phoneNumbers.length > 1)
        {
            XSWChoosePopWindow choosepopwindow = new XSWChoosePopWindow(detail.activity,
                                                                        detail.phoneNumbers);
            choosepopwindow.showAtLocation(detail.callLogBar, 80, 0, 0);
            // The callback reaches the detail activity through this chooser's detail field.
            choosepopwindow.setListener(new AudioNumberSelectedCallback(this));
        }
        if (detail.phoneNumbers.length == 1)
        {
            AnalysisEvents.reportClickCountOne(detail.activity, "Call_CreateAudio", "ContactDetail_Button");
            CallEntity callEntity = new CallEntity(detail.phoneNumbers[0],101);
            CallLauncher.startCallActivity(detail.activity, callEntity);
        }
    }
}
