package com.huawei.rcs.modules.messaging.chat;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.frame.ResultListener;

final class ImageResultListener
  implements ResultListener
{
  /**
   * Handles the selector started by openImageSelector, reading the activity and path from
   * LatestPhotoHelper's statics. Only Activity.RESULT_OK sends anything. With
   * need_compress_photo set, a fresh copy in the sending folder is sent instead.
   */
  @Override
  public void onResult(int requestCode, int resultCode, Intent data)
  {
		if (resultCode == Activity.RESULT_OK) {
			String paramStr = BitmapUtil
					.compressTransferImage(
							LatestPhotoHelper.appContext,
							LatestPhotoHelper.latestPhotoPath);
			ImageMessage message = null;
			if (data.getBooleanExtra("need_compress_photo",
					false)) {
				String compressedPath = BitmapUtil
						.copyImageFileToSendingFolder(
								(Activity) LatestPhotoHelper.appContext,
								LatestPhotoHelper.latestPhotoPath);

				message = ((ACT_MessgingBase) LatestPhotoHelper.appContext).conversation
						.sendImage(compressedPath, paramStr);
			} else {
				message = ((ACT_MessgingBase) LatestPhotoHelper.appContext).conversation
						.sendImage(
								LatestPhotoHelper.latestPhotoPath,
								paramStr);
			}
			ChatListController.addNewMessage(message);
		}
	}
}
