package com.huawei.rcs.modules.messaging;

import android.view.View;

/**
 * Click handler that finishes the image selection screen it was built with.
 */
class FinishClickListener implements View.OnClickListener {

    final ACT_MessagingSelectImageView view;

    FinishClickListener(ACT_MessagingSelectImageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.finish();
    }

}
