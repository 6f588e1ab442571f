/*
 * Forwards every click on its view to addMoreParticipants of the ACT_CallAudioCall given at
 * construction; the clicked view itself is unused.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

/**
 * Click handler that asks the activity to add participants.
 */
class AudioCallAddParticipantsListener implements View.OnClickListener {

    final ACT_CallAudioCall activity;

    AudioCallAddParticipantsListener(ACT_CallAudioCall act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.addMoreParticipants();
    }


}
