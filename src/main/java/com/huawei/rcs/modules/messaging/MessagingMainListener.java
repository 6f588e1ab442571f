/*
 * Title bar callbacks for the messaging tab: only the right button acts, opening the contact
 * picker through the fragment, while taps on the title and left button are ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

class MessagingMainListener implements TitlebarClickListener {
    final FRA_MessagingMain fragment;

    MessagingMainListener(FRA_MessagingMain fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightButtonClick(View v) {
        fragment.openContactSelect();
    }

    @Override
    public void onLeftButtonClick(View v) {

    }
}
