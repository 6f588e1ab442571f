/*
 * Handles the pick-photo choice of the register screen's photo popup. It checks external storage
 * through FileUtil before anything else, then uses the activity's photoPopup, imagePicker and
 * personalInfoFragment fields directly.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.R;

class RegisterPickPhotoListener implements View.OnClickListener {
    final ACT_Register registerActivity;

    RegisterPickPhotoListener(ACT_Register activity) {
        registerActivity = activity;
    }

    /**
     * Without mounted external storage, only a tip is shown and the popup stays open. The
     * PhotoPicker is created once and reused for later picks.
     */
    @Override
    public void onClick(View v) {
        if (!com.huawei.xs.widget.base.analysis.FileUtil
                .isExternalStorageMounted(registerActivity.activity)) {
            registerActivity.personalInfoFragment
                    .showTip(registerActivity
                            .getString(R.string.str_base_show_no_sd_card));
        } else {
            registerActivity.photoPopup.dismiss();
            // imagePicker is shared with RegisterTakePhotoListener, so whichever listener runs
            // first creates it.
            if (registerActivity.imagePicker == null) {
                registerActivity.imagePicker = new com.huawei.xs.widget.messaging.camera.PhotoPicker(
                        registerActivity);
            }
            // Passes request code 3, which differs from the 1 that RegisterTakePhotoListener
            // passes to takePhoto.
            registerActivity.imagePicker
                    .pickPhoto(3);
        }
    }
}
