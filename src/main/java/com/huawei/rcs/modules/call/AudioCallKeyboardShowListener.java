/*
 * Each click calls hideMiddleInfo on the ACT_CallAudioCall passed to the constructor, and the view
 * argument is not read.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

/**
 * Click handler that only hides the activity's middle info.
 */
class AudioCallKeyboardShowListener implements View.OnClickListener {

    final ACT_CallAudioCall activity;

    AudioCallKeyboardShowListener(ACT_CallAudioCall act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.hideMiddleInfo();
    }


}
