/*
 * Shows contact names and photos for phone numbers, sharing ImageCache with the background tasks
 * it runs on a two-thread pool. The cache holds text under the number for the display name, a
 * string under the number for the contact id, and a bitmap under the contact id for the portrait.
 * Names resolve inline through setContactName or through ContactNameLoadTask through
 * setContactNameAsync. Photos show a cached or default image at once and load the real one through
 * UserPhotoLoadTask. NameAndHeadImageHandler applies the results.
 */
package com.huawei.xs.widget.messaging.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;
import com.huawei.xs.widget.base.analysis.PhoneUtil;
import com.huawei.xs.widget.base.service.ImageCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XSNameAndHeadImageSetter
{
    public Context context;
    /**
     * Bound to the thread that constructs the setter, where every view update from the tasks
     * arrives.
     */
    Handler handler = new NameAndHeadImageHandler(this);
    ExecutorService executor;
    ImageCache cache;

    public XSNameAndHeadImageSetter(Context context)
    {
        this.context = context;
        cache = ImageCache.getInstance();

    }

    private void ensureExecutor()
    {
        if (null == executor || executor.isTerminated())
        {
            executor = Executors.newFixedThreadPool(2);
        }
    }

    /**
     * Queued name and photo tasks are dropped and running ones interrupted; the next request
     * creates a new pool through ensureExecutor.
     */
    public void releaseResources()
    {
        LogApi.d("AsynLoadImImageX", "releaseResoure");

        if (null != executor)
        {
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * Called from a worker thread. It caches the photo under the contact id, replacing the default
     * frame, then posts what 3 so the view is set on the handler's thread.
     */
    final void onUserPhotoLoaded(View textOrImageView, Bitmap photo, String key)
    {
        LogApi.d("AsynLoadImImageX", "onLoadUserPhotoDone contactId: " + key);

        Object[] arrayObj = new Object[] { key, textOrImageView };
        cache.putBitmap(key, photo);
        handler.obtainMessage(3, arrayObj).sendToTarget();
    }

    /**
     * Set user photo in <code>ImageView</code> object. A secretary number gets the default frame, as in
     * ConversationInfoLoader. Otherwise the
     * contact id of the number is taken from the cache or the local contacts; a cached portrait is shown, or a
     * default portrait is shown and cached while the real photo is loaded asynchronously.
     * 
     * @return false for a secretary number or a number without contact, otherwise true.
     */
    private boolean trySetUserPhoto(ImageView imageView, String number)
    {
        Bitmap bitmap;
        String contactId;

        if (PhoneUtil.isSecretaryNumber(number))
        {
            imageView.setImageBitmap(FrameBitmaps.getDefaultFrame());
            return false;
        }

        contactId = cache.getString(number);
        if (TextUtils.isEmpty(contactId))
        {
            // the contact id of the number is not cached yet, look it up in the local contacts
            Phone phone = ContactApi.getPhone(number);
            if (null == phone)
            {
                // 本地 联系人中没有这个号码
                LogApi.d("AsynLoadImImageX", "tryToSetUserPhoto null == phone");
                return false;
            }

            contactId = Long.toString(phone.getContactId());

            // Written under the same string lock the name paths use when they store the contact
            // id.
            synchronized ("AsynLoadImImageX")
            {
                cache.putString(number, contactId);
            }
        }

        LogApi.d("AsynLoadImImageX", "tryToSetUserPhoto number: " + number + "contactId: " + contactId);

        bitmap = cache.getBitmap(contactId);
        if ((null != bitmap) && !bitmap.isRecycled())
        {
            LogApi.d("AsynLoadImImageX", "tryToSetUserPhoto get contact portrait from cache");

            imageView.setImageBitmap(bitmap);
        }
        else
        {
            // cache里没有图片的话，需要先设置默认图片，然后异步加载，并将默认图片缓存到cache里
            Bitmap tBitmap = FrameBitmaps.getFrame(Long.parseLong(contactId));
            imageView.setImageBitmap(tBitmap);
            // With the default frame cached, a later call for this contact shows it from the cache
            // without queuing another load while that entry stays; the loaded photo then
            // overwrites it.
            cache.putBitmap(contactId, tBitmap);
            LogApi.d("AsynLoadImImageX", "tryToSetUserPhoto set default portrait");

            loadUserPhotoAsync(imageView, number);
        }

        return true;
    }

    private void loadUserPhotoAsync(ImageView imageView, String number)
    {
        ensureExecutor();
        UserPhotoLoadTask task = new UserPhotoLoadTask(this, number, imageView);
        executor.execute(task);
    }

    /**
     * An empty cached name queues ContactNameLoadTask, so the view keeps its previous text until
     * what 5 arrives.
     */
    private void trySetContactNameAsync(TextView textView, String number)
    {
        String name;

        name = cache.getText(number);
        LogApi.d("AsynLoadImImageX", "trytoSetContactNameAsync number: " + number + ", name: " + name);

        if (TextUtils.isEmpty(name))
        {
            loadContactNameAsync(textView, number);
        }
        else
        {

            textView.setText(name);

        }
    }

    /**
     * Same as the async path, but a missing name is resolved on the calling thread through
     * ContactApi.getPhone.
     */
    private void trySetContactName(TextView textView, String number)
    {
        String name = cache.getText(number);
        LogApi.d("AsynLoadImImageX", "trytoSetContactName number: " + number + ", name: " + name);
        if (TextUtils.isEmpty(name))
        {
            resolveContactName(textView, number);
        }
        else
        {

            textView.setText(name);

        }
    }

    private void loadContactNameAsync(TextView textView, String number)
    {
        ensureExecutor();
        ContactNameLoadTask task = new ContactNameLoadTask(this, number, textView);
        executor.execute(task);
    }

    /**
     * Resolves like ContactNameLoadTask, using the number when no contact or an empty display name
     * is found. It sets the text directly, so it must run on the thread that owns the view.
     */
    private void resolveContactName(TextView textView, String number)
    {
        String name;

        Phone phone = ContactApi.getPhone(number);
        if (null == phone)
        {
            name = number;
        }
        else
        {
            name = phone.getDisplayname();

            if ((null == name) || TextUtils.isEmpty(name))
            {
                name = number;
            }
        }

        synchronized ("AsynLoadImImageX")
        {
            cache.putText(number, name);

            textView.setText(name);
            if (null != phone)
            {
                cache.putString(number, String.valueOf(phone.getContactId()));
            }
        }

    }

    /**
     * set user photo
     */
    public boolean setUserPhoto(ImageView imageView, String number)
    {
        return trySetUserPhoto(imageView, number);
    }

    /**
     * set contact name
     */
    public boolean setContactName(TextView textView, String number)
    {
        textView.setTag(number);

        trySetContactName(textView, number);

        return true;
    }

    /**
     * 如果需要异步设置联系人信息，则使用这个方法
     */
    public boolean setContactNameAsync(TextView textView, String number)
    {
        textView.setTag(number);

        trySetContactNameAsync(textView, number);

        return true;
    }

}
