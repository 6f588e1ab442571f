/*
 * Lists the countries loaded at construction below caller-given header rows and above a blank
 * footer row. The countries list and the adapter hold the same entries. Selection, lookup and
 * letter scrolling all turn a list position into a country index by taking off the header count.
 * Nothing shows until addHeaderViews attaches the adapter.
 */
package com.huawei.xs.widget.countrycode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import java.util.List;

/**
 * The country list of the country picker, filled from the app's country table and grouped by the
 * first letter. A tap on a header row goes to the OnItemPositionClickListener with its position; a
 * tap on a country goes to the OnCountryEntrySelectedListener.
 */
public class XSWCountryCodeList extends ListView {

    OnItemPositionClickListener itemPositionClickListener;
    private OnCountryEntrySelectedListener countrySelectedListener;
    private final CountryCodeAdapter adapter;
    /**
     * Raw list whose elements are cast to CountryCodeItem when read. Index 0 is the row just below
     * the last header.
     */
    private List countries;

    public XSWCountryCodeList(Context context, AttributeSet attrs) {
        super(context, attrs);
        countries = CountryCodeUtil.loadCountryEntries(context);
        adapter = new CountryCodeAdapter(context, countries);
        setOnItemClickListener(new CountryItemClickListener(this));
    }

    /**
     * Adds the header rows above the countries and the blank row below them; the adapter is set
     * here, after the headers, as the platform requires.
     */
    public void addHeaderViews(View[] headers, View blankItem) {
        for (View header : headers) {
            addHeaderView(header);
        }
        // Added as not selectable, so a tap on the blank row does not reach the item click
        // listener.
        addFooterView(blankItem, null, false);
        setAdapter(adapter);
    }

    public void setAlreadySelectedCountry(CountryCodeItem item) {
        setSelection(CountryCodeUtil.indexOfEntry(countries, item) + getHeaderViewsCount());
    }

    public void setCountryCodeSelectedListener(OnCountryEntrySelectedListener listener) {
        this.countrySelectedListener = listener;
    }

    public void setOnHeaderClickListener(OnItemPositionClickListener listener) {
        this.itemPositionClickListener = listener;
    }

    /**
     * The country at a list position, null on a header or footer row.
     */
    public CountryCodeItem getCountryItem(int position) {
        // With 3 headers and 10 countries, position 3 gives index 0. Position 1 gives -2, and the
        // footer at 13 gives 10, so both of those return null.
        int index = position - getHeaderViewsCount();
        return index >= 0 && index < countries.size() ? (CountryCodeItem) countries.get(index) : null;
    }

    public void setCountryList(List list) {
        // The field and the adapter are updated together, so getCountryItem and selectCountry keep
        // matching the rows on screen.
        countries = list;
        adapter.updateItems(list);
    }

    /**
     * Scrolls to the first country of the letter's section, or of the nearest section before it.
     */
    public void setSelectionLetter(String letter) {
        setSelection(CountryCodeUtil.findIndex(adapter.getPositionMap(), letter) + getHeaderViewsCount());
    }

    void selectCountry(int index) {
        // index is a country index with the headers already taken off. If there is no listener, or
        // the index is out of range, the call is ignored.
        if (countrySelectedListener != null && index >= 0 && index < countries.size()) {
            countrySelectedListener.onCountryEntrySelected((CountryCodeItem) countries.get(index));
        }
    }
}
