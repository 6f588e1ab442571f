package com.huawei.rcs.modules.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.contact.TestAddressBook;
import com.huawei.xs.widget.contacts.service.ContactDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The contact picker hands the checked phones back to its caller and keeps to its limit. */
@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {
    @Before
    public void setUp() throws Exception {
        TestAddressBook.install();
        TestAddressBook.add("Bob", "13800000001");
        TestAddressBook.add("Alice", "13900000002");
        ContactApi.init(RuntimeEnvironment.getApplication());
        ContactDataManager.getInstance().reload();
    }

    private ACT_ContactsSelect open(int limit) throws Exception {
        Bundle options = new Bundle();
        options.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", 4);
        options.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", 1);
        options.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", limit);
        options.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", new ArrayList<Phone>());
        Intent intent = new Intent("com.huawei.rcs.modules.contacts.ACTION_CONTACTS_SELECT");
        intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_CONTACTS_SELECT_BUNDLE", options);
        ACT_ContactsSelect picker = Robolectric.buildActivity(ACT_ContactsSelect.class, intent).setup().get();
        ContactsTabTest.settle();
        return picker;
    }

    private static void click(ListView list, int row) {
        int position = list.getHeaderViewsCount() + row;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<Phone> picked(ACT_ContactsSelect picker) {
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
        assertEquals(2, phones.size());
        assertEquals("13900000002", phones.get(0).getNumber());
    }

    @Test
    public void limitRefusesOneMore() throws Exception {
        ACT_ContactsSelect picker = open(1);
        click(picker.contactsFragment.listView, 0);
        click(picker.contactsFragment.listView, 1);
        assertEquals(1, picked(picker).size());
    }
}
