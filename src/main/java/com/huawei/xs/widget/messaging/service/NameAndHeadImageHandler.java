/*
 * Applies name and photo results from the setter's background tasks on the handler's thread. Each
 * message carries [key, view]. For what 3 and 4 the key is a contact id and the view an ImageView;
 * for what 5 the key is a phone number and the view a TextView. Casts and parsing below rely on
 * that pairing.
 */
package com.huawei.xs.widget.messaging.service;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;

class NameAndHeadImageHandler extends Handler
{
    final XSNameAndHeadImageSetter setter;

    NameAndHeadImageHandler(XSNameAndHeadImageSetter setter)
    {
        this.setter = setter;
    }

    @Override
    public void handleMessage(Message msg)
    {
        Object[] objs = (Object[]) msg.obj;
        String key = (String) objs[0];

        View view = null;
        if (objs[1] instanceof ImageView)
        {
            view = (ImageView) objs[1];
        }
        else if (objs[1] instanceof TextView)
        {
            view = (TextView) objs[1];
        }
        Bitmap bitmap = setter.cache.getBitmap(key);

        switch (msg.what)
        {
            // user photo loaded
            case 3:
            {
                LogApi.d("AsynLoadImImageX", "handleMessage WHAT_LOAD_USER_PHOTO_OK: " + key);
                // 因为图片是用异步线程加载的，所以回调时，应该检查一下图片是否还有效
                if ((null == bitmap) || bitmap.isRecycled())
                {
                    LogApi.d("AsynLoadImImageX", "handleMessage WHAT_LOAD_USER_PHOTO_OK, null == bitmap || bitmap.isRecycled()");
                    setter.cache.removeBitmap(key);// remove the bitmap from
                                                   // cache.
                    ((ImageView) view).setImageResource(FrameBitmaps.getFrameResId(Long.parseLong(key)));
                    break;
                }

                ((ImageView) view).setImageBitmap(bitmap);
                break;
            }
            // user photo load failed
            case 4:
            {
                LogApi.d("AsynLoadImImageX", "handleMessage WHAT_LOAD_USER_PHOTO_FAIL: " + key);

                ((ImageView) view).setImageResource(FrameBitmaps.getFrameResId(0L));
                break;
            }
            // contact name loaded
            case 5:
            {
                LogApi.d("AsynLoadImImageX", "handleMessage WHAT_LOAD_MESAGE_NAME_OK: " + key);

                // the name was loaded asynchronously; show the number itself when no name is cached
                String name = setter.cache.getText(key);
                if (TextUtils.isEmpty(name))
                {
                    name = key;
                }

                ((TextView) view).setText(name);
                break;
            }
            default:
                break;
        }
    }
}
