package com.huawei.xs.widget.base.service;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * ImageCache.
 * 
 *
 */
public class ImageCache
{

    /**
     * Instance.
     */
    private static ImageCache instance = null;

    /**
     * Cache of text.
     */
    private LruCache textCache;

    /**
     * Cache of bitmap.
     */
    private LruCache bitmapCache;

    /**
     * Cache of String.
     */
    private LruCache stringCache;

    /**
     * Constructor.
     */
    private ImageCache()
    {
        // The text and string caches do not override sizeOf, so their limits count entries, not
        // bytes. With a 256 MB heap that is 4,194,304 entries each, while the bitmap cache holds
        // 16,777,216 bytes.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        textCache = new LruCache(maxMemory / 64);
        stringCache = new LruCache(maxMemory / 64);
        bitmapCache = new BitmapLruCache(this, maxMemory / 16);
    }

    /**
     * Get instance.
     *
     * @return Instance.
     */
    public static ImageCache getInstance()
    {
        // Created on the first call and shared by every caller afterwards.
        if (instance == null)
        {
            instance = new ImageCache();
        }
        return instance;
    }

    /**
     * Get text of key.
     * 
     * @param key Key
     * @return Text
     */
    public String getText(String key)
    {
        // Null keys return null here because LruCache rejects null keys.
        if (key == null)
        {
            return null;
        }
        return (String) textCache.get(key);
    }

    /**
     * Put bitmap with key.
     * 
     * @param key Key
     * @param bitmap Bitmap
     */
    public void putBitmap(String key, Bitmap bitmap)
    {
        // A null key or bitmap is ignored silently, because LruCache rejects nulls.
        if (key != null && bitmap != null)
        {
            bitmapCache.put(key, bitmap);
        }
    }

    /**
     * Put text with key.
     * 
     * @param key Key
     * @param text text
     */
    public void putText(String key, String text)
    {
        if (key != null && text != null)
        {
            textCache.put(key, text);
        }
    }

    /**
     * Get String of key.
     * 
     * @param key Key
     * @return String
     */
    public String getString(String key)
    {
        if (key == null)
        {
            return null;
        }
        return (String) stringCache.get(key);
    }

    /**
     * Put String of key.
     * 
     * @param key Key
     * @param value String
     */
    public void putString(String key, String value)
    {
        if (key != null && value != null)
        {
            stringCache.put(key, value);
        }
    }

	/**
	 * Get bitmap of key.
	 * 
	 * @param key
	 *            Key
	 * @return Bitmap
	 */
    public Bitmap getBitmap(String key)
    {
        if (key == null)
        {
            return null;
        }
        return (Bitmap) bitmapCache.get(key);
    }

    /**
     * Remove bitmap of key.
     * 
     * @param key Key
     * @return Bitmap
     */
    public Bitmap removeBitmap(String key)
    {
        if (key == null)
        {
            return null;
        }
        // Returns the removed bitmap, or null when the key was not cached.
        return (Bitmap) bitmapCache.remove(key);
    }
}
