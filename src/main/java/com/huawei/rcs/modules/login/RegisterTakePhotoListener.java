/*
 * Counterpart of the pick-photo listener for taking a new picture. With external storage mounted,
 * it closes the popup and calls takePhoto on the shared imagePicker; otherwise it shows the
 * no-SD-card tip through personalInfoFragment.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.messaging.camera.PhotoPicker;

class RegisterTakePhotoListener implements View.OnClickListener {
	final ACT_Register registerActivity;

	RegisterTakePhotoListener(final ACT_Register registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public void onClick(final View v) {
		if (FileUtil.isExternalStorageMounted(this.registerActivity.activity)) {
			this.registerActivity.photoPopup.dismiss();

			// Created on first use and reused on later clicks.
			if (this.registerActivity.imagePicker == null) {
				this.registerActivity.imagePicker = new PhotoPicker(
						this.registerActivity);
			}
			// Passes request code 1, where RegisterPickPhotoListener passes 3 to pickPhoto.
			this.registerActivity.imagePicker.takePhoto(1);
		} else {
			this.registerActivity.personalInfoFragment.showTip(this.registerActivity
					.getString(R.string.str_base_show_no_sd_card));
		}
	}
}
