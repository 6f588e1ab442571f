/*
 * Pages through a list of image messages, inflating one view per position and filling it from two
 * bitmap caches keyed by message key id: previews and screen-sized full images. instantiateItem
 * shows either download progress or the preview synchronously, notifies the event listener, adds
 * the page, then either starts an ImageLoadTask for the full image or reloads the preview. Results
 * land in showBigImage or showDamagedImage, which record a damage_image flag on the message.
 */
package com.huawei.rcs.modules.messaging.adapter_showimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;
import com.huawei.xs.widget.base.XSWMatrixImageView;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.ViewUtils;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.List;

public class ShowImagePagerAdapter extends PagerAdapter {
	private static String TAG = ShowImagePagerAdapter.class.getSimpleName();
	private Context context;
	List messages;
	protected IntentListener eventListener;
	private int screenWidth;
	private int screenHeight;
	/**
	 * A quarter of the maximum heap in kilobytes: a 268435456-byte heap gives 0.25 * 268435456 /
	 * 1024 = 65536. Each cache gets this same limit.
	 */
	private static final int maxCacheSize = Math.round(0.25f * ((float) Runtime.getRuntime().maxMemory()) / 1024); // KB
	private ShowImageCache previewImageCache = new ShowImageCache(maxCacheSize);
	private ShowImageCache bigImageCache = new ShowImageCache(maxCacheSize);
	/**
	 * One listener shared by every page; pages are told apart by the tags on each cancel button.
	 */
	View.OnClickListener clickListener = new CancelDownloadListener(this);

	/**
	 * The context must be an Activity, since it is cast to read the display size that bounds
	 * full-image decoding.
	 */
	public ShowImagePagerAdapter(Context context, List messages, IntentListener eventListener) {
		this.context = context;
		this.messages = messages;
		this.eventListener = eventListener;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;
	}

	/**
	 * Returns a cached bitmap when present and not recycled; otherwise loads one and caches it
	 * only if usable, so a failed load is retried next call. Full images are decoded from the file
	 * path scaled to the screen; previews come from the message, which must be an ImageMessage.
	 */
	Bitmap loadBitmap(FileMessage message, boolean isBigImage) {
		Bitmap bitmap = null;
		String kid = "" + message.getKeyId();
		// 大图或预览图 是否已缓存
		if (isBigImage) {
			bitmap = bigImageCache.get(kid);
			if (bitmap == null || bitmap.isRecycled()) {
				String path = message.getFileName();
				if (!TextUtils.isEmpty(path)) {
					bitmap = BitmapUtil.resizeImageByScreenPixels(path, screenWidth, screenHeight);
				}
				if (bitmap != null && !bitmap.isRecycled()) {
					bigImageCache.put(kid, bitmap);
				}
			}
		} else {
			bitmap = previewImageCache.get(kid);
			if (bitmap == null || bitmap.isRecycled()) {
				bitmap = ((ImageMessage) message).getPreviewImage();
				if (bitmap != null && !bitmap.isRecycled()) {
					previewImageCache.put(kid, bitmap);
				}
			}
		}
		return bitmap;
	}

	/**
	 * Full images go into the zoomable view; previews go into the thumbnail, and an incoming
	 * message in status 64 also gets the progress area hidden and the download-failed text.
	 */
	void showBigImage(Bitmap bitmap, View view, View convertView, FileMessage fileMessage, boolean isBigImage) {
		XSWMatrixImageView bigImage = (XSWMatrixImageView) convertView.findViewById(R.id.bigImge);
		TextView textView = (TextView) convertView.findViewById(R.id.download_detail);
		ImageView thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
		RelativeLayout progress_bar_layout = (RelativeLayout) convertView.findViewById(R.id.progress_bar_layout);

		if (isBigImage) {
			bigImage.setEventNotifyListener(eventListener);
			bigImage.setImageBitmap(bitmap);
		} else {
			bigImage.setVisibility(View.GONE);
			if (64 == fileMessage.getStatus() && !fileMessage.isSender()) {
				ViewUtils.setVisibility(progress_bar_layout, View.GONE);
				thumbnail.setImageBitmap(bitmap);
				textView.setText(R.string.str_messaging_download_show_image_download_failed_010_002);
			} else {
				thumbnail.setImageBitmap(bitmap);
			}
		}
		
		// Marks the last load as good; showDamagedImage sets the same key to true.
		fileMessage.addExtendData("damage_image", false);
	}

	/**
	 * Hides the zoomable view, shows a failure icon in the big or thumbnail slot, and sends a
	 * noBmpToast intent; position must index messages, since the message is fetched again by it.
	 */
	void showDamagedImage(Bitmap bitmap, View convertView, FileMessage fileMessage, int position, boolean isBigImage) {
		XSWMatrixImageView bigImage = (XSWMatrixImageView) convertView.findViewById(R.id.bigImge);
		ImageView thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
		ImageView damageBigImage = (ImageView) convertView.findViewById(R.id.damageBigImge);

		bigImage.setVisibility(View.GONE);

		if (isBigImage) {
			damageBigImage.setImageResource(R.drawable.im_002_picture_download_failed_big_icon);
		} else {
			thumbnail.setImageResource(R.drawable.im_002_picture_download_failed_icon);
		}
		fileMessage.addExtendData("damage_image", true);
		// 通知显示
		Message message = (Message) messages.get(position);
		Intent intent = new Intent("noBmpToast");
		intent.putExtra("Message", message);
		intent.putExtra("position", position);
		eventListener.onIntent(intent);
	}

	/**
	 * Leaves only the zoomable view visible; ImageLoadTask calls this after every full-image load,
	 * successful or not.
	 */
	final void showLoadedState(View convertView) {
		XSWMatrixImageView bigImage = (XSWMatrixImageView) convertView.findViewById(R.id.bigImge);
		TextView textView = (TextView) convertView.findViewById(R.id.download_detail);
		ImageView thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
		RelativeLayout progress_bar_layout = (RelativeLayout) convertView.findViewById(R.id.progress_bar_layout);

		ViewUtils.setVisibility(bigImage, View.VISIBLE);
		ViewUtils.setVisibility(textView, View.GONE);
		ViewUtils.setVisibility(thumbnail, View.GONE);
		ViewUtils.setVisibility(progress_bar_layout, View.GONE);
	}

	/**
	 * Text and bar update only for a non-zero total size, avoiding division by zero. With cur
	 * 51200 and size 204800 the pattern gets 50 and "200K", and the bar gets 100 * 51200 / 204800
	 * = 25.
	 */
	private void showDownloadProgress(View convertView, int position) {
		XSWMatrixImageView bigImage = (XSWMatrixImageView) convertView.findViewById(R.id.bigImge);
		TextView textView = (TextView) convertView.findViewById(R.id.download_detail);
		ImageView thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
		RelativeLayout progress_bar_layout = (RelativeLayout) convertView.findViewById(R.id.progress_bar_layout);
		ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar_down_load_media);

		ViewUtils.setVisibility(bigImage, View.GONE);
		ViewUtils.setVisibility(textView, View.VISIBLE);
		ViewUtils.setVisibility(thumbnail, View.VISIBLE);
		ViewUtils.setVisibility(progress_bar_layout, View.VISIBLE);

		String pattern = context.getResources().getString(R.string.str_messaging_download_show_progress_010_001);
		long size = ((ImageMessage) messages.get(position)).getFileTotalSize();
		long cur = ((ImageMessage) messages.get(position)).getFileCurSize();
		if (size != 0L) {
			String scur = String.format(pattern, cur / 1024, size / 1024 + "K");
			progressBar.setProgress((int) (100 * cur / size));
			textView.setText(scur);
		}
	}

	/**
	 * Shows the loading text over the thumbnail, then synchronously loads the preview, rotates it
	 * by EXIF when a file path exists, and hands it on as a preview.
	 */
	private void loadImageInto(final FileMessage fileMessage, final View view, final View convertView, final int position) {
		XSWMatrixImageView bigImage = (XSWMatrixImageView) convertView.findViewById(R.id.bigImge);
		TextView textView = (TextView) convertView.findViewById(R.id.download_detail);
		ImageView thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
		RelativeLayout progress_bar_layout = (RelativeLayout) convertView.findViewById(R.id.progress_bar_layout);

		ViewUtils.setVisibility(bigImage, View.GONE);
		ViewUtils.setVisibility(textView, View.VISIBLE);
		ViewUtils.setVisibility(thumbnail, View.VISIBLE);
		ViewUtils.setVisibility(progress_bar_layout, View.GONE);
		textView.setText(R.string.str_loading);
		Bitmap bitmap = loadBitmap(fileMessage, false);
		if (!TextUtils.isEmpty(fileMessage.getFileName())) {
			bitmap = BitmapUtil.rotateBitmapByExif(bitmap, fileMessage.getFileName());
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			showBigImage(bitmap, view, convertView, fileMessage, false);
		} else {
			showDamagedImage(bitmap, convertView, fileMessage, position, false);
		}
	}

	/**
	 * Previews repeat the synchronous path without the loading text; full images go to a
	 * background task whose fields must be set before execute.
	 */
	private void loadImage(final FileMessage fileMessage, final View view, final View convertView, final int position, boolean isBigImage) {
		if (!isBigImage) {
			Bitmap bitmap = loadBitmap(fileMessage, false);
			if (!TextUtils.isEmpty(fileMessage.getFileName())) {
				bitmap = BitmapUtil.rotateBitmapByExif(bitmap, fileMessage.getFileName());
			}
			if (bitmap != null && !bitmap.isRecycled()) {
				showBigImage(bitmap, view, convertView, fileMessage, false);
			} else {
				showDamagedImage(bitmap, convertView, fileMessage, position, false);
			}
		} else {
			ImageLoadTask task = new ImageLoadTask(this);
			task.rootView = view;
			task.itemView = convertView;
			task.position = position;
			task.isBigImage = isBigImage;
			task.execute(fileMessage);
		}
	}

	/**
	 * destroyItem leaves both caches intact, so cached bitmaps persist until this runs.
	 */
	public void clearCache() {
		if (bigImageCache != null) {
			bigImageCache.evictAll();
		}
		if (previewImageCache != null) {
			previewImageCache.evictAll();
		}
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		LogApi.d(TAG, "destroyItem() position=" + position + ", mBigImageCache=" + bigImageCache.size() + ", mPreviewImageCache=" + previewImageCache.size());
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page reports as gone, so notifyDataSetChanged rebuilds all pages from current
		// message state.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// 实例化一个ViewGroup并返回它。我们应该负责把它添加到ViewPager中
		View convertView = LayoutInflater.from(context).inflate(R.layout.messaging_item_003_show_image, null);

		ImageButton cancelBtn = (ImageButton) convertView.findViewById(R.id.cancel_download);
		// The shared cancel listener reads the position and page view back from these tags.
		cancelBtn.setTag(R.id.tag_first, position);  
		cancelBtn.setTag(R.id.tag_second, convertView);
		cancelBtn.setOnClickListener(clickListener);
		Message message = (Message) messages.get(position);
		boolean isBigImage = true;
		// Sent messages and incoming ones in other statuses show the preview at once; incoming
		// ones in status 2, 32 or 64 show progress and skip the full-image task.
		if (message.isSender()) {
			loadImageInto((FileMessage) message, container, convertView, position);
		} else {
			switch (message.getStatus()) {
			case 2:
			case 32:
			case 64: {
				showDownloadProgress(convertView, position);
				isBigImage = false;
				break;
			}
			default: {
				loadImageInto((FileMessage) message, container, convertView, position);
				break;
			}
			}
		}
		Intent intent = new Intent("instantiateItem");
		intent.putExtra("Message", message);
		intent.putExtra("position", position);
		eventListener.onIntent(intent);
		((ViewPager) container).addView(convertView);

		// Runs after addView; progress pages reload the preview synchronously, others start the
		// background full-image load.
		loadImage((FileMessage) message, container, convertView, position, isBigImage);

		return convertView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so identity comparison is
		// enough.
		return view == object;
	}
}
