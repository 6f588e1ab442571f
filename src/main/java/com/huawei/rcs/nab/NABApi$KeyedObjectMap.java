package com.huawei.rcs.nab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Map keyed by Long. After release() it stays empty for good: puts are ignored, get returns null,
 * contains returns false and getKeys returns null, and isInitialized reports false from then on.
 */
final class NABApi$KeyedObjectMap {
    private HashMap map = null;
    private boolean initialized = false;

    public NABApi$KeyedObjectMap() {
        this.map = new HashMap();
        this.initialized = true;
    }

    /**
     * Null keys or values are ignored; a value for an existing key is replaced.
     */
    public final void put(Long key, Object value) {
        if ((key != null) && (value != null) && (this.map != null)) {
            if (this.map.containsKey(key)) {
                this.map.remove(key);
            }
            this.map.put(key, value);
        }
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final boolean contains(Long key) {
        if (this.map == null) {
            return false;
        }
        return this.map.containsKey(key);
    }

    public final Object get(Long key) {
        if (key != null) {
            if ((this.map != null) && (this.map.containsKey(key))) {
                return this.map.get(key);
            }
            return null;
        }
        return null;
    }

    /**
     * Returns a new list, so callers may change it without touching the map; order follows HashMap
     * iteration.
     */
    public final List getKeys() {
        if (this.map == null) {
            return null;
        }
        List keys = new ArrayList();
        Set entry = this.map.keySet();
        for (Iterator localIterator = entry.iterator(); localIterator.hasNext(); ) {
            Long key = (Long) localIterator.next();
            keys.add(key);
        }
        return keys;
    }

    /**
     * Keeps the first value stored for a key.
     */
    public final void putIfAbsent(Long key, Object value) {
        if ((key != null) && (value != null) && (this.map != null)) {
            if (!this.map.containsKey(key)) {
                this.map.put(key, value);
            }
        }
    }

    public final void release() {
        if (this.map != null) {
            this.map.clear();
            this.map = null;
        }
        this.initialized = false;
    }
}
