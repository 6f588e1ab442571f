/*
 * Result callback for recording a video in a mass message. On RESULT_OK it reports one TakeVideo
 * click under IM_SendAttachment and passes the returned intent to the owner's handleRecordResult.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.ResultListener;

class RecordVideoResultListener implements ResultListener
{
    final MenuFuncMassRecordVideo owner;

    RecordVideoResultListener(MenuFuncMassRecordVideo menufuncmassvideo)
    {
        super();
        owner = menufuncmassvideo;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data)
    {
        // Any other result is dropped and no click is counted.
        if (resultCode == Activity.RESULT_OK)
        {
            // The count is reported before handleRecordResult runs, so it is logged even if
            // handling the data later throws.
            AnalysisEvents.reportClickCountOne(owner.context, "IM_SendAttachment", "TakeVideo");
            owner.handleRecordResult(data);
        }
    }
}
