/*
 * Click handler for the image viewer that closes its popup window when one exists and then starts
 * contact picking through MassMessageLauncher with the fixed arguments 110, 2 and 4. The viewer
 * stays open.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;

class DismissAndNavigateListener implements View.OnClickListener {

    final ACT_MessagingShowImage image;

    DismissAndNavigateListener(ACT_MessagingShowImage image) {
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        if (image.popWindow != null) {
            image.popWindow.dismiss();
        }

        MassMessageLauncher.pickContactsWithLimit(image, 110, 2, 4);
    }

}
