/*
 * Passes the upload-result broadcast to ACT_MoreAboutRcs: a result of -1 reports a failed feedback
 * upload, 0 reports a successful one, and any other value is ignored.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AboutUploadResultReceiver extends BroadcastReceiver {
    final ACT_MoreAboutRcs aboutRcs;
    
    AboutUploadResultReceiver(ACT_MoreAboutRcs act_moreaboutrcs) {
        this.aboutRcs = act_moreaboutrcs;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the upload_result extra reads as -1 and so counts as a failure.
        int result = intent.getIntExtra("upload_result", -1);
        switch(result) {
        case -1: 
            this.aboutRcs.onFeedbackUploadFailed();
            return;
            
        case 0: 
            this.aboutRcs.onFeedbackUploadSuccess();
            return;
            
        default: 
            return;
        }
    }
}
