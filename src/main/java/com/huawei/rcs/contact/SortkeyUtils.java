/*
 * Builds the spelling parts once in spell, then joins them in two ways.
 */
package com.huawei.rcs.contact;

import java.util.HashMap;
import java.util.Locale;

/**
 * Letter forms of a name for search. A sort key such as "ZHANG 张 SAN 三" gives each name
 * character its spelling; characters without one stand for themselves. The full form joins the
 * spellings with "`" ("ZHANG`SAN"), the short form takes their first letters ("ZS"), one letter per
 * name character.
 */
public final class SortkeyUtils {
    private SortkeyUtils() {
    }

    /**
     * A null name gives no parts, so both forms come out empty. A spelling is recorded only for a
     * one-character token that directly follows an all-letter token. If the same character is
     * spelled twice, the later pair wins.
     */
    private static String[] spell(String sortKey, String name) {
        if (name == null) {
            return new String[0];
        }
        HashMap<Character, String> spellings = new HashMap<Character, String>();
        if (sortKey != null) {
            String[] tokens = sortKey.trim().split("\\s+");
            for (int i = 1; i < tokens.length; i++) {
                if (tokens[i].length() == 1 && tokens[i - 1].matches("[A-Za-z]+")) {
                    spellings.put(tokens[i].charAt(0), tokens[i - 1]);
                }
            }
        }
        // There is one part per name character, spaces included. For example, with no sort key,
        // "Li Na" gives the parts L, I, space, N, A, so the full form is "L`I` `N`A" and the short
        // form is "LI NA".
        String[] parts = new String[name.length()];
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            String s = spellings.get(c);
            parts[i] = (s == null ? String.valueOf(c) : s).toUpperCase(Locale.ENGLISH);
        }
        return parts;
    }

    public static String parseFullLetter(String sortKey, String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : spell(sortKey, name)) {
            if (sb.length() > 0) {
                sb.append('`');
            }
            sb.append(part);
        }
        return sb.toString();
    }

    public static String parseShortLetter(String sortKey, String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : spell(sortKey, name)) {
            sb.append(part.length() > 0 ? part.charAt(0) : ' ');
        }
        return sb.toString();
    }
}
