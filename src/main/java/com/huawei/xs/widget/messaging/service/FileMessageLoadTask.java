/*
 * Worker job that builds a thumbnail for one file message: it takes the preview image, crops it
 * with BitmapUtil, then masks it through the loader. A usable bitmap is cached under the key,
 * remembered in loadedKeys so recycleBitmaps can free it, and reported with what 1. A null or
 * recycled result, including a failed mask, is reported with what 2.
 */
package com.huawei.xs.widget.messaging.service;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.widget.base.analysis.BitmapUtil;

class FileMessageLoadTask implements Runnable
{
    final String key;
    final FileMessage message;
    final ImageView imageView;
    final FileMessageLoader loader;

    FileMessageLoadTask(FileMessageLoader loader,
            FileMessage message,
            String key,
            ImageView imageView)
    {
        this.loader = loader;
        this.message = message;
        this.key = key;
        this.imageView = imageView;
    }

    @Override
    public void run()
    {
        Bitmap bitmap = message.getPreviewImage();
        bitmap = BitmapUtil.cropToThumbnail(loader.context, bitmap, 1);
        bitmap = FileMessageLoader.maskBitmap(loader, bitmap, message.isSender());

        Object[] objs = new Object[] { key, imageView, message.getType() };

        if ((null != bitmap) && !bitmap.isRecycled())
        {
            loader.cache.putBitmap(key, bitmap);

            // recycleBitmaps iterates loadedKeys under this same lock, so additions from pool
            // threads take it too.
            synchronized (loader.loadedKeys)
            {
                loader.loadedKeys.add(key);
            }

            LogApi.d("FileMessageLoader", "loadMessageBitmap thread load ok");

            loader.handler.obtainMessage(1, objs).sendToTarget();
        }
        else
        {
            LogApi.d("FileMessageLoader", "loadMessageBitmap thread load fail");

            loader.handler.obtainMessage(2, objs).sendToTarget();
        }
    }
}
