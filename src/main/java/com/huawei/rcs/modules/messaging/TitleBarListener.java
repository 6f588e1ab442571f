/*
 * Title bar callbacks for the image viewer: the right button opens the choose dialog, the left
 * button finishes the viewer, and title clicks are ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

class TitleBarListener implements TitlebarClickListener {

    final ACT_MessagingShowImage image;

    TitleBarListener(ACT_MessagingShowImage image) {
        this.image = image;
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightButtonClick(View v) {

        image.showChooseDialog();
    }

    @Override
    public void onLeftButtonClick(View v) {
        image.finish();
    }
}
