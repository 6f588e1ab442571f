/*
 * Guards the feedback upload button. Without an IMS connection it shows a network-unavailable
 * error tip, and while logs are uploading it does nothing. Otherwise it disables the agree check
 * box, the terms text and the upload button, then shows the submit dialog, whose Back key and
 * retry handlers re-enable the button and box.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.login.LoginApi;

class FeedbackUploadClickListener implements View.OnClickListener {
    final ACT_MoreFeedback feedback;
    
    FeedbackUploadClickListener(ACT_MoreFeedback act_morefeedback) {
        this.feedback = act_morefeedback;
    }
    
    @Override
    public void onClick(View v) {
        if(!LoginApi.isImsConnected()) {
            this.feedback.showErrorTips(R.drawable.common_tips_error_icon, this.feedback.activity.getResources().getString(R.string.str_more_base_settings_003_about_002_feedback_011_upload_net_unavailable), "");
        }
        else if(this.feedback.isUploadingLogs() == true) {
        }
        else {
            // The upload button is disabled before the dialog opens, so further taps on it cannot
            // reach this handler again.
            this.feedback.agreeCheckBox.setEnabled(false);
            this.feedback.termServiceText.setEnabled(false);
            this.feedback.uploadButton.setEnabled(false);
            this.feedback.showSubmitDialog();
        }
    }
}
