// Stands in for the native client library: participant lists, kept in memory by handle.
package com.huawei.sci;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SciPartp {
    private static final Map<Long, List<String[]>> lists = new HashMap<Long, List<String[]>>();
    private static long nextId = 0;

    public static long lstCreate() {
        return lstCreateWithType(0);
    }

    public static synchronized long lstCreateWithType(int type) {
        lists.put(++nextId, new ArrayList<String[]>());
        return nextId;
    }

    public static synchronized int lstAddPartp(long list, String name, String uri) {
        List<String[]> l = lists.get(list);
        if (l == null) {
            return 1;
        }
        l.add(new String[] {name, uri});
        return 0;
    }

    public static synchronized void lstDelete(long list) {
        lists.remove(list);
    }
}
