/*
 * Loads the country table through CountryCodeUtil, filters it with CountryCodeFilter and gives the
 * result to XSWCountryCodeList, whose selection listener must receive the tapped item. For the
 * query "chin", exactly one entry matches, with code +86 and a highlight from 0 to 4. That span is
 * the query's four letters at the start of the name, with an exclusive end.
 */
package com.huawei.xs.widget.countrycode;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The country picker's list: the app's country table, search with its highlight, and selection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountryCodeListTest {

    @Test
    public void searchHighlightsTheMatchAndATapSelectsTheCountry() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XSWCountryCodeList list = new XSWCountryCodeList(activity, null);
        list.addHeaderViews(new View[] {new View(activity)}, new View(activity));
        List<CountryCodeItem> all = CountryCodeUtil.loadCountryEntries(activity);

        // The lowercase query matches "China", so the search ignores case; no other entry in the
        // whole table contains it.
        List<CountryCodeItem> found = CountryCodeFilter.filter("chin", all);
        assertEquals(1, found.size());
        assertEquals("+86", found.get(0).getCode());
        assertEquals(0, found.get(0).getHighlightStart());
        assertEquals(4, found.get(0).getHighlightEnd());
        // By dial code the match is on the code.
        assertEquals("+86", CountryCodeFilter.filter("+86", all).get(0).getHighlightText());

        final CountryCodeItem[] selected = new CountryCodeItem[1];
        list.setCountryCodeSelectedListener(new OnCountryEntrySelectedListener() {
            public void onCountryEntrySelected(CountryCodeItem item) { selected[0] = item; }
        });
        list.setCountryList(found);
        // Row 0 is the header; row 1 is the first country.
        list.performItemClick(null, 1, 1);
        assertEquals("China", selected[0].getName());
    }
}
