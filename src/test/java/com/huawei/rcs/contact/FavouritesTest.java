/*
 * Checks favourites through ContactApi for two contacts whose ids come from TestAddressBook.add.
 * setUp queries the capability provider's MyInfo URI and closes the cursor before ContactApi.init.
 * One test adds, counts, lists and removes a favourite. The other shows that deleting a contact
 * also drops it from the list and from the count.
 */
package com.huawei.rcs.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Favourites: add, list, remove; a deleted contact leaves the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavouritesTest {
    /**
     * Ids as returned by TestAddressBook.add; the favourite calls take these same values.
     */
    private long bob;
    private long alice;

    @Before
    public void setUp() throws Exception {
        TestAddressBook.install();
        bob = TestAddressBook.add("Bob", "13800000001");
        alice = TestAddressBook.add("Alice", "13900000002");
        Application app = RuntimeEnvironment.getApplication();
        // the capability provider opens the store the favourites live in
        app.getContentResolver().query(Uri.parse("content://com.huawei.rcs.contact/MyInfo"), null, null, null, null).close();
        ContactApi.init(app);
    }

    @Test
    public void addListRemove() {
        ContactApi.addFavoriteContact(alice);
        assertTrue(ContactApi.isFavoriteContact(alice));
        assertFalse(ContactApi.isFavoriteContact(bob));
        assertEquals(1, ContactApi.getFavoriteContactCount());
        // With Alice the only favourite, the first entry of the list is her contact.
        List favourites = ContactApi.getFavoriteContactList(1);
        assertEquals("Alice", ((Contact) favourites.get(0)).getDisplayName());

        ContactApi.deleteFavoriteContact(alice);
        assertEquals(0, ContactApi.getFavoriteContactCount());
    }

    @Test
    public void deletedContactLeavesTheFavourites() {
        ContactApi.addFavoriteContact(bob);
        // deleteContact returns 1 for the single contact removed. The favourite goes with it, as
        // both the list and the count show.
        assertEquals(1, ContactApi.deleteContact(bob));
        assertEquals(0, ContactApi.getFavoriteContactList(1).size());
        assertEquals(0, ContactApi.getFavoriteContactCount());
    }
}
