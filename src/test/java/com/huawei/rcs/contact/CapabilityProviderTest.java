/*
 * Feeds user and capability reports into the callback held in SciCapqCb's static mCallback field,
 * as the stack would deliver them. The results are read back from the Capability and joyn presence
 * providers and from ContactApi.getPhone. setUp resets the address book, adds Bob, initialises
 * ContactApi and CapabilityApi, and only then reads mCallback. A user-info write shows up at once
 * in both tables and on the Phone. A capability-only write appears only after a PendingOpsTask
 * runs. The joyn capability provider refuses inserts and deletes.
 */
package com.huawei.rcs.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.huawei.rcs.system.SysApi;
import com.huawei.sci.SciCapqCb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** A peer's capability and presence, as the stack reports them, end up in the providers and on the Phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CapabilityProviderTest {
    private static final String NUMBER = "13800000001";
    private ContentResolver cr;
    /**
     * Called directly in place of the stack; read by reflection because the field is static and
     * private to SciCapqCb.
     */
    private SciCapqCb.Callback stack;

    @Before
    public void setUp() throws Exception {
        TestAddressBook.install();
        TestAddressBook.add("Bob", NUMBER);
        Application app = RuntimeEnvironment.getApplication();
        cr = app.getContentResolver();
        ContactApi.init(app);
        CapabilityApi.getInstance(app);
        // Read after CapabilityApi.getInstance has run for this test's application.
        stack = ReflectionHelpers.getStaticField(SciCapqCb.class, "mCallback");
    }

    /**
     * Only the IM flag and the RCS type are set; every other field of CAP and CAP_INFO keeps its
     * default.
     */
    private static SciCapqCb.CAP_INFO cap(int rcsType, boolean im) {
        SciCapqCb.CAP_INFO info = new SciCapqCb.CAP_INFO();
        info.stCap = new SciCapqCb.CAP();
        info.stCap.bIsSuptIm = im;
        info.iRCSType = rcsType;
        return info;
    }

    @Test
    public void reportedUserIsStoredAndShownAsRcs() {
        assertEquals(ContactApi.USER_TYPE_NOT_RCS, ContactApi.getPhone(NUMBER).getRCSType());
        SciCapqCb.USER_INFO user = new SciCapqCb.USER_INFO();
        user.iUserType = 2;
        user.pcNickName = "bobby";
        // Bob starts as a non-RCS user. The write returns 0 and stores user type 2 and the
        // nickname together with an IM-capable CAP. Both tables are then queried by only_number,
        // the form getOnlyUri gives for the number.
        assertEquals(0, stack.sciCapqDbWriteUserInfo(0L, NUMBER, user, cap(0, true)));

        String only = SysApi.PhoneUtils.getOnlyUri(NUMBER);
        Cursor c = cr.query(Uri.parse("content://com.huawei.rcs.contact/Capability"), null, "only_number = ?",
                new String[] {only}, null);
        assertTrue(c.moveToFirst());
        // The boolean IM flag is stored as the integer 1.
        assertEquals(1, c.getInt(c.getColumnIndex("bIsSuptIm")));
        c.close();
        c = cr.query(Uri.parse("content://org.gsma.joyn.contact/presence"), new String[] {"nickName"},
                "only_number = ?", new String[] {only}, null);
        assertTrue(c.moveToFirst());
        assertEquals("bobby", c.getString(0));
        c.close();

        Phone phone = ContactApi.getPhone(NUMBER);
        assertTrue(phone.isRcsUser());
        assertTrue(phone.getCapability().getIsSuptIm());
    }

    @Test
    public void capabilityWritesWaitForTheBatch() {
        assertEquals(0, stack.sciCapqDbWriteCapInfo(0L, "13900000002", cap(1, false)));
        String only = SysApi.PhoneUtils.getOnlyUri("13900000002");
        Uri capUri = Uri.parse("content://com.huawei.rcs.contact/Capability");
        Cursor c = cr.query(capUri, null, "only_number = ?", new String[] {only}, null);
        // The write returned 0, yet no row exists for the number yet.
        assertEquals(0, c.getCount());
        c.close();
        // the batch the 30 s timer would write
        new PendingOpsTask(CapabilityApi.getInstance(RuntimeEnvironment.getApplication())).run();
        c = cr.query(capUri, null, "only_number = ?", new String[] {only}, null);
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getInt(c.getColumnIndex("iRCSType")));
        c.close();
    }

    @Test
    public void joynProviderIsReadOnly() {
        // An insert returns null and a delete reports 0 rows on the org.gsma.joyn capability URI.
        assertNull(cr.insert(Uri.parse("content://org.gsma.joyn.contact/capability"), new android.content.ContentValues()));
        assertEquals(0, cr.delete(Uri.parse("content://org.gsma.joyn.contact/capability"), null, null));
    }
}
