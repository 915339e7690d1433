/*
 * Draws postal-code area polygons and their code labels on the route postal-code area layer for
 * the codes passed to addPostalCodeShapeAreaPolygonSet. Each updateCamera disposes items the cache
 * has handed to its eviction listener. Then, while a condition is set and visible and the tile
 * zoom is at least 12, it checks the meta serial and asks the loader for main data for codes not
 * yet built. Found data becomes tasks that a single background thread turns into items in
 * mDrawDataCache, and the update makes the layer show exactly the cached items. Manager state is
 * guarded by the manager's monitor and the layer's item list by the layer's monitor.
 */
package com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon;

import android.text.TextUtils;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeAreaPolygonLoader;
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufGeometry;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufPolygonGeometry;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.NTPostalCodeShapeAreaPolygonFeature;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.NTPostalCodeShapeAreaPolygonMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.NTPostalCodeShapeAreaPolygonProperty;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request.NTPostalCodeShapeAreaPolygonMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request.NTPostalCodeShapeAreaPolygonMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request.NTPostalCodeShapeAreaPolygonMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request.NTPostalCodeShapeAreaPolygonMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.layer.postalcodeareapolygon.PostalCodeAreaLayer;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon.tool.NTPostalCodeShapeItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.map.overlay3.TextOverlay;

import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import com.google.gson.Gson;

import map.render.gl.GraphicContext;

import map.traffic.AnchorPosition;

import maps.util.CapacityLruCache;

public class NTPostalCodeShapeAreaPolygonManager extends NTAbstractGLManager {

    /** ポリゴン描画する最小のズームレベル. */
    private static final float SHOW_MIN_ZOOM_LEVEL = 12.0f;

    /**
     * Null until setPostalCodeShapeAreaPolygonCondition is called;
     * addPostalCodeShapeAreaPolygonSet reads its colors with no null check, so a condition must be
     * set first.
     */
    private NTPostalCodeShapeAreaPolygonCondition mCondition;

    private final INTPostalCodeShapeAreaPolygonLoader mPostalCodeShapeAreaPolygonLoader;

    /**
     * Last adopted meta result; its serial decides whether meta is fetched again.
     */
    private NTPostalCodeShapeAreaPolygonMetaRequestResult mMetaResult;

    /**
     * Codes to draw, each mapped to the paint snapshot of the call that added it; the whole set is
     * replaced on each add call.
     */
    private final Map<String, NTPostalCodeShapeAreaPolygonPaintData> mPolygonRequestMap
            = new ConcurrentHashMap<>();

    /**
     * Built items keyed by code; capacity starts at 1 and is resized by
     * addPostalCodeShapeAreaPolygonSet.
     */
    private final CapacityLruCache<String, NTPostalCodeShapeItem> mDrawDataCache
            = new CapacityLruCache<>(1);

    /**
     * Evicted items wait here until updateCamera can dispose them with a GraphicContext.
     */
    private final List<NTPostalCodeShapeItem> mRemovedItem = new ArrayList<>();

    /**
     * Upper bound of tasks built per background run; with 120 tasks queued, one run builds 50 and
     * the rest wait for later runs started by later updates.
     */
    private static final int DRAWCOUNT = 50;
    /**
     * Tasks whose main data is in hand but not yet built; a task stays here until create finishes,
     * so its code is not fetched again meanwhile.
     */
    private final LinkedList<CreateItemTask> mCreateTaskList = new LinkedList<>();

    /**
     * Items this manager has put on the layer, used to compute what to add and remove.
     */
    private final List<NTPostalCodeShapeItem> mShowItemList = new ArrayList<>();

    /**
     * One worker thread, so build batches run one at a time and in order.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private Gson mGson = new Gson();
    private static final String UNKNOW_POSTALCODE = "13421ZZZ0001";

    /**
     * True while a batch is queued or running, so createPolygonFigure never submits a second one.
     */
    private boolean mIsBusy = false;

    public NTPostalCodeShapeAreaPolygonManager(NTMapGLContext mapGLContext, INTPostalCodeShapeAreaPolygonLoader loader) {
        super(mapGLContext);
        mPostalCodeShapeAreaPolygonLoader = loader;
        // Each entry the cache gives to this listener is queued for disposal rather than disposed
        // here, since no GraphicContext is at hand.
        mDrawDataCache.setListener(new CapacityLruCache.EvictionListener<String, NTPostalCodeShapeItem>() {
            @Override
            public void onLeavedEntry(Map.Entry<String, NTPostalCodeShapeItem> eldestEntry) {
                mRemovedItem.add(eldestEntry.getValue());
            }
        });
    }

    @Override
    public void init() {
        // nothing.
    }

    @Override
    public synchronized void onDestroy() {
        // Shutdown lets a running batch finish; createPolygonFigure checks isShutdown, so no new
        // batch is submitted.
        mExecutor.shutdown();
        mIsBusy = false;
        clearPolygonRequestMap();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // Takes shown items off the layer and empties the cache, so items are rebuilt after the
        // map restarts.
        clearCache();
        super.onStop();
    }

    /**
     * 設定変更.
     * @param condition 設定内容
     */
    public void setPostalCodeShapeAreaPolygonCondition(NTPostalCodeShapeAreaPolygonCondition condition) {
        // A null condition is ignored and the previous one stays in effect.
        if (condition == null) {
            return;
        }
        if (mCondition != null) {
            // Detaches the old condition so its later changes no longer trigger a refresh.
            mCondition.setStatusChangeListener(null);
        }
        mCondition = condition;
        mCondition.setStatusChangeListener(new NTPostalCodeShapeAreaPolygonCondition.NTOnAreaPolygonStatusChangeListener() {
            @Override
            public void onChangeStatus(boolean isVisibleChanged) {
                // Only a visibility change touches the figures' visible flags; every change also
                // clears and rebuilds through refreshCondition.
                if (isVisibleChanged) {
                    setPolygonFigureVisible(mCondition.isVisible());
                }
                refreshCondition();
            }
        });
        refreshCondition();
    }

    /**
     * 設定変更が発生したとき.
     * 現在表示中のデータをすべて破棄して再取得する.
     */
    private synchronized void refreshCondition() {
        // Clearing drops items built with old settings; invalidate then gets updateCamera to fetch
        // and build them again.
        clearCache();
        invalidate();
    }

    public synchronized void addPostalCodeShapeAreaPolygonSet(Set<String> codeSet) {
        // Capacity is 1.5 times the code count, truncated by the cast: 10 codes give 15 and 3
        // codes give 4.
        mDrawDataCache.adjustCapacity((int) (codeSet.size() * 1.5));
        NTPostalCodeShapeAreaPolygonPaintData paintData = new NTPostalCodeShapeAreaPolygonPaintData(mCondition.getPolygonColor(),
                mCondition.getPolylineColor(),
                mCondition.getLineWidth(),
                mCondition.getTextColor(),
                mCondition.getTextOutlineColor(),
                mCondition.getTextSize(),
                mCondition.getIsBold(),
                mCondition.getZoomRange());

        // Codes left out of the new set are no longer fetched, but their items already cached stay
        // drawn until evicted or cleared, because updateAreaPolygon shows every cached item.
        mPolygonRequestMap.clear();
        for (String code : codeSet) {
            mPolygonRequestMap.put(code, paintData);
        }
    }

    private void clearPolygonRequestMap() {
        mPolygonRequestMap.clear();
    }

    private synchronized void clearCache() {
        clearShowItems();
        mDrawDataCache.clear();
    }

    private synchronized void clearShowItems() {
        for (NTPostalCodeShapeItem item : mShowItemList) {
            // Removal runs under the layer's lock, and a refresh is asked for only when the item
            // was really on the layer.
            PostalCodeAreaLayer layer = getGLLayerHelper().route.postalCodeAreaLayer;
            boolean removed;
            synchronized (layer) {
                removed = layer.items.remove(item);
            }
            if (removed) {
                layer.requestRefresh();
            }
        }
        mShowItemList.clear();
    }

    private synchronized void setPolygonFigureVisible(boolean isVisible) {
        // Covers every cached item, including ones not on the layer now.
        for (NTPostalCodeShapeItem item : mDrawDataCache.values()) {
            for (NTPostalCodeShapeAreaPolygonFigure figure : item.getPolygonList()) {
                figure.setVisible(isVisible);
            }
        }
    }

    @Override
    public synchronized void updateCamera(GraphicContext gc, RenderEnvironment env) {
        // Evicted items are disposed here on the render path, where the GraphicContext needed by
        // dispose is available.
        for (NTPostalCodeShapeItem item : mRemovedItem) {
            item.dispose(gc);
        }
        mRemovedItem.clear();
        updateAreaPolygon(env);
    }

    private void updateAreaPolygon(RenderEnvironment env) {
        // Assumes env is a MapContext2; any other RenderEnvironment throws ClassCastException.
        MapContext2 mapContext = (MapContext2) env;
        float zoomLevel = mapContext.camera.getTileZoomLevel();
        // Zoom 11.5, a hidden condition or no condition only takes items off the layer; the cache
        // is kept, so they come back without refetching.
        if (mCondition == null || !mCondition.isVisible() || zoomLevel < SHOW_MIN_ZOOM_LEVEL) {
            clearShowItems();
            return;
        }
        // Meta is checked first because a new serial clears the cache, and the unknown-code list
        // must be built after that.
        fetchMetaRequestIfNeeded();
        fetchMainRequestIfNeeded(createUnknownCodeList());
        createPolygonFigure();

        List<NTPostalCodeShapeItem> removeList = mShowItemList;
        List<NTPostalCodeShapeItem> addList = new ArrayList<>(mDrawDataCache.values());
        mShowItemList.removeAll(addList);
        addList.removeAll(mShowItemList);
        for (NTPostalCodeShapeItem item : removeList) {
            PostalCodeAreaLayer layer = getGLLayerHelper().route.postalCodeAreaLayer;
            boolean removed;
            synchronized (layer) {
                removed = layer.items.remove(item);
            }
            if (removed) {
                layer.requestRefresh();
            }
        }
        for (NTPostalCodeShapeItem item : addList) {
            PostalCodeAreaLayer layer = getGLLayerHelper().route.postalCodeAreaLayer;
            // 追加済みのアイテムは重複して登録しない
            if (item == null || layer.items.contains(item)) {
                continue;
            }
            synchronized (layer) {
                layer.items.add(item);
            }
            layer.requestRefresh();
        }
        // Removing the list from itself empties it, so it ends up holding exactly the cached
        // items.
        mShowItemList.removeAll(removeList);
        mShowItemList.addAll(addList);
    }

    /**
     * A code is listed when it is neither built nor waiting as a task, so codes still queued at
     * the loader are listed again on each update until their data reaches the main cache.
     */
    private List<String> createUnknownCodeList() {
        List<String> list = new ArrayList<>();
        for (String code : mPolygonRequestMap.keySet()) {
            if (!mDrawDataCache.containsKey(code) && !checkContainCreateTaskList(code)) {
                list.add(code);
            }
        }
        return list;
    }

    private boolean checkContainCreateTaskList(String code) {
        for (CreateItemTask task : mCreateTaskList) {
            // TextUtils.equals also treats two nulls as equal.
            if (TextUtils.equals(task.mCode, code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * メインデータの取得が必要なコードが存在する場合にリクエストを投げる.
     *
     */
    private void fetchMainRequestIfNeeded(List<String> codeList) {
        for (String code : codeList) {
            NTPostalCodeShapeAreaPolygonMainRequestParam param = new NTPostalCodeShapeAreaPolygonMainRequestParam(code);
            // Cached main data becomes a build task at once; otherwise the request is queued and
            // the code is tried again on a later update.
            NTPostalCodeShapeAreaPolygonMainRequestResult result = mPostalCodeShapeAreaPolygonLoader.getMainCacheData(param);
            if (result != null) {
                NTPostalCodeShapeAreaPolygonMainInfo mainInfo = result.getMainInfo();
                mCreateTaskList.add(new CreateItemTask(result.getRequestParam().getCode(), mainInfo));
            } else {
                mPostalCodeShapeAreaPolygonLoader.addMainRequestQueue(param);
            }
        }
    }

    /**
     * メタデータの取得が必要であればリクエストを投げる.
     * 同じシリアルのデータは使わない.
     */
    private void fetchMetaRequestIfNeeded() {
        // Fetch when no meta has been adopted yet or the loader reports the held serial as not the
        // latest.
        if (mMetaResult == null || !mPostalCodeShapeAreaPolygonLoader.isLatestMeta(mMetaResult.getMetaInfo().getSerial())) {
            NTPostalCodeShapeAreaPolygonMetaRequestParam param;
            // The first request carries no serial; later ones pass the serial now held.
            if (mMetaResult == null) {
                param = new NTPostalCodeShapeAreaPolygonMetaRequestParam();
            } else {
                param = new NTPostalCodeShapeAreaPolygonMetaRequestParam(mMetaResult.getMetaInfo().getSerial());
            }
            NTPostalCodeShapeAreaPolygonMetaRequestResult result = mPostalCodeShapeAreaPolygonLoader.getMetaCacheData(param);
            if (result == null) {
                mPostalCodeShapeAreaPolygonLoader.addMetaRequestQueue(param);
            } else {
                // A result with the serial already held is ignored; a new serial replaces the meta
                // and clears every item so all are rebuilt.
                if (mMetaResult == null || !mMetaResult.getMetaInfo().getSerial().equals(result.getMetaInfo().getSerial())) {
                    mMetaResult = result;
                    clearCache();
                    invalidate();
                }
            }
        }
    }

    /**
     * Runs on the worker thread; the build happens outside the manager's lock, and only the cache
     * and task-list updates take it.
     */
    private void create(CreateItemTask task) {
        List<NTPostalCodeShapeAreaPolygonFigure> polygonList = createPolygonList(task.mCode, task.mMainInfo);
        // The task is dropped with no item cached, so createUnknownCodeList lists the code again
        // on the next update.
        if (polygonList == null || polygonList.isEmpty()) {
            synchronized (this) {
                mCreateTaskList.remove(task);
            }
            return;
        }
        NTPostalCodeShapeItem item = new NTPostalCodeShapeItem(mMapGLContext);
        // Read once so every figure and the label use the same condition even if it is replaced
        // during the build.
        NTPostalCodeShapeAreaPolygonCondition condition = mCondition;
        // The label sits at the first figure's location and is null for codes shorter than three
        // characters or containing Z.
        TextOverlay postalCodeTag = createPostalCodeTag(task.mCode, polygonList.get(0).getLocation(), condition);
        for (NTPostalCodeShapeAreaPolygonFigure figure : polygonList) {
            if (figure != null) {
                figure.setVisible(condition.isVisible());
                item.setTextLocationTag(postalCodeTag);
                item.addPolygon(figure);
            }
        }
        synchronized (this) {
            // A put can evict the eldest entry into mRemovedItem; holding the manager's lock keeps
            // this apart from updateCamera's disposal loop.
            mDrawDataCache.put(task.mCode, item);
            mCreateTaskList.remove(task);
        }
    }

    private synchronized void createPolygonFigure() {
        if (mIsBusy) {
            return;
        }
        if (mExecutor.isShutdown()) {
            return;
        }
        if (mCreateTaskList.isEmpty()) {
            return;
        }
        mIsBusy = true;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                while (count < DRAWCOUNT) {
                    CreateItemTask task;
                    synchronized (NTPostalCodeShapeAreaPolygonManager.this) {
                        if (mCreateTaskList.isEmpty()) {
                            break;
                        }
                        // The task is read, not removed, so it stays visible to
                        // checkContainCreateTaskList until create removes it.
                        task = mCreateTaskList.getFirst();
                    }
                    create(task);
                    count++;
                }
                // Clearing the flag lets the next update start another batch for tasks left after
                // DRAWCOUNT.
                synchronized (NTPostalCodeShapeAreaPolygonManager.this) {
                    mIsBusy = false;
                }
            }
        });
    }

    private List<NTPostalCodeShapeAreaPolygonFigure> createPolygonList(String code, NTPostalCodeShapeAreaPolygonMainInfo result) {
        // Null main info yields null, which create treats like an empty list.
        if (result == null) {
            return null;
        }

        NTPostalCodeShapeAreaPolygonCondition condition = mCondition;
        List<NTPostalCodeShapeAreaPolygonFigure> polygonList = new ArrayList<>();
        NTGeoLocation tagLocation = new NTGeoLocation();
        // The first POINT feature gives the label location; without one, every figure gets a
        // default NTGeoLocation.
        for (NTPostalCodeShapeAreaPolygonFeature feature : result.getFeatureList()) {
            NTGeoBufGeometry geometry = feature.getGeometry();
            if (geometry.getGeometryType() == Geobuf.Data.Geometry.Type.POINT && geometry.asPointGeometry() != null) {
                tagLocation = geometry.asPointGeometry().getLocation();
                break;
            }
        }
        for (NTPostalCodeShapeAreaPolygonFeature feature : result.getFeatureList()) {
            NTPostalCodeShapeAreaPolygonProperty property = feature.getProperty();
            NTGeoBufGeometry geometry = feature.getGeometry();
            // Only POLYGON features make figures, and polygons with no usable first ring are
            // skipped.
            if (geometry.getGeometryType() == Geobuf.Data.Geometry.Type.POLYGON) {
                NTGeoBufPolygonGeometry polygonGeometry = geometry.asPolygonGeometry();
                if (polygonGeometry == null) {
                    continue;
                }
                // The outline is the polygon's first ring (the linear builder takes one ring).
                List<List<NTGeoLocation>> rings = polygonGeometry.getLocationsList();
                List<NTGeoLocation> points = rings == null || rings.isEmpty() ? null : rings.get(0);
                if (points == null || points.isEmpty()) {
                    continue;
                }
                // The indices property is a JSON integer array, so "[0,1,2]" parses to {0, 1, 2}.
                String indices  = property.getIndices();
                polygonList.add(new NTPostalCodeShapeAreaPolygonFigure(mMapGLContext, code, parseIndexArray(indices),
                        points, tagLocation, condition));
            }
        }
        return polygonList;
    }

    private TextOverlay createPostalCodeTag(String postalCode, NTGeoLocation location, NTPostalCodeShapeAreaPolygonCondition condition) {
        if (postalCode.length() < 3 || postalCode.contains("Z")) {
            return null;
        }
        StringBuilder txt = new StringBuilder(postalCode);
        // The code is shown with a hyphen after its third character, so "1234567" becomes
        // "123-4567".
        txt.insert(3, "-");
        TextOverlay traffic = new TextOverlay(mMapGLContext, location, txt.toString());
        traffic.setColors(condition.getTextColor(), condition.getTextOutlineColor());
        traffic.anchor.setAnchorPosition(AnchorPosition.CENTER);
        float size = condition.getTextSize();
        // Fill and stroke paints get the same size, so the outline matches the text.
        traffic.fillPaint.setTextSize(size);
        traffic.strokePaint.setTextSize(size);
        traffic.dirty = true;
        traffic.bold = condition.getIsBold();
        traffic.dirty = true;
        return traffic;
    }

    private int[] parseIndexArray(String json) {
        return mGson.fromJson(json, int[].class);
    }

    /**
     * Pairs a code with its main data; create and checkContainCreateTaskList read the fields
     * directly.
     */
    public static class CreateItemTask {
        String mCode;
        NTPostalCodeShapeAreaPolygonMainInfo mMainInfo;

        public CreateItemTask(String code, NTPostalCodeShapeAreaPolygonMainInfo mainInfo) {
            mCode = code;
            mMainInfo = mainInfo;
        }
    }
}
