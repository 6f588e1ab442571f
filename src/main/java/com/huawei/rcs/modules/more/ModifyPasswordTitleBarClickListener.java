/*
 * Ties the password change screen's title bar to its activity; a left-button tap calls finish on
 * the activity directly, and the title and right-button callbacks are left empty so those taps do
 * nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of ACT_MoreModifyPassword: the left button goes back; the title and the right button do nothing.
 */
class ModifyPasswordTitleBarClickListener implements TitlebarClickListener {
    final ACT_MoreModifyPassword modifyPassword;

    ModifyPasswordTitleBarClickListener(ACT_MoreModifyPassword activity) {
        this.modifyPassword = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.modifyPassword.finish();
    }
}
