/*
 * Holds presence items for one contact, keyed by integer type codes, together with a friend
 * relation code. Text items are stored by setPresToHashMap and read back by getItemString. A photo
 * item instead stores a normalized number URI, and getItemBitmap resolves that URI through
 * CapabilityApi's presence map to an icon path, then decodes that file from the app's private
 * storage, scaled down toward 90 by 90 pixels. The public constants give type codes, presence rule
 * attributes and state values to callers.
 */
package com.huawei.rcs.contact;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.system.SysApi.BitmapUtils;
import com.huawei.rcs.system.SysApi.PhoneUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * presence message.
 * 
 * 
 */
public class Presence implements Serializable {

    /**
     * Presence item types.
     */
    public static final int TYPE_NOTE = 0;

    public static final int TYPE_NICKNAME = 0x01;

    public static final int TYPE_HOMEPAGE = 0x02;

    public static final int TYPE_SNS_ACCESS_INFO = 0x03;

    public static final int TYPE_STATUS = 0x04;

    public static final int TYPE_PHOTO = 0x05;

    public static final int TYPE_NOTENAME = 0x07;

    public static final int TYPE_ADD_BUDDY = 0x0a;

    public static final int TYPE_RMV_BUDDY = 0x0b;

    public static final int TYPE_GET_PRE_RULES = 0x11;

    public static final int TYPE_MOD_PRE_RULES = 0x12;

    public static final int TYPE_DEL_PRE_RULES = 0x13;

    /**
     * Starts at 0; Phone.addBuddy skips its request when this is 1 or 2, rmvBuddy acts only on 1
     * or 2, and refuseBuddy acts only on 3.
     */
    private int friendRelation;

    /**
     * Raw map keyed by Integer whose values are all Strings, so getItemString on a photo type
     * returns the stored URI rather than text.
     */
    private HashMap items;

    public Presence() {
        items = new HashMap();
    }

    /**
     * Store the normalized uri of a photo item; the photo is later resolved
     * through the presence map by getItemBitmap.
     * 
     * @param type
     *            index of items
     * @param presenceInfo
     *            number the photo belongs to
     * 
     * @return value
     */
    protected int setPresPhotoToHashMap(Integer type, String presenceInfo) {
        // Spaces and hyphens are removed before getOnlyUri, so "138 0013-8000" is passed on as
        // "13800138000"; the result must equal the presence map key for the photo to resolve.
        // presenceInfo must not be null.
        String uri = SysApi.PhoneUtils.getOnlyUri(presenceInfo.replaceAll(" ", "")
                .replaceAll("-", ""));
        items.put(type, uri);

        return 0;
    }

    /**
     * get a photo item.
     * 
     * @param type
     *            index of hashMap
     * @param context
     *            context instance
     * @return the photo, or null if not available
     */
    public Bitmap getItemBitmap(int type, Context context) {
        Bitmap b = null;
        // The int argument is boxed to an Integer, which equals the Integer keys stored by the
        // setters.
        String s = (String) items.get(type);
        if (s != null) {
            CapabilityApi capApi = CapabilityApi.getInstance(context);
            Map<String, PresenceRecord> presenceMap = capApi.getPresenceMap();
            PresenceRecord presInfo = presenceMap.get(s);
            // With no record for this URI yet, no photo is returned even though the item is
            // stored.
            if (null == presInfo) {
                return b;
            }
            b = getPhotoByPath(context, presInfo.iconPath);
        }
        return b;
    }

    /**
     * Store a string item in the hash map. Photo items are not read back
     * through getItemString.
     * 
     * @param type
     *            index of items
     * @param string
     *            value
     * @see getItemBitmap
     */
    protected int setPresToHashMap(Integer type, String string) {
        items.put(type, string);
        return 0;
    }

    private static Bitmap getPhotoByPath(Context context, String path) {
        // A null or blank path returns null without touching storage.
        if (path == null || path.trim().equals("")) {
            return null;
        }

        Bitmap bitMap = null;

        String filename = path;
        // openFileInput takes a bare file name in the app's files directory, so only the last
        // segment is kept: "/a/b/icon.png" becomes "icon.png".
        if (path.lastIndexOf("/") > 0) {
            filename = path.substring(path.lastIndexOf("/") + 1);
        }
        LogApi.d("Contact_Presence", "getPhotoByPath filename:" + filename);
        FileInputStream fiStr = null;
        try {
            fiStr = context.openFileInput(filename);
        } catch (FileNotFoundException e) {
            LogApi.e("Contact_Presence", "getPhotoByPath open file failed " + e);
            return null;
        }
        if (fiStr == null) {
            LogApi.d("Contact_Presence", "getPhotoByPath open input is null.");
            return null;
        }
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first decode only measures the image's width and height; it consumes the stream,
            // so the channel is rewound to 0 before the second, full decode.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(fiStr, null, opts);
            fiStr.getChannel().position(0);
            opts.inJustDecodeBounds = false;
            // Target size handed to calculateInSampleSize, which picks inSampleSize from the
            // bounds measured in the first pass.
            int outSmpWidth = 90;
            int outSmpHeight = 90;
            opts.inSampleSize = SysApi.BitmapUtils.calculateInSampleSize(opts,
                    outSmpWidth, outSmpHeight);
            // Decodes through the file descriptor with the chosen sample size rather than reading
            // the stream again.
            bitMap = BitmapFactory.decodeFileDescriptor(fiStr.getFD(), null,
                    opts);
        } catch (OutOfMemoryError oe) {
            LogApi.e("Contact_Presence", "getPhotoByPath caught excpetion "
                    + oe);
        } catch (IOException ie) {
            LogApi.e("Contact_Presence", "getPhotoByPath caught excpetion2 "
                    + ie);
        } finally {
            // Runs on every path after a successful open, including failed decodes, so the file
            // handle is always released.
            try {
                fiStr.close();
            } catch (IOException ie) {
                LogApi.e("Contact_Presence",
                        "getPhotoByPath caught excpetion close file failed "
                                + ie);
            }
        }
        return bitMap;
    }

    protected void setFriendRelation(int friendRelation) {
        this.friendRelation = friendRelation;
    }

    public int getFriendRelation() {
        return this.friendRelation;
    }

    /**
     * 
     * @param type
     *            type
     * @return String
     */
    public String getItemString(int type) {

        // Returns null when no item has been stored for this type.
        return (String) items.get(type);
    }

    /**
     * const for get presence rules attribuate URI.
     * 
     */
    public static final int PRESENCE_RULES_LST_URI = 0x00;

    /**
     * const for get presence rules attribuate priviledge level.
     */
    public static final int PRESENCE_RULES_LST_ACT_PRIVILEDGE = 0x01;

    public static final int EN_CAPQ_PRES_NORMAL = 0x00;

    public static final int EN_CAPQ_PRES_PENDING = 0x01;

    public static final int EN_CAPQ_PRES_ACTIVE = 0x02;

    public static final int EN_CAPQ_PRES_WAITING = 0x03;

    public static final int EN_CAPQ_PRES_DELING = 0x04;

    public static final int EN_CAPQ_PRES_BLOCK = 0x05;

    public static final int EN_CAPQ_PRES_BUFF = 0xFF;

}
