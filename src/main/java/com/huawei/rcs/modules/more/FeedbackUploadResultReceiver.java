/*
 * Handles the log-upload result broadcast for ACT_MoreFeedback. It checks the IMS connection
 * first, then maps the upload_result extra to onUploadSuccess for 0 and onUploadFailed for -1; any
 * other value is ignored.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;

class FeedbackUploadResultReceiver extends BroadcastReceiver {
    final ACT_MoreFeedback feedback;
    
    FeedbackUploadResultReceiver(ACT_MoreFeedback act_morefeedback) {
        this.feedback = act_morefeedback;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("ACT_MoreFeedback", "uploadLogResultReceiver, entre...");
        // Because the connection check comes first, while IMS is down even a success broadcast
        // only shows the network-unavailable tip.
        if(!LoginApi.isImsConnected()) {
            this.feedback.showErrorTips(R.drawable.common_tips_error_icon, this.feedback.activity.getResources().getString(R.string.str_more_base_settings_003_about_002_feedback_011_upload_net_unavailable), "");
        }
        else {
            // A broadcast without the extra reads as -1, so a missing result counts as a failure.
            int result = intent.getIntExtra("upload_result", -1);
            // The default label comes before case -1, but Java matches cases by value and every
            // branch returns, so the order of the labels has no effect.
            switch(result) {
            case 0: 
                this.feedback.onUploadSuccess();
                return;
                
            default: 
                return;
                
            case -1: 
                this.feedback.onUploadFailed();
                return;
            }
        }
    }
}
