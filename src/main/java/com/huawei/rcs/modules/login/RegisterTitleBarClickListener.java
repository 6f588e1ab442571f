/*
 * Title bar listener for a FRA_RegisterBase step. Title and right button taps are ignored, and the
 * left button reports the fragment's tag to its callback's showError.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of a register step: the left button goes back one step, as an error of that step does.
 */
class RegisterTitleBarClickListener implements TitlebarClickListener {
    final FRA_RegisterBase fragment;

    RegisterTitleBarClickListener(final FRA_RegisterBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        // When no callback is set, the left button does nothing. The tag tells the callback which
        // step raised it.
        if (null != this.fragment.callback) {
            this.fragment.callback.showError(this.fragment.getTag());
        }
    }
}
