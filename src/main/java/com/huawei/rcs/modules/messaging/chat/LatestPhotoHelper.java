/*
 * Offers the newest photo added to external MediaStore storage in the last ten minutes.
 * tryShowLatestPhoto queries it into static fields and, if the is_allowed_show_latest_photo
 * preference is set, shows its thumbnail in a popup that PopupDismisser hides after ten seconds.
 * checkLatestPhoto hides the popup and opens ACT_MessagingSelectImageView on a copy of the file,
 * with ImageResultListener reading the statics when the result comes back, so one photo flow is
 * tracked at a time.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Thumbnails;
import android.view.View;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.messaging.ACT_MessagingSelectImageView;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.system.SysApi.BitmapUtils;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.DensityUtil;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.base.analysis.SharedPrefs;
import com.huawei.xs.widget.base.frame.ResultListener;

import java.io.File;

public class LatestPhotoHelper {

	private static String TAG = LatestPhotoHelper.class.getSimpleName();

	/**
	 * Media row id from the last query; showLatestPhotoPopup zeroes it after use, so 0 means
	 * nothing to show.
	 */
	private static long latestPhotoId;

	private static Uri latestPhotoUri;

	/**
	 * Path of the copied image and, below, the activity that opened the selector; package-private
	 * so ImageResultListener can send from them.
	 */
	static String latestPhotoPath;

	static Context appContext;

	private static ResultListener resultListener = new ImageResultListener();

	public LatestPhotoHelper(){

	}

	/**
	 * The selector opens only if some query has found a photo URI.
	 */
	public static void checkLatestPhoto(Context context){
		dismissLatestPhotoPopup(context);
		if(latestPhotoUri != null){
			openImageSelector(context, latestPhotoUri);
		}
	}

	private static void openImageSelector(Context context, Uri uri){
		appContext = context;
		// The resolved path is replaced by its copy in the sending folder, so the selector and the
		// later send both use the copy.
		latestPhotoPath = FileUtil
				.getImageFilePath(context, uri);
		latestPhotoPath = BitmapUtil.copyImageFileToSendingFolder(
				(Activity) context, latestPhotoPath);
		Intent intent = new Intent(context,
				ACT_MessagingSelectImageView.class);
		intent.putExtra("imageFilePath", latestPhotoPath);
		// The listener key is the URI hash as a string, which yields the request code for
		// startActivityForResult.
		int requestCode = ((ACT_Base) context)
				.registerResultListener(
						Integer.toString(uri.hashCode()),
						resultListener);

		((Activity) context).startActivityForResult(intent, requestCode);
	}

	public static void tryShowLatestPhoto(Context context){
		if (queryRecentPhoto(context)) {
			SharedPrefs cache = PreferencesCache.getPreferences(context,
					"com.huawei.rcs.common.APP_RCS");
			boolean isAllowShow = cache.getBoolean(
							"is_allowed_show_latest_photo", false);
			if (isAllowShow) {
				showLatestPhotoPopup(context);
				if(((ACT_MessgingBase)context).canShowAttachMenu() || ((ACT_MessgingBase)context).chatMenu.getVisibility() != View.VISIBLE){
					return;
				}
			}
		}
	}

	private static boolean queryRecentPhoto(Context context) {
		long id = 0;
		String data = null;
		boolean ret = false;

		String[] projection = { Images.ImageColumns._ID,
				Images.ImageColumns.DATA };
		String selection = "date_added > ? ";
		// date_added is in seconds: at 5,000,000 ms the bound is 5,000 - 600 = 4,400, ten minutes
		// back.
		String[] selectionArgs = { String.valueOf(System.currentTimeMillis() / 1000 - 60 * 10) };
		// LIMIT is appended to the sort clause so at most the single newest row returns.
		String orderBy = "date_added DESC LIMIT 1"; // show only one latest photo

		ContentResolver contentResolver = context.getContentResolver();
		Cursor cursor = contentResolver.query(
				Images.Media.EXTERNAL_CONTENT_URI, projection, selection,
				selectionArgs, orderBy);
		if (null == cursor) {
			return ret;
		} else {
			if (cursor.moveToFirst()) {
				int idIndex = cursor.getColumnIndex(Images.ImageColumns._ID);
				int dataIndex = cursor.getColumnIndex(Images.ImageColumns.DATA);
				id = cursor.getLong(idIndex);
				LatestPhotoHelper.latestPhotoId = id;
				data = cursor.getString(dataIndex);
			} else {
				cursor.close();
				return ret;
			}
		}

		// A null DATA column makes new File throw; this is caught and logged, leaving ret false
		// and the earlier URI in place.
		try {
			File pathFile = new File(data);
			LatestPhotoHelper.latestPhotoUri = Uri.fromFile(pathFile);
			// Row id 0 counts as no photo, matching the meaning of 0 in latestPhotoId.
			if (0 != id) {
				ret = true;
			}
		} catch (Exception e) {
			LogApi.d(TAG, "hasLatestPhoto() data = " + data);
			e.printStackTrace();
		} finally {
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return ret;
	}

	private static void showLatestPhotoPopup(Context context) {
		SharedPrefs cache = PreferencesCache.getPreferences(
				context,
				"com.huawei.rcs.common.APP_RCS");
		boolean isAllowShow = cache.getBoolean(
				"is_allowed_show_latest_photo", false);
		if (!isAllowShow) {
			LatestPhotoHelper.latestPhotoId = 0;
			return;
		}

		if (0 == latestPhotoId) {
			return;
		}

		ContentResolver contentResolver = context.getContentResolver();
		Bitmap bitmap = Thumbnails.getThumbnail(contentResolver,
				latestPhotoId, Thumbnails.MICRO_KIND, null);
		LogApi.d(TAG, "showLatestPhoto ori_Id = " + latestPhotoId + " bitmap is null = "
				+ (bitmap == null));
		// Cleared whether or not a thumbnail came back, so each query shows at most one popup.
		latestPhotoId = 0L;
		if (bitmap != null) {
			// The thumbnail is scaled to 80 by 85 dp, then rounded with radius 8 and again with
			// radius 45.
			bitmap = Bitmap
					.createScaledBitmap(
							bitmap,
							DensityUtil.dipToPx(context, 80.0F), 
							DensityUtil.dipToPx(context, 85.0F), false);
                bitmap = BitmapUtils
						.getRoundedCornerBitmap(bitmap,
								8F);
                // Hides any popup still showing before showing this one.
                dismissLatestPhotoPopup(context);
				// The popup is anchored 190 dp above the add-menu button and dismissed after 10000
				// ms by PopupDismisser.
				bitmap = BitmapUtil.getRoundedCornerBitmap(bitmap, 45.0F);
				((ACT_MessgingBase) context).latestPhotoImage
						.setImageBitmap(bitmap);
				((ACT_MessgingBase) context).latestPhotoPopup
						.showAsDropDown(
								((ACT_MessgingBase) context).addMenuButton,
								0,
								-DensityUtil.dipToPx(context,
										190.0F));
				((ACT_MessgingBase) context).handler.postDelayed(
								new PopupDismisser(
										context), 10000L);
		}
	}

	static void dismissLatestPhotoPopup(Context context){
		if (((ACT_MessgingBase)context).latestPhotoPopup.isShowing()){
			((ACT_MessgingBase)context).latestPhotoPopup.dismiss();
		}
	}

}
