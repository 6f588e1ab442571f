/*
 * Closes the feedback submit dialog and re-enables the upload button and agree check box, which
 * FeedbackUploadClickListener disabled before it showed the dialog.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class FeedbackRetryClickListener implements View.OnClickListener {
    final ACT_MoreFeedback feedback;
    
    FeedbackRetryClickListener(ACT_MoreFeedback act_morefeedback) {
        this.feedback = act_morefeedback;
    }
    
    @Override
    public void onClick(View v) {
        this.feedback.submitDialog.dismissDialog();
        this.feedback.uploadButton.setEnabled(true);
        this.feedback.agreeCheckBox.setEnabled(true);
    }
}
