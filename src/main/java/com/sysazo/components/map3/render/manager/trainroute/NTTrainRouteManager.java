/*
 * Keeps the train-route layer in step with the map meshes the camera currently shows. On each
 * camera update with a valid condition and an allowed zoom, it makes sure a request ID exists and
 * refreshes the shared metadata. It then sizes the LRU cache to the visible mesh count, swaps
 * cached segment lists in and out of the layer, and queues load tasks or loader requests for
 * meshes that are not yet cached. A single background thread then takes the next queued task, but
 * only while its request ID is still current, and calls invalidate so that another camera update
 * follows. clearCache resets the request ID, empties the queue, the displayed routes and the
 * cache; stop, destroy, status, clickable, callback and condition changes all call it, and most
 * state is guarded by the manager's own monitor.
 */
package com.sysazo.components.map3.render.manager.trainroute;

import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.INTTrainRouteLoader;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.trainroute.type.NTTrainRouteItem;
import com.sysazo.components.map3.render.manager.trainroute.type.NTTrainRouteMainLoadTask;

import mapapi.MapListeners;

import map.trainroute.TrainRouteLayer;
import map.trainroute.TrainRouteSegmentGroup;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.map.view.MapContext2;

import app.map.view.RenderEnvironment;

import map.render.gl.GraphicContext;

import maps.util.CapacityLruCache;

public class NTTrainRouteManager extends NTAbstractGLManager implements
        NTTrainRouteLineInfo.NTTrainRouteLineInfoChangeStatusListener {

    /**
     * The initial capacity is only a placeholder, because updateTrainRoute resizes the cache on
     * every visible update.
     */
    private static final int DEFAULT_CACHE_SIZE = 1;
    /**
     * Marks that no request generation is active; updateTrainRoute replaces it with
     * System.nanoTime() before any fetch.
     */
    private static final int NO_REQUEST_ID = -1;
    /**
     * Multiplier applied to the visible mesh count when sizing the cache, so slightly more meshes
     * than are on screen stay cached.
     */
    private static final float DEFAULT_CACHE_JUMP_UP_SCALE = 1.5f;

    /** キャッシュ. */
    private final CapacityLruCache<String, NTTrainRouteItem> mCache;

    /** 削除リスト. */
    private final Set<List<TrainRouteSegmentGroup>> mRemoveList;

    /** 追加リスト. */
    private final Set<List<TrainRouteSegmentGroup>> mAddList;

    /** キャッシュ生成用スレッド. */
    private final ExecutorService mCreateExecutor;

    /** キャッシュ生成タスクリスト. */
    private LinkedList<NTTrainRouteMainLoadTask> mCreateTaskList;

    /** キャッシュ生成中か. */
    private boolean mIsCreatorBusy;

    /** 表示ルート情報. */
    private NTTrainRouteCondition mCondition;

    /** 鉄道ルートデータローダ. */
    private INTTrainRouteLoader mTrainRouteLoader;

    /** タップイベント用コールバック. */
    private MapListeners.PathTag mCallback;

    /** 共通データ. */
    private NTTrainRouteMetaRequestResult mMetaResult;

    /** 鉄道ルートの描画更新に使用するリクエストID. */
    private long mRequestId;

    /** クリック可能か. */
    private boolean mClickable;

    /** クリックイベント通知用リスナー. */
    private MapListeners.ShapeTag mOnTrainRouteClickListener;

    /** 鉄道ルート描画レイヤ. */
    private TrainRouteLayer mTrainRouteLayer;

    /** 生成中タスク. */
    private NTTrainRouteMainLoadTask mCreatingTask;

    /** 表示中リスト. */
    private Set<List<TrainRouteSegmentGroup>> mShowList;

    public NTTrainRouteManager(NTMapGLContext context, INTTrainRouteLoader trainRouteLoader) {
        super(context);
        mTrainRouteLoader = trainRouteLoader;
        mCache = new CapacityLruCache<>(DEFAULT_CACHE_SIZE);
        // Each entry the LRU cache evicts has its segment groups released through
        // NTTrainRouteItem.destroy.
        mCache.setListener(new CapacityLruCache.EvictionListener<String, NTTrainRouteItem>() {

            @Override
            public void onLeavedEntry(Map.Entry<String, NTTrainRouteItem> entry) {
                entry.getValue().destroy();
            }
        });
        mRemoveList = new HashSet<>();
        mAddList = new HashSet<>();
        mCreateExecutor = Executors.newSingleThreadExecutor();
        mCreateTaskList = new LinkedList<>();
        mCondition = NTTrainRouteCondition.createNullCondition();
        mRequestId = NO_REQUEST_ID;
        mShowList = new HashSet<>();
    }

    @Override
    public void init() {
        mTrainRouteLayer = getGLLayerHelper().route.trainRouteLayer;
    }

    @Override
    public synchronized void updateCamera(GraphicContext gc, RenderEnvironment renv) {
        // With the null condition, isValid is false, so nothing is drawn, fetched or queued until
        // a real condition is set.
        if (!mCondition.isValid()) {
            return;
        }
        updateTrainRoute(renv);
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public synchronized void onStop() {
        // On stop, cached items and displayed routes are discarded, and the request ID is reset so
        // any queued work tagged with the old ID is ignored.
        clearCache();
        super.onStop();
    }

    @Override
    public synchronized void onUnload() {
        super.onUnload();
    }

    @Override
    public synchronized void onDestroy() {
        clearCache();
        // After shutdown, tryCreateTrainRouteMultiSegment checks isShutdown and schedules nothing
        // further, since execute would be rejected.
        mCreateExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onChangeStatus() {
        clearCache();
        invalidate();
    }

    /**
     * キャッシュをクリアする。
     */
    private synchronized void clearCache() {
        // リクエストID初期化.
        mRequestId = NO_REQUEST_ID;
        // Dropping the queued tasks here also makes hasMesh false for those meshes, so the next
        // update can fetch them again.
        mCreateTaskList.clear();
        clearShowItems();

        // Items are destroyed explicitly because clear is not relied on to call the eviction
        // listener.
        for (NTTrainRouteItem item : mCache.values()) {
            item.destroy();
        }
        mCache.clear();
    }

    /**
     * 表示中の鉄道ルートを全て削除する。
     */
    private synchronized void clearShowItems() {
        if (mShowList.isEmpty()) {
            return;
        }
        for (List<TrainRouteSegmentGroup> showItem : mShowList) {
            // Each displayed segment list is removed from the layer before the set is emptied, so
            // the layer and mShowList stay consistent.
            mTrainRouteLayer.removeRoutes(showItem);
        }
        mShowList.clear();
    }

    /**
     * 生成中タスクを設定する。
     *
     * @param requestId リクエストID
     */
    private void createTrainRouteMultiSegment(long requestId) {
        synchronized (this) {
            // A task scheduled before clearCache carries a stale request ID, so it returns here
            // without touching the queue.
            if (mRequestId != requestId) {
                return;
            }
            if (mCreateTaskList.isEmpty()) {
                return;
            }
            // Only peeks at the head of the queue; the task is not removed here.
            mCreatingTask = mCreateTaskList.getFirst();
        }
    }

    /**
     * キャッシュデータを取得する。<br>
     * キャッシュデータが存在しない場合はリクエストを発行する。
     *
     * @param requestId リクエストID
     */
    private void fetchMainRequestIfNeeded(long requestId, List<String> meshNameList) {
        for (String meshName : meshNameList) {
            NTTrainRouteMainRequestParam param = new NTTrainRouteMainRequestParam(meshName);
            // A mesh is skipped if it is already queued or already cached, so repeated camera
            // updates do not issue duplicate requests.
            if (!hasMesh(meshName) && !mCache.containsKey(meshName)) {
                NTTrainRouteMainRequestResult result = mTrainRouteLoader.getMainCacheData(param);
                if (result != null) {
                    // The loader's cache hit becomes a task tagged with the current request ID,
                    // which the creation step checks.
                    mCreateTaskList.add(new NTTrainRouteMainLoadTask(requestId, result));
                } else {
                    // On a miss the request is only enqueued, and a later camera update that finds
                    // the data in the loader's cache queues the task.
                    mTrainRouteLoader.addMainRequestQueue(param);
                }
            }
        }
    }

    /**
     * 共通データを取得する。<br>
     * キャッシュデータが存在しない場合はリクエストを発行する。
     */
    private void fetchMetaRequestIfNeeded() {
        // The metadata is kept while the loader reports its serial as the latest; otherwise it is
        // requested again.
        if (mMetaResult != null
                && mTrainRouteLoader.isLatestMeta(mMetaResult.getMetaInfo().getSerial())) {
            return;
        }
        // The first request carries no serial; later requests pass the serial already held.
        NTTrainRouteMetaRequestParam param = (mMetaResult == null)
                ? new NTTrainRouteMetaRequestParam()
                : new NTTrainRouteMetaRequestParam(mMetaResult.getMetaInfo().getSerial());
        NTTrainRouteMetaRequestResult result = mTrainRouteLoader.getMetaCacheData(param);
        if (result != null) {
            mMetaResult = result;
        } else {
            // On a miss, mMetaResult keeps its old value (or stays null) until a later call finds
            // the result in the loader's cache.
            mTrainRouteLoader.addMetaRequestQueue(param);
        }
    }

    /**
     * メッシュ番号のキャッシュデータが存在するか判別する。
     *
     * @param meshName メッシュ番号
     * @return 存在する場合はtrue
     */
    private boolean hasMesh(String meshName) {
        for (NTTrainRouteMainLoadTask item : mCreateTaskList) {
            // TextUtils.equals treats two nulls as equal, so a null mesh name matches a task whose
            // mesh name is also null.
            if (TextUtils.equals(meshName, item.getMeshName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 鉄道ルートの表示条件をチェックする。
     *
     * @param zoomLevel ズーム率
     * @return true:条件をクリア false:条件クリア出来なかった
     */
    private boolean isValidCondition(float zoomLevel) {
        if (!mCondition.isVisible()) {
            return false;
        }
        if (!mCondition.isValidZoom(zoomLevel)) {
            return false;
        }
        return true;
    }

    /**
     * 鉄道ルートの多重化情報生成を試みる。
     *
     * @param requestId リクエストID
     */
    private void tryCreateTrainRouteMultiSegment(final long requestId) {
        // mIsCreatorBusy keeps at most one creation step pending on the executor; the background
        // run clears it.
        if (mIsCreatorBusy) {
            return;
        }
        if (mCreateTaskList.isEmpty()) {
            return;
        }
        if (mCreateExecutor.isShutdown()) {
            return;
        }
        mIsCreatorBusy = true;
        mCreateExecutor.execute(new Runnable() {

            @Override
            public void run() {
                createTrainRouteMultiSegment(requestId);
                // The flag is cleared before invalidate so the redraw that invalidate triggers can
                // schedule the next step.
                mIsCreatorBusy = false;
                invalidate();
            }
        });
    }

    /**
     * 鉄道ルートの多重化情報の追加/削除を行う。
     */
    private void updateSegment(List<String> meshNameList) {
        // mRemoveList starts as everything shown and mAddList as the visible cached lists; the two
        // removeAll calls turn them into a diff. For example, shown {A,B} and visible {B,C} give
        // remove {A} and add {C}, and mShowList ends as {B,C}.
        mRemoveList.clear();
        mRemoveList.addAll(mShowList);
        mAddList.clear();
        for (String meshName : meshNameList) {
            NTTrainRouteItem item = mCache.get(meshName);
            if (item != null) {
                // The sets hold lists and compare them with List equality, so the same segment
                // list from one item is not added twice.
                mAddList.add(item.getTrainRouteMultiSegmentList());
            }
        }
        mRemoveList.removeAll(mAddList);
        mAddList.removeAll(mShowList);
        for (List<TrainRouteSegmentGroup> removeItem : mRemoveList) {
            mTrainRouteLayer.removeRoutes(removeItem);
        }
        for (List<TrainRouteSegmentGroup> addItem : mAddList) {
            // Additions go straight into the layer's routes collection while holding the layer's
            // monitor.
            synchronized (mTrainRouteLayer) {
                mTrainRouteLayer.routes.addAll(addItem);
            }
        }
        mShowList.removeAll(mRemoveList);
        mShowList.addAll(mAddList);
    }

    /**
     * 鉄道ルートの描画更新を行う。
     *
     * @param renv 描画環境
     */
    private void updateTrainRoute(RenderEnvironment renv) {
        // The tile zoom level is taken from the camera, so the renderer environment must be a
        // MapContext2.
        float zoomLevel = ((MapContext2)renv).camera.getTileZoomLevel();
        if (!isValidCondition(zoomLevel)) {
            // Outside the visible condition or zoom range, the routes are taken off the layer, but
            // the cache and queue are kept for when the map comes back into range.
            clearShowItems();
            return;
        }
        if (mRequestId == NO_REQUEST_ID) {
            mRequestId = System.nanoTime();
        }
        fetchMetaRequestIfNeeded();
        final List<String> meshNameList = Arrays.asList(((MapContext2)renv).getMeshNames());
        // 表示範囲より少し広めのキャッシュサイズを調整.
        int size = (int) (meshNameList.size() * DEFAULT_CACHE_JUMP_UP_SCALE);
        mCache.adjustCapacity(size);
        // The segment diff runs before new fetches, so only meshes already cached are shown on
        // this pass.
        updateSegment(meshNameList);
        // キャッシュが存在しない場合データ取得（リクエスト発行）.
        fetchMainRequestIfNeeded(mRequestId, meshNameList);
        tryCreateTrainRouteMultiSegment(mRequestId);
    }

    /**
     * クリック可能かどうかを取得する。
     *
     * @return クリック可能であれば {@literal true} , 不可能であれば {@literal false}
     */
    public synchronized boolean isClickable() {
        return mClickable;
    }

    /**
     * クリック可否の状態を設定する。
     *
     * @param clickable クリック可否
     */
    public synchronized void setClickable(boolean clickable) {
        if (mClickable == clickable) {
            return;
        }
        mClickable = clickable;
        // Changing clickability discards all cached and displayed routes so they are rebuilt under
        // the new setting; setting the same value again does nothing.
        clearCache();
    }

    /**
     * クリック可能にする。
     *
     * @param listener クリックイベント通知用リスナー
     */
    public synchronized void setOnTrainRouteClickListener(MapListeners.ShapeTag listener) {
        setClickable(true);
    }

    /**
     * コールバックが指定された場合にキャッシュをクリアして再描画する。
     *
     * @param callback コールバック
     */
    public synchronized void setTrainRouteCallback(MapListeners.PathTag callback) {
        // A null callback leaves the cache and display untouched.
        if (callback != null) {
            clearCache();
            invalidate();
        }
    }

    public void onClickTrainRoute(NTTrainRouteData tappedData) {
    }

    public synchronized void setCondition(NTTrainRouteCondition condition) {
        if (mCondition == condition) {
            return;
        }
        // The listener is detached from the previous condition before the new one is wired, so the
        // old condition no longer triggers cache clears.
        mCondition.setOnTrainRouteChangeListener(null);
        if (condition != null) {
            condition.setOnTrainRouteChangeListener(new NTTrainRouteCondition.NTOnTrainRouteStatusChangeListener() {
                @Override
                public void onChangeStatus(NTTrainRouteCondition condition, boolean canClearCache) {
                    // The condition's notification can arrive on another thread, so clearCache
                    // runs under the manager's monitor, while invalidate is called outside it.
                    synchronized (NTTrainRouteManager.this) {
                        if (canClearCache) {
                            clearCache();
                        }
                    }
                    invalidate();
                }
            });
            mCondition = condition;
        } else {
            // A null argument installs the null condition, so later calls to mCondition never need
            // a null check.
            mCondition = NTTrainRouteCondition.createNullCondition();
        }
        // Any change of condition, including to null, discards cached and displayed routes and
        // requests a redraw.
        clearCache();
        invalidate();
    }

    public synchronized void clearCondition() {
        setCondition(null);
    }
}
