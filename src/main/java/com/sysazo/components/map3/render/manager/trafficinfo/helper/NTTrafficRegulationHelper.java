/*
 * Turns per-mesh traffic regulation GeoJSON into drawable items, made of line segments grouped
 * into buckets by road type plus icon labels for point regulations, and keeps them in an LRU cache
 * keyed by mesh. Each update() call on the caller thread resizes the cache to the visible mesh
 * list and, when asked, moves loader-cached results into a task queue or queues loader requests
 * for them. It then collects any item the background worker has finished and submits the head of
 * the queue to a single-thread executor. The worker builds the item without holding the helper's
 * lock and stores it in mCreatedDataMap under that lock. A later update() caches the item only if
 * its request id equals that call's syncTime, and mIsCreateBusy keeps a single task in flight.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.helper;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTTrafficRegulationLoader;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.NTTrafficRegulationKey;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.NTTrafficRegulationMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.parse.NTTrafficRegulationMultiLineStringFeature;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.parse.NTTrafficRegulationMultiPointFeature;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.parse.NTTrafficRegulationProperty;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request.NTTrafficRegulationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request.NTTrafficRegulationMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot;
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonMultiPointGeometry;
import com.sysazo.components.map3.render.manager.trafficinfo.INTTrafficInfoManager;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationData;
import com.sysazo.components.map3.render.manager.trafficinfo.type.NTTrafficRegulationItem;

import traffic.TrafficRegulationBucket;
import traffic.TrafficRegulationGroup;
import traffic.TrafficRegulationSegment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import map.traffic.ClosureMode;
import map.traffic.MovementDirection;
import map.traffic.RoadRestrictionType;
import map.traffic.RoadType;

import maps.util.CapacityLruCache;

import app.label.TrafficRegulationLabel;

public class NTTrafficRegulationHelper implements TrafficRegulationLabel.TrafficRegulationClickListener,
        TrafficRegulationGroup.RegulationClickListener {

    /**
     * Starting capacity only; every update() resizes the cache from the mesh count.
     */
    private static final int DEFAULT_CACHE_SIZE = 1;
    private static final float DEFAULT_CACHE_JUMP_UP_SCALE = 1.5f;

    private final NTMapGLContext mMapGLContext;
    private final INTTrafficRegulationLoader mLoader;
    private final INTTrafficInfoManager mTrafficInfoManager;

    /**
     * Used only by convertStringDate, which is reached only from createDrawData on the executor
     * thread, so this mutable formatter is not shared between threads.
     */
    private final SimpleDateFormat mDateFormat;
    /**
     * One thread, so parse tasks run one at a time in submission order.
     */
    private final ExecutorService mCreateExecutor;

    /**
     * Copied into each new bucket when it is created, so a change affects only buckets built
     * afterwards.
     */
    private boolean mIsLineClickable;

    /**
     * Scratch set rebuilt by each fetch; as a set it also drops duplicate meshes from the incoming
     * list.
     */
    private Set<String> mRequestMeshSet;
    /**
     * Evicted items are destroyed by the listener installed in the constructor.
     */
    private CapacityLruCache<String, NTTrafficRegulationItem> mDrawDataCache;

    /**
     * Pending parse tasks; the head is the one submitted, and it stays in the list while running
     * until checkCreatedItem removes it.
     */
    private LinkedList<NTTrafficRegulationParseTask> mCreateTaskList;
    /**
     * Filled by the worker thread and drained by checkCreatedItem, both under this object's
     * monitor.
     */
    private Map<NTTrafficRegulationParseTask, NTTrafficRegulationItem> mCreatedDataMap;
    /**
     * True from submission until the finished result is collected, which blocks any further
     * submission.
     */
    private boolean mIsCreateBusy;

    public NTTrafficRegulationHelper(NTMapGLContext context, INTTrafficInfoManager trafficInfoManager, INTTrafficRegulationLoader loader) {
        mCreateExecutor = Executors.newSingleThreadExecutor();

        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        mMapGLContext = context;
        mTrafficInfoManager = trafficInfoManager;
        mIsLineClickable = true;

        mLoader = loader;
        mDrawDataCache = new CapacityLruCache<>(DEFAULT_CACHE_SIZE);
        mDrawDataCache.setListener(createOnLeavedCacheListener());

        mRequestMeshSet = new HashSet<>();
        mCreateTaskList = new LinkedList<>();
        mCreatedDataMap = new HashMap<>();
    }

    /**
     * Only items already in the cache are rescaled; items still being built take the manager's
     * base scale in createDrawData. With route emphasis, a manager factor of 1.5 and iconScale 2.0
     * give an offset of (3.0, 3.0).
     */
    public synchronized void setIconScale(float iconScale) {
        for (NTTrafficRegulationItem item : mDrawDataCache.values()) {
            List<TrafficRegulationLabel> labelList = item.getRegulationLabelList();
            for (TrafficRegulationLabel label : labelList) {
                if (mTrafficInfoManager.isAlongRouteEmphasisEnable() && mTrafficInfoManager.hasRouteOnMap()) {
                    boolean isAlongRoute = mTrafficInfoManager.requestCheckAlongRoute(label.getLocation());
                    float routeAlongIconScale = mTrafficInfoManager.calculatedRegulationIconScale(isAlongRoute);
                    float targetIconScale = iconScale * routeAlongIconScale;
                    label.setOffset(new PointF(targetIconScale, targetIconScale));
                } else {
                    label.setOffset(new PointF(iconScale, iconScale));
                }
            }
        }
    }

    /**
     * syncTime acts as the request id: tasks and results stamped with any other id are discarded.
     */
    public synchronized void update(long syncTime, Date dataTime, ClosureMode closureMode, List<String> meshList, boolean fetch) {
        if (mLoader == null) {
            return;
        }

        // Capacity is 1.5 times the mesh count, truncated: 4 meshes give 6, 3 meshes give 4
        // because 4.5 is cast down.
        mDrawDataCache.adjustCapacity((int) (meshList.size() * DEFAULT_CACHE_JUMP_UP_SCALE));

        if (fetch) {
            fetchDataIfNeeded(syncTime, dataTime, closureMode, meshList);
        }
        // Collecting first clears mIsCreateBusy once a result is ready, so tryCreateItem can
        // submit the next task in the same call.
        checkCreatedItem(syncTime);
        tryCreateItem(syncTime, meshList);
    }

    /**
     * Destroys each item the cache pushes out, so eviction needs no other cleanup.
     */
    private CapacityLruCache.EvictionListener<String, NTTrafficRegulationItem> createOnLeavedCacheListener() {
        return new CapacityLruCache.EvictionListener<String, NTTrafficRegulationItem>() {
            @Override
            public void onLeavedEntry(Map.Entry<String, NTTrafficRegulationItem> entry) {
                entry.getValue().destroy();
            }
        };
    }

    /**
     * Meshes already cached or already queued are skipped; the rest are served from the loader's
     * cache or requested.
     */
    private void fetchDataIfNeeded(long requestId, Date dataTime, ClosureMode closureMode, List<String> meshList) {
        mRequestMeshSet.clear();
        for (String mesh : meshList) {
            // Checking the queue prevents a second task for a mesh whose parse is still pending.
            boolean hasCache = mDrawDataCache.containsKey(mesh) || hasCreateList(mesh);
            if (!hasCache) {
                mRequestMeshSet.add(mesh);
            }
        }

        if (mRequestMeshSet.isEmpty()) {
            return;
        }

        NTTrafficRegulationKey key = new NTTrafficRegulationKey(dataTime, closureMode);
        for (String mesh : mRequestMeshSet) {
            NTTrafficRegulationMainRequestParam param = new NTTrafficRegulationMainRequestParam(mesh, key);
            // A null result means the loader has no cached data for this mesh and key, so a
            // request is queued; a later fetching update can then pick the data up.
            NTTrafficRegulationMainRequestResult result = mLoader.getMainCacheData(param);

            if (result != null) {
                mTrafficInfoManager.requestUpdateResultDate();

                // 取得できたデータをセットする
                NTTrafficRegulationMainInfo info = result.getMainInfo();
                // The task carries the current request id so a result built for an older update
                // can be told apart.
                NTTrafficRegulationParseTask task = new NTTrafficRegulationParseTask(requestId, mesh, info.getGeoJsonRoot());
                mCreateTaskList.add(task);
                // Asks the manager to redraw after each task queued from the cache.
                invalidate();
            } else {
                // リクエストが必要と判断した場合、リクエストキューにいれる
                mLoader.addMainRequestQueue(param);
            }
        }
    }

    private boolean hasCreateList(String mesh) {
        if (mCreateTaskList.isEmpty()) {
            return false;
        }

        for (NTTrafficRegulationParseTask task : mCreateTaskList) {
            if (TextUtils.equals(task.getMesh(), mesh)) {
                return true;
            }
        }
        return false;
    }

    private void invalidate() {
        mTrafficInfoManager.requestInvalidate();
    }

    /**
     * afterList is the current mesh list; tasks for meshes outside it are pruned before anything
     * is submitted.
     */
    private void tryCreateItem(long syncTime, List<String> afterList) {
        if (mIsCreateBusy) {
            return;
        }

        checkCreateList(syncTime, afterList);

        if (mCreateTaskList.isEmpty()) {
            return;
        }

        // getFirst would throw on an empty list, which the check above rules out; this null check
        // only catches a null element.
        final NTTrafficRegulationParseTask creatingTask = mCreateTaskList.getFirst();
        if (creatingTask == null) {
            return;
        }

        // After destroy() nothing is submitted and mIsCreateBusy stays false, so queued tasks just
        // wait.
        if (!mCreateExecutor.isShutdown()) {
            mIsCreateBusy = true;
            mCreateExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Builds outside the helper's lock; only the final store into mCreatedDataMap
                    // is synchronized, then a redraw is requested.
                    createDrawData(creatingTask);
                    invalidate();
                }
            });
        }
    }

    /**
     * An empty map while busy means the worker has not finished yet, so the busy flag stays set
     * and nothing new is submitted.
     */
    private void checkCreatedItem(long requestId) {
        if (!mIsCreateBusy || mCreatedDataMap.isEmpty()) {
            return;
        }

        for (Map.Entry<NTTrafficRegulationParseTask, NTTrafficRegulationItem> entry : mCreatedDataMap.entrySet()) {
            NTTrafficRegulationParseTask task = entry.getKey();
            NTTrafficRegulationItem item = entry.getValue();

            // A result built for request 5 and collected during update 6 is destroyed instead of
            // cached.
            if (task.getRequestId() == requestId) {
                if (item != null) {
                    mDrawDataCache.put(task.getMesh(), item);
                }
            } else {
                if (item != null) {
                    item.destroy();
                }
            }
            // Removal is by equality and does nothing if pruning or clearCache already took the
            // task out.
            mCreateTaskList.remove(task);
        }
        mCreatedDataMap.clear();
        mIsCreateBusy = false;
    }

    /**
     * Pruning the running task does not cancel it; its result is judged later in checkCreatedItem
     * by request id alone.
     */
    private void checkCreateList(long syncTime, List<String> afterCheckList) {
        if (!mCreateTaskList.isEmpty()) {
            Iterator<NTTrafficRegulationParseTask> iterator = mCreateTaskList.iterator();
            while (iterator.hasNext()) {
                NTTrafficRegulationParseTask task = iterator.next();
                if (syncTime != task.getRequestId() || !afterCheckList.contains(task.getMesh())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Runs on the executor thread. Line features become segments and point features become labels,
     * and both go into one item stored for the task.
     */
    private void createDrawData(NTTrafficRegulationParseTask task) {
        // Point regulations whose type has no entry in this map produce no label.
        Map<RoadRestrictionType, Integer> iconNameMap = mTrafficInfoManager.getRegulationIconMap();

        NTAbstractGeoJsonRoot root = task.getGeoJsonRoot();

        TrafficRegulationGroup trafficRegulationGroup = new TrafficRegulationGroup();
        List<TrafficRegulationLabel> regulationLabelList = new ArrayList<>();

        List<NTAbstractGeoJsonFeature> featureList = root.getGeoJsonFeatureList();
        for (NTAbstractGeoJsonFeature feature : featureList) {
            if (feature instanceof NTTrafficRegulationMultiLineStringFeature) {
                // ライン規制のプロパティ、ジオメトリのセットを行う
                NTTrafficRegulationMultiLineStringFeature lineFeature = (NTTrafficRegulationMultiLineStringFeature) feature;

                NTTrafficRegulationProperty property = lineFeature.getTrafficRegulationProperty();
                NTTrafficRegulationData regulationData = convertLinePropertyData(property);

                List<List<NTGeoLocation>> lineList = lineFeature.getMultiLineStringGeometry().getLocationsList();

                // Each line string of a multi-line feature becomes its own segment.
                for (List<NTGeoLocation> locationList : lineList) {
                    Context context = mMapGLContext;
                    TrafficRegulationSegment segment = new TrafficRegulationSegment();
                    segment.regulation = regulationData;
                    segment.locations = new LinkedList<>();
                    // The reduction scales with screen density: density 2.0 gives 6.0.
                    segment.setManhattanReduction(context.getResources().getDisplayMetrics().density * 3.0f);
                    segment.setTolerance(1800);
                    segment.setReductZoomLevel(13.0f);
                    segment.setLocationList(locationList);
                    HashMap<RoadType, TrafficRegulationBucket> bucketMap = trafficRegulationGroup.bucketsByRoadType;

                    // A null road type is a valid HashMap key, so all such segments share one
                    // bucket.
                    RoadType roadType = regulationData == null ? null : regulationData.getRoadType();
                    // Segments with the same road type share a bucket; the first segment of a type
                    // creates it and fixes its clickable flag.
                    if (bucketMap.containsKey(roadType)) {
                        bucketMap.get(roadType).addSegment(segment);
                    } else {
                        TrafficRegulationBucket bucket = new TrafficRegulationBucket();
                        bucket.addSegment(segment);
                        synchronized (bucket) {
                            bucket.clickable = mIsLineClickable;
                        }
                        bucket.group = trafficRegulationGroup;
                        bucketMap.put(roadType, bucket);
                    }

                    // Assigned for every segment with the same value, so line clicks reach
                    // onClickTrafficRegulationGroup.
                    trafficRegulationGroup.helper = this;
                }
            } else if (feature instanceof NTTrafficRegulationMultiPointFeature) {
                NTTrafficRegulationMultiPointFeature pointFeature = (NTTrafficRegulationMultiPointFeature) feature;
                List<NTTrafficRegulationData> regulationDataList = convertPointPropertyData(pointFeature);
                for (NTTrafficRegulationData regulationData : regulationDataList) {
                    //　対応している規制アイコンを持っていなかったら作成しない
                    RoadRestrictionType roadRestrictionType = regulationData.getRegulationType();
                    if (!iconNameMap.containsKey(roadRestrictionType)) {
                        continue;
                    }
                    TrafficRegulationLabel label = new TrafficRegulationLabel(mMapGLContext, regulationData);
                    NTFloorData floorData = new NTFloorData();
                    synchronized (label) {
                        label.floorData = floorData;
                    }
                    // アイコンの登録
                    label.setIconResId(iconNameMap.get(roadRestrictionType));
                    // Label clicks arrive at onClickRegulationLabel and go on to the manager.
                    label.clickListener = this;
                    // アイコンスケールの初期化
                    float regulationIconBaseScale = mTrafficInfoManager.getRegulationIconBaseScale();
                    if (mTrafficInfoManager.isAlongRouteEmphasisEnable() && mTrafficInfoManager.hasRouteOnMap()) {
                        boolean isAlongRoute = mTrafficInfoManager.requestCheckAlongRoute(label.getLocation());
                        float regulationIconEmphasisScale = mTrafficInfoManager.calculatedRegulationIconScale(isAlongRoute);
                        float routeAlongIconScale = regulationIconBaseScale * regulationIconEmphasisScale;
                        label.setOffset(new PointF(routeAlongIconScale, routeAlongIconScale));
                    } else {
                        label.setOffset(new PointF(regulationIconBaseScale, regulationIconBaseScale));
                    }
                    regulationLabelList.add(label);
                }
            }
        }
        // An item is built even when no feature matched, so an empty item still lands in the cache
        // and keeps its mesh from being fetched again while cached.
        NTTrafficRegulationItem createdItem = new NTTrafficRegulationItem(regulationLabelList, trafficRegulationGroup);
        synchronized (this) {
            mCreatedDataMap.put(task, createdItem);
        }
    }

    /**
     * Yields one data object per point of the geometry, all carrying the same feature properties.
     */
    private List<NTTrafficRegulationData> convertPointPropertyData(NTTrafficRegulationMultiPointFeature pointFeature) {
        ArrayList<NTTrafficRegulationData> result = new ArrayList<>();

        NTTrafficRegulationProperty property = pointFeature.getTrafficRegulationProperty();
        NTGeoJsonMultiPointGeometry geometry = pointFeature.getMultiPointGeometry();

        int priority = property.getPriority();
        RoadRestrictionType regulationType = RoadRestrictionType.fromCode(property.getIconName());
        String roadName = property.getRoadName();
        String fromName = property.getFromName();
        String toName = property.getToName();
        String cause = property.getCause();
        String regulation = property.getRegulation();
        String length = property.getLength();
        int regulationId = property.getRegulationId();
        // A code that matches no direction stays UNKNOWN; the first matching constant wins.
        int directionCode = property.getDirectionCode();
        MovementDirection direction = MovementDirection.UNKNOWN;
        for (MovementDirection eachDirection : MovementDirection.values()) {
            if (directionCode == eachDirection.code) {
                direction = eachDirection;
                break;
            }
        }
        // Parsed once per feature and handed to every point's builder; a null or unparseable
        // string gives null.
        Date startTime = convertStringDate(property.getStartTime());
        Date endTime = convertStringDate(property.getEndTime());

        List<NTGeoLocation> locationList = geometry.getLocationList();
        for (NTGeoLocation location : locationList) {
            NTTrafficRegulationData.Builder builder = NTTrafficRegulationData.builder();
            builder.location(location);
            builder.priority(priority);
            builder.regulationType(regulationType);
            builder.roadType(RoadType.fromCode(property.getRoadType()));
            builder.roadName(roadName);
            builder.fromName(fromName);
            builder.toName(toName);
            builder.cause(cause);
            builder.regulation(regulation);
            builder.length(length);
            builder.regulationId(regulationId);
            builder.direction(direction);
            builder.startTime(startTime);
            builder.endTime(endTime);
            result.add(builder.build());
        }
        return result;
    }

    /**
     * Sets no location, direction or times; the geometry for lines lives in the segments that
     * carry this data.
     */
    private NTTrafficRegulationData convertLinePropertyData(NTTrafficRegulationProperty property) {
        NTTrafficRegulationData.Builder builder = NTTrafficRegulationData.builder();
        builder.priority(property.getPriority());
        builder.regulationType(RoadRestrictionType.fromCode(property.getIconName()));
        builder.roadType(RoadType.fromCode(property.getRoadType()));
        builder.roadName(property.getRoadName());
        builder.fromName(property.getFromName());
        builder.toName(property.getToName());
        builder.cause(property.getCause());
        builder.regulation(property.getRegulation());
        builder.length(property.getLength());
        builder.regulationId(property.getRegulationId());
        return builder.build();
    }

    /**
     * SimpleDateFormat.parse(String) reads from the start of the string, so trailing text after a
     * valid date is ignored rather than rejected.
     */
    private Date convertStringDate(String dateString) {
        try {
            if (dateString != null) {
                return mDateFormat.parse(dateString);
            }
        } catch (ParseException e) {
            return null;
        }
        return null;
    }

    /**
     * Returns null for a mesh with no finished item in the cache.
     */
    public synchronized NTTrafficRegulationItem getCacheData(String mesh) {
        return mDrawDataCache.get(mesh);
    }

    /**
     * Leaves mCreatedDataMap and mIsCreateBusy alone, so a result already in progress is still
     * collected later and cached if its request id matches.
     */
    public synchronized void clearCache() {
        mCreateTaskList.clear();
        for (NTTrafficRegulationItem item : mDrawDataCache.values()) {
            item.destroy();
        }
        mDrawDataCache.clear();
    }

    /**
     * shutdown() lets an already submitted task finish; the cache and its items are left as they
     * are.
     */
    public synchronized void destroy() {
        mCreateExecutor.shutdown();
    }

    /**
     * Only buckets created after this call take the new value; existing buckets keep theirs.
     */
    public synchronized void setLineClickable(boolean clickable) {
        mIsLineClickable = clickable;
    }

    @Override
    public void onClickRegulationLabel(TrafficRegulationLabel label) {
        mTrafficInfoManager.onRegulationLabelClick(label);
    }

    @Override
    public void onClickTrafficRegulationGroup(NTTrafficRegulationData regulation, NTGeoLocation currenLocation) {
        mTrafficInfoManager.onRegulationSegmentClick(regulation, currenLocation);
    }
}
