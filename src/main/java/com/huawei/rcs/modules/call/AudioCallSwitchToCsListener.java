/*
 * Click handler that switches an audio call to a CS call: it dismisses csDialog if present, turns
 * off the is_cs_dialog_show preference, reports the click, then dials.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class AudioCallSwitchToCsListener implements View.OnClickListener {

    final ACT_CallAudioCall activity;

    AudioCallSwitchToCsListener(ACT_CallAudioCall act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if (null != activity.csDialog) {
            activity.csDialog.dismiss();
        }
        // Mode 0 is MODE_PRIVATE, and commit() writes synchronously, so the flag is stored before
        // dialing starts.
        activity.getSharedPreferences("cs_dialog_about", 0).edit()
                .putBoolean("is_cs_dialog_show", false).commit();
        AnalysisEvents.reportClickCountOne(activity,
                "Call_AudioCalling_Operation",
                "SwitchTo_CSCall");
        activity.dialToCsCall();
    }


}
