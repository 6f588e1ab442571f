/*
 * Result callback for choosing photos for a mass message. On RESULT_OK it reports one Photo click
 * under IM_SendAttachment and hands the intent to the owner's handleImagesResult.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.ResultListener;

class SendPhotoResultListener implements ResultListener
{
    final MenuFuncMassSendPhoto owner;

    SendPhotoResultListener(MenuFuncMassSendPhoto menufuncmassphoto)
    {
        super();
        owner = menufuncmassphoto;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK continues. Any other result is ignored and not counted.
        if (resultCode == Activity.RESULT_OK)
        {
            // The click is counted before handleImagesResult runs, so the count does not depend on
            // how the images are then handled.
            AnalysisEvents.reportClickCountOne(owner.context, "IM_SendAttachment", "Photo");
            owner.handleImagesResult(data);
        }
    }
}
