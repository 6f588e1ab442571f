/*
 * Links the About screen's title bar to the activity it belongs to; the left button calls the
 * activity's close method, whose effect lies in ACT_MoreAboutRcs, and the other two callbacks are
 * left empty.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of ACT_MoreAboutRcs: the left button goes back; the title and the right button do nothing.
 */
class AboutTitleBarListener implements TitlebarClickListener {
    final ACT_MoreAboutRcs aboutRcs;

    AboutTitleBarListener(ACT_MoreAboutRcs activity) {
        this.aboutRcs = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.aboutRcs.close();
    }
}
