/*
 * Delivers file-message thumbnail results on the thread that created the loader's handler. Each
 * message carries [key, view, message type]: what 1 means the bitmap was put in the cache, and
 * what 2 means loading failed. A result is applied only if the view's latest key in viewKeys still
 * matches. If the cached bitmap is found missing or recycled, loadImage runs again instead of
 * drawing it.
 */
package com.huawei.xs.widget.messaging.service;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;

class FileMessageHandler extends Handler
{
    final FileMessageLoader loader;

    FileMessageHandler(FileMessageLoader loader)
    {
        this.loader = loader;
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

        // The message type picks the failure icon below: type 5 gets the default image resource,
        // and any other type gets the default file resource.
        Integer messageType = (Integer) objs[2];
        Object tag = view.getTag();
        // A row's view reused for another message before this load finished shows that message;
        // this result, loaded or failed, is not drawn on it.
        if (!key.equals(loader.viewKeys.get(view)))
        {
            return;
        }
        Bitmap bitmap = loader.cache.getBitmap(key);

        switch (msg.what)
        {
            // image loaded
            case 1:
            {
                LogApi.d("FileMessageLoader", "handleMessage WHAT_LOAD_MESAGE_IMAGE_OK: " + key);

                // 因为图片是用异步线程加载的，所以回调时，应该检查一下图片是否还有效
                if ((null == bitmap) || bitmap.isRecycled())
                {
                    loader.loadImage((ImageView) view, (FileMessage) tag);
                    break;
                }
                LogApi.d("FileMessageLoader", "handleMessage WHAT_LOAD_MESAGE_IMAGE_OK setImageBitmap bitmap.isRecycled()"
                        + bitmap.isRecycled());

                ((ImageView) view).setImageBitmap(bitmap);
                break;
            }
            // image load failed
            case 2:
            {
                LogApi.d("FileMessageLoader", "handleMessage WHAT_LOAD_MESAGE_IMAGE_FAIL: " + key);

                int resId;
                if (messageType == 5)
                {
                    resId = FileMessageLoader.defaultImageResId;
                }
                else
                {
                    resId = FileMessageLoader.defaultFileResId;
                }
                ((ImageView) view).setImageResource(resId);
                break;
            }
            default:
                break;
        }
    }
}
