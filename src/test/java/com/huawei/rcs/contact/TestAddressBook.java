/*
 * Helpers the contact tests call from setUp. install clears a set of singletons and registers
 * AddressBookProvider under the ContactsContract authority. add writes one contact into that
 * provider with a single applyBatch. install must run before add and before any API is
 * initialised; otherwise a singleton could keep state from an earlier test and add would not reach
 * the fresh provider.
 */
package com.huawei.rcs.contact;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import com.huawei.rcs.contact.addressbook.AddressBookProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** Puts the address-book stand-in in place and adds contacts to it the way a phone app would. */
public final class TestAddressBook {
    private TestAddressBook() {
    }

    /** A fresh, empty address book; the contact singletons forget the previous test's. */
    public static void install() {
        // Each pair is a class name and one of its static fields; the field is set to null by
        // reflection.
        for (String[] f : new String[][] {{"com.huawei.rcs.contact.ContactManager", "instance"},
                {"com.huawei.rcs.contact.CapqUtil", "instance"}, {"com.huawei.rcs.contact.CapabilityApi", "instance"},
                {"com.huawei.rcs.contact.CapabilityApi", "userUri"}, {"com.huawei.rcs.nab.NABApi", "instance"},
                {"com.huawei.xs.widget.contacts.service.ContactDataManager", "instance"}}) {
            // Only ClassNotFoundException is caught; any other reflection failure leaves install.
            try {
                ReflectionHelpers.setStaticField(Class.forName(f[0]), f[1], null);
            } catch (ClassNotFoundException e) {
                // not in this build
            }
        }
        // From here on, every ContactsContract URI in the test resolves to AddressBookProvider.
        Robolectric.setupContentProvider(AddressBookProvider.class, ContactsContract.AUTHORITY);
    }

    /** Adds a contact with a name and numbers; returns its contact id. */
    public static long add(String name, String... numbers) throws Exception {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        // The raw contact insert is operation 0. The back references to index 0 fill
        // RAW_CONTACT_ID with the id it receives, so the name and number rows attach to it.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.StructuredName.DISPLAY_NAME, name).build());
        // Adds one mobile phone row per number; with no numbers the contact has only a name.
        for (String number : numbers) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(CommonDataKinds.Phone.NUMBER, number)
                    .withValue(CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_MOBILE).build());
        }
        // The id is parsed from the URI of result 0, the raw contact insert.
        return android.content.ContentUris.parseId(cr.applyBatch(ContactsContract.AUTHORITY, ops)[0].uri);
    }
}
