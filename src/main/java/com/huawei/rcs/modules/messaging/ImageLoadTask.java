/*
 * Runnable that prepares a picked image for the selection screen. It stores the path of a
 * compressed copy, decodes the original scaled to the screen size, rotates it by its EXIF
 * orientation and shows it. If that fails, it shows a toast and finishes the screen.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.ToastUtil;

class ImageLoadTask implements Runnable {

    final ACT_MessagingSelectImageView view;

    ImageLoadTask(ACT_MessagingSelectImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Compress image.
        view.tempFilePath = BitmapUtil.compressTransferImage(view, view.imageFilePath);

        // The bitmap is decoded from the original path, not the compressed copy, and is bounded by
        // the stored screen width and height.
        view.bitmap = BitmapUtil.resizeImageByScreenPixels(view.imageFilePath, view.screenWidth, view.screenHeight);
        view.bitmap = BitmapUtil.rotateBitmapByExif(view.bitmap, view.imageFilePath);
        // It updates views and shows a toast, so this task has to run on the UI thread; a null
        // bitmap after the resize or the rotation ends the screen.
        if (view.bitmap == null) {
            ToastUtil.showToast(view,
                    R.string.str_messaging_take_photo_show_get_iamge_failed_013_002);
            view.finish();
        } else {
            view.imageView.setImageBitmap(view.bitmap);
            view.fitImageToScreen();
            LogApi.d(ACT_MessagingSelectImageView.TAG, "imagePath = " + view.imageFilePath);
        }
    }

}
