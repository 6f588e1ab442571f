/*
 * Robolectric tests that open ACT_ContactsSelect with an intent bundle holding a source, a data
 * type and a limit, then click list rows and read the result intent the picker sets. Before each
 * test the test address book is replaced with two entries, Bob and Alice, and reloaded into the
 * contact data manager. Rows are clicked by offsetting past the list's header views. Capability
 * answers are pushed through the callback held in a static field of SciCapqCb, and the main looper
 * is then advanced so the list picks them up. One test sets the static CallFactory.enabled flag
 * and clears it again.
 */
package com.huawei.rcs.modules.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.contact.TestAddressBook;
import com.huawei.rcs.modules.call.biz.CallFactory;
import com.huawei.rcs.modules.main.StartTest;
import com.huawei.sci.SciCapqCb;
import com.huawei.xs.widget.contacts.service.ContactDataManager;
import com.huawei.xs.widget.contacts.service.ContactNotifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** The contact picker hands the checked phones back to its caller and keeps to its limit. */
@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {
    @Before
    public void setUp() throws Exception {
        // Entries must exist before ContactApi.init and reload, so that the manager's cache starts
        // with both.
        TestAddressBook.install();
        TestAddressBook.add("Bob", "13800000001");
        TestAddressBook.add("Alice", "13900000002");
        ContactApi.init(RuntimeEnvironment.getApplication());
        ContactDataManager.getInstance().reload();
    }

    /**
     * Uses source 4 and data type 1; source 4 is the same value that picked passes to
     * finishSelection.
     */
    private ACT_ContactsSelect open(int limit) throws Exception {
        return open(4, 1, limit);
    }

    private ACT_ContactsSelect open(int from, int type, int limit) throws Exception {
        Bundle options = new Bundle();
        options.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", from);
        options.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", type);
        options.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", limit);
        // An empty pre-selection list means the result holds only the rows the test clicks.
        options.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", new ArrayList<Phone>());
        Intent intent = new Intent("com.huawei.rcs.modules.contacts.ACTION_CONTACTS_SELECT");
        intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_CONTACTS_SELECT_BUNDLE", options);
        // setup drives the activity through create, start and resume; settle then lets pending
        // loads finish before any row is read.
        ACT_ContactsSelect picker = Robolectric.buildActivity(ACT_ContactsSelect.class, intent).setup().get();
        ContactsTabTest.settle();
        return picker;
    }

    private static void click(ListView list, int row) {
        // Turns a data row into an adapter position: with one header view, row 0 is position 1.
        // The same position is passed as both position and id.
        int position = list.getHeaderViewsCount() + row;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<Phone> picked(ACT_ContactsSelect picker) {
        // finishSelection sets the result, and RESULT_OK is checked before the unchecked cast of
        // the returned list.
        picker.finishSelection(4);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return (ArrayList<Phone>) shadowOf(picker).getResultIntent()
                .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
    }

    @Test
    public void checkedPhonesComeBack() throws Exception {
        ACT_ContactsSelect picker = open(6);
        click(picker.contactsFragment.listView, 0);
        click(picker.contactsFragment.listView, 1);
        ArrayList<Phone> phones = picked(picker);
        // Two clicks on different rows give two phones, and the first phone returned is Alice's,
        // even though Alice was the second contact added in setUp.
        assertEquals(2, phones.size());
        assertEquals("13900000002", phones.get(0).getNumber());
    }

    /** The network answers capability queries: the library stores each answer, then notifies. */
    static void answerCapability(String... numbers) throws Exception {
        // One CAP_INFO is built and reused for every number: IM supported, RCS user type, online,
        // and last checked now, in seconds.
        SciCapqCb.CAP_INFO info = new SciCapqCb.CAP_INFO();
        info.stCap = new SciCapqCb.CAP();
        info.stCap.bIsSuptIm = true;
        info.iRCSType = SciCapqCb.USER_TYPE_RCS;
        info.iActiveStatus = SciCapqCb.STAT_ONLINE;
        info.iLastCheckTime = System.currentTimeMillis() / 1000;
        // The callback is read by reflection from the private static field mCallback, so the test
        // goes through the same entry points as real network answers.
        SciCapqCb.Callback network = ReflectionHelpers.getStaticField(SciCapqCb.class, "mCallback");
        for (String number : numbers) {
            network.sciCapqDbWriteCapInfo(0, number, info);
            network.sciCapqCbNtyPeerCapInfo(0, number, info);
        }
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS); // the list batches presence changes for 10 s
        ContactsTabTest.settle();
    }

    private static int rows(ACT_ContactsSelect picker) {
        ListView list = picker.contactsFragment.listView;
        // Counts only data rows. For example, an adapter count of 4 with one header and one footer
        // gives 2.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void rcsPickerListsTheUsersTheNetworkReports() throws Exception {
        ACT_ContactsSelect picker = open(0, 2, 40); // new chat: RCS users only, none known yet
        // With no capability answers yet, the RCS-only list is empty.
        assertEquals(0, rows(picker));
        answerCapability("13800000001", "13900000002");
        assertEquals(2, rows(picker));
    }

    @Test
    public void rcsPickerListsItsUsersInNameOrder() throws Exception {
        ACT_ContactsSelect picker = open(0, 2, 40);
        answerCapability("13800000001", "13900000002");
        ListView list = picker.contactsFragment.listView;
        // Alice comes first although she was added second, so the list is ordered by name, not by
        // insertion.
        assertEquals("Alice", ((Phone) list.getAdapter().getItem(list.getHeaderViewsCount())).getDisplayname());
    }

    @Test
    public void rcsPickerOpensOnAnEmptyAddressBook() throws Exception {
        // Installing again without adding anyone leaves an empty book, and ContactApi.init and
        // reload must run again for the manager to see it.
        TestAddressBook.install();
        ContactApi.init(RuntimeEnvironment.getApplication());
        ContactDataManager.getInstance().reload();
        ContactsTabTest.settle();
        assertEquals(0, rows(open(0, 2, 40)));
    }

    @Test
    public void multiCallPickerListsContactsAddedWhileRunning() throws Exception {
        // Carol is added after setUp, so the picker must show three rows once the cache refresh
        // has run.
        TestAddressBook.add("Carol", "13600000004");
        for (int i = 0; i < 3; i++) {
            ContactsTabTest.settle(); // the phone cache refreshes a second after the change
        }
        ACT_ContactsSelect picker = open(11, 1, 5);
        assertEquals(3, rows(picker));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void callPickerKeepsATypedNumber() throws Exception {
        // A verified login is needed before the call picker is opened.
        StartTest.loginVerified("13700000000");
        CallFactory.enabled = true; // adding people to a running call
        ACT_ContactsSelect picker = open(11, 1, 5);
        click(picker.contactsFragment.listView, 0);
        // Selecting tab 1 starts the manual-input activity for a result; receiveResult then hands
        // back the typed number as if that activity had finished.
        picker.onTabSelected(1);
        Intent input = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(input, Activity.RESULT_OK,
                new Intent().putExtra("com.huawei.rcs.modules.contacts.MANUAL_INPUT_CONTACT", "13600000009"));
        ContactsTabTest.settle();
        picker.finishSelection(11);
        // Clears the static flag before the assertions, so it does not carry over into other
        // tests.
        CallFactory.enabled = false;
        ArrayList<String> numbers = (ArrayList<String>) shadowOf(picker).getResultIntent()
                .getSerializableExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS");
        assertTrue(numbers.contains("13600000009"));
        assertTrue(numbers.contains("13900000002"));
    }

    @Test
    public void theSelectedButtonStaysShownWhenAPhoneIsCheckedWhileItSlidesOut() throws Exception {
        ACT_ContactsSelect picker = open(6);
        click(picker.contactsFragment.listView, 0);
        click(picker.contactsFragment.listView, 0); // unchecked: the button starts sliding out
        click(picker.contactsFragment.listView, 1);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the slide takes 200 ms
        // A phone is checked again before the slide ends, so the button stays visible once the 200
        // ms slide has had time to run.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.btn_selected).getVisibility());
    }

    @Test
    public void aClosedPickerGetsNoMoreContactChanges() throws Exception {
        Intent intent = open(6).getIntent();
        // This is the baseline count. Destroying a second picker must bring the count back to it;
        // if the picker did not unregister, the count would stay one higher.
        int observers = ContactNotifier.getInstance().countObservers();
        Robolectric.buildActivity(ACT_ContactsSelect.class, intent).setup().destroy();
        assertEquals(observers, ContactNotifier.getInstance().countObservers());
    }

    @Test
    public void limitRefusesOneMore() throws Exception {
        // With a limit of 1, the second click is refused, so only one phone comes back.
        ACT_ContactsSelect picker = open(1);
        click(picker.contactsFragment.listView, 0);
        click(picker.contactsFragment.listView, 1);
        assertEquals(1, picked(picker).size());
    }
}
