/*
 * Click handler that hides the audio call screen: it records an analytics click, shows the hide
 * notification, then finishes the activity.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class AudioCallHideListener implements View.OnClickListener {

    final ACT_CallAudioCall activity;

    AudioCallHideListener(ACT_CallAudioCall act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        AnalysisEvents.reportClickCountOne(activity.activity,
                "Call_AudioCalling_Operation",
                "HideCall");
        // Runs before finish() while the activity is still running.
        activity.showHideNotification();
        activity.finish();
    }


}
