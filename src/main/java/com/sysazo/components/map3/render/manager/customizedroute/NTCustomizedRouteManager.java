/*
 * Keeps the map's customized-route layer in step with the camera. On each camera update it turns
 * the view into mesh names, looks up the route IDs in those meshes, and shows the parsed segments
 * for them. Two loaders supply the data: their cached results are read at once, and anything
 * missing is queued and picked up on a later update. Route GeoJSON is parsed one task at a time on
 * a background thread, and each result goes into an LRU segment cache whose evictions destroy the
 * segment. init must run before any layer work, and a new condition or a new meta serial clears
 * all caches.
 */
package com.sysazo.components.map3.render.manager.customizedroute;

import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteInfoLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteShapeLoader;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteinfo.request.NTCustomizedRouteInfoMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteinfo.request.NTCustomizedRouteInfoMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request.NTCustomizedRouteShapeMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request.NTCustomizedRouteShapeMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request.NTCustomizedRouteShapeMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request.NTCustomizedRouteShapeMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonMultiLineFeature;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonTypeAdapter;
import com.sysazo.components.map3.render.manager.customizedroute.tool.NTCustomizedRoutePainterHolder;
import com.sysazo.components.map3.render.manager.customizedroute.type.NTCustomizedRouteMainLoadTask;
import com.sysazo.components.map3.render.ndk.NTNvCamera;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import route.overlay.RouteOverlay;
import route.overlay.RouteLocationSegment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import map.render.gl.GraphicContext;

import maps.util.CapacityLruCache;

import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

public class NTCustomizedRouteManager extends NTAbstractGLManager {

    /**
     * Starting capacity for both LRU caches; each update later passes counts from the current view
     * to adjustCapacity.
     */
    private static final int DEFAULT_MESH_CACHE_CAPACITY = 128;
    /**
     * Upper bound applied to the camera's mesh scale before meshes are computed.
     */
    private static final int MIN_SCALE = 1;

    private final INTCustomizedRouteInfoLoader mCustomizedRouteInfoLoader;
    private final INTCustomizedRouteShapeLoader mCustomizedRouteShapeLoader;
    /**
     * Maps a mesh name to the route IDs found in that mesh.
     */
    private final CapacityLruCache<String, LinkedHashSet<String>> mRouteInfoCache;
    /**
     * Maps a route ID to its parsed segment; the listener below destroys entries when they are
     * evicted.
     */
    private final CapacityLruCache<String, RouteLocationSegment> mRouteSegmentCache;

    private RouteOverlay mCustomizedRouteLayer;
    private NTCustomizedRoutePainterHolder mPainterHolder;

    private NTNvCamera mRouteCamera;
    private NTCustomizedRouteCondition mCondition;
    private NTCustomizedRouteLineInfo mUpdateRouteLineInfo;

    /**
     * Scratch sets, rebuilt on each updateRouteSegment call, used to diff the shown segments.
     */
    private Set<RouteLocationSegment> mRemoveSegmentList = new HashSet<>();

    private Set<RouteLocationSegment> mAddSegmentList = new HashSet<>();

    private final ExecutorService mCreateExecutor;
    /**
     * Pending parse tasks. The camera-update path fills this list, and the worker takes tasks from
     * its front. Both sides touch it only while holding this manager's lock.
     */
    private LinkedList<NTCustomizedRouteMainLoadTask> mCreateTaskList;
    /**
     * Volatile because the worker clears it while camera updates read it. It is true from
     * scheduling until the worker's run ends.
     */
    private volatile boolean mIsCreateBusy;
    private NTCustomizedRouteMainLoadTask mCreatingTask;

    /**
     * Segments this manager has added to the layer; used to diff each update and to remove them
     * when clearing.
     */
    private Set<RouteLocationSegment> mShowSegmentList;
    /**
     * Latest meta result. While it is null, each update stops right after requesting it.
     */
    private NTCustomizedRouteShapeMetaRequestResult mMetaResult;

    public NTCustomizedRouteManager(final NTMapGLContext mapGLContext,
                                    final INTCustomizedRouteInfoLoader infoLoader,
                                    final INTCustomizedRouteShapeLoader shapeLoader) {
        super(mapGLContext);

        mCustomizedRouteInfoLoader = infoLoader;
        mCustomizedRouteShapeLoader = shapeLoader;
        mRouteInfoCache = new CapacityLruCache<>(DEFAULT_MESH_CACHE_CAPACITY);
        mRouteSegmentCache = new CapacityLruCache<>(DEFAULT_MESH_CACHE_CAPACITY);
        mRouteSegmentCache.setListener(new CapacityLruCache.EvictionListener<String, RouteLocationSegment>() {
            @Override
            public void onLeavedEntry(Map.Entry<String, RouteLocationSegment> entry) {
                entry.getValue().destroy();
            }
        });
        mPainterHolder = new NTCustomizedRoutePainterHolder();

        mRemoveSegmentList = new HashSet<>();
        mAddSegmentList = new HashSet<>();

        // A single thread means at most one parse runs at a time; mIsCreateBusy also keeps at most
        // one run queued.
        mCreateExecutor = Executors.newSingleThreadExecutor();
        mCreateTaskList = new LinkedList<>();
        mShowSegmentList = new HashSet<>();
        mRouteCamera = new NTNvCamera();
    }

    @Override
    public void init() {
        // Every segment and painter change in this class locks on this layer object, so this must
        // run before them. Synchronizing on a null layer throws NullPointerException.
        mCustomizedRouteLayer = mMapGLContext.mapCamera.customizedRouteLayer;
    }

    private void clearCache() {
        // Drops pending parse tasks, shown segments and both caches; segments are destroyed before
        // the segment cache is emptied.
        mCreateTaskList.clear();
        clearShowItems();
        mRouteInfoCache.clear();
        // リソース開放の為、エントリの値をdestroyする
        for (Map.Entry<String, RouteLocationSegment> entry : mRouteSegmentCache.entrySet()) {
            entry.getValue().destroy();
        }
        mRouteSegmentCache.clear();
    }

    private synchronized void clearShowItems() {
        // Removes only segments this manager added, then forgets them, so the next update re-adds
        // whatever is still in view.
        if (!mShowSegmentList.isEmpty()) {
            for (RouteLocationSegment segment : mShowSegmentList) {
                synchronized (mCustomizedRouteLayer) {
                    mCustomizedRouteLayer.segments.remove(segment);
                }
            }
            mShowSegmentList.clear();
        }
    }

    @Override
    public synchronized void onUnload() {
        mPainterHolder.onUnload();
        super.onUnload();
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public synchronized void onStop() {
        clearCache();
        super.onStop();
    }

    @Override
    public synchronized void onDestroy() {
        // Empties the layer's painters before disposing them. The executor is shut down so
        // tryCreateRouteSegment schedules no more work.
        synchronized (mCustomizedRouteLayer) {
            mCustomizedRouteLayer.painters.clear();
        }
        mPainterHolder.dispose(null);
        mRouteCamera.destroy();
        mCreateExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public synchronized void updateCamera(final GraphicContext graphicContext, final RenderEnvironment environment) {
        updateCustomizedRoute(graphicContext, environment);
    }

    private void updateCustomizedRoute(final GraphicContext graphicContext, final RenderEnvironment environment) {
        if (mCondition == null) {
            return;
        }

        // 経路線の表示状態を確認
        MapContext2 env = (MapContext2) environment;
        float zoomLevel = env.camera.getTileZoomLevel();
        // A hidden route or an out-of-range zoom removes the shown segments but keeps the caches,
        // so coming back into range reuses them.
        if (!mCondition.isVisible() || !mCondition.isValidZoom(zoomLevel)) {
            clearShowItems();
            return;
        }

        // カメラの準備(更新)
        mRouteCamera.set(env.camera);
        // Mesh scale is capped at MIN_SCALE: a camera scale of 3 becomes 1, while 1 or less is
        // kept.
        int meshScale = mRouteCamera.getMeshScale();
        if (meshScale > MIN_SCALE) {
            meshScale = MIN_SCALE;
        }
        mRouteCamera.setScaleInfoByTileZoomLevel(mRouteCamera.getTileZoomLevel(), meshScale);

        // 表示範囲のメッシュを算出する。
        String[] shownMeshes = mRouteCamera.calcMeshArray();
        if (shownMeshes == null || shownMeshes.length == 0) {
            clearShowItems();
            return;
        }

        // Nothing below runs until a meta result exists; if a new meta was just adopted, the
        // caches have already been cleared.
        fetchMetaRequestIfNeeded();
        if (mMetaResult == null) {
            return;
        }

        // ラインペイントの情報更新
        if (mUpdateRouteLineInfo != null) {
            // Old painters are disposed, new ones are built from the pending line info, and the
            // layer's painter list is replaced whole. Clearing the pending value makes this run
            // once per change.
            mPainterHolder.dispose(graphicContext);
            mPainterHolder.createPainter(mUpdateRouteLineInfo);

            // レイヤにペイントした情報を追加
            synchronized (mCustomizedRouteLayer) {
                mCustomizedRouteLayer.painters.clear();
                mCustomizedRouteLayer.painters.addAll(mPainterHolder.getPainterList());
            }

            mUpdateRouteLineInfo = null;
        }

        List<String> needFetchMeshList = new ArrayList<>();
        HashSet<String> routeSet = new HashSet<>();
        // Meshes already in the route-info cache add their IDs now, and the rest are fetched, so a
        // route appears only once its mesh's info has arrived. IDs that occur in several meshes
        // collapse into one entry of the set.
        for (String mesh : shownMeshes) {

            // キャッシュチェック
            // 取得済みの場合はキャッシュからそのまま取得
            if (mRouteInfoCache.containsKey(mesh)) {
                routeSet.addAll(mRouteInfoCache.get(mesh));
            }
            // 未取得の場合は新たに取得を登録
            else {
                needFetchMeshList.add(mesh);
            }
        }
        // The caches get counts from the current view; for example, 12 visible meshes and 30 route
        // IDs pass 12 and 30 to adjustCapacity.
        mRouteInfoCache.adjustCapacity(shownMeshes.length);
        mRouteSegmentCache.adjustCapacity(routeSet.size());

        fetchRouteInfoIfNeeded(needFetchMeshList);
        updateRouteSegment(routeSet);
    }

    private void fetchMetaRequestIfNeeded() {

        // Asks for meta when none is held or when the loader reports that the held serial is not
        // the latest. With no meta held, the request is built from an empty serial. A cached meta
        // is adopted only if its serial differs from the held one, and adopting it clears all
        // caches and redraws. With no cached meta, the request is queued and checked again on the
        // next update.
        if (mMetaResult == null || !mCustomizedRouteShapeLoader.isLatestMeta(mMetaResult.getMetaInfo().getSerial())) {
            NTCustomizedRouteShapeMetaRequestParam requestParam;

            if (mMetaResult == null) {
                requestParam = new NTCustomizedRouteShapeMetaRequestParam("");
            } else {
                requestParam = new NTCustomizedRouteShapeMetaRequestParam(mMetaResult.getMetaInfo().getSerial());
            }

            NTCustomizedRouteShapeMetaRequestResult cacheData = mCustomizedRouteShapeLoader.getMetaCacheData(requestParam);
            if (cacheData == null) {
                mCustomizedRouteShapeLoader.addMetaRequestQueue(requestParam);
            } else if (mMetaResult == null
                    || !mMetaResult.getMetaInfo().getSerial().equals(cacheData.getMetaInfo().getSerial())) {
                mMetaResult = cacheData;
                clearCache();
                invalidate();
            }
        }
    }

    private void fetchRouteInfoIfNeeded(final List<String> fetchMeshList) {
        for (String mesh : fetchMeshList) {
            final NTCustomizedRouteInfoMainRequestParam requestParam = new NTCustomizedRouteInfoMainRequestParam(mesh);

            // Cached info is stored under its request's mesh name, with route IDs deduplicated in
            // list order. Otherwise the request is queued, and the mesh stays unfetched until a
            // later update finds it cached.
            final NTCustomizedRouteInfoMainRequestResult cacheData = mCustomizedRouteInfoLoader.getMainCacheData(requestParam);
            if (cacheData != null) {
                //キャッシュデータがある場合
                final LinkedHashSet<String> routeIdSet = new LinkedHashSet<>(cacheData.getMainInfo().getRouteIdList());
                mRouteInfoCache.put(cacheData.getRequestParam().getMeshName(), routeIdSet);
            } else {
                //キャッシュデータがない場合
                mCustomizedRouteInfoLoader.addMainRequestQueue(requestParam);
            }
        }
    }

    private void fetchRouteShapeIfNeeded(final List<String> routeMeshList) {
        // The list holds route IDs. Cached shapes become parse tasks; uncached ones are queued and
        // retried on later updates while the route is still in view.
        for (String routeId : routeMeshList) {
            final NTCustomizedRouteShapeMainRequestParam requestParam = new NTCustomizedRouteShapeMainRequestParam(routeId);

            final NTCustomizedRouteShapeMainRequestResult cacheData = mCustomizedRouteShapeLoader.getMainCacheData(requestParam);
            if (cacheData != null) {
                // キャッシュデータがある場合
                mCreateTaskList.add(new NTCustomizedRouteMainLoadTask(0L, cacheData));
            } else {
                // キャッシュデータがない場合
                mCustomizedRouteShapeLoader.addMainRequestQueue(requestParam);
            }
        }
    }

    private void updateRouteSegment(final HashSet<String> routeSet) {
        List<String> createShapeList = new ArrayList<>();

        //消去するアイテムの更新
        mRemoveSegmentList.clear();
        mRemoveSegmentList.addAll(mShowSegmentList);

        //追加するアイテムの更新
        mAddSegmentList.clear();
        for (String routeId : routeSet) {
            RouteLocationSegment segment = mRouteSegmentCache.get(routeId);
            if (segment != null) {
                mAddSegmentList.add(segment);
            } else if (!hasCreateData(routeId)) {
                createShapeList.add(routeId);
            }
        }

        //アイテム更新、アイテムを変更後に共通の表示削除
        mRemoveSegmentList.removeAll(mAddSegmentList);

        //表示確定するアイテムを変更
        mAddSegmentList.removeAll(mShowSegmentList);

        //表示アイテムの削除
        for (RouteLocationSegment segment : mRemoveSegmentList) {
            synchronized (mCustomizedRouteLayer) {
                mCustomizedRouteLayer.segments.remove(segment);
            }
        }

        //表示アイテムの追加
        for (RouteLocationSegment segment : mAddSegmentList) {
            synchronized (mCustomizedRouteLayer) {
                mCustomizedRouteLayer.segments.add(segment);
            }
        }

        //表示変更の決定
        mShowSegmentList.removeAll(mRemoveSegmentList);
        mShowSegmentList.addAll(mAddSegmentList);

        // データ準備
        fetchRouteShapeIfNeeded(createShapeList);

        // GeoJsonの解析
        tryCreateRouteSegment();
    }

    private boolean hasCreateData(final String routeId) {
        // Linear scan of pending tasks by route ID, so a route in view never gets a second pending
        // task.
        for (NTCustomizedRouteMainLoadTask task : mCreateTaskList) {
            if (TextUtils.equals(routeId, task.getRouteId())) {
                return true;
            }
        }
        return false;
    }

    private void tryCreateRouteSegment() {
        // Schedules one task per run. The run clears the busy flag and calls invalidate, and the
        // next camera update schedules the following task.
        if (mIsCreateBusy || mCreateTaskList.isEmpty() || mCreateExecutor.isShutdown()) {
            return;
        }
        mIsCreateBusy = true;
        mCreateExecutor.execute(new Runnable() {
            @Override
            public void run() {
                createRouteSegment();
                mIsCreateBusy = false;
                invalidate();
            }
        });
    }

    private void createRouteSegment() {
        // 処理中タスクを作成
        synchronized (this) {
            if (mCreateTaskList.isEmpty()) {
                return;
            }
            mCreatingTask = mCreateTaskList.getFirst();
        }
        if (mCreatingTask == null) {
            return;
        }
        final String routeId = mCreatingTask.getRouteId();

        RouteLocationSegment segment;
        // A new Gson for each task, with NTGeoJsonTypeAdapter registered for the abstract feature
        // type.
        final GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(NTAbstractGeoJsonFeature.class, new NTGeoJsonTypeAdapter());
        final Gson serializer = builder.create();
        try {
            final NTAbstractGeoJsonRoot geoRoot = serializer.fromJson(
                    mCreatingTask.getMainInfo().getGeoJson(), NTAbstractGeoJsonRoot.class);
            // Only a root with exactly one multi-line feature produces a segment with a feature.
            // Any other root stores a segment with no feature under the route ID.
            if (geoRoot == null || geoRoot.getGeoJsonFeatureList().size() != 1) {
                segment = new RouteLocationSegment(routeId, null); // Rootの読み込みに失敗
            } else {
                NTAbstractGeoJsonFeature feature = geoRoot.getGeoJsonFeatureList().get(0);
                if (feature instanceof NTGeoJsonMultiLineFeature) {
                    segment = new RouteLocationSegment(routeId, (NTGeoJsonMultiLineFeature) feature);
                } else {
                    segment = new RouteLocationSegment(routeId, null); // MultiLineなFeatureじゃない
                }
            }
        } catch (Exception e) {
            // A parse exception also caches a segment with no feature, so the route is not parsed
            // again while that cache entry lives.
            segment = new RouteLocationSegment(routeId, null);
        }

        // 解析結果をキャッシュに登録
        synchronized (this) {
            // Caching the result is what lets updateRouteSegment show the route on the next
            // update.
            mRouteSegmentCache.put(routeId, segment);
            mCreateTaskList.remove(mCreatingTask);
            mCreatingTask = null;
        }
    }

    /**
     * 経路線情報を設定します。
     *
     * @param condition 経路情報
     */
    public synchronized void setCondition(final NTCustomizedRouteCondition condition) {
        // The same instance is ignored. Otherwise the old condition's listener is detached so that
        // condition stops driving this manager.
        if (mCondition == condition) {
            return;
        }
        if (mCondition != null) {
            mCondition.setOnCustomizedRouteStatusChangeListener(null);
        }
        mCondition = condition;
        if (mCondition != null) {
            mCondition.setOnCustomizedRouteStatusChangeListener(new NTCustomizedRouteCondition.NTOnCustomizedRouteStatusChangeListener() {
                @Override
                public void onChangeStatus(final boolean isLinePaintInfoChanged) {
                    // A stroke change queues new painters and clears the caches. A visibility
                    // change only redraws, and the next update applies it.
                    boolean isChangedLinePaint = isLinePaintInfoChanged;
                    synchronized (NTCustomizedRouteManager.this) {
                        if (isChangedLinePaint) {
                            mUpdateRouteLineInfo = mCondition.getRouteLineInfo();
                            clearCache();
                        }
                    }
                    invalidate();
                }
            });
            // The pending line info makes the first update under this condition build painters.
            mUpdateRouteLineInfo = mCondition.getRouteLineInfo();
        }
        // Dropping the meta forces it to be requested again; the caches and shown segments are
        // cleared as well.
        mMetaResult = null;
        clearCache();
        invalidate();
    }

    /**
     * 経路線を非表示にします。
     */
    public synchronized void clearCondition() {
        // With a null condition, camera updates return at once, so nothing is shown.
        setCondition(null);
    }
}
