/*
 * Keeps the audio call activity given at construction and forwards each click to its
 * showSwitchToCsDialog, whichever view was clicked.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

/**
 * Click handler that only opens the switch-to-CS dialog.
 */
class AudioCallCsSwitchListener implements View.OnClickListener {

    final ACT_CallAudioCall activity;

    AudioCallCsSwitchListener(ACT_CallAudioCall act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.showSwitchToCsDialog();
    }


}
