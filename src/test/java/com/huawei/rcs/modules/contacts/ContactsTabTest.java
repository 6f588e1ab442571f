/*
 * Tests for the main screen's Contacts tab, built by contactsTab over an address book where Bob
 * has two numbers and Alice one, with a verified login. The tab is reached through the main
 * activity's FragmentTabHost, and the fragment is found in the child fragment managers of the
 * top-level fragments. settle is shared with the other contact tests: it drains the main looper
 * repeatedly while background work has wall time to post back. Tests check list order and search,
 * the detail screen's numbers, the quick-message target once a capability answer arrives, and the
 * letter index's layout.
 */
package com.huawei.rcs.modules.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.contact.TestAddressBook;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.main.StartTest;
import com.huawei.rcs.modules.call.ACT_CallLogDetail;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.xs.widget.contacts.service.ContactDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Contacts tab of the main screen lists the address book in sort order, narrows it to a search and opens a contact's detail. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {
    static void settle() throws InterruptedException {
        // Forty rounds of idle plus a 25 ms sleep give about one second for work on other threads
        // to post to the main looper; a final idle runs whatever the last sleep let through.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The main screen of a logged-in user, on its Contacts tab, over a two-contact address book. */
    private static FRA_ContactsMain contactsTab() throws Exception {
        TestAddressBook.install();
        TestAddressBook.add("Bob", "13800000001", "13700000003");
        TestAddressBook.add("Alice", "13900000002");
        ContactApi.init(RuntimeEnvironment.getApplication());
        ContactDataManager.getInstance().reload();
        LoginApi.isNeedGoToTips();
        StartTest.loginVerified("13700000000");
        // Settling here lets the login and address-book loads finish before the main activity is
        // built.
        settle();

        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        FragmentTabHost host = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // Switching tabs only schedules the fragment transaction; the settle after it commits it
        // so the fragment can be found.
        host.setCurrentTabByTag("CONTACT_TAB_ID");
        settle();
        FRA_ContactsMain tab = null;
        for (Fragment frame : main.getSupportFragmentManager().getFragments()) {
            // The tab fragment lives in a child fragment manager, not in the activity's own, so
            // each top-level fragment is searched.
            Fragment found = frame.getChildFragmentManager().findFragmentByTag("CONTACT_TAB_ID");
            if (found != null) {
                tab = (FRA_ContactsMain) found;
            }
        }
        // Stays null if no fragment carries the tag, and the test then fails on first use.
        return tab;
    }

    @Test
    public void listsContactsAndSearches() throws Exception {
        FRA_ContactsMain tab = contactsTab();
        ListAdapter adapter = tab.listView.getAdapter();
        int header = tab.listView.getHeaderViewsCount();
        // Two data rows after the headers, one per contact, with Alice before Bob in sort order.
        assertEquals(header + 2, adapter.getCount());
        assertEquals("Alice", ((ContactSummary) adapter.getItem(header)).getDisplayName());
        assertEquals("Bob", ((ContactSummary) adapter.getItem(header + 1)).getDisplayName());

        // The test expects 1 for a query matching some contact and 2 for one matching no one.
        assertEquals(1, tab.getStateFor("bo"));
        // Searching installs a new adapter, so the one fetched earlier is stale and must be
        // fetched again.
        adapter = tab.listView.getAdapter();
        assertEquals(header + 1, adapter.getCount());
        assertEquals("Bob", ((ContactSummary) adapter.getItem(header)).getDisplayName());
        assertEquals(2, tab.getStateFor("zz"));
    }

    @Test
    public void rowOpensTheDetailWithTheNumbers() throws Exception {
        FRA_ContactsMain tab = contactsTab();
        // Header count plus one is the second data row, which is Bob in name order.
        int position = tab.listView.getHeaderViewsCount() + 1; // Bob
        tab.listView.performItemClick(tab.listView.getAdapter().getView(position, null, tab.listView), position, position);
        Intent started = shadowOf(tab.getActivity()).getNextStartedActivity();
        // The detail screen is built from the intent the click started, so it receives exactly the
        // extras the tab sent.
        Activity detail = Robolectric.buildActivity(ACT_CallLogDetail.class, started).setup().get();
        settle();
        List<String> shown = new ArrayList<String>();
        ViewGroup rows = detail.findViewById(R.id.phone_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView number = rows.getChildAt(i).findViewById(R.id.phone_number);
            // Only visible number views count, since the layout may hold rows that are hidden.
            if (number.isShown()) {
                shown.add(number.getText().toString());
            }
        }
        // Bob's two numbers appear in the order they were added to the address book.
        assertEquals(Arrays.asList("13800000001", "13700000003"), shown);
    }

    @Test
    public void quickMessageGoesToTheOnlyRcsNumber() throws Exception {
        FRA_ContactsMain tab = contactsTab();
        // Only this number is reported as RCS, so the quick message must skip Bob's first number.
        ContactPickerTest.answerCapability("13700000003"); // Bob's second number
        int position = tab.listView.getHeaderViewsCount() + 1; // Bob
        View row = tab.listView.getAdapter().getView(position, null, tab.listView);
        row.findViewById(R.id.quick_action_im).performClick();
        Intent chat = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals("13700000003", chat.getStringExtra("papam_number"));
    }

    @Test
    public void letterIndexStandsAtTheRightEdge() throws Exception {
        FRA_ContactsMain tab = contactsTab();
        View window = tab.getActivity().getWindow().getDecorView();
        // The window is measured and laid out at a fixed 480 by 800 so the views have real bounds
        // to compare.
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 800);
        assertEquals(tab.listView.getRight(), tab.letterIndexBar.getRight());
        // The index bar must take less than a quarter of the 480-pixel width, that is under 120
        // pixels.
        assertTrue(tab.letterIndexBar.getWidth() < 480 / 4);
    }
}
