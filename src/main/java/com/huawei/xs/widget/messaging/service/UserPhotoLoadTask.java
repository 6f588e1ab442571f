/*
 * Worker job that fetches a contact's photo for a phone number, crops it to a circle and hands it
 * to onUserPhotoLoaded under the contact id. If there is no contact, or no usable photo, the job
 * ends with no message, so the view keeps the default frame that trySetUserPhoto drew before
 * queuing it.
 */
package com.huawei.xs.widget.messaging.service;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.BitmapUtil;

class UserPhotoLoadTask implements Runnable
{
    final XSNameAndHeadImageSetter setter;
    final String phoneNumber;
    final ImageView imageView;

    UserPhotoLoadTask(XSNameAndHeadImageSetter setter,
            String number,
            ImageView imageView)
    {
        this.setter = setter;
        this.phoneNumber = number;
        this.imageView = imageView;
    }

    @Override
    public void run()
    {
        Phone phone = ContactApi.getPhone(phoneNumber);
        if (null == phone)
        {
            return;
        }

        // This id string is the photo's cache key, and NameAndHeadImageHandler parses it back to a
        // long.
        String contactId = Long.toString(phone.getContactId());
        Bitmap photo = BitmapUtil.cropCircleBitmap(phone.getPhoto(setter.context));
        if (null != photo && !photo.isRecycled())
        {
            LogApi.d("AsynLoadImImageX", "loadUserPhoto get user bitmap from DB");
            setter.onUserPhotoLoaded(imageView, photo, contactId);
        }
    }
}
