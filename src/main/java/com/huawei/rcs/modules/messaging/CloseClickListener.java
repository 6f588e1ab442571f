/*
 * Click handler for closing a messaging screen: it hides the soft keyboard through the activity's
 * activity field, then finishes the activity.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.analysis.KeyboardUtil;

class CloseClickListener implements View.OnClickListener {
    final ACT_MessgingBase activity;

    CloseClickListener(ACT_MessgingBase activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(activity.activity);
        activity.finish();
    }
}
