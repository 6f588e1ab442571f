/*
 * On the first Back press in the feedback submit dialog, closes the dialog and re-enables the
 * upload button and agree check box. FeedbackUploadClickListener disables both before it shows
 * that dialog.
 */
package com.huawei.rcs.modules.more;

import android.content.DialogInterface;
import android.view.KeyEvent;

class FeedbackDialogKeyListener implements DialogInterface.OnKeyListener {
    final ACT_MoreFeedback feedback;
    
    FeedbackDialogKeyListener(ACT_MoreFeedback act_morefeedback) {
        this.feedback = act_morefeedback;
    }
    
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.feedback.submitDialog.dismissDialog();
            this.feedback.uploadButton.setEnabled(true);
            this.feedback.agreeCheckBox.setEnabled(true);
        }
        // False leaves the event unconsumed for the dialog's own handling.
        return false;
    }
}
