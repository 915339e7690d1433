/*
 * Shows opened-road segments on the map layer one mesh at a time, based on a request date and the
 * current camera. While the feature is enabled, each camera update checks zoom and map mode,
 * refreshes the metadata, and syncs the cached per-mesh segment lists with the layer's road list.
 * It also queues main-data requests for meshes that are neither cached nor queued, and hands
 * queued load tasks one at a time to a single background thread that builds segment groups. A
 * request id marks the current generation: clearing the cache resets it, so a build that finishes
 * after a reset is destroyed instead of cached. Every change to the layer's road collections
 * happens while holding the layer's monitor.
 */
package com.sysazo.components.map3.render.manager.openedroad;

import android.content.Intent;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTOpenedRoadLoader;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufFeature;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufLineGeometry;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.NTOpenedRoadKey;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.NTOpenedRoadProperty;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.request.NTOpenedRoadMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.request.NTOpenedRoadMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.request.NTOpenedRoadMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.request.NTOpenedRoadMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.openedroad.type.NTOpenedRoadItem;
import com.sysazo.components.map3.render.manager.openedroad.type.NTOpenedRoadMainLoadTask;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;

import map.openedroad.OpenedRoadLayer;
import map.openedroad.OpenedRoadSegmentGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import map.traffic.MapMode2;

import app.map.view.MapContext2;

import app.map.view.RenderEnvironment;

import map.render.gl.GraphicContext;

import maps.util.CapacityLruCache;

import app.route.model.ZoomConverter;

import blink.HandlerType;

public class NTOpenedRoadManager extends NTAbstractGLManager {

    /**
     * Sentinel meaning no generation is active; updateOpenedRoad replaces it with
     * System.nanoTime() on its next run.
     */
    private static final int NO_REQUEST_ID = -1;
    /**
     * Starting capacity only; updateOpenedRoad sets the capacity to the number of visible meshes
     * on every update.
     */
    private static final int DEFAULT_CACHE_SIZE = 1;
    private static final int DEFAULT_CACHE_JUMP_UP_SCALE = 1;

    /**
     * Scale range in which roads are shown; isValidZoom converts both bounds to map units and adds
     * one to the upper bound so scale 3 is still included.
     */
    private static final int MIN_VALID_SCALE = 0;
    private static final int MAX_VALID_SCALE = 3;

    private ZoomConverter mMapStatusHelper;
    private OpenedRoadLayer mOpenedRoadLayer;

    private boolean mIsOpenedRoadEnabled;
    private NTOpenedRoadKey mRequestKey;
    private long mRequestId;
    /**
     * Parses road start and end dates in isValidTerm; a value that fails to parse becomes null.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private NTOpenedRoadMetaRequestResult mMetaResult;
    private INTOpenedRoadLoader mOpenedRoadLoader;
    /**
     * Built items keyed by mesh name; the eviction listener set in the constructor destroys any
     * entry the cache drops.
     */
    private final CapacityLruCache<String, NTOpenedRoadItem> mCache;
    /**
     * Scratch sets, refilled on each updateSegment call to hold the lists to take off and put on
     * the layer.
     */
    private final Set<List<OpenedRoadSegmentGroup>> mRemoveList;
    private final Set<List<OpenedRoadSegmentGroup>> mAddList;
    private final ExecutorService mCreateExecutor;
    /**
     * Volatile because the background thread clears it in a finally block while the render path
     * reads it to avoid submitting a second build.
     */
    private volatile boolean mIsCreatorBusy;
    /**
     * Loaded main results waiting to be built; only the head task is processed per background run.
     */
    private final LinkedList<NTOpenedRoadMainLoadTask> mCreateTaskList;
    private MapMode2 mMapMode;
    /**
     * Segment-group lists currently added to the layer's road list, used to compute the diff and
     * to remove them all on stop.
     */
    private Set<List<OpenedRoadSegmentGroup>> mShowList;

    /**
     * 開通道路機能の表示を開始する.
     */
    public synchronized void startOpenedRoute() {
        mIsOpenedRoadEnabled = true;
        // A null date makes isValidTerm compare against the current time at build time.
        mRequestKey = new NTOpenedRoadKey(null);
        // Resets the request id and drops queued tasks, so builds started for the previous key are
        // discarded.
        clearCache();
        invalidate();
    }

    /**
     * 開通道路機能の表示を開始する.
     */
    public synchronized void startOpenedRoute(Date date) {
        mIsOpenedRoadEnabled = true;
        mRequestKey = new NTOpenedRoadKey(date);
        clearCache();
        invalidate();
    }

    /**
     * コンストラクタ.
     *
     * @param context 描画コンテキスト
     */
    public NTOpenedRoadManager(NTMapGLContext context, INTOpenedRoadLoader ntOpenedRoadLoader) {
        super(context);
        mOpenedRoadLoader = ntOpenedRoadLoader;
        mCache = new CapacityLruCache<>(DEFAULT_CACHE_SIZE);
        // Destroys an item whenever the cache drops it, for example when a smaller visible mesh
        // count shrinks the capacity.
        mCache.setListener(new CapacityLruCache.EvictionListener<String, NTOpenedRoadItem>() {
            @Override
            public void onLeavedEntry(Map.Entry<String, NTOpenedRoadItem> evictedEntry) {
                evictedEntry.getValue().destroy();
            }
        });
        mRemoveList = new HashSet<>();
        mAddList = new HashSet<>();
        mCreateExecutor = Executors.newSingleThreadExecutor();
        mCreateTaskList = new LinkedList<>();
        mIsOpenedRoadEnabled = false;
        mRequestId = NO_REQUEST_ID;
        mShowList = new HashSet<>();
        mMapStatusHelper = context.mapCamera.zoomConverter;
    }

    @Override
    public void init() {
        // The layer is only available after init; notifyPaletteEvent, and clearShowItems whenever
        // roads are shown, lock on it, so init must run first.
        mOpenedRoadLayer = getGLLayerHelper().route.openedRoadLayer;
    }

    public boolean isValidZoom(int zoom) {
        // Example: scales 0 and 4 are converted to map units, and a zoom passes when it is at
        // least the first and below the second.
        int min = mMapStatusHelper.toMapUnits(MIN_VALID_SCALE);
        int max = mMapStatusHelper.toMapUnits(MAX_VALID_SCALE + 1);
        return min <= zoom && zoom < max;
    }

    @Override
    public void notifyHandlerEvent(HandlerType type, Intent intent) {
        // A palette change drops the layer's road info cache and all built items, so roads are
        // rebuilt on the next frame.
        if (type == HandlerType.PALETTE) {
            notifyPaletteEvent();
        }
    }

    @Override
    public synchronized void onDestroy() {
        clearCache();
        // Clearing before shutdown resets the request id, so a build still running destroys its
        // result instead of caching it; tryCreateOpenedRoadMultiSegment refuses new work once shut
        // down.
        mCreateExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public synchronized void onStop() {
        // Frees built items; the next camera update starts a new generation and fetches data
        // again.
        clearCache();
        super.onStop();
    }

    @Override
    public synchronized void onUnload() {
        super.onUnload();
    }

    public void setMapMode(MapMode2 mode) {
        mMapMode = mode;

    }

    /**
     * 開通道路機能の表示を停止する.
     */
    public synchronized void stopOpenedRoad() {
        mIsOpenedRoadEnabled = false;
        // A null key makes updateOpenedRoad hide roads and return; unlike start, the cache is
        // kept.
        mRequestKey = null;
        clearShowItems();
        invalidate();
    }

    @Override
    public synchronized void updateCamera(GraphicContext gc, RenderEnvironment renderEnvironment) {
        if (mIsOpenedRoadEnabled) {
            updateOpenedRoad(renderEnvironment);
        }
    }

    private synchronized void clearCache() {
        // A build in progress holds the old id and will destroy its item when it sees the
        // mismatch.
        mRequestId = NO_REQUEST_ID;
        mCreateTaskList.clear();
        clearShowItems();
        // Items are destroyed here explicitly before the cache is emptied.
        for (NTOpenedRoadItem item : mCache.values()) {
            item.destroy();
        }
        mCache.clear();
    }

    private synchronized void clearShowItems() {
        // Skipping an empty set also avoids locking the layer when nothing is shown.
        if (mShowList.isEmpty()) {
            return;
        }

        for (List<OpenedRoadSegmentGroup> meshList : mShowList) {
            synchronized (mOpenedRoadLayer) {
                mOpenedRoadLayer.mRoads.removeAll(meshList);
            }
        }
        mShowList.clear();
    }

    private Date convertStringDate(String value) {
        if (value != null) {
            try {
                return mDateFormat.parse(value);
            } catch (ParseException e) {
                // an unparsable date is treated as missing
            }
        }
        return null;
    }

    /**
     * Runs on the executor: it checks the generation under the lock, builds outside the lock, and
     * locks again to publish.
     */
    private void createOpenedRoadMultiSegment(long requestId) {
        NTOpenedRoadMainLoadTask task;
        synchronized (this) {
            if (mRequestId != requestId) {
                return;
            }
            if (mCreateTaskList.isEmpty()) {
                return;
            }
            task = mCreateTaskList.getFirst();
            // A head task from an older generation is dropped; the next submission picks up the
            // following task.
            if (requestId != task.getRequestId()) {
                mCreateTaskList.remove(task);
                return;
            }
        }
        NTOpenedRoadKey requestKey = task.getRequestKey();
        List<OpenedRoadSegmentGroup> mesh = new ArrayList<>();
        // Produces one segment group per property that has geometry and a valid term; properties
        // without geometry or with an expired term are skipped.
        for (Map.Entry<NTOpenedRoadProperty, List<NTGeoBufRoot>> entry : task.getMainInfo().getGeoBufMap().entrySet()) {
            List<NTGeoBufRoot> mainInfo = entry.getValue();
            if (mainInfo == null || mainInfo.isEmpty()) {
                continue;
            }
            NTOpenedRoadProperty property = entry.getKey();
            NTOpenedRoadData roadData = NTOpenedRoadData.builder()
                    .roadId(property.getRoadId())
                    .roadName(property.getRoadName())
                    .attr(property.getAttr())
                    .startDate(property.getStartDate())
                    .endDate(property.getEndDate())
                    .mesh(property.getMesh())
                    .ordinalNo(property.getOrdinalNo())
                    .build();
            if (!isValidTerm(roadData, requestKey)) {
                continue;
            }

            OpenedRoadSegmentGroup segmentGroup = new OpenedRoadSegmentGroup();
            for (NTGeoBufRoot mainInfoRoot : mainInfo) {
                // Only the first feature of each root is read; roots whose geometry is not a line
                // are skipped.
                NTGeoBufLineGeometry lineGeometry = ((NTGeoBufFeature) mainInfoRoot
                        .getFeatures()
                        .get(0))
                        .getGeometry()
                        .asLineGeometry();
                if (lineGeometry == null) {
                    continue;
                }
                List<NTGeoLocation> llList = lineGeometry.getLocationList();
                synchronized (segmentGroup) {
                    if (llList == null) {
                        continue;
                    }
                    NTNvLocationSegment segment = new NTNvLocationSegment();
                    segment.setLocationList(llList);
                    // Each segment is recorded both with its coordinates and in the group's
                    // multi-segment.
                    segmentGroup.segments.put(segment, llList);
                    segmentGroup.multiSegment.addSegment(segment);
                }
            }

            segmentGroup.roadData = roadData;
            mesh.add(segmentGroup);
        }
        NTOpenedRoadItem item = new NTOpenedRoadItem();
        item.setOpenedRoadMultiSegmentList(mesh);
        // clearCache or a new key may have run during the build; the item is then destroyed rather
        // than cached, and the task is removed in both cases.
        synchronized (this) {
            if (mRequestId == requestId) {
                mCache.put(task.getMeshName(), item);
            } else {
                item.destroy();
            }
            mCreateTaskList.remove(task);
        }
    }

    /**
     * For each mesh neither queued nor cached, the loader's cached result is queued for building
     * if present; otherwise a request is queued and a later update picks up the result.
     */
    private void fetchMainRequestIfNeeded(long requestId, List<String> meshNames) {
        for (String meshName : meshNames) {
            NTOpenedRoadMainRequestParam param = new NTOpenedRoadMainRequestParam(meshName, mRequestKey);
            if (hasMesh(meshName) || mCache.containsKey(meshName)) {
                continue;
            }
            NTOpenedRoadMainRequestResult result = mOpenedRoadLoader.getMainCacheData(param);
            if (result != null) {
                mCreateTaskList.add(new NTOpenedRoadMainLoadTask(requestId, result));
            } else {
                mOpenedRoadLoader.addMainRequestQueue(param);
            }
        }
    }

    private void fetchMetaRequestIfNeeded() {
        // No request is needed while the held metadata serial is the loader's latest.
        if (mMetaResult != null && mOpenedRoadLoader.isLatestMeta(mMetaResult.getMetaInfo().getSerial())) {
            return;
        }
        // The first request has no serial; later ones pass the current serial.
        NTOpenedRoadMetaRequestParam param = ((mMetaResult == null)
                                               ? new NTOpenedRoadMetaRequestParam()
                                               : new NTOpenedRoadMetaRequestParam(mMetaResult.getMetaInfo().getSerial()));
        NTOpenedRoadMetaRequestResult metaInfo = mOpenedRoadLoader.getMetaCacheData(param);
        if (metaInfo != null) {
            mMetaResult = metaInfo;
        } else {
            mOpenedRoadLoader.addMetaRequestQueue(param);
        }
    }
    private boolean hasMesh(String meshName) {
        for (NTOpenedRoadMainLoadTask task : mCreateTaskList) {
            if (TextUtils.equals(meshName, task.getMeshName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both bounds are inclusive: a request date equal to the start or the end date passes. If
     * either date is missing or fails to parse, the road is rejected.
     */
    private boolean isValidTerm(NTOpenedRoadData roadData, NTOpenedRoadKey key) {
        Date validStartDate = convertStringDate(roadData.getStartDate());
        Date validEndDate = convertStringDate(roadData.getEndDate());
        Date requestDate = key.getRequestDate();
        if (requestDate == null) {
            requestDate = new Date();
        }
        if (validStartDate != null && validEndDate != null) {
            boolean isValidStartDate = validStartDate.before(requestDate) || validStartDate.equals(requestDate);
            boolean isValidEndDate = validEndDate.after(requestDate) || validEndDate.equals(requestDate);
            return isValidStartDate && isValidEndDate;
        }
        return false;
    }

    private void notifyPaletteEvent() {
        synchronized (mOpenedRoadLayer) {
            mOpenedRoadLayer.mRoadInfoCache.clear();
        }
        clearCache();
        invalidate();
    }

    private void tryCreateOpenedRoadMultiSegment(final long requestId) {
        // Submits nothing if a build is running, no task is queued, or the executor is shut down.
        if (mIsCreatorBusy) {
            return;
        } else if (mCreateTaskList.isEmpty()) {
            return;
        } else if (mCreateExecutor.isShutdown()) {
            return;
        }

        // Set before execute, so an update arriving before the task starts cannot submit a second
        // one.
        mIsCreatorBusy = true;
        mCreateExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    createOpenedRoadMultiSegment(requestId);
                } finally {
                    mIsCreatorBusy = false;
                }
                // The redraw leads to another updateCamera, which shows the newly cached item and
                // submits the next queued task.
                invalidate();
            }
        });
    }

    private void updateOpenedRoad(RenderEnvironment renderEnvironment) {
        if (mRequestKey == null
            || !isValidZoom((int) ((MapContext2) renderEnvironment).camera.getTileZoomLevel())) {
            clearShowItems();
            return;
        }
        // Satellite mode hides opened roads but keeps the cache.
        if (mMapMode == MapMode2.SATELLITE) {
            clearShowItems();
            return;
        }

        // Starts a new generation after a reset; the id stays fixed until the next clearCache.
        if (mRequestId == NO_REQUEST_ID) {
            mRequestId = System.nanoTime();
        }
        fetchMetaRequestIfNeeded();
        List<String> meshNames = Arrays.asList(((MapContext2) renderEnvironment).getMeshNames());
        // The capacity follows the number of visible meshes, so items for meshes that left the
        // view can be evicted and destroyed.
        mCache.adjustCapacity(meshNames.size());
        // Cached meshes are shown before new fetches are queued, so known roads appear at once.
        updateSegment(meshNames);
        fetchMainRequestIfNeeded(mRequestId, meshNames);
        tryCreateOpenedRoadMultiSegment(mRequestId);
    }

    /**
     * Diff example: shown {A, B} and cached visible {B, C} gives remove {A} and add {C}, so the
     * shown set becomes {B, C}; B is left untouched on the layer.
     */
    private void updateSegment(List<String> meshNames) {
        mRemoveList.clear();
        mRemoveList.addAll(mShowList);
        mAddList.clear();
        for (String meshName : meshNames) {
            NTOpenedRoadItem item = mCache.get(meshName);
            if (item != null) {
                mAddList.add(item.getOpenedRoadMultiSegmentList());
            }
        }
        mRemoveList.removeAll(mAddList);
        mAddList.removeAll(mShowList);

        for (List<OpenedRoadSegmentGroup> meshList : mRemoveList) {
            synchronized (mOpenedRoadLayer) {
                mOpenedRoadLayer.mRoads.removeAll(meshList);
            }
        }
        for (List<OpenedRoadSegmentGroup> meshList : mAddList) {
            synchronized (mOpenedRoadLayer) {
                mOpenedRoadLayer.mRoads.addAll(meshList);
            }
        }
        mShowList.removeAll(mRemoveList);
        mShowList.addAll(mAddList);
    }
}
