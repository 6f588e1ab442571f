/*
 * Click listener that shows the photo menu popup at the bottom centre of the screen, anchored to
 * the activity's photo layout. The popup is built on the first click, stored on the activity and
 * reused on every later click, so changes to these arrays apply only to a fresh activity.
 */
package com.huawei.rcs.modules.more;

import android.view.Gravity;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;

class MoreMyInfoPhotoClick implements View.OnClickListener {
    final ACT_MoreMyInfo activity;

    MoreMyInfoPhotoClick(ACT_MoreMyInfo act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow == null) {
            // The four arrays are parallel and ordered take photo, pick photo, cancel, so entry i
            // in each one describes the same button.
            int[] textids = new int[] { R.string.str_more_my_information_009_take_photo, R.string.str_more_my_information_010_pick_photo,
                    R.string.str_more_my_information_011_cancel };
            int[] btnBgids = new int[] { R.drawable.common_button_white_selector, R.drawable.common_button_white_selector, R.drawable.common_button_gray_selector };
            int[] txColorids = new int[] { R.color.rcs_dark_gray, R.color.rcs_dark_gray, R.color.rcs_white };
            View.OnClickListener[] listeners = new View.OnClickListener[] { activity.takePhotoListener, activity.pickPhotoListener, activity.cancelPhotoListener };
            activity.popupWindow = new XSPDownUpPopupWindow(activity, 0, textids, btnBgids, txColorids, listeners, null);
        }
        activity.popupWindow.showAtLocation(activity.photoLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
