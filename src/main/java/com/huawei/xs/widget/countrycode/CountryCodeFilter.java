/*
 * Returns a new list of highlighted copies in input order and leaves the given items untouched. A
 * name match wins, so each item appears at most once. An empty keyword matches every name at index
 * 0.
 */
package com.huawei.xs.widget.countrycode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search over the country list: the countries whose name or dial code contains the keyword,
 * ignoring case, each marked where it matched (the name first).
 */
public class CountryCodeFilter {

    public static List<CountryCodeItem> filter(String keyword, List<CountryCodeItem> items) {
        List<CountryCodeItem> result = new ArrayList<CountryCodeItem>();
        String key = keyword.toLowerCase(Locale.getDefault());
        for (CountryCodeItem item : items) {
            int at = item.getName().toLowerCase(Locale.getDefault()).indexOf(key);
            if (at >= 0) {
                result.add(item.highlighted(item.getName(), at, at + key.length()));
                continue;
            }
            // The code is searched with the lowered keyword: "+86" finds "+86" at 0 and marks [0,
            // 3).
            at = item.getCode().indexOf(key);
            if (at >= 0) {
                result.add(item.highlighted(item.getCode(), at, at + key.length()));
            }
        }
        return result;
    }
}
