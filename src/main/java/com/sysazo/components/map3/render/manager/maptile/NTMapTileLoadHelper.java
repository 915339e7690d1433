/*
 * Turns vector mesh data into map tile bitmaps. postTileData stores the request key and makes sure
 * map metadata is loaded. It then works out which meshes each tile needs, caching the names per
 * tile, asks the loader for any mesh not yet held, and queues a render task for each tile whose
 * meshes are all available. A single-thread executor renders one queued task at a time, guarded by
 * mIsCreateBusy, and hands each bitmap to the listener. Mesh vformats live in a heap mesh loader
 * whose capacity is the sum of the tile and standalone requirements, and most public methods
 * synchronize on this instance.
 */
package com.sysazo.components.map3.render.manager.maptile;

import android.graphics.Bitmap;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapRequestKey;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.maptile.tool.NTMapTileLruCache;
import com.sysazo.components.map3.render.manager.maptile.tool.NTMapTileRenderer;
import com.sysazo.components.map3.render.manager.maptile.tool.NTMapTileRendererTask;
import com.sysazo.components.map3.render.manager.maptile.type.NTMapTileLoadData;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.NTNvMesh;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import map.traffic.MapDrawPriority;

import app.util4.DatumSettings;
import app.util4.RectPayload;

import maps.util.GeoUtils;

import app.route.model.ZoomConverter;

import app.map.landmark.LandmarkListFactory;

public class NTMapTileLoadHelper {

    /**
     * Callbacks supplied by the owner. getPalette answers the renderer's palette lookups,
     * onLoadMapTile receives finished bitmaps, and onUpdateSpec is called whenever metadata or
     * mesh data is found in the loader's cache.
     */
    public interface NTOnMapTileLoadHelperListener {
        INTNvPalette getPalette(NTMapRegion region);

        void onLoadMapTile(NTMapTileLoadData data);

        void onUpdate();

        void onUpdateSpec();
    }

    /**
     * Value restored by clearMaxScale; it is also the upper bound that setMaxScale clamps to.
     */
    private static final int DEFAULT_MAX_SCALE = 4;

    /**
     * Capacity of the per-tile mesh-name cache.
     */
    private static final int CALC_TIME_MESH_CACHE_CACHE_SIZE = 300;
    /**
     * Mesh slots reserved per tile by jumpUpVFormatCache; zoom 4 and zoom 5 tiles reserve their
     * own counts instead.
     */
    private static final int REQUIRED_MAX_MESH_FOR_TILE_SIZE = 15;
    private static final int REQUIRED_MAX_MESH_FOR_ZOOM_4_TILE_SIZE = 42;
    private static final int REQUIRED_MAX_MESH_FOR_ZOOM_5_TILE_SIZE = 16;

    private final NTMapTileRenderer mMapTileRenderer;
    /**
     * Per-mesh vformat store shared with the renderer. Its capacity is kept at
     * mTileVFormatCacheRequiredSize plus mStandaloneVFormatCacheRequiredSize.
     */
    private NTNvHeapMeshLoader mVFormatCache;
    private final NTNvCamera mTileCamera;
    private final ZoomConverter mMapStatusHelper;
    private final INTMapLoader mMapLoader;
    private int mStandaloneVFormatCacheRequiredSize;
    private int mTileVFormatCacheRequiredSize;

    /**
     * Replaced on every post and used when building both meta and main requests.
     */
    private NTMapRequestKey mMapRequestKey;
    /**
     * Stays null until the loader's meta cache returns a result, and posts do nothing while it is
     * null.
     */
    private NTMapMetaRequestResult mMetaResult;

    /**
     * A single thread means tile renders and the destroy task run strictly one after another.
     */
    private ExecutorService mCreateExecutor = Executors.newSingleThreadExecutor();
    /**
     * Pending render tasks. Inside this class they are iterated only while the instance lock is
     * held, and the render thread also removes its finished task under that lock.
     */
    private List<NTMapTileRendererTask> mCreateTileList = LandmarkListFactory.newSynchronizedList();

    /**
     * Mesh names per tile; they depend on min(mMaxScale, meshLevel), so setMaxScale clears this
     * cache.
     */
    private NTMapTileLruCache<String[]> mCalcTileMeshCache;

    /**
     * Set just before a render is submitted and cleared after it finishes; while it is true
     * tryCreateTileImageBitmap submits nothing.
     */
    private boolean mIsCreateBusy;
    private final DatumSettings mDatumSettings;
    private boolean mIsLocalMode;
    /**
     * Kept within -3..4 by setMaxScale.
     */
    private int mMaxScale;
    private NTOnMapTileLoadHelperListener mListener;

    private MapDrawPriority mDrawPriority;

    /**
     * The renderer and the tile camera both use the density tile size. Palette lookups from the
     * renderer are forwarded to mListener, so a listener must be set before any render runs.
     */
    public NTMapTileLoadHelper(NTMapGLContext context, INTMapLoader loader, DatumSettings datumSettings) {
        int tileSize = GeoUtils.getDensityTileSize(context);

        mMapStatusHelper = context.mapCamera.zoomConverter;

        mMapLoader = loader;
        mVFormatCache = new NTNvHeapMeshLoader(1);
        mCalcTileMeshCache = new NTMapTileLruCache<>(CALC_TIME_MESH_CACHE_CACHE_SIZE);
        mMapTileRenderer = new NTMapTileRenderer(tileSize);
        mMapTileRenderer.setMeshLoader(mVFormatCache);
        mMapTileRenderer.setListener(new NTMapTileRenderer.NTMapTileRendererListener() {
            @Override
            public INTNvPalette getPalette(NTMapRegion mesh) {
                return mListener.getPalette(mesh);
            }
        });
        mTileCamera = new NTNvCamera();
        mTileCamera.setTileSize(tileSize);
        mIsCreateBusy = false;
        mDatumSettings = datumSettings;
        mIsLocalMode = false;
        mMaxScale = DEFAULT_MAX_SCALE;
        mDrawPriority = MapDrawPriority.DEFAULT;
    }

    /**
     * Drops rendered data, vformats and per-tile mesh names, so later posts request meshes again.
     */
    public synchronized void clearCache() {
        mMapTileRenderer.clearCache();
        mVFormatCache.clear();
        mCalcTileMeshCache.clear();
    }

    public boolean clearMaxScale() {
        return setMaxScale(DEFAULT_MAX_SCALE);
    }

    /**
     * Skips the capacity adjustment when there is no standalone requirement to drop.
     */
    public synchronized void clearStandaloneVFormatRequirement() {
        if (mStandaloneVFormatCacheRequiredSize == 0) {
            return;
        }
        mStandaloneVFormatCacheRequiredSize = 0;
        adjustVFormatCache();
    }

    public synchronized Set<String> getCopyright(int zoom, NTGeoLocation location) {
        if (mMetaResult == null) {
            return null;
        }
        int meshLevel = mMapStatusHelper.toMeshLevel(zoom);

        Set<String> result = new HashSet<>();

        String key = String.valueOf(meshLevel);
        ArrayList<String> meshList = new ArrayList<>();

        String locMesh = NTNvMesh.getName(location, meshLevel);
        List<String> locMeshList = mVFormatCache.getRegion(locMesh);
        if (locMeshList != null) {
            meshList.addAll(locMeshList);
        }

        if (meshLevel > 0) {
            String aroundMeshShow = NTNvMesh.getName(location, meshLevel - 1);
            List<String> aroundMeshList = mVFormatCache.getRegion(aroundMeshShow);
            if (aroundMeshList != null) {
                meshList.addAll(aroundMeshList);
            }
        }

        if (meshList.isEmpty()) {
            return null;
        }

        for (String meshId : meshList) {
            NTMapMetaInfo metaInfo = mMetaResult.getMetaInfoGroup().getMetaInfo(meshId);
            if (metaInfo == null || metaInfo.getCopyright() == null) {
                continue;
            }
            Map<String, List<String>> copyrightMap = metaInfo.getCopyright();
            if (copyrightMap != null && copyrightMap.containsKey(key)) {
                List<String> copyrightList = copyrightMap.get(key);
                if (copyrightList != null && !copyrightList.isEmpty()) {
                    result.addAll(copyrightList);
                }
            }
        }

        return result;
    }

    public boolean getIsCreateBusy() {
        return mIsCreateBusy;
    }

    public int getMaxScale() {
        return mMaxScale;
    }

    public NTNvHeapMeshLoader getMeshLoader() {
        return mVFormatCache;
    }

    public void init() {
    }

    /**
     * Replaces, rather than adds to, the tile requirement. For example, tiles at zoom 4, 5 and 10
     * give 42 + 16 + 15 = 73 slots, which are added to the standalone requirement.
     */
    public synchronized void jumpUpVFormatCache(Set<RectPayload> tileSet) {
        int requiredSize = 0;
        for (RectPayload tile : tileSet) {
            switch (tile.zoom) {
                case 4:
                    requiredSize += REQUIRED_MAX_MESH_FOR_ZOOM_4_TILE_SIZE;
                    break;
                case 5:
                    requiredSize += REQUIRED_MAX_MESH_FOR_ZOOM_5_TILE_SIZE;
                    break;
                default:
                    requiredSize += REQUIRED_MAX_MESH_FOR_TILE_SIZE;
                    break;
            }
        }
        mTileVFormatCacheRequiredSize = requiredSize;
        adjustVFormatCache();
    }

    /**
     * Once the executor is shut down, tryCreateTileImageBitmap submits nothing and a second call
     * here does nothing.
     */
    public void onDestroy() {
        synchronized (this) {
            mIsCreateBusy = false;
            // shutdown rejects new renders but does not interrupt one already running, so the
            // resources are released on the executor thread after any queued render.
            if (!mCreateExecutor.isShutdown()) {
                mCreateExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Takes the instance lock so the native resources are not released during
                        // a synchronized post or clear.
                        synchronized (NTMapTileLoadHelper.this) {
                            mMapTileRenderer.destroy();
                            mVFormatCache.destroy();
                            mTileCamera.destroy();
                        }
                    }
                });
                mCreateExecutor.shutdown();
            }
        }
    }

    /**
     * Only the caches are cleared; the executor stays alive.
     */
    public void onPause() {
        clearCache();
    }

    /**
     * メッシュデータを送信する.
     */
    public synchronized void postMeshData(List<String> meshList, NTMapRequestKey mapRequestKey) {
        // Unlike postTileData, this needs metadata that the loader reports as the latest, not
        // merely present. The standalone requirement becomes the list size, so capacity grows
        // before any mesh is pushed, and only meshes missing from the cache are requested.
        mMapRequestKey = mapRequestKey;
        fetchMetaRequestIfNeeded();
        if (mMetaResult == null || !mMapLoader.isLatestMeta(mMetaResult.getMetaInfoGroup())) {
            return;
        }
        mStandaloneVFormatCacheRequiredSize = meshList.size();
        adjustVFormatCache();

        List<String> requestList = new ArrayList<>();
        for (String mesh : meshList) {
            if (!mVFormatCache.hasRegionCache(mesh)) {
                requestList.add(mesh);
            }
        }
        requestMeshData(requestList);
    }

    /**
     * 地図タイルを送信する.
     *
     * @param reqId     リクエストID
     * @param tileSet   タイル集合
     * @param mapRequestKey リクエストキー
     */
    public synchronized void postTileData(long reqId, Set<RectPayload> tileSet, NTMapRequestKey mapRequestKey) {
        // The order matters: the key must be set before the meta request uses it, and tasks are
        // queued before a render is attempted.
        mMapRequestKey = mapRequestKey;
        fetchMetaRequestIfNeeded();
        if (mMetaResult == null) {
            return;
        }
        checkRequestTile(reqId, tileSet);
        tryCreateTileImageBitmap(reqId, tileSet);
    }

    public void setAdjustableDashIntervals(float[] intervals) {
        mMapTileRenderer.setAdjustableDashIntervals(intervals);
    }

    public void setDensity(float density) {
        mMapTileRenderer.setDensity(density);
    }

    public void setDrawZeroWidthLine(boolean shouldDraw) {
        mMapTileRenderer.setDrawZeroWidthLine(shouldDraw);
    }

    public void setListener(NTOnMapTileLoadHelperListener listener) {
        mListener = listener;
    }

    public boolean setLocalMode(boolean isLocalMode) {
        if (mIsLocalMode == isLocalMode) {
            return false;
        }
        mIsLocalMode = isLocalMode;
        return true;
    }

    /**
     * Priority is copied into every main request. Changing it drops pending tasks and all caches,
     * so meshes are fetched again under the new priority.
     */
    public void setMapDrawPriority(MapDrawPriority priority) {
        if (mDrawPriority == priority) {
            return;
        }
        mDrawPriority = priority;
        synchronized (this) {
            mCreateTileList.clear();
        }
        clearCache();
    }

    /**
     * Clamps to -3..4, so for example 7 becomes 4. Returns true only when the stored value
     * changes, and in that case clears the per-tile mesh names.
     */
    public boolean setMaxScale(int scale) {
        if (scale < -3) {
            scale = -3;
        } else if (scale > 4) {
            scale = 4;
        }
        if (mMaxScale == scale) {
            return false;
        }
        mMaxScale = scale;
        mCalcTileMeshCache.clear();
        return true;
    }

    private void adjustVFormatCache() {
        mVFormatCache.adjustRegionCapacity(mTileVFormatCacheRequiredSize + mStandaloneVFormatCacheRequiredSize);
    }

    /**
     * A task is queued only when the tile is not already pending and none of its meshes had to be
     * queued with the loader. Tiles still waiting for data get no task and are checked again on
     * the next post.
     */
    private void checkRequestTile(long reqId, Set<RectPayload> tileSet) {
        for (RectPayload tile : tileSet) {
            if (hasCreateTask(reqId, tile)) {
                continue;
            }

            List<String> requireMeshList = getRequiredMesh(tile);
            if (requireMeshList.isEmpty()) {
                mCreateTileList.add(new NTMapTileRendererTask(reqId, tile));
            } else {
                if (!requestMeshData(requireMeshList)) {
                    mCreateTileList.add(new NTMapTileRendererTask(reqId, tile));
                }
            }
        }
    }

    /**
     * Runs on the executor thread without the lock. The scale is min(mMaxScale, meshLevel), so a
     * max scale of 4 at mesh level 2 renders with 2. A null bitmap produces no callback, but the
     * task is removed either way.
     */
    private void createTileImageBitmap(NTMapTileRendererTask createTask) {
        int meshLevel = mMapStatusHelper.toMeshLevel(createTask.getTile().zoom);
        Bitmap tileImage = null;

        tileImage = mMapTileRenderer.createTileBitmap(createTask.getTile(), Math.min(mMaxScale, meshLevel), mDatumSettings);

        if (tileImage != null) {
            mListener.onLoadMapTile(new NTMapTileLoadData(createTask.getRequestId(), createTask.getTile(), tileImage));
        }

        synchronized (this) {
            mCreateTileList.remove(createTask);
        }
    }

    /**
     * The first request is built without the extra flag and later ones with true. A cache hit
     * replaces the metadata and notifies the listener; a miss queues a request and keeps the old
     * value, which may be null.
     */
    private void fetchMetaRequestIfNeeded() {
        if (mMetaResult == null || !mMapLoader.isLatestMeta(mMetaResult.getMetaInfoGroup())) {
            NTMapMetaRequestParam param;
            if (mMetaResult == null) {
                param = new NTMapMetaRequestParam(mMapRequestKey, mIsLocalMode);
            } else {
                param = new NTMapMetaRequestParam(mMapRequestKey, mIsLocalMode, true);
            }
            NTMapMetaRequestResult result = mMapLoader.getMetaCacheData(param);
            if (result == null) {
                mMapLoader.addMetaRequestQueue(param);
            } else {
                mMetaResult = result;
                onUpdateSpec();
            }
        }
    }

    /**
     * タイルの生成状態を取得する
     *
     * @param tileSet 比較タイル集合
     * @return 生成状態を持つタイル
     */
    private NTMapTileRendererTask getCreateContainsTask(long reqId, Set<RectPayload> tileSet) {
        // The outer loop walks tileSet, so the task returned is the first match in the set's
        // iteration order.
        for (RectPayload tile : tileSet) {
            for (NTMapTileRendererTask task : mCreateTileList) {
                if (task.isSameTask(reqId, tile)) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * On a miss, the shared tile camera is configured for the tile and computes the mesh names;
     * the only caller path runs under the instance lock.
     */
    private String[] getMeshArrayFromTile(RectPayload tile) {
        String[] result;
        if (mCalcTileMeshCache.containsKey(tile)) {
            result = mCalcTileMeshCache.get(tile);
        } else {
            int meshLevel = mMapStatusHelper.toMeshLevel(tile.zoom);
            mTileCamera.setConditionByTile(
                    tile.x, tile.y, tile.zoom, Math.min(mMaxScale, meshLevel), mDatumSettings
            );
            result = mTileCamera.calcMeshArray();
            mCalcTileMeshCache.put(tile, result);
        }
        return result;
    }

    /**
     * タイルに必要なメッシュデータの一覧を取得する
     * キャッシュにデータがあるメッシュは除外する
     *
     * @param tile 該当タイル
     * @return 必要なメッシュデータの一覧
     */
    private List<String> getRequiredMesh(RectPayload tile) {
        // Null entries in the computed array are skipped.
        List<String> requiredMesh = new LinkedList<>();
        for (String mesh : getMeshArrayFromTile(tile)) {
            if (mesh != null && !mVFormatCache.hasRegionCache(mesh)) {
                requiredMesh.add(mesh);
            }
        }
        return requiredMesh;
    }

    /**
     * 生成タスクに含まれていないかチェックする
     *
     * @param tile 該当タイル
     * @return 含まれている場合はtrue,含まれていない場合はfalseを返却する
     */
    private boolean hasCreateTask(long reqId, RectPayload tile) {
        for (NTMapTileRendererTask task : mCreateTileList) {
            if (task.isSameTask(reqId, tile)) {
                return true;
            }
        }
        return false;
    }

    private void onUpdateSpec() {
        mListener.onUpdateSpec();
    }

    /**
     * メッシュデータを取得する.
     *
     * @param requireMeshList 必要なメッシュデータ.
     * @return データ取得要求を行った場合はtrueを返却する.
     */
    private boolean requestMeshData(List<String> requireMeshList) {
        // For each mesh, a cache miss queues a loader request, while a hit maps each region id to
        // its vformat, pushes the map under the mesh name and notifies the listener. Returns true
        // when at least one request was queued.
        boolean result = false;
        for (String mesh : requireMeshList) {
            NTMapMainRequestParam param = new NTMapMainRequestParam(
                    mMapRequestKey, mesh, mIsLocalMode, mDrawPriority);
            NTMapMainRequestResult resultObj = mMapLoader.getMainCacheData(param);
            if (resultObj == null) {
                mMapLoader.addMainRequestQueue(param);
                result = true;
            } else {
                Map requestResult = new HashMap<>();
                for (Map.Entry<NTMapRegion, NTMapMainInfo> entry : resultObj.getMainInfoGroup().getMainInfoMap().entrySet()) {
                    requestResult.put(entry.getKey().getRegion(), entry.getValue().getVFormat());
                }
                mVFormatCache.pushRegionVFormats(mesh, requestResult);
                onUpdateSpec();
            }
        }
        return result;
    }

    /**
     * 地図の画像生成を試みる.
     *
     * @param reqId     描画リクエストID.
     * @param tileSet   該当画像
     */
    private void tryCreateTileImageBitmap(final long reqId, final Set<RectPayload> tileSet) {
        // Runs only when no render is in flight, the posted set is not empty and tasks are
        // pending. Tasks with another request id or a tile no longer posted are dropped. For
        // example, with tasks (1,A) and (2,B) and a post of request 2 with {B,C}, (1,A) is removed
        // and (2,B) is rendered.
        if (!mIsCreateBusy && !tileSet.isEmpty() && !mCreateTileList.isEmpty()) {
            Iterator<NTMapTileRendererTask> it = mCreateTileList.iterator();
            while (it.hasNext()) {
                NTMapTileRendererTask task = it.next();
                if (task.getRequestId() != reqId) {
                    it.remove();
                } else {
                    if (!tileSet.contains(task.getTile())) {
                        it.remove();
                    }
                }
            }
            // The chosen task stays in the list until its render ends, so hasCreateTask keeps the
            // tile from being queued twice meanwhile.
            final NTMapTileRendererTask targetTask = getCreateContainsTask(reqId, tileSet);
            if (targetTask == null) {
                return;
            }
            // After shutdown nothing is submitted and the busy flag stays false.
            if (!mCreateExecutor.isShutdown()) {
                mIsCreateBusy = true;
                mCreateExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        createTileImageBitmap(targetTask);
                        resetCreateBusy();
                    }
                });
            }
        }
    }

    private void resetCreateBusy() {
        mIsCreateBusy = false;
    }
}
