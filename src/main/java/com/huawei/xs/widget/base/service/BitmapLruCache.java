package com.huawei.xs.widget.base.service;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * BitmapLruCache.
 * 
 *
 */
class BitmapLruCache extends LruCache
{

    /**
     * Owner.
     */
    final ImageCache owner;

    /**
     * Constructor.
     *
     * @param imagecache	ImageCache.
     * @param i	max size.
     */
    BitmapLruCache(ImageCache imagecache, int i)
    {
        super(i);
        owner = imagecache;
    }

    /**
     * Size of a bitmap in bytes.
     *
     * @param s	Key.
     * @param bitmap	Bitmap.
     * @return Size in bytes.
     */
    protected int computeSize(String s, Bitmap bitmap)
    {
        // The size is in bytes, to match the byte limit given by ImageCache. For example, 400 row
        // bytes times 100 rows is 40,000 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

	@Override
	protected int sizeOf(Object a, Object b)
	{
		// LruCache calls this on insert and removal, so the result for a cached entry must not
		// change while it is held.
		return computeSize((String)a, (Bitmap)b);
	}
}
