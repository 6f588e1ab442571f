/*
 * Keeps the my-info activity handed to its constructor and, on a left-button press, calls that
 * activity's returnProfile, so the activity decides how going back is done.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of ACT_MoreMyInfo: the left button goes back; the title and the right button do nothing.
 */
class MyInfoTitleBarClickListener implements TitlebarClickListener {
    final ACT_MoreMyInfo myInfo;

    MyInfoTitleBarClickListener(ACT_MoreMyInfo activity) {
        this.myInfo = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.myInfo.returnProfile();
    }
}
