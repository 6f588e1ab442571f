/*
 * Click handler for the image viewer that closes its popup window when one exists, opens the
 * current file and then finishes the viewer activity.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {

    final ACT_MessagingShowImage image;

    DismissAndFinishListener(ACT_MessagingShowImage image) {
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        if (image.popWindow != null) {
            image.popWindow.dismiss();
        }
        image.openFile();
        image.finish();
    }

}
