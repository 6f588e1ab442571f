/*
 * Starts an audio call to the number in one phone-number row of the detail screen. The click is
 * reported as coming from the phone list.
 */
package com.huawei.rcs.modules.call;

import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

/**
 * 电话拨打
 */
class DetailAudioCallListener implements View.OnClickListener
{
    final ACT_CallLogDetail detail;
    
    final TextView numberView;
    
    DetailAudioCallListener(ACT_CallLogDetail calllogdetail, TextView phoneNumberView)
    {
        detail = calllogdetail;
        numberView = phoneNumberView;
    }
    
    @Override
    public void onClick(View view)
    {
        AnalysisEvents.reportClickCountOne(detail.activity, "Call_CreateAudio", "ContactDetail_PhoneList");
        // The text is read when the click happens, so the call goes to whatever the view shows
        // then, not what it showed when the listener was built.
        CallEntity callEntity = new CallEntity(numberView.getText().toString(),101);
        CallLauncher.startCallActivity(detail.activity, callEntity);
    }
}
