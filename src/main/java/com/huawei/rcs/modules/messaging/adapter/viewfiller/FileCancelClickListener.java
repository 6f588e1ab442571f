/*
 * Click handler for a file transfer's cancel button. It cancels the transfer on the captured
 * message, which must be a FileMessage, then hides the button's parent view so the whole cancel
 * area disappears.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.view.View;
import android.widget.ImageView;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;

final class FileCancelClickListener implements View.OnClickListener {
    final Message message;
    final ImageView cancelButton;

    FileCancelClickListener(Message message,
            ImageView cancelButton) {
        this.message = message;
        this.cancelButton = cancelButton;
    }

    @Override
    public void onClick(View v) {
        ((FileMessage) message).cancel();
        View parent = (View) cancelButton.getParent();
        parent.setVisibility(View.GONE);
    }
}
