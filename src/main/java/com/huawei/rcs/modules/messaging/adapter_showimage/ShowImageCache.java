/*
 * sizeOf is not overridden, so each bitmap counts as one entry whatever its pixel size.
 */
package com.huawei.rcs.modules.messaging.adapter_showimage;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps of the image pager by message key id (as text), at most maxSize of them.
 */
class ShowImageCache extends LruCache<String, Bitmap> {
    ShowImageCache(int maxSize) {
        super(maxSize);
    }
}
