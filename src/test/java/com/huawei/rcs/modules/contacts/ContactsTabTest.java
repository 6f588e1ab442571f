package com.huawei.rcs.modules.contacts;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.widget.ListAdapter;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.contact.TestAddressBook;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.xs.widget.contacts.service.ContactDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The Contacts tab of the main screen lists the address book in sort order and narrows it to a search. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsContactsAndSearches() throws Exception {
        TestAddressBook.install();
        TestAddressBook.add("Bob", "13800000001");
        TestAddressBook.add("Alice", "13900000002");
        ContactApi.init(RuntimeEnvironment.getApplication());
        ContactDataManager.getInstance().reload();
        LoginApi.isNeedGoToTips();
        UserInfo user = new UserInfo();
        user.countryCode = "86";
        user.username = "13700000000";
        user.password = "secret1";
        LoginCfg cfg = new LoginCfg();
        cfg.isRememberPassword = true;
        cfg.isVerified = true;
        LoginApi.login(user, cfg);
        settle();

        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        FragmentTabHost host = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        host.setCurrentTabByTag("CONTACT_TAB_ID");
        settle();
        FRA_ContactsMain tab = null;
        for (Fragment frame : main.getSupportFragmentManager().getFragments()) {
            Fragment found = frame.getChildFragmentManager().findFragmentByTag("CONTACT_TAB_ID");
            if (found != null) {
                tab = (FRA_ContactsMain) found;
            }
        }

        ListAdapter adapter = tab.listView.getAdapter();
        int header = tab.listView.getHeaderViewsCount();
        assertEquals(header + 2, adapter.getCount());
        assertEquals("Alice", ((ContactSummary) adapter.getItem(header)).getDisplayName());
        assertEquals("Bob", ((ContactSummary) adapter.getItem(header + 1)).getDisplayName());

        assertEquals(1, tab.getStateFor("bo"));
        adapter = tab.listView.getAdapter();
        assertEquals(header + 1, adapter.getCount());
        assertEquals("Bob", ((ContactSummary) adapter.getItem(header)).getDisplayName());
        assertEquals(2, tab.getStateFor("zz"));
    }
}
