/*
 * Starts the platform's camera, gallery and crop activities from the given activity, each with a
 * request id the caller chooses, so results arrive at that activity's onActivityResult. There are
 * two capture paths. captureImage has the camera write into a new media store entry, whose URI
 * getImagePath reads back. takePhoto and cropCapturedPhoto pass the image through one fixed file
 * in the app's file store, so cropCapturedPhoto belongs after takePhoto's result. Crops come back
 * as a small bitmap inside the result Intent.
 */
package com.huawei.xs.widget.messaging.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拍照INFO
 * （用于调用手机提供的拍照接口）
 * 
 * 
 */

public class PhotoPicker {

	//用于toast文本显示
	private static int  toastResId;

	private Activity activity;

	public PhotoPicker(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Static, so one value serves every instance.
	 */
	public static void setToastResId(int toastResId) {
		PhotoPicker.toastResId = toastResId;
	}


	/**
	 * 创建裁剪图片所需要的Intent
	 * **/
	private static  Intent createCropIntent(Uri uri){

		// Square crop, scaled to 120x120, with the bitmap sent back in the result Intent and not
		// written to a file.
		Intent intent = new Intent("com.android.camera.action.CROP");
		// Lets the crop activity read a content URI that this app holds.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		intent.setDataAndType(uri, "image/*");

		intent.putExtra("crop", "true");

		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 120);
		intent.putExtra("outputY", 120);

		intent.putExtra("return-data", true);

		return intent;
	}

	private String createImageFileName() {
		long dateTaken = System.currentTimeMillis();
		Date date = new Date(dateTaken);
		// 'IMG' is quoted, so it is written out as literal text, giving names like IMG_yyyy-MM-dd
		// HH:mm:ss.jpg.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyy-MM-dd HH:mm:ss");
		// The name uses the device's default time zone, and two captures in the same second get
		// the same title.
		String filename = dateFormat.format(date) + ".jpg";
		return filename;
	}

	/**
	 * Set only by captureImage. A null result from insert clears it, while an exception from
	 * insert leaves the earlier value in place.
	 */
	private Uri imageUri = null;

	/**
	 * Returns null until captureImage has created a media store entry.
	 */
	public String getImagePath(){
		return getRealPathFromUri(imageUri);
	}

	public String getRealPathFromUri(Uri contentUri) {
		LogApi.d("CameraAdapter", "getRealPathFromURI contentUri=" + contentUri);
		if (contentUri != null) {
			String strUtfPath = null;
			String[] proj = {MediaStore.Images.Media.DATA, "_id", MediaStore.Video.Media.DATA};
			Cursor cursor = activity.getContentResolver().query(contentUri, proj, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				// Throws IllegalArgumentException when the provider's result has no DATA column.
				int strPathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				strUtfPath = cursor.getString(strPathColumn);
			} else {// 解码
				strUtfPath = Uri.decode(contentUri.toString().replaceFirst("file:///", "/"));
			}

			// Closed in both branches, so a cursor with no rows is not leaked.
			if (cursor != null) {
				cursor.close();
			}

			LogApi.d("CameraAdapter", "getRealPathFromURI strUtfPath = " + strUtfPath);
			return strUtfPath;
		}
		return null;
	}

	/**
	 * 启动android系统自带的裁剪图片界面；
	 */
	public void cropPhoto(Uri contentUri, int requestId) {
		Intent cropIntent = createCropIntent(contentUri);
		activity.startActivityForResult(cropIntent, requestId);
	}

	/**
	 * 返回缓存图片的绝对路径；
	 * @return String
	 */
	public String getCachePhotoPath(){
		// takePhoto and cropCapturedPhoto both depend on this fixed path to hand off the image.
		return FileUtil.getFilesStoreDir(activity) + "/ui_photo_cache_file.png";
	}

	/**
	 * 使用相机拍摄图片，照片保存到新建的媒体库uri中；
	 */
	public void captureImage(int requestId) {
		// The file name is used only as the entry's title and in the log.
		String fileName = createImageFileName();
		String description = "Image capture by camera";
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, fileName);
		values.put(MediaStore.Images.Media.DESCRIPTION, description);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		try {
			// The media store entry is created before the camera starts, so the camera writes its
			// output into that entry.
			imageUri =  activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} catch (Exception e) {
			// toastResId must be set through setToastResId before this point. On failure no camera
			// is started.
			Toast.makeText(activity, toastResId, Toast.LENGTH_LONG).show();
			LogApi.d("CameraAdapter", "imageUri is null");
			return;
		}
		if (imageUri == null) {
			Toast.makeText(activity, toastResId, Toast.LENGTH_LONG).show();
			LogApi.d("CameraAdapter", "imageUri is null");
			return;
		}
		// 使用相机拍摄
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Without EXTRA_OUTPUT the camera returns only a small thumbnail; with it, the full image
		// goes to imageUri.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		// 设置视频拍摄的质量  0就是低质量，1就是高质量
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		LogApi.d("CameraAdapter", "takeCapture" + imageUri.toString() + " fileName = "+ fileName);
		// The result reports only that the camera finished; the image itself is found afterwards
		// through getImagePath.
		activity.startActivityForResult(intent, requestId);
	}

	/**
	 * 使用摄像头拍摄图片；
	 */
	public void takePhoto(int requestId) {
		try{
			File myCaptureFile = new File(getCachePhotoPath());
			// Removes the previous capture so that a stale photo is never cropped. A failed delete
			// is only logged.
			if(myCaptureFile.exists()) {
				boolean bDel = myCaptureFile.delete();
				if(!bDel){
					android.util.Log.d("tag", "takePhoto()-->delete fail!");
				}
			}

			// A file URI to the same path the check above just cleared.
			Uri myUri = Uri.fromFile(new File(getCachePhotoPath()));

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);      
			intent.putExtra(MediaStore.EXTRA_OUTPUT, myUri);    
			android.util.Log.d("tag", "takePhoto()" + myUri.toString()); 
			// If no app can take the picture, this call does nothing.
			activity.startActivityForResult(intent, requestId);    
		}catch(ActivityNotFoundException e){
		}

	}

	/**
	 * 从本地读一张图片；
	 */
	public void pickPhoto(int requestId) {
		// The chosen image comes back as a content URI in the result Intent's data, which fits
		// getRealPathFromUri or cropPhoto.
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		activity.startActivityForResult(intent, requestId);
	}

	/**
	 * 裁剪摄像头拍回的图片
	 */
	public void cropCapturedPhoto(int requestId){
		// Crops the file that takePhoto told the camera to write.
		File tempFile = new File(getCachePhotoPath());
		Uri uri = Uri.fromFile(tempFile);
		android.util.Log.d("tag", "crop()" + uri.toString());
		Intent cropIntent = createCropIntent(uri);
		activity.startActivityForResult(cropIntent, requestId);
	}

}
