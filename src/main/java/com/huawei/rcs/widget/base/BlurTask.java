/*
 * Blurs a bitmap on an AsyncTask. The first bitmap passed to execute is cropped, scaled and
 * blurred off the UI thread by the view's own helpers. The resulting drawable is then set on that
 * same view back on the UI thread.
 */
package com.huawei.rcs.widget.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

class BlurTask extends AsyncTask<Bitmap, Integer, Drawable> {
    final Unused_XSBlurImageView view;

    BlurTask(Unused_XSBlurImageView view) {
        this.view = view;
    }

    protected void applyBlurred(Drawable drawable) {
        this.view.setImageDrawable(drawable);
    }

    protected Drawable blurInBackground(Bitmap[] bitmaps) {
        // Only the first argument is used, so calling execute with no bitmaps throws
        // ArrayIndexOutOfBoundsException.
        Bitmap bitmap = bitmaps[0];
        bitmap = view.cropToScreen(bitmap, view.getContext());
        bitmap = view.scaleToScreen(bitmap);
        return view.blur(bitmap);
    }

    @Override
    protected Drawable doInBackground(Bitmap[] bitmaps) {
        return blurInBackground(bitmaps);
    }

    @Override
    protected void onPostExecute(Drawable drawable) {
        applyBlurred(drawable);
    }

}
