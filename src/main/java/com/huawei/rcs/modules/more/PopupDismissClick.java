/*
 * Click listener that dismisses the activity's popup window. The popup must already exist when
 * this runs.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class PopupDismissClick implements View.OnClickListener {
    final ACT_MoreMyInfo activity;

    PopupDismissClick(ACT_MoreMyInfo act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
