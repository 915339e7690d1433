package com.sysazo.components.map3.options.access.loader.common.helper;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which requests a loader has already looked up in its database, so each one is read
 * from the database once and goes to the network after that. A request is marked with
 * addCheckedDatabase when it is sent, and unmarked with removeCheckedDatabase once its answer is
 * stored, so the next lookup reads the new row.
 */
public class NTLoaderCheckDatabaseHelper<K> {

    private final Set<K> mCheckedSet = new HashSet<>();

    public synchronized boolean isCheckedData(K requestKey) {
        return mCheckedSet.contains(requestKey);
    }

    public synchronized void addCheckedDatabase(K requestKey) {
        mCheckedSet.add(requestKey);
    }

    public synchronized void removeCheckedDatabase(K requestKey) {
        mCheckedSet.remove(requestKey);
    }
}
