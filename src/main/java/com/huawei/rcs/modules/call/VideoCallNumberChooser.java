/*
 * Click handler for the video-call button on ACT_CallLogDetail. If there are several numbers, a
 * chooser popup opens and VideoNumberSelectedCallback handles the pick. If there is exactly one
 * number, it is dialled straight away as a video call.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.common.widget.XSWChoosePopWindow;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class VideoCallNumberChooser implements View.OnClickListener
{
    final ACT_CallLogDetail detail;
    
    VideoCallNumberChooser(ACT_CallLogDetail calllogdetail)
    {
        detail = calllogdetail;
    }
    
    @Override
    public void onClick(View view)
    {
        // These are two separate checks. More than one number shows the chooser, exactly one
        // dials, and an empty array does nothing.
        if (detail.phoneNumbers.length > 1)
        {
            XSWChoosePopWindow choosepopwindow = new XSWChoosePopWindow(detail.activity,
                                                                        detail.phoneNumbers);
            choosepopwindow.showAtLocation(detail.callLogBar, 80, 0, 0);
            choosepopwindow.setListener(new VideoNumberSelectedCallback(this));
        }
        if (detail.phoneNumbers.length == 1)
        {
            AnalysisEvents.reportClickCountOne(detail.activity, "Call_CreateVideo", "ContactDetail_Button");
            // The only difference from AudioCallNumberChooser in the CallEntity built is type 102
            // here instead of 101, along with the Call_CreateVideo event name.
            CallEntity callEntity =new CallEntity(detail.phoneNumbers[0],102);
            CallLauncher.startCallActivity(detail.activity, callEntity);
        }
    }
}
