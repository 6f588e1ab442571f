/*
 * Ties the upload button of ACT_MoreFeedback to the agree switch: the button is enabled while the
 * switch is checked and disabled while it is not.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.common.widget.OnSwitchChangeListener;

class FeedbackCheckChangeListener implements OnSwitchChangeListener {
    final ACT_MoreFeedback feedback;
    
    FeedbackCheckChangeListener(ACT_MoreFeedback act_morefeedback) {
        this.feedback = act_morefeedback;
    }
    
    @Override
    public void onSwitchChanged(View switchView, boolean isChecked) {
        // Each change sets the state explicitly, so the button follows the latest switch value.
        if(isChecked) {
            this.feedback.uploadButton.setEnabled(true);
        }
        else {
            this.feedback.uploadButton.setEnabled(false);
        }
    }
}
