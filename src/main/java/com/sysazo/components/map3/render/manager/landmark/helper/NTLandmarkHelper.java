/*
 * Loads landmark metadata and per-placement model data through the loader, builds items from model
 * buffers on a single background thread and keeps them in an LRU cache keyed by placement name.
 * The manager drives it by calling update once per camera update; each call refreshes metadata,
 * disposes items dropped since the last call with the current GraphicContext, finds placements
 * intersecting the view, queues loader requests or parse tasks for missing ones, collects a
 * finished parse result and starts the next parse. Background work reports back only by storing
 * into mParseDataMap and calling invalidate, so results reach the cache during a later update.
 * Every public method synchronizes on the helper.
 */
package com.sysazo.components.map3.render.manager.landmark.helper;

import android.graphics.Rect;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.options.access.loader.INTLandmarkLoader;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.NTLandmarkKey;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.NTLandmarkMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.NTLandmarkMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.parse.NTLandmarkPlacementParseData;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.landmark.NTLandmarkManagerListener;
import com.sysazo.components.map3.render.manager.landmark.type.NTLandmarkItem;

import app.map.view.GlTileCamera;

import map.render.gl.GraphicContext;

import maps.util.CapacityLruCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ランドマークを管理.<br>
 */
public class NTLandmarkHelper {

    /**
     * Initial cache capacity; update resizes it on each call to 1.5 times the number of placements
     * in view, truncated, so 3 placements give a capacity of 4.
     */
    private static final int DEFAULT_CACHE_SIZE = 1;
    private static final float DEFAULT_CACHE_JUMP_UP_SCALE = 1.5f;

    /**
     * A single thread, so at most one parse runs at once; mIsParseBusy also stops tryCreateItem
     * from submitting another until the result is collected.
     */
    private final ExecutorService mParseExecutor;
    private NTMapGLContext mMapGLContext;
    private NTLandmarkManagerListener mManagerListener;
    private INTLandmarkLoader mLoader;
    private NTLandmarkMetaInfo mMetaInfo;

    private final NTDatum mBaseDatum;
    private final CapacityLruCache<String, NTLandmarkItem> mDrawDataCache;
    /**
     * Items leaving the cache by eviction or clearCache wait here until update can dispose their
     * GL resources with a GraphicContext.
     */
    private final List<NTLandmarkItem> mRemovedDrawData;
    /**
     * Replaced on each update with the placements intersecting the camera bounds and handed to the
     * manager by reference.
     */
    List<String> mPlacementListInView;

    /**
     * Scratch set rebuilt in fetchDataIfNeeded; being a set, duplicate names in the view list
     * cause a single request.
     */
    private final Set<String> mRequestNameSet;
    /**
     * Parse tasks waiting or running; the head is the one sent to the executor and stays listed
     * until its result is collected, so hasCreateList keeps it from being requested again.
     */
    private final LinkedList<NTLandmarkParseTask> mParseTaskList;
    /**
     * Written by the parse thread, read and cleared by checkCreatedItem; a null value means the
     * task produced no item.
     */
    private final Map<NTLandmarkParseTask, NTLandmarkItem> mParseDataMap;

    /**
     * Set when a task is submitted and cleared only after its result has been collected.
     */
    private boolean mIsParseBusy;

    public NTLandmarkHelper(NTMapGLContext mapGLContext, NTLandmarkManagerListener listener, INTLandmarkLoader loader) {
        mParseExecutor = Executors.newSingleThreadExecutor();
        mMapGLContext = mapGLContext;
        mManagerListener = listener;
        mLoader = loader;
        mDrawDataCache = new CapacityLruCache<>(DEFAULT_CACHE_SIZE);
        // Evicted entries go to mRemovedDrawData instead of being destroyed at once.
        mDrawDataCache.setListener(createOnLeavedCacheListener());
        mRemovedDrawData = new ArrayList<>();

        mPlacementListInView = new ArrayList<>();

        mRequestNameSet = new HashSet<>();

        mParseTaskList = new LinkedList<>();
        mParseDataMap = new HashMap<>();

        // Datum sent with every metadata request, read once from the map camera.
        mBaseDatum = mapGLContext.mapCamera.datumSettings.datum;
    }

    /**
     * 保持しているキャッシュを全てクリア.<br>
     */
    public synchronized void clearCache() {
        mParseTaskList.clear();
        // Items are moved, not destroyed, so the next update frees their GL resources; emptying
        // the task list makes a running task's result be discarded when collected.
        mRemovedDrawData.addAll(mDrawDataCache.values());
        mDrawDataCache.clear();
        mPlacementListInView.clear();
    }

    /**
     * 即座にキャッシュをクリアする.<br>
     */
    private void clearCacheImmediate() {
        // Items are destroyed without dispose because no GraphicContext is available here.
        clearCache();
        for (NTLandmarkItem item : mRemovedDrawData) {
            item.destroy();
        }
        mRemovedDrawData.clear();
    }

    /**
     * 破棄.
     */
    public synchronized void destroy() {
        clearCacheImmediate();
        // After shutdown a running parse may finish, but tryCreateItem stops submitting new ones.
        mParseExecutor.shutdown();
    }

    /**
     * データを取得する
     *
     * @param name ランドマーク名
     * @return 見つかったランドマークデータ/見つからない場合はnull
     */
    public synchronized NTLandmarkItem getCacheData(String name) {
        return mDrawDataCache.get(name);
    }

    /**
     * ランドマークのプレースメント名の名前リストを取得.<br>
     *
     * @return nameListのリスト
     */
    public synchronized List<String> getPlacementListInView() {
        return mPlacementListInView;
    }

    /**
     * ランドマークの矩形リストを取得.<br>
     *
     * @return 矩形リスト/取得できない場合はnull
     */
    public synchronized Rect[] getPlacementRects() {
        if (mMetaInfo == null) {
            return null;
        }
        // Array order follows the placement map's iteration order; an empty placement map yields
        // an empty array.
        Rect[] rects = new Rect[mMetaInfo.getPlacements().size()];
        int i = 0;
        for (Entry<String, NTLandmarkPlacementParseData> placement : mMetaInfo.getPlacements().entrySet()) {
            rects[i] = placement.getValue().getRect();
            i++;
        }
        return rects;
    }

    /**
     * GL資源の解放
     */
    public synchronized void unload() {
        clearCache();
        // Items are unloaded and destroyed without a GraphicContext, unlike the dispose path in
        // update.
        for (NTLandmarkItem item : mRemovedDrawData) {
            item.unload();
            item.destroy();
        }
        mRemovedDrawData.clear();
    }

    /**
     * 現在のカメラ情報をもとにキャッシュなどを更新する.
     */
    public synchronized void update(GraphicContext gc, long requestId, GlTileCamera camera) {
        // Without a loader nothing is fetched, disposed or parsed.
        if (mLoader == null) {
            return;
        }

        // Runs before the disposal below, so items cleared by a metadata switch are disposed in
        // this same call.
        fetchMetaRequestIfNeeded();

        if (!mRemovedDrawData.isEmpty()) {
            for (NTLandmarkItem item : mRemovedDrawData) {
                item.dispose(gc);
                item.destroy();
            }
            mRemovedDrawData.clear();
        }

        // Until the first metadata result arrives, only disposal happens.
        if (mMetaInfo == null) {
            return;
        }

        // 必要なランドマークリスト
        mPlacementListInView = calcPlacementListInView(camera);
        mDrawDataCache.adjustCapacity((int) (mPlacementListInView.size() * DEFAULT_CACHE_JUMP_UP_SCALE));

        // ランドマークの要求
        fetchDataIfNeeded(requestId, mPlacementListInView);

        // Itemの生成
        checkCreatedItem(requestId);
        // The finished result is collected before the next parse is started, because tryCreateItem
        // does nothing while mIsParseBusy is set.
        tryCreateItem(requestId, mPlacementListInView);
    }

    /**
     * ベースランドマークに要求.
     */
    private void fetchMetaRequestIfNeeded() {
        // Metadata is requested only when none is held or the loader reports the held serial is
        // not the latest.
        if (mMetaInfo != null && mLoader.isLatestMeta(mMetaInfo.getSerial())) {
            return;
        }

        // ベースランドマーク要求.
        NTLandmarkMetaRequestParam basePlacementRequestParam;
        if (mMetaInfo == null) {
            basePlacementRequestParam = new NTLandmarkMetaRequestParam(mBaseDatum);
        } else {
            basePlacementRequestParam = new NTLandmarkMetaRequestParam(mMetaInfo.getSerial(), mBaseDatum);
        }
        // 最新情報を取得する.
        NTLandmarkMetaRequestResult result = mLoader.getMetaCacheData(basePlacementRequestParam);
        // A cache miss queues a loader request and returns; the result is picked up on a later
        // update.
        if (result == null) {
            mLoader.addMetaRequestQueue(basePlacementRequestParam);
            return;
        }
        // Only a different serial replaces the metadata; the manager then recomputes exclusion
        // rects, every cached item is dropped and a redraw is requested.
        if (mMetaInfo == null || !mMetaInfo.getSerial().equals(result.getMetaInfo().getSerial())) {
            mMetaInfo = result.getMetaInfo();
            mManagerListener.onMetaPlacememtsRectsUpdate();
            // データが切り替わったのでキャッシュはすべてクリアする.
            clearCache();
            invalidate();
        }
    }

    /**
     * データ更新.
     *
     * @param placementList プレースメントリスト
     */
    private void fetchDataIfNeeded(long requestId, List<String> placementList) {
        if (mMetaInfo == null) {
            return;
        }

        mRequestNameSet.clear();

        // 要求するランドマークリスト
        for (String name : placementList) {
            // Names already cached or already queued for parsing are skipped.
            if (mDrawDataCache.containsKey(name) || hasCreateList(name)) {
                continue;
            }
            mRequestNameSet.add(name);
        }

        if (mRequestNameSet.isEmpty()) {
            return;
        }

        // ランドマーク要求.
        for (String requestName : mRequestNameSet) {
            String version = mMetaInfo.getLandmarkLatestVersion(requestName);
            String serial = mMetaInfo.getLandmarkSerial(requestName, version);
            NTLandmarkKey key = new NTLandmarkKey(version);
            NTLandmarkMainRequestParam param = new NTLandmarkMainRequestParam(requestName, key, serial);
            // A loader cache hit with a buffer becomes a parse task tagged with the current
            // request id; a miss is queued as a loader request.
            NTLandmarkMainRequestResult cacheData = mLoader.getMainCacheData(param);
            if (cacheData != null) {
                NTLandmarkMainInfo mainInfo = cacheData.getMainInfo();
                // A hit without a buffer clears the loader's cache and then falls through to queue
                // a fresh request.
                if (mainInfo.getBuffer() != null) {
                    NTLandmarkParseTask task = new NTLandmarkParseTask(requestId, requestName, mainInfo.getBuffer());
                    mParseTaskList.add(task);
                    continue;
                } else {
                    // Bufferが存在しない場合はキャッシュデータが異常とみなす.
                    mLoader.clearCache();
                }
            }
            mLoader.addMainRequestQueue(param);
        }
    }

    /**
     * データの生成をチェック.
     */
    private void checkCreatedItem(long requestId) {
        // Nothing to collect unless a parse was submitted and the parse thread has stored its
        // result.
        if (!mIsParseBusy || mParseDataMap.isEmpty()) {
            return;
        }

        for (Entry<NTLandmarkParseTask, NTLandmarkItem> entry : mParseDataMap.entrySet()) {
            NTLandmarkParseTask task = entry.getKey();
            NTLandmarkItem data = entry.getValue();
            // Results from an older request id, or whose task was pruned or cleared meanwhile, are
            // not cached; their items go to mRemovedDrawData for disposal.
            if (task.getRequestId() != requestId || !mParseTaskList.contains(task)) {
                if (data != null) {
                    // 自動開放する
                    mRemovedDrawData.add(data);
                }
            } else {
                if (data != null) {
                    // put may evict another item through the eviction listener.
                    mDrawDataCache.put(task.getLandmarkName(), data);
                }
            }
            mParseTaskList.remove(task);
        }
        mParseDataMap.clear();
        // Clearing the flag lets tryCreateItem, later in the same update, submit the next task.
        mIsParseBusy = false;
    }

    private void tryCreateItem(long requestId, List<String> drawList) {
        if (mIsParseBusy) {
            return;
        }

        // 不要なタスクは削除する.
        checkCreateList(requestId, drawList);

        if (mParseTaskList.isEmpty()) {
            return;
        }

        // The head task is parsed but not removed here; checkCreatedItem removes it after
        // collecting.
        final NTLandmarkParseTask creatingTask = mParseTaskList.getFirst();
        if (creatingTask == null) {
            return;
        }

        // After destroy no task is submitted, and mIsParseBusy stays false.
        if (mParseExecutor.isShutdown()) {
            return;
        }

        mIsParseBusy = true;
        mParseExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // invalidate asks the manager for another camera update, which is when
                // checkCreatedItem picks up the result.
                createDrawData(creatingTask);
                invalidate();
            }
        });
    }

    /**
     * 実際にランドマークを生成する.<br>
     * 収集されたタスクデータをもとに別スレッドで実行する.<br>
     * そのためsynchronizedを使用.<br>
     *
     * @param task 解析するタスクデータ
     */
    private void createDrawData(NTLandmarkParseTask task) {
        // Runs on the parse thread. Only the puts are done under the helper's lock.
        if (mMetaInfo == null || !mMetaInfo.isValid()) {
            // Storing null still lets checkCreatedItem clear mIsParseBusy and drop the task; with
            // no stored result the busy flag would never reset.
            synchronized (this) {
                mParseDataMap.put(task, null);
            }
            return;
        }

        NTLandmarkPlacementParseData placementData = mMetaInfo.getPlacements().get(task.getLandmarkName());
        if (placementData == null) {
            synchronized (this) {
                mParseDataMap.put(task, null);
            }
            return;
        }

        // Item construction runs on the parse thread outside the helper's lock, so update calls
        // can proceed meanwhile.
        NTLandmarkItem drawData = new NTLandmarkItem(task.getLandmarkName(), placementData, task.getFileBuffer());
        synchronized (this) {
            mParseDataMap.put(task, drawData);
        }
    }

    /**
     * Routes through the manager listener, which invalidates the manager.
     */
    private void invalidate() {
        mManagerListener.notifyStatusUpdate();
    }

    /**
     * Linear scan of pending tasks by placement name.
     */
    private boolean hasCreateList(String name) {
        if (mParseTaskList.isEmpty()) {
            return false;
        }
        for (NTLandmarkParseTask task : mParseTaskList) {
            if (TextUtils.equals(task.getLandmarkName(), name)) {
                return true;
            }
        }
        return false;
    }

    private void checkCreateList(long requestId, List<String> drawList) {
        if (mParseTaskList.isEmpty()) {
            return;
        }
        Iterator<NTLandmarkParseTask> iterator = mParseTaskList.iterator();
        while (iterator.hasNext()) {
            NTLandmarkParseTask task = iterator.next();
            // Keeps only tasks from the current request id whose placement is still in view; after
            // panning away, a queued task for a placement no longer listed is dropped before
            // parsing.
            if (requestId == task.getRequestId() && drawList.contains(task.getLandmarkName())) {
                continue;
            }
            iterator.remove();
        }
    }

    private List<String> calcPlacementListInView(GlTileCamera camera) {
        List<String> placementList = new ArrayList<>();

        NTGeoRect viewRect = camera.getBoundingRect();
        for (Entry<String, NTLandmarkPlacementParseData> entry : mMetaInfo.getPlacements().entrySet()) {
            // A placement is in view when its location rect intersects the camera's bounding geo
            // rect; list order follows the placement map.
            if (viewRect.intersects(entry.getValue().getLocationRect())) {
                placementList.add(entry.getKey());
            }
        }

        return placementList;
    }

    private CapacityLruCache.EvictionListener<String, NTLandmarkItem> createOnLeavedCacheListener() {
        return new CapacityLruCache.EvictionListener<String, NTLandmarkItem>() {
            @Override
            public void onLeavedEntry(Entry<String, NTLandmarkItem> evictedEntry) {
                NTLandmarkItem item = evictedEntry.getValue();
                // Evicted items are not destroyed here; the next update disposes them with its
                // GraphicContext.
                mRemovedDrawData.add(item);
            }
        };
    }
}
