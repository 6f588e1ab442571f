/*
 * Tests for the pickers that ContactSelectLauncher opens, each over setUp's two-contact address
 * book. launched runs a launcher call against a bare caller activity, checks which activity it
 * started, then builds that activity from the started intent and settles it, so every screen gets
 * exactly the launcher's extras. Tests click rows, end the selection and read the result intent,
 * covering mass-message recipients, a single pick for IP SMS, typed numbers, the review of chosen
 * contacts and strangers, and sharing from recent chats through ActivityRouter.
 */
package com.huawei.rcs.modules.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.contact.TestAddressBook;
import com.huawei.rcs.modules.contacts.util.ContactSelectLauncher;
import com.huawei.xs.widget.base.frame.ActivityRouter;
import com.huawei.xs.widget.base.frame.IntentHandler;
import com.huawei.xs.widget.contacts.service.ContactDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The pickers the launchers open: mass-message recipients, one contact for an IP SMS, a typed number. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    @Before
    public void setUp() throws Exception {
        TestAddressBook.install();
        TestAddressBook.add("Bob", "13800000001");
        TestAddressBook.add("Alice", "13900000002");
        ContactApi.init(RuntimeEnvironment.getApplication());
        ContactDataManager.getInstance().reload();
    }

    /** What the launcher started from a caller screen, opened for real. */
    private static <T extends Activity> T launched(Class<T> type, Runnable launch, Activity caller) throws Exception {
        // The launcher must run first; it records the started intent on the caller's shadow, which
        // is read next.
        launch.run();
        Intent started = shadowOf(caller).getNextStartedActivity();
        // Checking the component class catches a launcher that opens the wrong screen before it is
        // built.
        assertEquals(type.getName(), started.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started).setup().get();
        ContactsTabTest.settle();
        return screen;
    }

    private static void click(ListView list, int row) {
        int position = list.getHeaderViewsCount() + row;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void massMessageRecipientsComeBack() throws Exception {
        // the recipient limit the operator provisions
        com.huawei.sci.SciCfg.setDmParam("./IM/RCS/Ext/RCS/MassMsgMemberMaxSize", "20");
        final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ACT_BroadcastMessageSelect picker = launched(ACT_BroadcastMessageSelect.class, new Runnable() {
            public void run() {
                ContactSelectLauncher.startBroadcastSelect(caller, new ArrayList<Phone>(), 1);
            }
        }, caller);
        // Row 1 is Bob, since Alice sorts first, so Bob's number is expected back.
        click(picker.contactsFragment.listView, 1);
        picker.finishSelection(10);
        Intent result = shadowOf(picker).getResultIntent();
        // The result carries 1 under the groups-manager key alongside the phones.
        assertEquals(1, result.getIntExtra("com.huawei.rcs.modules.contacts.CONTACTS_GROUPS_MANAGER", 0));
        ArrayList<Phone> phones = (ArrayList<Phone>) result.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        assertEquals("13800000001", phones.get(0).getNumber());
    }

    @Test
    public void ipSmsPickerReturnsTheTappedContact() throws Exception {
        final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ACT_SelectContactForIPSms picker = launched(ACT_SelectContactForIPSms.class, new Runnable() {
            public void run() {
                ContactSelectLauncher.startSingleSelect(caller, 125);
            }
        }, caller);
        // A single-select picker ends on the first tap, so no finish call is needed; row 0 is
        // Alice.
        click(picker.contactsFragment.listView, 0);
        assertTrue(picker.isFinishing());
        Phone phone = (Phone) shadowOf(picker).getResultIntent()
                .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_CONTACT");
        assertEquals("Alice", phone.getDisplayname());
    }

    @Test
    public void typedNumberFindsItsContactOrStaysText() throws Exception {
        // The input screen is built directly with an empty intent, without a launcher.
        ACT_ManulInputNum input = Robolectric.buildActivity(ACT_ManulInputNum.class, new Intent()).setup().get();
        EditText edit = input.findViewById(com.huawei.rcs.R.id.edt_input);
        edit.setText("13800000001");
        input.returnResult();
        Phone matched = (Phone) shadowOf(input).getResultIntent().getSerializableExtra("com.huawei.rcs.modules.contacts.MANUAL_INPUT_CONTACT");
        // A typed number that matches a contact comes back as that contact's Phone.
        assertEquals("Bob", matched.getDisplayname());

        input = Robolectric.buildActivity(ACT_ManulInputNum.class, new Intent()).setup().get();
        ((EditText) input.findViewById(com.huawei.rcs.R.id.edt_input)).setText("10086");
        input.returnResult();
        // A number matching no contact comes back as plain text under the same key, so callers
        // must check its type.
        assertEquals("10086", shadowOf(input).getResultIntent().getStringExtra("com.huawei.rcs.modules.contacts.MANUAL_INPUT_CONTACT"));
    }
    @Test
    public void reviewUnchecksAChosenOne() throws Exception {
        final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        final android.os.Bundle chosen = new android.os.Bundle();
        ArrayList<Phone> phones = new ArrayList<Phone>();
        // The review screen is seeded with one known phone (Bob) and one stranger number.
        phones.add(ContactApi.getPhone("13800000001"));
        chosen.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", phones);
        ArrayList<String> strangers = new ArrayList<String>();
        strangers.add("10086");
        chosen.putStringArrayList("com.huawei.rcs.modules.contacts.STRANGER_NUMBER", strangers);
        ACT_SelectedContactsAndGroupsManager review = launched(ACT_SelectedContactsAndGroupsManager.class, new Runnable() {
            public void run() {
                ContactSelectLauncher.startSelectActivity(caller, chosen, 122);
            }
        }, caller);
        // Row 0 is the stranger: the stranger list comes back empty while Bob stays, leaving an
        // amount of 1.
        click(review.listView, 0);
        review.finishWithResult(1);
        Intent result = shadowOf(review).getResultIntent();
        assertEquals(1, result.getIntExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_AMOUNT", -1));
        assertTrue(result.getStringArrayListExtra("com.huawei.rcs.modules.contacts.STRANGER_NUMBER").isEmpty());
    }
    @Test
    @SuppressWarnings("unchecked")
    public void shareFromRecentChatsHandsThePickOn() throws Exception {
        // A one-element array lets the anonymous handler hand back the intent it receives.
        final Intent[] routed = new Intent[1];
        // The handler must be registered before the done click, so the routed intent is caught
        // here and not sent on to the picker.
        ActivityRouter.getInstance().register(ACT_ContactsSelect.class, new IntentHandler() {
            public void handle(Activity activity, Intent intent) {
                routed[0] = intent;
            }
        });
        final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ACT_SelectRecentlyConversation recent = launched(ACT_SelectRecentlyConversation.class, new Runnable() {
            public void run() {
                ContactSelectLauncher.startLimitedSelect(caller, 0, 1, 10);
            }
        }, caller);
        // Stands in for what the contact picker would return: Alice's phone with 1 under the
        // groups-manager key.
        Intent picked = new Intent();
        picked.putExtra("com.huawei.rcs.modules.contacts.CONTACTS_GROUPS_MANAGER", 1);
        ArrayList<Phone> phones = new ArrayList<Phone>();
        phones.add(ContactApi.getPhone("13900000002"));
        picked.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", phones);
        // The done click starts a picker for a result; its intent is read next and answered with
        // the prepared result.
        new RecentConversationDoneListener(recent).onClick(null);
        shadowOf(recent).receiveResult(shadowOf(recent).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // The forwarded intent carries source 13 and the picked contact unchanged.
        assertEquals(13, routed[0].getIntExtra("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", 0));
        assertEquals("Alice", ((ArrayList<Phone>) routed[0].getSerializableExtra(
                "com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS")).get(0).getDisplayname());
    }
}
