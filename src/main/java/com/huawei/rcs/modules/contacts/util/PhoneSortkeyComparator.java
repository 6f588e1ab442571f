/*
 * Orders Phone objects by sort key, ignoring case by upper-casing both keys in the default locale;
 * both keys must be non-null.
 */
package com.huawei.rcs.modules.contacts.util;

import com.huawei.rcs.contact.Phone;

import java.util.Comparator;
import java.util.Locale;

final class PhoneSortkeyComparator implements Comparator {
    PhoneSortkeyComparator() {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareSortkeys((Phone) lhs, (Phone) rhs);
    }

    public int compareSortkeys(Phone leftContact, Phone rightContact) {
        return leftContact.getSortkey().toUpperCase(Locale.getDefault()).compareTo(rightContact.getSortkey().toUpperCase(Locale.getDefault()));
    }
}
