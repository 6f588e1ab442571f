/*
 * Performs the same switch to a CS call as AudioCallSwitchToCsListener but leaves the
 * is_cs_dialog_show preference unchanged: dismiss, report, dial.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class AudioCallSwitchToCsNoPrefListener implements View.OnClickListener {

    final ACT_CallAudioCall activity;

    AudioCallSwitchToCsNoPrefListener(ACT_CallAudioCall act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // The null check covers the case where no dialog was shown.
        if (null != activity.csDialog) {
            activity.csDialog.dismiss();
        }
        AnalysisEvents.reportClickCountOne(activity,
                "Call_AudioCalling_Operation",
                "SwitchTo_CSCall");
              activity.dialToCsCall();
    }


}
