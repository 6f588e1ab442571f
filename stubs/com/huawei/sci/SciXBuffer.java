// Stands in for the native client library: field buffers, kept in memory by id.
package com.huawei.sci;

import java.util.HashMap;
import java.util.Map;

public class SciXBuffer {
    private static final Map<Integer, Map<String, Integer>> buffers = new HashMap<Integer, Map<String, Integer>>();
    private static int nextId = 0;

    public static synchronized int XBufCreate(String name) {
        buffers.put(++nextId, new HashMap<String, Integer>());
        return nextId;
    }

    public static synchronized int XBufAddUInt(int buf, int field, int value) {
        Map<String, Integer> b = buffers.get(buf);
        if (b == null) {
            return 1;
        }
        int index = 0;
        while (b.containsKey(field + ":" + index)) {
            index++;
        }
        b.put(field + ":" + index, value);
        return 0;
    }

    public static synchronized int XBufGetFiledIntX(int buf, int field, int index, int defValue) {
        Map<String, Integer> b = buffers.get(buf);
        Integer v = (b == null) ? null : b.get(field + ":" + index);
        return (v == null) ? defValue : v;
    }

    public static synchronized void XBufDelete(int buf) {
        buffers.remove(buf);
    }
}
