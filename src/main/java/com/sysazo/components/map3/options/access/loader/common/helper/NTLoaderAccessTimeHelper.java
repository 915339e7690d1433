/*
 * Collects per-key access times in whole seconds and hands them out in batches once enough
 * distinct keys have accumulated. Callers record() keys, poll isFlushRequired(), and then drain()
 * to take and reset the batch. All methods synchronize on the instance.
 */
package com.sysazo.components.map3.options.access.loader.common.helper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ローダーのアクセス時間を管理するヘルパークラス。.
 */
public class NTLoaderAccessTimeHelper<K> {

    private final Map<K, Long> mAccessTimeMap = new LinkedHashMap<>();

    private final int mFlushSize;

    public NTLoaderAccessTimeHelper(int flushSize) {
        mFlushSize = flushSize;
    }

    public synchronized void record(K requestKey) {
        // Recording a key again overwrites its time but keeps the key's original insertion
        // position in the LinkedHashMap.
        mAccessTimeMap.put(requestKey, System.currentTimeMillis() / 1000);
    }

    public synchronized boolean isFlushRequired() {
        return mAccessTimeMap.size() >= mFlushSize;
    }

    public synchronized Map<K, Long> drain() {
        if (mAccessTimeMap.isEmpty()) {
            return Collections.emptyMap();
        }
        // The copy is returned and the internal map cleared under the same lock, so no record is
        // lost between them.
        Map<K, Long> result = new LinkedHashMap<>(mAccessTimeMap);
        mAccessTimeMap.clear();
        return result;
    }

    public synchronized void clear() {
        mAccessTimeMap.clear();
    }
}
