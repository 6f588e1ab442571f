/*
 * Shows the local user's own profile photo in an image view, scaled to a 120 by 120 square and
 * cropped to a circle. If there is no profile info, or if scaling returns null, it shows the
 * resource from FrameBitmaps.getFrameResId(0L) instead.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyInfo;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;

public class AvatarFiller {

	public static void setAvatar(Context context, ImageView avtar_img) {
			MyInfo myInfo = ContactApi.getMyInfo();
			if (null != myInfo) {
			    Bitmap photo = myInfo.getPhoto(context);
			    // Using one value for both sides keeps the photo square before the circle crop.
			    int targetBorder = 120;
			    Bitmap targetBitmap = BitmapUtil.scaleBitmapTo(photo,
			            targetBorder, targetBorder);
			    if (null != targetBitmap) {
			    	avtar_img.setImageBitmap(BitmapUtil.cropCircleBitmap(targetBitmap));
			    } else {
			    	avtar_img.setImageResource(FrameBitmaps.getFrameResId(0L));
			    }
			} else {
				avtar_img.setImageResource(FrameBitmaps.getFrameResId(0L));
			}
	}

}
