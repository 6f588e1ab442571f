/*
 * Runs ContactApi.searchPhone over two contacts, Bob Smith and Alice, in keypad mode (last
 * argument true) and in literal mode (false), and checks the letter forms SortkeyUtils takes from
 * a sort key. In keypad mode a digit string matches a name through the letters on each key, or
 * matches a run inside a number. The returned Phone records where the match begins and ends and
 * which content matched.
 */
package com.huawei.rcs.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Search over the address book: keypad digits, numbers, letters, and the sort-key letter forms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactSearchTest {
    @Before
    public void setUp() throws Exception {
        TestAddressBook.install();
        TestAddressBook.add("Bob Smith", "13800000001");
        TestAddressBook.add("Alice", "13900000002");
        ContactApi.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void keypadDigitsMatchTheNamesLetters() {
        // The keypad digits of B, O, B are 2, 6, 2, so "262" matches the first three letters of
        // "Bob Smith": begin 0, end 3. "Alice" has no such run.
        List<Phone> found = ContactApi.searchPhone("262", ContactApi.LIST_FILTER_ALL, true);
        assertEquals(1, found.size());
        assertEquals("Bob Smith", found.get(0).getDisplayname());
        assertEquals(0, found.get(0).getSearchMatchBegin());
        assertEquals(3, found.get(0).getSearchMatchEnd());
    }

    @Test
    public void digitsAlsoMatchInsideTheNumber() {
        // "0002" matches no name's letters but does appear in 13900000002; 13800000001 has no
        // "0002", so only Alice is returned, with her number as the matched content.
        List<Phone> found = ContactApi.searchPhone("0002", ContactApi.LIST_FILTER_ALL, true);
        assertEquals(1, found.size());
        assertEquals("Alice", found.get(0).getDisplayname());
        assertEquals("13900000002", found.get(0).getSearchMatchContent());
    }

    @Test
    public void letterSearchIsLiteralAndBlankListsAll() {
        // In literal mode digits are not turned into letters, so "262" finds nothing; "lic" is a
        // plain substring of "Alice", and a single space returns both contacts.
        assertEquals(0, ContactApi.searchPhone("262", ContactApi.LIST_FILTER_ALL, false).size());
        assertEquals("Alice", ContactApi.searchPhone("lic", ContactApi.LIST_FILTER_ALL, false).get(0).getDisplayname());
        assertEquals(2, ContactApi.searchPhone(" ", ContactApi.LIST_FILTER_ALL, false).size());
    }

    @Test
    public void sortKeyGivesOneLetterFormPerNameCharacter() {
        // Each name character gets its letter form from the sort key. The full form joins those
        // forms with a backquote, and the short form takes each form's first letter. For the Latin
        // "Bo" each letter is its own form, giving "B`O". Null inputs give an empty string rather
        // than null.
        assertEquals("ZHANG`SAN", SortkeyUtils.parseFullLetter("ZHANG 张 SAN 三", "张三"));
        assertEquals("ZS", SortkeyUtils.parseShortLetter("ZHANG 张 SAN 三", "张三"));
        assertEquals("B`O", SortkeyUtils.parseFullLetter("Bo", "Bo"));
        assertTrue(SortkeyUtils.parseShortLetter(null, null).isEmpty());
    }
}
