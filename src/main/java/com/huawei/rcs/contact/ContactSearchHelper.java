/*
 * Searches contacts against a query, read either as phone keypad digits or as literal letters, and
 * tags each hit with a SearchMatchInfo span that marks where it matched. Candidate phones come
 * from ContactManager.getAllPhones(). A phone can match on its display name, its number, or the
 * letter strings derived from its sort key; these letter strings separate characters with a
 * backtick, which every pattern built here accepts as optional. searchRcsContacts also reads the
 * system contacts provider through loadContacts, so it can attach RCS presence data and add
 * contacts that have no phone number.
 */
package com.huawei.rcs.contact;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.huawei.rcs.log.LogApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContactSearchHelper {
    // Character classes of a phone keypad, indexed by digit
    private static String[] KEYPAD_LETTERS = {"[0]", "[1]", "[2ABC]", "[3DEF]", "[4GHI]", "[5JKL]", "[6MNO]", "[7PQRS]", "[8TUV]", "[9WXYZ]"};
    /**
     * Used only to reach the content resolver in loadContacts.
     */
    private Context context;

    public ContactSearchHelper(Context context) {
        this.context = context;
    }

    /**
     * Case-insensitive substring search using the default locale. Returns the span of the first
     * hit in the original text, or null when the text is null, blank or does not contain the
     * query. For text "Anna" and query "nn" the span is 1 to 3.
     */
    private static SearchMatchInfo findSubstringMatch(String text, String query) {
        if (text != null && !text.trim().equals("")) {
            int indexOf = text.toUpperCase(Locale.getDefault()).indexOf(query.toUpperCase(Locale.getDefault()));
            if (indexOf >= 0) {
                return new SearchMatchInfo(text, indexOf, indexOf + query.length());
            }
        }
        return null;
    }

    /**
     * Tries each kind of match in a fixed order and returns the first that hits: display name
     * substring, then number substring, then the short-letter pattern, then the full-letter prefix
     * pattern. Both letter steps run only when sortKey differs from displayName, ignoring case.
     * sortKey must not be null, because equalsIgnoreCase is called on it.
     */
    private SearchMatchInfo matchContact(String query, String displayName, String sortKey, String number, String shortLetter, String fullLetter, Matcher prefixMatcher, Matcher matcher) {
        SearchMatchInfo searchMatchInfo = null;
        int indexOf;
        if (!(displayName == null || displayName.trim().equals(""))) {
            indexOf = displayName.toUpperCase(Locale.getDefault()).indexOf(query.toUpperCase(Locale.getDefault()));
            if (indexOf >= 0) {
                searchMatchInfo = new SearchMatchInfo(displayName, indexOf, indexOf + query.length());
            }
        }
        SearchMatchInfo matchInfo = searchMatchInfo == null ? findSubstringMatch(number, query) : searchMatchInfo;
        if (matchInfo == null && !sortKey.equalsIgnoreCase(displayName)) {
            matchInfo = matchShortLetter(matcher, shortLetter, displayName);
        }
        return (matchInfo != null || sortKey.equalsIgnoreCase(displayName)) ? matchInfo : matchNumber(prefixMatcher, fullLetter, displayName);
    }

    /**
     * Runs the matcher over the short-letter string and maps the hit onto the display name. When
     * the hit ends past the name's length, the span is anchored to the end of the name instead,
     * with a width equal to the matched text with backticks removed. A name of length 3 and a hit
     * "b`c" give the span 1 to 3.
     */
    private static SearchMatchInfo matchShortLetter(Matcher matcher, String shortLetter, String displayName) {
        // reset swaps in the new input, so one compiled matcher serves every contact.
        matcher.reset(shortLetter);
        if (matcher.find()) {
            if (matcher.end() > displayName.length()) {
                LogApi.d("Contact_SearchHelper", "matchShortLetter error, shortLetter=" + shortLetter + " displayName=" + displayName);
                return new SearchMatchInfo(displayName, displayName.length() - matcher.group().replace("`", "").length(), displayName.length());
            } else {
                return new SearchMatchInfo(displayName, matcher.start(), matcher.end());
            }
        }
        return null;
    }

    /**
     * Reads every row of the system contacts table into a map keyed by the contact id as a decimal
     * string. It keeps the id, name, sort key, photo id and whether the contact has a phone
     * number; the other BuddyPhone fields get fixed values. Returns an empty map when the query
     * yields no cursor or no rows.
     */
    private HashMap loadContacts() {
        HashMap contacts = new HashMap();
        Cursor cursor = this.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_id", "has_phone_number", "photo_id", "display_name", "sort_key"}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Column indexes are looked up once, before the loop, and reused for every
                    // row.
                    int idIndex = cursor.getColumnIndex("_id");
                    int displayNameIndex = cursor.getColumnIndex("display_name");
                    int sortKeyIndex = cursor.getColumnIndex("sort_key");
                    int photoIdIndex = cursor.getColumnIndex("photo_id");
                    int hasPhoneNumberIndex = cursor.getColumnIndex("has_phone_number");
                    do {
                        long contactId = cursor.getLong(idIndex);
                        String displayName = cursor.getString(displayNameIndex);
                        String sortKey = cursor.getString(sortKeyIndex);
                        String key = String.valueOf(contactId);
                        boolean hasPhoneNumber = cursor.getInt(hasPhoneNumberIndex) != 0;
                        BuddyPhone buddyPhone = new BuddyPhone(0L, contactId, 0L, "", displayName, 0, sortKey, cursor.getLong(photoIdIndex));
                        buddyPhone.setHasPhoneNumber(hasPhoneNumber);
                        contacts.put(key, buddyPhone);
                    } while (cursor.moveToNext());
                }
            } finally {
                // Closing the cursor in finally releases it even if reading a row throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return contacts;
    }

    /**
     * Appends a FavoriteRecord for each loaded contact that has no phone number and matches the
     * query as literal letters. The number passed is empty, so only name and letter matches can
     * hit; contacts with numbers are skipped here.
     */
    private void collectLetterMatches(List list, String query, HashMap contacts) {
        String quotedPattern = buildQuotedPattern(query);
        Pattern pattern = Pattern.compile(quotedPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher("");
        // matchNumber receives this anchored copy, so full-letter matches count only at the start.
        Matcher prefixMatcher = Pattern.compile("^" + quotedPattern, Pattern.CASE_INSENSITIVE).matcher("");
        for (Map.Entry entry : (Set<Map.Entry>) contacts.entrySet()) {
            BuddyPhone buddyPhone = (BuddyPhone) entry.getValue();
            if (!buddyPhone.hasPhoneNumber()) {
                long contactId = buddyPhone.getContactId();
                String displayName = buddyPhone.getDisplayName();
                long photoId = buddyPhone.getPhotoId();
                String sortKey = buddyPhone.getSortKey();
                String parseShortLetter = SortkeyUtils.parseShortLetter(sortKey, displayName);
                String parseFullLetter = SortkeyUtils.parseFullLetter(sortKey, displayName);
                SearchMatchInfo matchInfo = matchContact(query, displayName, sortKey, "", parseShortLetter, parseFullLetter, prefixMatcher, matcher);
                if (matchInfo != null) {
                    FavoriteRecord favoriteRecord = new FavoriteRecord(contactId, displayName, photoId, sortKey);
                    favoriteRecord.setMatchInfo(matchInfo);
                    list.add(favoriteRecord);
                }
            }
        }
    }

    /**
     * Matches at the start of the full-letter string, because callers pass the ^-anchored matcher.
     * Returns a span from 0 covering as many characters as the hit has backtick-separated pieces.
     * With query "ab" and full letters "a`b`c" the hit is "a`b`"; split gives two pieces because
     * Java drops trailing empty strings, so the span is 0 to 2.
     */
    private static SearchMatchInfo matchNumber(Matcher matcher, String fullLetter, String displayName) {
        matcher.reset(fullLetter);
        if (matcher.find()) {
            return new SearchMatchInfo(displayName, 0, matcher.group().split("`").length);
        }
        return null;
    }

    /**
     * Turns each digit into its keypad character class and quotes every other character, each
     * followed by an optional backtick. For example, "23" yields [2ABC][`]?[3DEF][`]?, which with
     * CASE_INSENSITIVE also matches "ad" or "b`e".
     */
    private static String buildKeypadPattern(String input) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) > '9' || input.charAt(i) < '0') {
                stringBuffer.append(Pattern.quote("" + input.charAt(i)));
            } else {
                stringBuffer.append(KEYPAD_LETTERS[input.charAt(i) - '0']);
            }
            stringBuffer.append("[`]?");
        }
        return stringBuffer.toString();
    }

    /**
     * Quotes every character of the input literally, each followed by an optional backtick. So
     * "ab" matches "ab" or "a`b", and regex symbols in the query are treated as plain text.
     */
    private static String buildQuotedPattern(String input) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            stringBuffer.append(Pattern.quote("" + input.charAt(i))).append("[`]?");
        }
        return stringBuffer.toString();
    }

    /**
     * Keypad-digit search. A null or blank query clears the match info on every phone and returns
     * a copy of the full list. Otherwise a first pass collects short-letter hits, so they come
     * first in the result. A second pass covers only phones not yet matched: it tries the keypad
     * pattern on the display name, then the raw query as a substring of the number, then the
     * full-letter prefix.
     */
    public final List searchContacts(String query) {
        SearchMatchInfo searchMatchInfo;
        List allPhones = ContactManager.getInstance().getAllPhones();
        if (query == null || "".equals(query.trim())) {
            Iterator it = allPhones.iterator();
            while (it.hasNext()) {
                ((BuddyPhone) it.next()).clearMatchInfo();
            }
            return new ArrayList(allPhones);
        }
        String keypadPattern = buildKeypadPattern(query);
        ArrayList results = new ArrayList();
        // Serves as a set of matched phone keys; the values are always null.
        HashMap matchedKeys = new HashMap();
        Pattern pattern = Pattern.compile(keypadPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher("");
        Matcher prefixMatcher = Pattern.compile("^" + keypadPattern, Pattern.CASE_INSENSITIVE).matcher("");
        for (BuddyPhone buddyPhone : (List<BuddyPhone>) allPhones) {
            // Phones whose sort key equals their display name, ignoring case, skip the
            // short-letter check in this pass.
            if (buddyPhone.getSortKey().equalsIgnoreCase(buddyPhone.getDisplayName())) {
                searchMatchInfo = null;
            } else {
                searchMatchInfo = matchShortLetter(matcher, buddyPhone.getShortLetter(), buddyPhone.getDisplayName());
            }
            if (searchMatchInfo != null) {
                buddyPhone.setMatchInfo(searchMatchInfo);
                results.add(buddyPhone);
                matchedKeys.put(buddyPhone.getKey(), null);
            }
        }
        for (BuddyPhone buddyPhone : (List<BuddyPhone>) allPhones) {
            if (!matchedKeys.containsKey(buddyPhone.getKey())) {
                String displayName = buddyPhone.getDisplayName();
                if (displayName == null || displayName.trim().equals("")) {
                    searchMatchInfo = null;
                } else {
                    matcher.reset(displayName);
                    searchMatchInfo = matcher.find() ? new SearchMatchInfo(displayName, matcher.start(), matcher.end()) : null;
                }
                if (searchMatchInfo == null) {
                    searchMatchInfo = findSubstringMatch(buddyPhone.getNumber(), query);
                }
                // The full-letter prefix is tried only when the sort key differs from the
                // full-letter string, ignoring case.
                if (searchMatchInfo == null && !buddyPhone.getSortKey().equalsIgnoreCase(buddyPhone.getFullLetter())) {
                    searchMatchInfo = matchNumber(prefixMatcher, buddyPhone.getFullLetter(), buddyPhone.getDisplayName());
                }
                if (searchMatchInfo != null) {
                    buddyPhone.setMatchInfo(searchMatchInfo);
                    results.add(buddyPhone);
                }
            }
        }
        matchedKeys.clear();
        return results;
    }

    /**
     * Literal-letter search over ContactManager's phones using matchContact. A null or blank query
     * clears every phone's match info and returns a copy of the list. Null entries are logged and
     * skipped in both branches.
     */
    public final List searchContactsByLetters(String query) {
        // The pattern is built only for a non-blank query; the blank case returns before anything
        // is compiled.
        String quotedPattern = (query == null || query.trim().equals("")) ? "" : buildQuotedPattern(query);
        List allPhones = ContactManager.getInstance().getAllPhones();
        if (query == null || "".equals(query.trim())) {
            Iterator it = allPhones.iterator();
            while (it.hasNext()) {
                BuddyPhone buddyPhone = (BuddyPhone) it.next();
                if (buddyPhone == null) {
                    LogApi.e("Contact_SearchHelper", "phone is null tag one");
                } else {
                    buddyPhone.clearMatchInfo();
                }
            }
            return new ArrayList(allPhones);
        }
        ArrayList results = new ArrayList();
        Pattern pattern = Pattern.compile(quotedPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher("");
        Matcher prefixMatcher = Pattern.compile("^" + quotedPattern, Pattern.CASE_INSENSITIVE).matcher("");
        Iterator it = allPhones.iterator();
        while (it.hasNext()) {
            BuddyPhone buddyPhone = (BuddyPhone) it.next();
            if (buddyPhone == null) {
                LogApi.e("Contact_SearchHelper", "phone is null tag two");
            } else {
                SearchMatchInfo matchInfo = matchContact(query, buddyPhone.getDisplayName(), buddyPhone.getSortKey(), buddyPhone.getNumber(), buddyPhone.getShortLetter(), buddyPhone.getFullLetter(), prefixMatcher, matcher);
                if (matchInfo != null) {
                    buddyPhone.setMatchInfo(matchInfo);
                    results.add(buddyPhone);
                }
            }
        }
        // The list from getAllPhones is emptied after the scan; matched phones stay reachable
        // through results.
        allPhones.clear();
        return results;
    }

    /**
     * Literal-letter search that returns FavoriteRecords carrying RCS status. query must be
     * non-null, since buildQuotedPattern reads its length. Only phones whose contact id appears in
     * the contacts table are considered. Each contact id yields at most one record, from the first
     * of its phones that matches. Contacts without a phone number are appended afterwards by
     * collectLetterMatches.
     */
    public final List searchRcsContacts(String query) {
        List allPhones = ContactManager.getInstance().getAllPhones();
        HashMap contacts = loadContacts();
        ArrayList results = new ArrayList();
        HashMap records = new HashMap();
        String quotedPattern = buildQuotedPattern(query);
        Pattern pattern = Pattern.compile(quotedPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher("");
        Matcher prefixMatcher = Pattern.compile("^" + quotedPattern, Pattern.CASE_INSENSITIVE).matcher("");
        Iterator it = allPhones.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            BuddyPhone buddyPhone = (BuddyPhone) it.next();
            long contactId = buddyPhone.getContactId();
            BuddyPhone contact = (BuddyPhone) contacts.get(String.valueOf(contactId));
            if (contacts.containsKey(String.valueOf(contactId)) && !records.containsKey(Long.valueOf(contactId))) {
                SearchMatchInfo matchInfo = matchContact(query, buddyPhone.getDisplayName(), buddyPhone.getSortKey(), buddyPhone.getNumber(), buddyPhone.getShortLetter(), buddyPhone.getFullLetter(), prefixMatcher, matcher);
                if (matchInfo != null) {
                    FavoriteRecord favoriteRecord = new FavoriteRecord(contactId, buddyPhone.getDisplayName(), buddyPhone.getPhotoId(), buddyPhone.getSortKey());
                    favoriteRecord.setMatchInfo(matchInfo);
                    // Presence comes from CapqUtil by contact id only when the provider row says
                    // the contact has a phone number; otherwise the value from getInvalidBuddyInfo
                    // is used.
                    CapqUtil.BuddyInfo buddyInfo = contact.hasPhoneNumber() ? CapqUtil.getInstance().getBuddyInfo(contactId) : CapqUtil.getInstance().getInvalidBuddyInfo();
                    favoriteRecord.setRcsUser(buddyInfo.isRcsUser());
                    favoriteRecord.setStatus(buddyInfo.getStatus());
                    favoriteRecord.setNote(buddyInfo.getNote());
                    buddyInfo.getDomains();
                    // Keyed by contact id, so the check above skips later phones of the same
                    // contact.
                    records.put(Long.valueOf(contactId), favoriteRecord);
                    results.add(favoriteRecord);
                }
            }
        }
        collectLetterMatches(results, query, contacts);
        records.clear();
        allPhones.clear();
        return results;
    }
}
