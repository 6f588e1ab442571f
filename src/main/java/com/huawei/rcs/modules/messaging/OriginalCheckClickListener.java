/*
 * Toggle for the selection screen's original-image option. Each click flips needCompressPhoto and
 * swaps the icon, showing im_original_selected when the flag becomes true and
 * im_original_select_bg when it becomes false.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.R;

class OriginalCheckClickListener implements View.OnClickListener {

    final ACT_MessagingSelectImageView view;

    OriginalCheckClickListener(ACT_MessagingSelectImageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.needCompressPhoto) {
           view.needCompressPhoto = false;
           view.compressImageView.setImageResource(R.drawable.im_original_select_bg);
        } else {
           view.needCompressPhoto = true;
           view.compressImageView.setImageResource(R.drawable.im_original_selected);
        }
    }

}
