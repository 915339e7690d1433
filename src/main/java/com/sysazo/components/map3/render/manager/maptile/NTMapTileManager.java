/*
 * Keeps a GL tile layer supplied with textures for the tiles the camera currently shows. On each
 * updateCamera call it turns loaded bitmaps queued by the loader handler's listener into textures
 * held in an LRU cache. It then works out which tiles to draw and which are missing, including
 * parent tiles that can stand in for missing ones. It diffs the visible set against the cache into
 * the layer's loaded-tile map, and asks the loader handler for at most three new tiles. A request
 * id ties queued results to the current cache generation: clearCache and refreshCache reset it, so
 * results queued before the reset are never turned into textures. The setters for palette, mode,
 * priority and scale either clear the cache or mark its entries for refresh, then invalidate to
 * force a redraw.
 */
package com.sysazo.components.map3.render.manager.maptile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.bike.map.EventAction;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;
import app.maptile.TileOverlayLayer;
import app.mapicon.OverlayPool;
import app.mapicon.SpriteTexture;
import app.render.road.RoadLayer;
import app.route.model.ProgressTracker;
import app.route.model.ZoomConverter;
import app.util4.DatumSettings;
import app.util4.RectPayload;

import blink.HandlerType;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.INTMapSatelliteLoader;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapRequestKey;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.maptile.tool.NTMapTileItem;
import com.sysazo.components.map3.render.manager.maptile.tool.NTMapTileLruCache;
import com.sysazo.components.map3.render.manager.maptile.type.NTMapTileLoadData;
import com.sysazo.components.map3.render.manager.maptile.type.NTRequiredTileInfo;
import com.sysazo.components.map3.render.manager.palette.NTPaletteManager;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.tile.NTNvTileScanner;
import com.sysazo.components.map3.type.NTZoomRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import map.traffic.MapDrawPriority;
import map.traffic.MapMode2;
import map.traffic.PaletteRefreshStyle;

import map.render.gl.GraphicContext;

import maps.util.CapacityLruCache;

public class NTMapTileManager extends NTAbstractGLManager {

    /**
     * Only the starting capacity; updateCamera resizes the cache to the number of drawn tiles
     * every frame.
     */
    private static final int DEFAULT_CACHE_SIZE = 1;

    /**
     * Upper bound on the tiles posted to the loader handler in one frame.
     */
    private static final int REQUEST_MAX_TILE_SIZE = 3;

    /**
     * Sentinel for "no current request"; the next updateCamera replaces it with System.nanoTime().
     */
    private static final int NO_REQUEST_ID = -1;

    /**
     * While the create queue holds this many entries no new tiles are requested, and new requests
     * are capped so that the queue plus the new requests stays within this size.
     */
    private static final int CREATOR_BUSY_THRESHOLD_SIZE = 16;

    /**
     * Draw tiles coarser than this zoom get no parent tiles filled in as fallbacks.
     */
    private static final int MIN_UPPER_ZOOM_LEVEL = 9;

    private final NTMapTileLoaderHandler mMapTileLoaderHandler;

    private NTNvTileScanner mTileScanner = new NTNvTileScanner();

    /**
     * Scratch lists reused by updateMapTileLayer to diff the shown items against the cached drawn
     * tiles.
     */
    private List<NTMapTileItem> mRemoveItemList = new LinkedList<>();
    private List<NTMapTileItem> mAddItemList = new LinkedList<>();

    /**
     * Reused and reset on every getRequiredTileList call, so the returned object is only valid
     * until the next call.
     */
    private final NTRequiredTileInfo mRequiredTileInfo = new NTRequiredTileInfo();
    private final List<RectPayload> mUpperTileListWork = new LinkedList<>();
    private final List<RectPayload> mRemoveTileWork = new ArrayList<>();
    /**
     * Insertion order keeps the required-list order, coarse parents first, and duplicate tiles
     * collapse.
     */
    private final Set<RectPayload> mRequestTileSetWork = new LinkedHashSet<>();

    private MapMode2 mMapMode;
    private NTSatelliteCondition mSatelliteCondition = new NTSatelliteCondition();

    private final OverlayPool mTexturePool = new OverlayPool();
    /**
     * Keyed by tile; every eviction disposes the evicted item through the listener set in the
     * constructor.
     */
    private NTMapTileLruCache<NTMapTileItem> mTileTextureCache;

    /**
     * Holds the queue head only while createItem is turning it into a texture; null otherwise.
     */
    private NTMapTileLoadData mCreateData;

    /**
     * Filled by the loader listener under the manager's lock and drained on the render path by
     * tryCreateItem and checkCreateList.
     */
    private LinkedList<NTMapTileLoadData> mCreateDataList;

    /**
     * Items currently placed in the tile layer's loaded-tile map; it is kept in step with that map
     * by updateMapTileLayer, removeTileItem and clearShowItems.
     */
    private List<NTMapTileItem> mShowItemList = new LinkedList<>();
    private MapDrawPriority mMapDrawPriority;
    private NTMapRequestKey mMapRequestKey;
    /**
     * Set by setMapDrawPriority and consumed in updateCamera, where the priority is handed to the
     * loader handler.
     */
    private boolean mIsChangeDrawPriority;

    private long mRequestId;

    private NTZoomRange mZoomRange;

    private PaletteRefreshStyle mPaletteRefreshStyle;

    private TileOverlayLayer        mMapTileLayer;
    private RoadLayer               mMapRoadLayer;
    private NTPaletteManager        mPaletteManager;
    private ZoomConverter mMapStatusHelper;

    /**
     * The layers and palette manager are only fetched in init, so init must run before
     * updateCamera or any method that touches mMapTileLayer.
     */
    public NTMapTileManager(NTMapGLContext mapGLContext, INTMapLoader mapLoader, INTMapSatelliteLoader satelliteLoader) {
        super(mapGLContext);
        mMapStatusHelper = mapGLContext.mapCamera.zoomConverter;
        final DatumSettings datumSettings = mapGLContext.mapCamera.datumSettings;
        NTMapTileLoadHelper mapTileLoadHelper = new NTMapTileLoadHelper(mapGLContext, mapLoader, datumSettings);
        mMapTileLoaderHandler = new NTMapTileLoaderHandler(mapTileLoadHelper, satelliteLoader);
        mMapTileLoaderHandler.setListener(createMapTileLoaderHandlerEventListener());

        mMapMode = MapMode2.NORMAL;
        mMapDrawPriority = MapDrawPriority.DEFAULT;
        mIsChangeDrawPriority = false;

        mPaletteRefreshStyle = PaletteRefreshStyle.ALL_CLEAR;

        mTileTextureCache = new NTMapTileLruCache<>(DEFAULT_CACHE_SIZE);
        // Disposes any item the LRU pushes out, so shrinking the capacity in updateCamera also
        // releases surplus tiles.
        mTileTextureCache.setListener(new CapacityLruCache.EvictionListener<RectPayload, NTMapTileItem>() {
            @Override
            public void onLeavedEntry(Map.Entry<RectPayload, NTMapTileItem> entry) {
                entry.getValue().dispose();
            }
        });

        mCreateDataList = new LinkedList<>();
        mMapRequestKey = NTMapRequestKey.createDefaultKey();

        setRequestId(NO_REQUEST_ID);
    }

    @Override
    public void init() {
        // Layers are taken from the layer helper here rather than in the constructor; until this
        // runs, mMapTileLayer and mMapRoadLayer are null.
        mMapTileLayer = getGLLayerHelper().route.tileLayer;
        mMapRoadLayer = getGLLayerHelper().route.roadLayer;

        mPaletteManager = mMapGLContext.getPaletteManager();

        mMapTileLoaderHandler.init();
    }

    /**
     * ズームレベルからタイルを取得する
     */
    private NTRequiredTileInfo getRequiredTileList(RenderEnvironment environment) {

        // Two passes. The first walks up from each draw tile without a valid cache and adds its
        // ancestors as draw tiles, adding the uncached ones as required. The second adds the draw
        // tiles themselves. Every fallback parent therefore precedes every own tile in the
        // required list.
        final MapContext2 mapContext = (MapContext2) environment;
        List<RectPayload> drawInfoList = mapContext.tileHolder.tiles;

        // 航空写真の場合、ズーム補正をした上でロジックを行う
        if (mMapMode == MapMode2.SATELLITE && mSatelliteCondition.getTileZoomCorrection() != 0.0f) {
            NTNvCamera camera = mapContext.camera;
            // For example, a tile zoom of 15.7 with a correction of 1.0 gives 16.7, truncated to
            // level 16. The scanner then rebuilds the tile list at level 16 in place of the
            // camera's list.
            final float correctTileZoomLevel = camera.getTileZoomLevel() + mSatelliteCondition.getTileZoomCorrection();
            final int correctTileLevel = (int) correctTileZoomLevel;

            mTileScanner.update(camera, correctTileLevel, mapContext.datumSettings);
            drawInfoList = mTileScanner.getTileList();
        }

        final NTRequiredTileInfo requiredTileInfo = mRequiredTileInfo;
        requiredTileInfo.reset();
        // 描画対象から親タイルを逆算しキャッシュ存在チェック
        for (RectPayload drawInfo : drawInfoList) {
            // A tile that is cached and not marked for refresh needs no fallback parents.
            if (hasCache(drawInfo)) {
                continue;
            }
            // 逆算して親タイルを必要タイルに追加する
            mUpperTileListWork.clear();
            int zoomLevel = drawInfo.zoom;
            if (MIN_UPPER_ZOOM_LEVEL <= zoomLevel) {

                int compUpperLevel;
                if (mMapMode == MapMode2.NORMAL) {
                    compUpperLevel = getCompUpperLevel(zoomLevel);
                } else {
                    // Outside normal mode, zoom 18 or 19 gives 2 levels, 20 gives 1, 21 gives 2
                    // and 22 gives 3.
                    compUpperLevel = (zoomLevel <= 19.0f) ? 2 : (int) zoomLevel - 19;
                }

                // zoomLevel - compUpperLevel まで補完させる
                RectPayload upperInfo = drawInfo;
                // The test runs before each step and includes equality, so the walk stops only
                // after adding a tile below drawInfo.zoom - compUpperLevel. With one level per
                // parent, zoom 15 and compUpperLevel 2 add 14, 13 and 12.
                while (upperInfo.zoom >= drawInfo.zoom - compUpperLevel) {
                    upperInfo = upperInfo.parent();
                    requiredTileInfo.addDrawTile(upperInfo);
                    if (!hasCache(upperInfo)) {
                        mUpperTileListWork.add(upperInfo);
                    }
                }
                // 必要タイルリストに追加する
                if (!mUpperTileListWork.isEmpty()) {
                    // The walk collects the nearest parent first; reversing puts the coarsest
                    // ancestor at the front of the required list.
                    Collections.reverse(mUpperTileListWork);
                    requiredTileInfo.addRequiredTileList(mUpperTileListWork);
                }
            }
        }

        // 自分自身の必要タイルリストを追加する
        for (RectPayload drawInfo : drawInfoList) {
            // Every tile is drawn, whether cached or not; only tiles that are uncached or marked
            // for refresh are also required.
            requiredTileInfo.addDrawTile(drawInfo);
            if (hasCache(drawInfo)) {
                continue;
            }
            requiredTileInfo.addRequiredTile(drawInfo);
        }

        return requiredTileInfo;
    }

    private int getCompUpperLevel(float zoomLevel) {
        // Truncates (zoom - toMapUnits(toPixels(zoom) - 1)) to an int. A pixel value of 0 returns
        // 0 so that -1 is never converted.
        int zoomLevelPixels = mMapStatusHelper.toPixels((int) zoomLevel);
        if (zoomLevelPixels == 0) {
            return 0;
        }
        return (int) (zoomLevel - mMapStatusHelper.toMapUnits(zoomLevelPixels - 1));
    }

    private NTMapTileLoaderHandler.NTOnMapTileLoaderHandlerEventListener createMapTileLoaderHandlerEventListener() {
        return new NTMapTileLoaderHandler.NTOnMapTileLoaderHandlerEventListener() {
            @Override
            public void onLoadMapTile(NTMapTileLoadData loadData) {
                // Called from the loader side. It locks the same monitor as the synchronized
                // methods such as clearCache, and invalidate requests the frame whose updateCamera
                // drains the queue.
                synchronized (NTMapTileManager.this) {
                    mCreateDataList.add(loadData);
                }
                invalidate();
            }

            @Override
            public INTNvPalette getPalette(NTMapRegion region) {
                return mPaletteManager.getMapTilePaletteByRegion(region);
            }

            @Override
            public void onUpdate() {
                invalidate();
            }

            @Override
            public void onUpdateSpec() {
                mMapGLContext.postAction(EventAction.ACTION_COPYRIGHT_REFRESH);
                invalidate();
            }
        };
    }

    @Override
    public synchronized void onResume() {
        // Density is re-read from the display metrics on every resume and passed to the loader
        // handler.
        setDensity(mMapGLContext.getResources().getDisplayMetrics().density);
        super.onResume();
    }

    public synchronized void setDensity(float density) {
        mMapTileLoaderHandler.setDensity(density);
    }

    public synchronized void setDrawZeroWidthLine(boolean isDraw) {
        if (isDraw) {
            // Only enabling zero-width lines reapplies the display density. refreshCache keeps the
            // old textures on screen while every tile is marked to be requested again.
            setDensity(mMapGLContext.getResources().getDisplayMetrics().density);
        }
        mMapTileLoaderHandler.setDrawZeroWidthLine(isDraw);
        refreshCache();
        invalidate();
    }

    public synchronized void setAdjustableDashIntervals(float[] adjustableDashIntervals) {
        mMapTileLoaderHandler.setAdjustableDashIntervals(adjustableDashIntervals);
        refreshCache();
        invalidate();
    }

    /**
     * Not synchronized; the value is read by createItem and notifyPaletteEvent.
     */
    public void setPaletteRefreshStyle(PaletteRefreshStyle style) {
        mPaletteRefreshStyle = style;
    }

    public synchronized void setMapDrawPriority(MapDrawPriority mapDrawPriority) {
        // An unchanged priority costs nothing. A change is only flagged here and is applied to the
        // handler in the next updateCamera.
        if (mMapDrawPriority == mapDrawPriority) {
            return;
        }
        mMapDrawPriority = mapDrawPriority;
        mIsChangeDrawPriority = true;
        refreshCache();
        invalidate();
    }

    public synchronized void setEnableWorldwideMap(boolean enable) {
        if (mMapRequestKey.isWorldwideEnable() == enable) {
            return;
        }
        // A new key means the old tiles must not be shown, so the layer and the whole cache are
        // cleared rather than refreshed.
        mMapRequestKey = new NTMapRequestKey(enable);
        clearShowItems();
        clearCache();
        invalidate();
    }

    @Override
    public synchronized void onDestroy() {
        mMapTileLoaderHandler.onDestroy();
        mTileScanner.destroy();
        clearCache();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Loading is paused and the cache dropped only when the GL context is not kept across
        // pause; otherwise cached textures survive to resume.
        if (!mMapGLContext.getPreserveEglContext()) {
            mMapTileLoaderHandler.onPause();
            clearCache();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onUnload() {
        clearCache();
        // The texture pool is guarded by its own monitor, not the manager's.
        synchronized (mTexturePool) {
            mTexturePool.pool.clear();
        }
        super.onUnload();
    }

    @Override
    public synchronized void updateCamera(GraphicContext gl, RenderEnvironment environment) {

        super.updateCamera(gl, environment);

        final NTNvCamera camera = ((MapContext2) environment).camera;
        // Zoom範囲外のレベルなら表示を消す
        if (!isValidZoom(camera.getTileZoomLevel())) {
            // Out of range, only the layer is emptied; the cache is kept, so zooming back into
            // range can reuse it.
            clearShowItems();
            return;
        }

        if (mIsChangeDrawPriority) {
            mMapTileLoaderHandler.setMapDrawPriority(mMapDrawPriority);
            mIsChangeDrawPriority = false;
        }

        // リクエストIDが未設定なら設定
        if (mRequestId == NO_REQUEST_ID) {
            // A fresh id after clearCache or refreshCache; queued data carrying any earlier id is
            // discarded by createItem.
            setRequestId(System.nanoTime());
        }

        // 適切なタイミングでTileを生成
        final int requiredTileLevel = (int) camera.getTileZoomLevel();
        // Textures are created before the required list is built, so tiles finished this frame
        // already count as cached.
        tryCreateItem(gl, requiredTileLevel);

        // 表示するタイルとライフサイクルを設定
        final NTRequiredTileInfo requiredTileInfo = getRequiredTileList(environment);

        ((MapContext2) environment).progressTracker.report(ProgressTracker.ProgressType.MAP_TILE, requiredTileInfo.getDrawMaxTileList().size());

        // Drops entries that are out of view and marked for refresh before the capacity is matched
        // to the drawn tile count.
        checkCache(requiredTileInfo.getDrawMaxTileList());

        // キャッシュが存在するVFormatのタイルは優先度上げる
        mMapTileLoaderHandler.jumpUpVFormatCache(requiredTileInfo.getDrawMaxTileList());

        // 画面に描画するタイル数に合わせてキャッシュサイズを設定
        mTileTextureCache.adjustCapacity(requiredTileInfo.getDrawMaxTileList().size());

        // 描画レイヤーのタイルを更新
        updateMapTileLayer(requiredTileInfo.getDrawMaxTileList());

        // このフレームで生成するタイルの生成依頼を行う
        if (mCreateDataList.size() < CREATOR_BUSY_THRESHOLD_SIZE) {
            mRequestTileSetWork.clear();
            for (RectPayload tile : requiredTileInfo.getRequiredTileList()) {
                // The budget is 16 minus the queue length, capped at 3. With 14 queued, 2 tiles
                // are added and the next iteration breaks; with 5 queued, the cap of 3 applies.
                if (mRequestTileSetWork.size() >= CREATOR_BUSY_THRESHOLD_SIZE - mCreateDataList.size()) {
                    break;
                }
                // A tile already queued under the current id is not requested again.
                if (!hasCreateList(tile)) {
                    mRequestTileSetWork.add(tile);
                }
                if (mRequestTileSetWork.size() >= REQUEST_MAX_TILE_SIZE) {
                    break;
                }
            }
            if (!mRequestTileSetWork.isEmpty()) {
                // Posted with the current id so createItem can tell current results from stale
                // ones.
                mMapTileLoaderHandler.postMapTileImage(mRequestId,
                        mRequestTileSetWork,
                        mMapRequestKey,
                        mMapMode);
            }
        }

        if (isNeedStandaloneVFormat()) {
            // While the road layer is enabled, the frame's mesh names are posted every frame;
            // otherwise the handler is told to clear that requirement.
            List meshList = Arrays.asList(((MapContext2) environment).getMeshNames());
            mMapTileLoaderHandler.postMapMeshData(meshList, mMapRequestKey);
        } else {
            mMapTileLoaderHandler.clearStandaloneVFormatRequirement();
        }
    }

    /**
     * The standalone VFormat meshes feed the road layer's renderer, so they are needed while that
     * layer is enabled.
     */
    private boolean isNeedStandaloneVFormat() {
        return mMapRoadLayer.enabled;
    }

    /**
     * このフレームで生成するTileが存在するかをチェックする.
     */
    private boolean hasCreateList(RectPayload tileInfo) {
        // Linear scan of the queue; a match needs both the same tile and the current request id.
        for (final NTMapTileLoadData createData : mCreateDataList) {
            if (createData.getTile().equals(tileInfo) && mRequestId == createData.getRequestId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 描画対象外でリフレッシュ済みのキャッシュを削除する.
     */
    private void checkCache(Set<RectPayload> tileList) {
        // Keys are gathered first and removed after the loop, so the cache is not changed while
        // its entry set is being walked.
        mRemoveTileWork.clear();
        for (Map.Entry<RectPayload, NTMapTileItem> entry : mTileTextureCache.entrySet()) {
            if (tileList.contains(entry.getKey())) {
                continue;
            }
            // Out-of-view entries that are not marked for refresh stay, and the LRU ages them out.
            if (!entry.getValue().isRefresh()) {
                continue;
            }
            mRemoveTileWork.add(entry.getKey());
        }
        for (RectPayload cacheKey : mRemoveTileWork) {
            removeTileItem(cacheKey);
        }
    }

    private synchronized void setRequestId(long requestId) {
        mRequestId = requestId;
    }

    private void updateMapTileLayer(Set<RectPayload> tileList) {
        // First drops queued loads for tiles no longer drawn, then diffs the shown items against
        // the cached drawn tiles.
        checkCreateList(tileList);
        mRemoveItemList.clear();
        mRemoveItemList.addAll(mShowItemList);
        mAddItemList.clear();
        for (RectPayload cacheKey : tileList) {
            NTMapTileItem item = mTileTextureCache.get(cacheKey);
            if (item != null) {
                mAddItemList.add(item);
            }
        }
        // Example: shown {A, B} and cached drawn {B, C} give remove {A} and add {C}, so the shown
        // list becomes {B, C}.
        mRemoveItemList.removeAll(mAddItemList);
        mAddItemList.removeAll(mShowItemList);

        for (NTMapTileItem removeItem : mRemoveItemList) {
            mMapTileLayer.getLoadedTiles().remove(removeItem.getTile());
        }
        for (NTMapTileItem addItem : mAddItemList) {
            mMapTileLayer.getLoadedTiles().put(addItem.getTile(), addItem.getTexture());
        }
        mShowItemList.removeAll(mRemoveItemList);
        mShowItemList.addAll(mAddItemList);

        // The layer offset matches the zoom correction used in getRequiredTileList, so corrected
        // satellite tiles are placed at the right scale.
        if (mMapMode == MapMode2.SATELLITE) {
            mMapTileLayer.setZoomOffset(mSatelliteCondition.getTileZoomCorrection());
        } else {
            mMapTileLayer.setZoomOffset(0.0f);
        }
    }

    /**
     * 1フレームで少量のタイルを生成する.
     */
    private void tryCreateItem(GraphicContext gl, int requiredTileLevel) {
        // 生成キューが空だったら抜ける
        if (mCreateDataList.isEmpty()) {
            return;
        }
        // 指定枚生成するまでループ
        for (int i = 0; mCreateDataList.size() != 0 && i < 8; i++) {
            // At most eight queue entries are handled per frame; the invalidate after the loop
            // requests another frame to keep draining the queue.
            createItem(gl, requiredTileLevel);
        }

        invalidate();
    }

    /**
     * タイル画像生成
     */
    private void createItem(GraphicContext gl, int requiredTileLevel) {
        // Entries whose id is not the current request id skip creation, but they still leave the
        // queue at the end.
        mCreateData = mCreateDataList.getFirst();

        // データがない場合もあるのでチェックする
        if (mCreateData != null && mRequestId == mCreateData.getRequestId()) {
            // 既に存在する場合は削除
            if (mTileTextureCache.containsKey(mCreateData.getTile())) {
                // A reloaded tile replaces its old entry; removeTileItem disposes the old item and
                // takes it out of the layer and the shown list.
                removeTileItem(mCreateData.getTile());
            }

            Bitmap bitmap = mCreateData.getBitmap();
            SpriteTexture texture = mTexturePool.obtainOverlay(gl, bitmap);
            // The bitmap is recycled as soon as the pool has made a texture from it, so it must
            // not be used afterwards.
            bitmap.recycle();

            final NTMapTileItem createItem = new NTMapTileItem(mTexturePool, mCreateData.getTile());
            createItem.setTexture(texture);
            // Except in STEP_BY_STEP style, a newly created coarser tile removes the finer tiles
            // under it that are marked for refresh.
            if (mPaletteRefreshStyle != PaletteRefreshStyle.STEP_BY_STEP) {
                removeRefreshedBlindTile(mCreateData.getTile(), requiredTileLevel);
            }
            // The put can evict the least recently used entry, which the eviction listener then
            // disposes.
            mTileTextureCache.put(mCreateData.getTile(), createItem);

            mMapGLContext.mapCamera.progressTracker.request(ProgressTracker.ProgressType.MAP_TILE);
        }
        mCreateDataList.remove(mCreateData);
        mCreateData = null;
    }

    /**
     * 生成したタイルの範囲に含まれる、リフレッシュ済みの下位タイルを削除する。
     */
    private void removeRefreshedBlindTile(RectPayload tile, int requiredTileLevel) {
        // Only tiles coarser than the camera's tile level can cover finer cached tiles.
        if (tile.zoom < requiredTileLevel) {
            Set<RectPayload> removeTileSet = new HashSet<>();
            for (Map.Entry<RectPayload, NTMapTileItem> entry : mTileTextureCache.entrySet()) {
                // リフレッシュタイルのみチェック
                RectPayload key = entry.getKey();
                NTMapTileItem item = entry.getValue();
                int diff = key.zoom - tile.zoom;
                if (diff > 0 && item.isRefresh()) {
                    // Example: tile zoom 12 at x=3, y=5 against a key at zoom 14 gives diff 2 and
                    // size 4, so keys with x in 12..15 and y in 20..23 are removed.
                    int size = 1 << diff;
                    int startX = tile.x * size;
                    int startY = tile.y * size;
                    int endX = startX + size;
                    int endY = startY + size;
                    if (!(key.x >= startX && key.x < endX)) {
                        continue;
                    }
                    if (!(key.y >= startY && key.y < endY)) {
                        continue;
                    }
                    removeTileSet.add(key);
                }
            }
            for (RectPayload refreshTile : removeTileSet) {
                removeTileItem(refreshTile);
            }
        }
    }

    private boolean hasCache(RectPayload tileInfo) {
        // An item marked for refresh counts as uncached, so it is requested again while its old
        // texture is still drawn.
        NTMapTileItem tileItem = mTileTextureCache.get(tileInfo);
        if (tileItem == null) {
            return false;
        }
        return !tileItem.isRefresh();
    }

    private boolean isValidZoom(float zoom) {
        // With no range set, every zoom is valid.
        if (mZoomRange == null) {
            return true;
        }
        return mZoomRange.contains(zoom);
    }

    @Override
    public synchronized void notifyHandlerEvent(HandlerType handlerType, Intent intent) {
        // Only palette events are handled; every other handler type is ignored.
        switch (handlerType) {
            case PALETTE:
                notifyPaletteEvent(intent);
                break;
            default:
                break;
        }
    }

    private void notifyPaletteEvent(Intent intent) {
        String action = intent.getAction();
        // Only the two palette-change actions trigger work; any other action returns before
        // invalidate.
        if (!TextUtils.equals(action, "com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_TYPE_MODE") &&
                !TextUtils.equals(action, "com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_FILE")) {
            return;
        }

        // ALL_CLEAR discards every texture at once. CUSTOMIZED marks them for refresh and keeps
        // them visible until replaced. Other styles only redraw.
        switch (mPaletteRefreshStyle) {
            case ALL_CLEAR:
                clearCache();
                break;
            case CUSTOMIZED:
                refreshCache();
                break;
            default:
                break;
        }
        invalidate();
    }

    /**
     * キャッシュを破棄します。
     */
    public synchronized void clearCache() {
        // Resetting the id makes any load that arrives afterwards under the old id stale; the
        // handler's own cache is cleared as well.
        setRequestId(NO_REQUEST_ID);
        clearShowItems();
        mCreateDataList.clear();
        mMapTileLoaderHandler.clearCache();
        // Items are disposed explicitly before clear.
        for (NTMapTileItem item : mTileTextureCache.values()) {
            item.dispose();
        }
        mTileTextureCache.clear();
    }

    /**
     * キャッシュを再読み込みします。
     */
    public synchronized void refreshCache() {
        // Textures are kept. Marked items are requested again and are dropped later, either by
        // checkCache once out of view or by removeRefreshedBlindTile once a coarser tile covers
        // them.
        setRequestId(NO_REQUEST_ID);
        mCreateDataList.clear();
        for (NTMapTileItem tileItem : mTileTextureCache.values()) {
            tileItem.setIsRefresh(true);
        }
    }

    public int getMapMaxScale() {
        return mMapTileLoaderHandler.getMaxScale();
    }

    public void setMapMaxScale(int maxScale) {
        // The handler reports whether anything changed; an unchanged scale does nothing.
        if (!mMapTileLoaderHandler.setMaxScale(maxScale)) {
            return;
        }
        clearShowItems();
        refreshCache();
        invalidate();
    }

    public void clearMapMaxScale() {
        if (!mMapTileLoaderHandler.clearMaxScale()) {
            return;
        }
        clearShowItems();
        refreshCache();
        invalidate();
    }

    public void setMapMode(MapMode2 mapMode) {
        if (mMapMode == mapMode) {
            return;
        }
        // 衛星モードの場合、衛星ローダーがなければ処理を行わない
        if (mapMode == MapMode2.SATELLITE && !mMapTileLoaderHandler.hasSatelliteLoader()) {
            return;
        }

        synchronized (this) {
            // Written under the lock because updateCamera reads the mode inside its synchronized
            // body.
            mMapMode = mapMode;
        }
        mMapGLContext.postAction(EventAction.ACTION_COPYRIGHT_REFRESH);
        refreshCache();
        clearShowItems();
        invalidate();
    }


    public Set<String> getMapCopyright(int zoomLevel, NTGeoLocation centerLocation) {
        return mMapTileLoaderHandler.createCopyright(zoomLevel, centerLocation, mMapMode);
    }

    public void setMapLocalMode(boolean localMode) {
        if (!mMapTileLoaderHandler.setLocalMode(localMode)) {
            return;
        }
        clearShowItems();
        refreshCache();
        invalidate();
    }

    /**
     * 航空写真の表示条件を設定する
     */
    public synchronized void setSatelliteCondition(NTSatelliteCondition condition) {
        // Compared by identity. The old condition's listener is detached, so it no longer triggers
        // redraws.
        if (mSatelliteCondition == condition) {
            return;
        }
        mSatelliteCondition.setListenerInternal(null);
        if (condition == null) {
            // Null falls back to a default condition that has no listener attached.
            mSatelliteCondition = new NTSatelliteCondition();
            invalidate();
        } else {
            condition.setListenerInternal(new NTSatelliteCondition.OnChangeStatusListener() {
                @Override
                public void onChangeStatus() {
                    invalidate();
                }
            });
            mSatelliteCondition = condition;
            invalidate();
        }
    }

    /**
     * 航空写真の表示条件を破棄する
     */
    public synchronized void clearSatelliteCondition() {
        setSatelliteCondition(null);
    }

    public boolean getIsCreateBusy() {
        return mMapTileLoaderHandler.getIsCreateBusy();
    }

    private synchronized void clearShowItems() {
        // Each shown tile is taken out of the layer's loaded-tile map; the textures stay in the
        // cache.
        if (!mShowItemList.isEmpty()) {
            for (NTMapTileItem item : mShowItemList) {
                mMapTileLayer.getLoadedTiles().remove(item.getTile());
            }
            mShowItemList.clear();
        }
    }

    private void checkCreateList(Set<RectPayload> tileSet) {
        // A queued load for a tile no longer drawn has its bitmap recycled and is dropped through
        // the iterator.
        Iterator<NTMapTileLoadData> iter = mCreateDataList.iterator();
        while (iter.hasNext()) {
            NTMapTileLoadData createData = iter.next();
            if (!tileSet.contains(createData.getTile())) {
                createData.getBitmap().recycle();
                iter.remove();
            }
        }
    }

    private synchronized void removeTileItem(RectPayload cacheKey) {
        // A missing key is a no-op; otherwise the item is disposed and removed from both the shown
        // list and the layer.
        NTMapTileItem removeItem = mTileTextureCache.remove(cacheKey);
        if (removeItem != null) {
            removeItem.dispose();
            mShowItemList.remove(removeItem);
            mMapTileLayer.getLoadedTiles().remove(removeItem.getTile());
        }
    }

    /**
     * メッシュデータのローダーを取得する
     *
     * @return メッシュデータのローダー
     */
    public NTNvHeapMeshLoader getMeshLoader() {
        return mMapTileLoaderHandler.getMeshLoader();
    }

    public synchronized void setZoomRange(NTZoomRange zoomRange) {
        if (zoomRange == null) {
            mZoomRange = null;
        } else {
            // Stored as a copy, so later changes to the caller's range do not affect this manager.
            mZoomRange = new NTZoomRange(zoomRange);
        }
        invalidate();
    }

    public synchronized void clearZoomRange() {
        setZoomRange(null);
    }
}
