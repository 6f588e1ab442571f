/*
 * Starts a NAB backup through ContactSyncApi and watches the local broadcasts it sends back. setUp
 * resets the address book with one contact, initialises ContactSyncApi, and registers one receiver
 * for four actions, so events holds every such broadcast in arrival order. The tests poll: they
 * sleep briefly, then idle the main looper so that posted deliveries reach the receiver. A backup
 * ends with OK. A backup terminated at once yields TERMINATE_OK and never OK. Invalid service and
 * operation values are rejected.
 */
package com.huawei.rcs.contact_sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.contact.TestAddressBook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Contact backup as the More tab starts it: the result comes back as a broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactSyncTest {
    /**
     * JUnit builds a new test instance per test, so each test starts with an empty list.
     */
    private final List<Intent> events = new ArrayList<Intent>();

    @Before
    public void setUp() throws Exception {
        TestAddressBook.install();
        TestAddressBook.add("Bob", "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        ContactSyncApi.init(app);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent);
            }
        };
        for (String action : new String[] {"EVENT_CONTACTSYNC_OK", "EVENT_CONTACTSYNC_FAILED",
                "EVENT_CONTACTSYNC_PROGRESS", "EVENT_CONTACTSYNC_TERMINATE_OK"}) {
            LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter(action));
        }
    }

    @Test
    public void backupEndsWithOk() throws Exception {
        assertEquals(ContactSyncApi.CONTACTSYNC_OPERATE_OK,
                ContactSyncApi.invokeSync(ContactSyncApi.CONTACTSYNC_SERVICE_NAB, ContactSyncApi.CONTACTSYNC_REFRESH_FROM_CLIENT_SYNC));
        // Polls up to 80 times at 25 ms, about 2 s, and stops early once the newest event is OK;
        // if OK never arrives, the assertion below fails.
        for (int i = 0; i < 80 && (events.isEmpty() || !"EVENT_CONTACTSYNC_OK".equals(events.get(events.size() - 1).getAction())); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        Intent last = events.get(events.size() - 1);
        assertEquals("EVENT_CONTACTSYNC_OK", last.getAction());
        // The OK event carries service type 0; the default of -1 would show that the extra was
        // missing.
        assertEquals(0, last.getIntExtra("PARAM_CONTACTSYNC_SERVICE_TYPE", -1));
    }

    @Test
    public void backupCanceledByTheUserDoesNotEndWithOk() throws Exception {
        ContactSyncApi.invokeSync(ContactSyncApi.CONTACTSYNC_SERVICE_NAB, ContactSyncApi.CONTACTSYNC_REFRESH_FROM_CLIENT_SYNC);
        ContactSyncApi.terminateSync(ContactSyncApi.CONTACTSYNC_SERVICE_NAB);
        // Always runs all 40 rounds, about 1 s, since the test must also see that no OK arrives
        // later.
        for (int i = 0; i < 40; i++) { // the server's late "sync ok" comes in meanwhile
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        List<String> actions = new ArrayList<String>();
        for (Intent event : events) {
            actions.add(event.getAction());
        }
        // Passing the list as the message prints every action received if the check fails.
        assertTrue(actions.toString(), actions.contains("EVENT_CONTACTSYNC_TERMINATE_OK"));
        assertFalse(actions.toString(), actions.contains("EVENT_CONTACTSYNC_OK"));
    }

    @Test
    public void onlyBackupAndRestoreAreAcceptedForNab() {
        // NAB with two-way sync is refused as a bad combination; service 7 with operation 203 is
        // refused as a bad value, and terminateSync refuses service 7 the same way.
        assertEquals(ContactSyncApi.CONTACTSYNC_OPERATE_INVAILD_PARMETER_COMBINATION,
                ContactSyncApi.invokeSync(ContactSyncApi.CONTACTSYNC_SERVICE_NAB, ContactSyncApi.CONTACTSYNC_TWO_WAY_SYNC));
        assertEquals(ContactSyncApi.CONTACTSYNC_OPERATE_INVAILD_PARMETER_VALUE, ContactSyncApi.invokeSync(7, 203));
        assertEquals(ContactSyncApi.CONTACTSYNC_OPERATE_INVAILD_PARMETER_VALUE, ContactSyncApi.terminateSync(7));
    }
}
