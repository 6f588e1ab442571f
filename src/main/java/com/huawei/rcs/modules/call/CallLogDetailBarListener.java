/*
 * Title bar handler for the call-log detail screen: the right button opens the action popup, the
 * left button closes the screen, and title taps do nothing.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

class CallLogDetailBarListener implements TitlebarClickListener {

    final ACT_CallLogDetail detail;

    CallLogDetailBarListener(ACT_CallLogDetail act) {
        this.detail = act;
    }


    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightButtonClick(View v) {
        detail.showActionPopup();
    }

    @Override
    public void onLeftButtonClick(View v) {
        detail.finish();
    }

    
}
