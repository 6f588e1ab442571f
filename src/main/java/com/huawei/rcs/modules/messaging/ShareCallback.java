/*
 * Handles a choice from a letter-selection widget in the image viewer. The first option starts
 * contact picking, the second opens the file and finishes the viewer, and any other value does
 * nothing.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.common.widget.OnLetterSelectedListener;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;

class ShareCallback implements OnLetterSelectedListener {

    final ACT_MessagingShowImage image;

    final String first;

    final String second;

    ShareCallback(ACT_MessagingShowImage image, String first, String second) {
        this.image = image;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onLetterSelected(String letter) {

        // first is tested before second, so if both strings are equal only picking runs.
        if (this.first.equals(letter)) {
            MassMessageLauncher.pickContactsWithLimit(image, 110, 2, 4);
        } else if (this.second.equals(letter)) {
            image.openFile();
            image.finish();
        }
    }

}
