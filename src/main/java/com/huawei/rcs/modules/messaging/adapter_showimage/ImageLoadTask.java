/*
 * Decodes one image message's bitmap off the UI thread and hands it back to the pager adapter on
 * the UI thread. Callers set rootView, itemView, position and isBigImage before execute, since
 * decodeImage and deliverBitmap read them. A usable bitmap goes to showBigImage and a null or
 * recycled one to showDamagedImage; full-size loads then switch the page to its loaded state.
 */
package com.huawei.rcs.modules.messaging.adapter_showimage;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.widget.base.analysis.BitmapUtil;

class ImageLoadTask extends AsyncTask<FileMessage, Integer, Bitmap> {
	FileMessage message;
	public View rootView;
	public View itemView;
	public int position;
	public boolean isBigImage;

	final ShowImagePagerAdapter adapter;

	ImageLoadTask(ShowImagePagerAdapter adapter) {
		this.adapter = adapter;
	}

	protected Bitmap decodeImage(FileMessage... params) {
		// Only the first message is used; it is kept so deliverBitmap can pass it back to the
		// adapter.
		this.message = params[0];
		Bitmap bitmap = adapter.loadBitmap(message, isBigImage);
		if (!TextUtils.isEmpty(message.getFileName())) {
			bitmap = BitmapUtil.rotateBitmapByExif(bitmap, message.getFileName());
		}
		return bitmap;
	}

	protected void deliverBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			this.adapter.showBigImage(bitmap, this.rootView, this.itemView, this.message, this.isBigImage);
		} else {
			this.adapter.showDamagedImage(bitmap, this.itemView, this.message, this.position, this.isBigImage);
		}
		if(this.isBigImage){
			this.adapter.showLoadedState(itemView);
		}
		super.onPostExecute(bitmap);
	}

	protected void reportProgress(Integer... progress) {
		super.onProgressUpdate(progress);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Bitmap doInBackground(FileMessage... params) {
		return decodeImage(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		deliverBitmap(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		reportProgress(values);
	}
}
