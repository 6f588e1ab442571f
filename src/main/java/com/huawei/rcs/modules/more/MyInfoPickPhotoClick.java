/*
 * Handles the pick choice of the ACT_MoreMyInfo photo popup, reading and writing the activity's
 * activity, className, popupWindow and photoPicker fields. The picker it may create is kept on the
 * activity, where the capture button's listener reuses it.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.analysis.ToastUtil;
import com.huawei.xs.widget.messaging.camera.PhotoPicker;

/**
 * Pick button of the photo popup. It checks storage, closes the popup, then starts a pick.
 */
class MyInfoPickPhotoClick implements View.OnClickListener {

    final ACT_MoreMyInfo activity;

    MyInfoPickPhotoClick(ACT_MoreMyInfo act) {
        this.activity = act;
    };

    @Override
    public void onClick(View v) {
        // if no sd card avil, return.
        boolean isSDCard = FileUtil.isExternalStorageMounted(activity.activity);
        // Without mounted external storage the popup stays open and nothing is started.
        if (!isSDCard) {
            ToastUtil.showToast(activity.activity, R.string.str_base_show_no_sd_card);
            LogApi.d(activity.className, "onClick_File have not sd card");
            return;
        }
        // Dismissed only after the storage check passes, before the picker starts its request.
        activity.popupWindow.dismiss();

        // Reuses the activity's picker and creates it on first use.
        if (null == activity.photoPicker) {
            activity.photoPicker = new PhotoPicker(activity);
        }
        // Same picker as the capture path, which calls takePhoto(0) instead.
        activity.photoPicker.pickPhoto(2);
    }
}
