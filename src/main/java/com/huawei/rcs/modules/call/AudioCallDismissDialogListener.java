/*
 * Click handler that dismisses the activity's csDialog when one is set and otherwise does nothing.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class AudioCallDismissDialogListener implements View.OnClickListener {

    final ACT_CallAudioCall activity;

    AudioCallDismissDialogListener(ACT_CallAudioCall act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // A null check skips dismissal when no dialog was created.
        if (null != activity.csDialog) {
            activity.csDialog.dismiss();
        }
    }


}
