/*
 * Immutable apart from the highlight fields, which only highlighted() sets, and always on a fresh
 * copy. equals and hashCode ignore them, so a filtered copy still equals its source and
 * CountryCodeUtil.indexOfEntry can locate it in the full list.
 */
package com.huawei.xs.widget.countrycode;

import java.io.Serializable;
import java.util.Locale;

/**
 * One country: its name, dial code ("+86") and sort key, with the part of the name or code that
 * matched a search, if any.
 */
public class CountryCodeItem implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String name;
    private final String code;
    private final String sortKey;
    /**
     * Null, with both bounds 0, on any item not made by highlighted().
     */
    private String highlightText;
    private int highlightStart;
    private int highlightEnd;

    public CountryCodeItem(String name, String code, String sortKey) {
        this.name = name;
        this.code = code;
        this.sortKey = sortKey;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getSortKey() {
        return sortKey;
    }

    /**
     * The index section of the item: the first letter of its sort key, as buildSectionIndex keys it.
     */
    public String getSection() {
        // Example: sort key "china" gives "C"; an empty sort key throws.
        return sortKey.substring(0, 1).toUpperCase(Locale.getDefault());
    }

    /**
     * A copy of this item marking text[start, end) as the match; text is the name or the code.
     */
    CountryCodeItem highlighted(String text, int start, int end) {
        // The copy shares name, code and sort key but none of the source's highlight.
        CountryCodeItem item = new CountryCodeItem(name, code, sortKey);
        item.highlightText = text;
        item.highlightStart = start;
        item.highlightEnd = end;
        return item;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public int getHighlightStart() {
        return highlightStart;
    }

    public int getHighlightEnd() {
        return highlightEnd;
    }

    /**
     * Items are the same country when name and code agree; the highlight does not count.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CountryCodeItem)) {
            return false;
        }
        CountryCodeItem other = (CountryCodeItem) o;
        return name.equals(other.name) && code.equals(other.code);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal items hash alike.
        return name.hashCode() * 31 + code.hashCode();
    }
}
