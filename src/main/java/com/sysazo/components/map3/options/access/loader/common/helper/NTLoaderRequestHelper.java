/*
 * Tracks loader request keys through three stages: a queue of wanted keys, a list of keys whose
 * fetch is in progress, and a cache of fetched data. Callers add keys with addRequestQueue() and
 * then call createRequireRequestList() to get the queued keys that are neither cached nor in
 * progress. They mark those keys with addAllRequestingList() before fetching, store the results
 * with addCache() or addAllCache(), and unmark the keys with removeRequestingList(). The
 * constructor picks the cache strategy once: an LRU cache sized from the number of needed keys, or
 * a plain map trimmed to the keys still queued.
 */
package com.sysazo.components.map3.options.access.loader.common.helper;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

import androidx.collection.LruCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * ローダーリクエスト共通処理クラス
 * <p>LoaderRequestのメソッド定義を提供し、実装クラス側の流用性を提供する</p>
 */
public class NTLoaderRequestHelper<PARAM extends NTBaseRequestParams, DATA> {

    /**
     * Sentinel value for mMaxQueueSize meaning the request queue has no size limit.
     */
    public static final int NONE_MAX_QUEUE_SIZE = -1;

    public interface RequestCache<P extends NTBaseRequestParams, D> {
        void addAllCache(Map<P, D> cacheMap);

        void addCache(P key, D data);

        void clearCache();

        boolean containsCacheKey(P key);

        D getCache(P key);

        boolean isEmpty();

        void reductionCache(String[] needCacheKeys);

        int size();
    }

    /**
     * LRU cache whose capacity follows the number of keys currently needed. It grows at once but
     * shrinks only after lower demand has lasted for a while.
     */
    public static class OnScreenCache<P extends NTBaseRequestParams, D> implements RequestCache<P, D> {
        private static final int DEFAULT_MESH_SIZE = 30;
        private static final int CAPACITY_MAX = 100;
        private static final int CAPACITY_MARGIN = 3;
        /**
         * Two seconds in nanoseconds: how long a lower target must persist before the cache
         * shrinks.
         */
        private static final long SHRINK_DELAY_NS = 2_000_000_000L;

        private final LruCache<P, D> mCache = new LruCache<>(DEFAULT_MESH_SIZE);
        /**
         * Start time of the current shrink wait in System.nanoTime() units, or -1 when no shrink
         * is pending.
         */
        private long mShrinkPendingSinceNs = -1;
        /**
         * Largest target capacity seen while a shrink is pending; it becomes the new size when the
         * delay expires.
         */
        private int mShrinkPendingCapacity;

        @Override
        public void addAllCache(Map<P, D> additionCacheMap) {
            if (additionCacheMap != null) {
                for (Map.Entry<P, D> entry : additionCacheMap.entrySet()) {
                    mCache.put(entry.getKey(), entry.getValue());
                }
            }
        }

        @Override
        public void addCache(P key, D data) {
            // LruCache.put throws on a null key, so calls with a null key are ignored here.
            if (key == null) {
                return;
            }
            mCache.put(key, data);
        }

        @Override
        public void clearCache() {
            mCache.evictAll();
        }

        @Override
        public boolean containsCacheKey(P key) {
            // Checks a snapshot copy instead of calling get(), so a membership test does not make
            // the entry most recently used or count as a hit or miss.
            return mCache.snapshot().containsKey(key);
        }

        @Override
        public D getCache(P key) {
            return mCache.get(key);
        }

        @Override
        public boolean isEmpty() {
            return mCache.size() == 0;
        }

        @Override
        public void reductionCache(String[] needCacheKeys) {
            // The target is three slots per needed key, clamped to 30..100. For example, 5 keys
            // give 15, raised to 30; 20 keys give 60; 40 keys give 120, capped at 100.
            int targetCapacity = Math.min(
                    Math.max(Math.round(needCacheKeys.length * CAPACITY_MARGIN), DEFAULT_MESH_SIZE),
                    CAPACITY_MAX);

            // A target that grows or holds steady cancels any pending shrink, and a larger target
            // resizes the cache immediately.
            if (targetCapacity >= mCache.maxSize()) {
                mShrinkPendingSinceNs = -1;
                if (targetCapacity > mCache.maxSize()) {
                    mCache.resize(targetCapacity);
                }
                return;
            }

            // 縮小は一定時間続いた場合のみ行う
            long nowNs = System.nanoTime();
            // The first call that asks for a smaller size only starts the timer.
            if (mShrinkPendingSinceNs < 0) {
                mShrinkPendingSinceNs = nowNs;
                mShrinkPendingCapacity = targetCapacity;
                return;
            }

            // During the wait the largest requested size is kept, so the shrink never goes below
            // any demand seen in that window.
            if (targetCapacity > mShrinkPendingCapacity) {
                mShrinkPendingCapacity = targetCapacity;
            }

            // The shrink is applied only by a call at least two seconds after the timer started.
            // For example, a pending 30 from size 60 is applied on a call 2.1 s later, not on one
            // 1.5 s later.
            if (nowNs - mShrinkPendingSinceNs >= SHRINK_DELAY_NS) {
                mShrinkPendingSinceNs = -1;
                mCache.resize(mShrinkPendingCapacity);
            }
        }

        @Override
        public int size() {
            return mCache.size();
        }
    }

    /**
     * Map cache guarded by a lock. It is an inner, non-static class because reductionCache reads
     * the enclosing helper's request queue.
     */
    public class OneFrameCache<P extends NTBaseRequestParams, D> implements RequestCache<P, D> {
        private final Map<P, D> mCache = new HashMap<>();
        /**
         * Reused scratch list of keys to drop, so entries are not removed from the map while its
         * key set is being iterated.
         */
        private final List<P> mRemoveCacheKeyList = new ArrayList<>();

        private final Lock mCacheLock = new ReentrantLock();

        @Override
        public void addAllCache(Map<P, D> additionCacheMap) {
            mCacheLock.lock();
            mCache.putAll(additionCacheMap);
            mCacheLock.unlock();
        }

        @Override
        public void addCache(P key, D data) {
            mCacheLock.lock();
            mCache.put(key, data);
            mCacheLock.unlock();
        }

        @Override
        public void clearCache() {
            mCacheLock.lock();
            mCache.clear();
            mCacheLock.unlock();
        }

        @Override
        public boolean containsCacheKey(P key) {
            mCacheLock.lock();
            boolean contains = mCache.containsKey(key);
            mCacheLock.unlock();
            return contains;
        }

        @Override
        public D getCache(P key) {
            mCacheLock.lock();
            D data = mCache.get(key);
            mCacheLock.unlock();
            return data;
        }

        @Override
        public boolean isEmpty() {
            return mCache.isEmpty();
        }

        @Override
        public void reductionCache(String[] needCacheKeys) {
            // Returns early, without taking the lock, when nothing is cached.
            if (mCache.size() == 0) {
                return;
            }
            mCacheLock.lock();
            // リクエストキューに含まれないキーを検索
            mRemoveCacheKeyList.clear();
            for (P key : mCache.keySet()) {
                // Keeps only the entries whose key is still in the helper's request queue.
                if (!mRequestQueue.contains(key)) {
                    mRemoveCacheKeyList.add(key);
                }
            }

            // 一致しないものを削除
            for (P key : mRemoveCacheKeyList) {
                mCache.remove(key);
            }
            mCacheLock.unlock();
        }

        @Override
        public int size() {
            return mCache.size();
        }
    }

    /**
     * リクエストキーと同じキャッシュを保持します。
     */
    private RequestCache<PARAM, DATA> mCache;

    /**
     * リクエストキュー（リクエストキーリスト）
     */
    private List<PARAM> mRequestQueue = Collections.synchronizedList(new ArrayList<PARAM>());

    // リクエスト中リスト
    private List<PARAM> mRequestingList = new ArrayList<>();
    /**
     * Guards mRequestingList, which is a plain ArrayList, unlike the synchronized request queue.
     */
    private Lock mLockRequestingList = new ReentrantLock();

    /**
     * リクエストキューの最大サイズ。
     */
    private int mMaxQueueSize = NONE_MAX_QUEUE_SIZE;

    /**
     * Selects the cache strategy at construction; it cannot be changed afterwards.
     */
    public enum CacheType {
        ONE_FRAME,
        ON_SCREEN,
    }

    public NTLoaderRequestHelper() {
        // The no-argument constructor uses the one-frame map cache.
        this(CacheType.ONE_FRAME);
    }

    public NTLoaderRequestHelper(CacheType cacheType) {
        switch (cacheType) {
            case ON_SCREEN:
                mCache = new OnScreenCache<>();
                break;
            case ONE_FRAME:
            default:
                mCache = new OneFrameCache<>();
                break;
        }
    }

    /**
     * リクエストに同じキャッシュが存在するか確認する
     */
    private boolean containsCacheKey(PARAM key) {
        return mCache.containsCacheKey(key);
    }

    /**
     * リクエストに同じリクエストが存在するか確認する
     */
    private boolean containsRequestingList(PARAM key) {
        mLockRequestingList.lock();
        boolean contains = mRequestingList.contains(key);
        mLockRequestingList.unlock();
        return contains;
    }

    /**
     * キャッシュを取得する
     */
    private DATA getCache(PARAM key) {
        return mCache.getCache(key);
    }

    /**
     * 一括でキャッシュを追加する.
     */
    public void addAllCache(Map<PARAM, DATA> additionCacheMap) {
        mCache.addAllCache(additionCacheMap);
    }

    /**
     * 一括でリクエスト中リストに追加する.
     *
     * @param keyList リクエストキーリスト
     */
    public void addAllRequestingList(List<PARAM> keyList) {
        mLockRequestingList.lock();
        mRequestingList.addAll(keyList);
        mLockRequestingList.unlock();
    }

    /**
     * キャッシュを追加
     */
    public void addCache(PARAM key, DATA data) {
        mCache.addCache(key, data);
    }

    /**
     * リクエストキューにキーを追加する。<br>
     * 既にキューに追加されている場合は追加されません。
     *
     * @param param リクエストパラメータ
     * @return 最大キューサイズ未満であり、且つリクエストキューに追加されていない場合はtrue。それ以外はfalse。
     */
    public boolean addRequestQueue(PARAM param) {
        // When a limit is set, a full queue refuses the key before the duplicate check. For
        // example, with a limit of 3 and 3 keys queued, any key returns false.
        if (mMaxQueueSize != NONE_MAX_QUEUE_SIZE
                && mMaxQueueSize <= mRequestQueue.size()) {
            return false;
        }
        // Duplicates are detected by equals() on the parameter objects.
        if (mRequestQueue.contains(param)) {
            return false;
        }
        mRequestQueue.add(param);
        return true;
    }

    /**
     * キャッシュをクリアする
     */
    public void clearCache() {
        mCache.clearCache();
    }

    /**
     * リクエストキューをクリアする.
     */
    public void clearRequestQueue() {
        mRequestQueue.clear();
    }

    /**
     * 必要なものだけのリクエストリスト作成する
     */
    public List<PARAM> createRequireRequestList() {
        // Works on a copy of the queue, so the queue itself is left unchanged and keys added
        // meanwhile do not disturb the iteration.
        List<PARAM> keyList = new ArrayList<>(mRequestQueue);

        Iterator<PARAM> iterator = keyList.iterator();
        while (iterator.hasNext()) {
            PARAM key = iterator.next();
            if (!containsCacheKey(key)
                    && !containsRequestingList(key)) {
                // 取得済みまたは取得リクエストを出しているデータが無ければキープ
                continue;
            }
            // Drops keys that are already cached or already being fetched, so the returned list
            // holds only keys that still need a request.
            iterator.remove();
        }

        return keyList;
    }

    /**
     * キャッシュを取得する.
     *
     * @param paramValue パラメータ値
     * @return キャッシュに存在しない場合は null。存在する場合はキャッシュデータ。
     */
    public DATA getCacheData(PARAM paramValue) {
        return getCache(paramValue);
    }

    /**
     * キャッシュサイズを取得
     *
     * @return キャッシュサイズ
     */
    public int getCacheSize() {
        return mCache.size();
    }

    /**
     * リクエスト最大キューサイズを取得する
     */
    public int getMaxQueueSize() {
        return mMaxQueueSize;
    }

    /**
     * リクエストキュー数を取得する。
     */
    public int getRequestQueueCount() {
        return mRequestQueue.size();
    }

    public boolean isCacheEmpty() {
        return mCache.isEmpty();
    }

    /**
     * 不要なキャッシュを削減する
     *
     * @param needCacheKeys 必要なキャッシュ
     */
    public void reductionCache(String[] needCacheKeys) {
        // The strategy does the trimming: the LRU cache resizes from the key count, and the
        // one-frame cache keeps only keys still queued.
        mCache.reductionCache(needCacheKeys);
    }

    /**
     * 一括でリクエスト中リストから削除する.
     *
     * @param keyList リクエストキーリスト
     */
    public void removeAllRequestingList(List<PARAM> keyList) {
        mLockRequestingList.lock();
        // removeAll drops every occurrence of each listed key, while removeRequestingList removes
        // only the first occurrence of its key.
        mRequestingList.removeAll(keyList);
        mLockRequestingList.unlock();
    }

    /**
     * リクエスト中リストから削除する
     */
    public void removeRequestingList(PARAM requestKey) {
        mLockRequestingList.lock();
        mRequestingList.remove(requestKey);
        mLockRequestingList.unlock();
    }

    /**
     * リクエストキューの最大サイズを設定します。
     * リクエストキューはこの値を超えた場合追加されません。
     * デフォルトは無制限です。
     *
     * @param queueSize キューサイズ
     */
    public void setMaxQueueSize(int queueSize) {
        // Passing NONE_MAX_QUEUE_SIZE removes the limit. Keys already queued stay in the queue
        // even if the new limit is smaller.
        mMaxQueueSize = queueSize;
    }
}
