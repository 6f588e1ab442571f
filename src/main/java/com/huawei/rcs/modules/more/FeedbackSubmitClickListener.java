/*
 * On click, starts the feedback log upload unless one is already running; the upload button is
 * enabled in both cases.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener {
    final ACT_MoreFeedback feedback;
    
    FeedbackSubmitClickListener(ACT_MoreFeedback act_morefeedback) {
        this.feedback = act_morefeedback;
    }
    
    @Override
    public void onClick(View v) {
        this.feedback.uploadButton.setEnabled(true);
        // The isUploadingLogs check keeps repeated clicks from starting a second upload.
        if(this.feedback.isUploadingLogs() == false) {
            this.feedback.uploadLogs();
        }
    }
}
