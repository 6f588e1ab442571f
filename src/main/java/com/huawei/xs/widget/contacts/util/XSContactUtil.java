/*
 * Builds ACTION_INSERT intents for a new contact and ACTION_INSERT_OR_EDIT intents for picking an
 * existing one. It fills their extras through putNameAndNumber or putVcard, then launches them
 * through start, or through startActivityForResult when a request code is given. Empty names and
 * numbers are left out rather than sent blank, so the address book screen opens with those fields
 * empty.
 */
package com.huawei.xs.widget.contacts.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.TextUtils;

import com.huawei.rcs.message.VcardMessage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Opens the system address book's screens to create a contact or to add a number to an existing
 * one, filled in with what the caller has (name, numbers, photo).
 */
public final class XSContactUtil {
    private XSContactUtil() {
    }

    private static Intent insertIntent(String name, String number) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        putNameAndNumber(intent, name, number);
        return intent;
    }

    private static Intent insertOrEditIntent(String number) {
        // No data URI is set; the item type alone lets the handling screen pick an existing
        // contact or make a new one, then edit it.
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        putNameAndNumber(intent, null, number);
        return intent;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both skip the extra.
     */
    private static void putNameAndNumber(Intent intent, String name, String number) {
        if (!TextUtils.isEmpty(name)) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        }
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        }
    }

    /**
     * Only the vcard's name and phone numbers reach the intent. Each number list becomes data rows
     * typed mobile, home or work, in that order. The DATA extra is set even when every list is
     * null or empty, and then it carries an empty list.
     */
    private static void putVcard(Intent intent, VcardMessage vcard) {
        if (!TextUtils.isEmpty(vcard.getName())) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, vcard.getName());
        }
        ArrayList<ContentValues> data = new ArrayList<ContentValues>();
        addPhones(data, vcard.getMobileTelList(), CommonDataKinds.Phone.TYPE_MOBILE);
        addPhones(data, vcard.getHomeTelList(), CommonDataKinds.Phone.TYPE_HOME);
        addPhones(data, vcard.getWorkTelList(), CommonDataKinds.Phone.TYPE_WORK);
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
    }

    /**
     * Takes a raw list and uses each element's toString as the number, skipping null elements and
     * ones whose text is empty. Example: ["123", null, ""] adds one row.
     */
    private static void addPhones(ArrayList<ContentValues> data, java.util.List numbers, int type) {
        if (numbers == null) {
            return;
        }
        for (Object number : numbers) {
            if (number == null || TextUtils.isEmpty(number.toString())) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(CommonDataKinds.Phone.NUMBER, number.toString());
            values.put(CommonDataKinds.Phone.TYPE, type);
            data.add(values);
        }
    }

    private static void start(Context context, Intent intent) {
        // A context that is not an activity has no task to start into, so the new-task flag is
        // required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The empty "new contact" screen. */
    public static void startAddContact(Context context) {
        start(context, insertIntent(null, null));
    }

    public static void addContact(Activity activity, String name, String number) {
        start(activity, insertIntent(name, number));
    }

    /**
     * Same intent as addContact, but any context works because start adds the new-task flag when
     * needed.
     */
    public static void createContact(Context context, String name, String number) {
        start(context, insertIntent(name, number));
    }

    public static void createContact(Context context, VcardMessage vcard) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        putVcard(intent, vcard);
        start(context, intent);
    }

    public static void addNewContact(Activity activity, Bitmap photo, String name, String number, int requestCode) {
        Intent intent = insertIntent(name, number);
        // The photo goes in as a PNG byte array in a photo data row; PNG is lossless, so the
        // quality of 100 is ignored.
        if (photo != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.MIMETYPE, CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            values.put(CommonDataKinds.Photo.PHOTO, out.toByteArray());
            ArrayList<ContentValues> data = new ArrayList<ContentValues>();
            data.add(values);
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
        }
        // Needs an Activity because the result comes back to its onActivityResult with
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void addToExistingContact(Context context, String number) {
        start(context, insertOrEditIntent(number));
    }

    public static void addToExistingContact(Activity activity, String number, int requestCode) {
        activity.startActivityForResult(insertOrEditIntent(number), requestCode);
    }

    public static void addToContact(Activity activity, String number, int requestCode) {
        activity.startActivityForResult(insertOrEditIntent(number), requestCode);
    }

    public static void addToContact(Context context, VcardMessage vcard) {
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        putVcard(intent, vcard);
        start(context, intent);
    }
}
