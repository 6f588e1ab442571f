// Stands in for the native client library: builds a vCard (2.1) and writes it to a file.
// Kinds of setInfo: 0 name part (FIRSTNAME, MIDDLENAME, FAMILYNAME), 1 display name, 2 phone
// number (HOME, CELL, WORK).
package com.huawei.sci;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SciVcard {
    private static final Map<Long, List<String[]>> cards = new HashMap<Long, List<String[]>>();
    private static long nextId = 0;

    public static synchronized int create(long[] card) {
        card[0] = ++nextId;
        cards.put(card[0], new ArrayList<String[]>());
        return 0;
    }

    public static synchronized int setInfo(long card, int kind, String name, String value) {
        List<String[]> info = cards.get(card);
        if (info == null) {
            return 1;
        }
        info.add(new String[] {String.valueOf(kind), name, value});
        return 0;
    }

    public static synchronized int saveFile(long card, String path) {
        List<String[]> info = cards.get(card);
        if (info == null) {
            return 1;
        }
        Map<String, String> n = new HashMap<String, String>();
        String fn = null;
        StringBuilder tel = new StringBuilder();
        for (String[] i : info) {
            if ("0".equals(i[0])) {
                n.put(i[1], i[2]);
            } else if ("1".equals(i[0])) {
                fn = i[2];
            } else {
                tel.append("TEL;").append(i[1]).append(':').append(i[2]).append("\r\n");
            }
        }
        StringBuilder sb = new StringBuilder("BEGIN:VCARD\r\nVERSION:2.1\r\n");
        sb.append("N:").append(part(n, "FAMILYNAME")).append(';').append(part(n, "FIRSTNAME")).append(';')
                .append(part(n, "MIDDLENAME")).append(";;\r\n");
        if (fn != null) {
            sb.append("FN:").append(fn).append("\r\n");
        }
        sb.append(tel).append("END:VCARD\r\n");
        try {
            FileOutputStream out = new FileOutputStream(path);
            out.write(sb.toString().getBytes("UTF-8"));
            out.close();
            return 0;
        } catch (Exception e) {
            return 1;
        }
    }

    private static String part(Map<String, String> n, String key) {
        return n.containsKey(key) ? n.get(key) : "";
    }

    public static synchronized int delete(long card) {
        cards.remove(card);
        return 0;
    }
}
