/*
 * Shows thumbnails for file messages in image views, loading them off the UI thread with a
 * two-thread pool and the process-wide ImageCache. loadImage tags the view, records its latest key
 * and draws a cached bitmap at once. Otherwise loadBitmapAsync shows a default icon or hands a
 * FileMessageLoadTask to the pool, and the result returns through FileMessageHandler. The static
 * mask and default resource ids are read during masking and on failure, so they must be set before
 * loading.
 */
package com.huawei.xs.widget.messaging.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.xs.widget.base.service.ImageCache;
import com.huawei.xs.widget.face.GifMovieView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileMessageLoader
{
    public Context context;
    /**
     * Created with the loader, so it delivers on the thread that constructs the loader.
     */
    Handler handler = new FileMessageHandler(this);
    ExecutorService executor;
    ImageCache cache;

    // Keys of the bitmaps loaded by this loader; those bitmaps are removed from the cache and recycled
    // in recycleBitmaps().
    List loadedKeys;

    // The key each view was last asked to show, so that the handler draws a result only on a view
    // that still shows its message. Views are weak keys, so a dropped row is not held.
    Map viewKeys = new WeakHashMap();

    /**
     * Nine-patch resources whose alpha shapes the thumbnails of sent and received messages; they
     * are set through the static setters and shared by every loader.
     */
    private static int senderMaskResId;
    private static int receiverMaskResId;
    static int defaultImageResId;
    static int defaultFileResId;

    public FileMessageLoader(Context context)
    {
        this.context = context;
        cache = ImageCache.getInstance();

        loadedKeys = new ArrayList();
    }

    public static void setSenderMaskResId(int resId)
    {
        senderMaskResId = resId;
    }

    public static void setReceiverMaskResId(int resId)
    {
        receiverMaskResId = resId;
    }

    public static void setDefaultImageResId(int resId)
    {
        defaultImageResId = resId;
    }

    public static void setDefaultFileResId(int resId)
    {
        defaultFileResId = resId;
    }

    /**
     * Builds a new pool when there is none or the previous one has fully terminated, so loading
     * works again after releaseResources.
     */
    private void ensureExecutor()
    {
        if (null == executor || executor.isTerminated())
        {
            executor = Executors.newFixedThreadPool(2);
        }
    }

    /**
     * Queued tasks are dropped and running ones interrupted; the next load builds a new pool
     * through ensureExecutor.
     */
    public void releaseResources()
    {
        LogApi.d("FileMessageLoader", "releaseResoure");

        if (null != executor)
        {
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * Returns false for a null view or message, and also when loadBitmapAsync falls back to a
     * default icon; true means a bitmap was drawn or a load was queued. The tag and viewKeys entry
     * are set before any drawing, so that the handler drops a result for an earlier message on a
     * reused view.
     */
    public boolean loadImage(ImageView view, FileMessage message)
    {
        if ((null == view) || (null == message))
        {
            return false;
        }

        String key = getCacheKey(message);

        view.setTag(message);
        viewKeys.put(view, key);

        Bitmap bitmap = cache.getBitmap(key);
        if (null == bitmap)
        {
            return loadBitmapAsync(view, key, message);
        }
        else
        {
            // Check whether the bitmap is recycled or not
            if (bitmap.isRecycled())
            {
                cache.removeBitmap(key);

                return loadBitmapAsync(view, key, message);
            }
            else
            {
                view.setImageBitmap(bitmap);
            }
        }

        return true;
    }

    public boolean loadMovie(GifMovieView view, FileMessage message)
    {
        if ((null == view) || (null == message))
        {
            return false;
        }

        if (!TextUtils.isEmpty(message.getFileName()))
        {
            view.setMovieResource(message.getFileName());
        }

        return true;
    }

    /**
     * Removes each bitmap this loader cached and recycles it. loadedKeys is not cleared, so a
     * repeated call tries the same keys again. Views still showing one of these bitmaps are left
     * holding a recycled bitmap.
     */
    public void recycleBitmaps()
    {
        synchronized (loadedKeys)
        {
            Iterator iter = loadedKeys.iterator();
            while (iter.hasNext())
            {
                Bitmap bitmap = cache.removeBitmap((String) iter.next());
                if (null != bitmap)
                {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * Shows the default icon and returns false when the message has no file name or preview file,
     * or when external storage is not mounted. The icon is the default image one for type 5 and
     * the default file one otherwise.
     */
    private boolean loadBitmapAsync(ImageView view, String key, FileMessage message)
    {
        int type = message.getType();
        int iconId;
        if (type == 5)
        {
            iconId = defaultImageResId;
        }
        else
        {
            iconId = defaultFileResId;
        }

        if ((TextUtils.isEmpty(message.getFileName())) || (TextUtils.isEmpty(message.getPreviewfile())))
        {
            LogApi.d("FileMessageLoader", "loadBitmap() no file or previewFile");
            view.setImageResource(iconId);
            return false;
        }

        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED))
        {
            LogApi.d("FileMessageLoader", "loadBitmap() no sdcard");
            view.setImageResource(iconId);
            return false;
        }

        ensureExecutor();
        FileMessageLoadTask task = new FileMessageLoadTask(this, message, key, view);
        executor.execute(task);
        return true;
    }

    /**
     * Combines id and chat type, e.g. key id 42 with chat type 1 gives "42_1", so the same id in
     * different chat types gets separate cache entries.
     */
    private String getCacheKey(Message message)
    {
        return (message.getKeyId() + "_" + message.getChatType());
    }

    // Lets the load task apply the mask of the given loader.
    static Bitmap maskBitmap(FileMessageLoader loader, Bitmap image, boolean isSender)
    {
        return loader.applyMask(image, isSender);
    }

    /**
     * Cuts the image to the sender or receiver nine-patch shape: the mask is drawn at the image's
     * size and combined with DST_IN, which keeps image pixels weighted by the mask's alpha. On
     * success the input is recycled and the new bitmap of the same size and config is returned. A
     * null mask leaves the image unchanged, and any exception, such as a resource that is not a
     * nine-patch, yields null.
     */
    private Bitmap applyMask(Bitmap image, boolean isSender)
    {
        Bitmap mask = null;

        if (null == image)
        {
            return null;
        }
        try
        {
            if (isSender)
            {
                mask = drawableToBitmap(((NinePatchDrawable) context.getResources().getDrawable(
                        senderMaskResId)), image);
            }
            else
            {
                mask = drawableToBitmap(((NinePatchDrawable) context.getResources().getDrawable(
                        receiverMaskResId)), image);
            }
            if (null == mask)
            {
                return image;
            }

            Bitmap roundRectBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), image.getConfig());

            Canvas canvas = new Canvas(roundRectBitmap);

            Paint paint = new Paint();
            canvas.drawBitmap(image, 0, 0, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, 0, 0, paint);

            paint.setXfermode(null);

            canvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                    | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            canvas.restore();

            // recycle the image bitmap,because it useless when the roundRectBitmap is OK.
            image.recycle();
            image = roundRectBitmap;
        }
        catch (Exception e)
        {
            LogApi.d("FileMessageLoader", "getMask get Exception: " + e.getStackTrace());
            return null;
        }

        return image;
    }

    /**
     * Stretches a nine-patch onto a new bitmap of the image's size, using ARGB_8888 unless the
     * drawable is opaque, in which case it uses RGB_565. A BitmapDrawable is returned as is, at
     * its own size, and any other drawable gives null.
     */
    private Bitmap drawableToBitmap(Drawable drawable, Bitmap image)
    {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable)
        {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        else if (drawable instanceof NinePatchDrawable)
        {
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565;
            bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), config);
            if (null == bitmap)
            {
                return null;
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, image.getWidth(), image.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        else
        {
            return null;
        }
    }
}
