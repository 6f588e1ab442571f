/*
 * Each click calls showMiddleInfo on the ACT_CallAudioCall passed to the constructor, and the view
 * argument is not read.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

/**
 * Click handler that only shows the activity's middle info.
 */
class AudioCallKeyboardHideListener implements View.OnClickListener {

    final ACT_CallAudioCall activity;

    AudioCallKeyboardHideListener(ACT_CallAudioCall act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.showMiddleInfo();
    }


}
