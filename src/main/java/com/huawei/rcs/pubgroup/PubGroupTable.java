/*
 * Process-wide set of group conversation URIs, held by one eagerly created singleton; isGroupExist
 * answers membership under the instance lock.
 */
package com.huawei.rcs.pubgroup;

import java.util.HashSet;
import java.util.Set;

/**
 * The public groups this client knows, by their conversation URI.
 */
public final class PubGroupTable {
    private static final PubGroupTable INSTANCE = new PubGroupTable();
    private final Set<String> groupUris = new HashSet<String>();

    private PubGroupTable() {
    }

    public static PubGroupTable getInstance() {
        return INSTANCE;
    }

    /**
     * A null URI is answered false without touching the set.
     */
    public synchronized boolean isGroupExist(String uri) {
        return uri != null && groupUris.contains(uri);
    }
}
