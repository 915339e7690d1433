/*
 * Loads typhoon information through a loader, builds overlay items from it on one background
 * thread, and hands the finished overlays to the map's typhoon layer on each camera update. Data
 * moves from fetchTyphoonIfNeeded into mCreateData, then through createTyphoonItem into
 * mTyphoonCache, and updateTyphoon copies that item's overlays into the layer. A request id ties
 * each build to one generation: clearCache resets it, so a build that finishes after a clear or a
 * condition change is dropped. Fields shared with the build thread are read and written under the
 * manager's monitor, and mIsCreateBusy lets only one build be submitted at a time.
 */
package com.sysazo.components.map3.render.manager.typhoon;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.options.access.loader.INTTyphoonLoader;
import com.sysazo.components.map3.options.access.loader.common.value.typhoon.request.NTTyphoonMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.typhoon.request.NTTyphoonMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.typhoon.tool.NTTyphoonItem;
import com.sysazo.components.map3.render.manager.typhoon.type.NTTyphoonData;
import com.sysazo.components.map3.render.manager.typhoon.type.NTTyphoonForecastData;
import com.sysazo.components.map3.render.manager.typhoon.type.NTTyphoonLoadData;
import com.sysazo.components.map3.render.ndk.NTNvCamera;

import app.map.MapCameraController;
import app.map.overlay3.TyphoonLayer;
import app.map.overlay3.TyphoonOverlay;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import map.render.gl.GraphicContext;
import map.traffic.LoggingPauseListener;
import map.traffic.RouteSearch;


import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lifecycle hooks and the public setters lock this instance, which is the same monitor
 * createTyphoonItem takes to read pending data and to publish its result.
 */
public class NTTyphoonManager extends NTAbstractGLManager {

    /**
     * Sentinel meaning no request generation is active; updateTyphoon replaces it with
     * System.nanoTime() on the next frame where typhoons are visible.
     */
    private static final int NO_REQUEST_ID = -1;

    /** 台風情報のリクエスト中ID. **/
    private long mRequestId;

    /** 台風情報のローダ. **/
    private final INTTyphoonLoader mTyphoonLoader;
    /**
     * A single thread runs the overlay builds one after another, away from the render thread; once
     * onDestroy shuts it down, tryCreateItem stops submitting.
     */
    private final ExecutorService mCreateExecutor = Executors.newSingleThreadExecutor();
    /**
     * Volatile because the calling thread sets it and the executor thread clears it in the finally
     * block.
     */
    private volatile boolean mIsCreateBusy;
    /**
     * Loaded result waiting to be built, tagged with the request id it was fetched for; while it
     * is non-null, updateTyphoon does not fetch again.
     */
    private NTTyphoonLoadData mCreateData;

    /** 現在設定されている条件. **/
    private NTTyphoonCondition mTyphoonCondition;

    /** 現在の台風キャッシュ. **/
    private NTTyphoonItem mTyphoonCache;

    /** 現在適用済みのキャッシュ. **/
    private NTTyphoonItem mAppliedTyphoonCache;

    /** 描画用レイヤ. **/
    private TyphoonLayer mTyphoonLayer;

    /**
     * Items detached by clearCache that still need disposal; updateCamera disposes them with its
     * graphic context, and onUnload unloads them.
     */
    private final List<NTTyphoonItem> mRemovedCacheList;

    private MapCameraController.LabelTag mTyphoonCallback;

    /**
     * The request id starts at the sentinel, so the first visible updateTyphoon opens a new
     * generation.
     */
    public NTTyphoonManager(NTMapGLContext mapGLContext, INTTyphoonLoader loader) {
        super(mapGLContext);
        mTyphoonLoader = loader;
        mRequestId = NO_REQUEST_ID;
        mRemovedCacheList = new ArrayList<NTTyphoonItem>();
    }

    @Override
    public void init() {
        // updateTyphoon uses this layer without a null check, so init has to run before the first
        // camera update that reaches a visible condition.
        mTyphoonLayer = mMapGLContext.mapCamera.typhoonLayer;
    }

    @Override
    public synchronized void onDestroy() {
        // clearCache queues the current item for disposal and resets the request id, so a build
        // still running when the executor shuts down has its result discarded.
        clearCache();
        mCreateExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public synchronized void onStop() {
        // Clearing here makes the next visible frame fetch again under a new request id.
        clearCache();
        super.onStop();
    }

    @Override
    public synchronized void onUnload() {
        super.onUnload();

        // Unlike clearCache, this keeps the current item referenced and only unloads it along with
        // the queued ones.
        if (mTyphoonCache != null) {
            mTyphoonCache.unload();
        }
        for (NTTyphoonItem item : mRemovedCacheList) {
            item.unload();
        }
    }

    @Override
    public synchronized void updateCamera(GraphicContext gc, RenderEnvironment re) {
        // Disposal happens here because a graphic context is available; clearing the list
        // afterwards keeps any item from being disposed twice.
        for (NTTyphoonItem item : mRemovedCacheList) {
            item.dispose(gc);
        }
        mRemovedCacheList.clear();
        updateTyphoon(re);
    }

    public synchronized void setTyphoonCallback(MapCameraController.LabelTag listener) {
    }

    /**
     * 年間台風コンデンツの表示を設定します。
     *
     * @param condition 台風表示条件
     */
    public synchronized void setTyphoonCondition(NTTyphoonCondition condition) {
        // A null condition is ignored, so the previous condition and its listener stay in place.
        if (condition == null) {
            return;
        }

        if (mTyphoonCondition != null) {
            // Detaching the old condition's listener stops its status changes from reaching this
            // manager.
            mTyphoonCondition.setOnTyphoonStatusChangeListener(null);
        }
        mTyphoonCondition = condition;
        mTyphoonCondition.setOnTyphoonStatusChangeListener(new NTTyphoonCondition.NTOnTyphoonStatusChangeListener() {
            @Override
            public void onChangeStatus(boolean isTimeChanged) {
                // A time change makes the loaded data stale, so the cache is cleared and
                // refetched; any other status change only needs a redraw, since updateTyphoon
                // rereads visibility, zoom range and forecast type each frame.
                if (isTimeChanged) {
                    refreshTyphoon();
                } else {
                    invalidate();
                }
            }
        });

        // Icons and number and date formats from the condition are baked into the overlays at
        // build time, so the old cache must be dropped.
        clearCache();
        invalidate();
    }

    /**
     * キャッシュをクリアします. 以下のケースにおいて呼ばれます.
     *
     * 現在の台風設定が更新された.
     * マップのonStop/Destroyが呼ばれた.
     */
    private synchronized void clearCache() {
        // Resetting the id invalidates any build in progress. The old item is only queued, because
        // disposing needs updateCamera's graphic context. mAppliedTyphoonCache is left untouched,
        // so the next updateTyphoon sees a difference and empties the layer.
        mRequestId = NO_REQUEST_ID;
        mCreateData = null;
        if (mTyphoonCache != null) {
            mRemovedCacheList.add(mTyphoonCache);
        }
        mTyphoonCache = null;
    }

    public synchronized void refreshTyphoon() {
        clearCache();
        invalidate();
    }

    private void updateTyphoon(RenderEnvironment re) {
        // The cast assumes the environment passed to updateCamera is a MapContext2.
        NTNvCamera nvCamera = ((MapContext2) re).camera;
        if (mTyphoonCondition == null) {
            return;
        }
        // When hidden or outside the zoom range, the layer is emptied once and the applied marker
        // reset; mTyphoonCache is kept, so coming back into range repopulates the layer without a
        // fetch.
        if (!mTyphoonCondition.isVisible()
                || !mTyphoonCondition.getZoomRange().contains(nvCamera.getTileZoomLevel())) {
            if (mAppliedTyphoonCache != null) {
                synchronized (mTyphoonLayer.typhoons) {
                    mTyphoonLayer.typhoons.clear();
                }
                mAppliedTyphoonCache = null;
            }
            return;
        }

        // An id is stamped only when none is active, so repeated frames share one generation until
        // clearCache.
        if (mRequestId == NO_REQUEST_ID) {
            mRequestId = System.nanoTime();
        }

        // A build started here finishes later; its invalidate brings another frame that applies
        // the result below.
        tryCreateItem(mRequestId);

        // Reference comparison: the layer is rebuilt only when a different item was published or
        // the cache was cleared. Every access to the layer's list is done inside a lock on that
        // list.
        if (mTyphoonCache != mAppliedTyphoonCache) {
            synchronized (mTyphoonLayer.typhoons) {
                mTyphoonLayer.typhoons.clear();
            }
            if (mTyphoonCache != null) {
                List<TyphoonOverlay> typhoonList = mTyphoonCache.getTyphoonList();
                if (typhoonList != null) {
                    for (TyphoonOverlay typhoon : typhoonList) {
                        if (typhoon == null) {
                            continue;
                        }
                        synchronized (mTyphoonLayer.typhoons) {
                            mTyphoonLayer.typhoons.add(typhoon);
                        }
                    }
                }
            }
            mAppliedTyphoonCache = mTyphoonCache;
        }

        // Copied every frame, so a forecast type change only needs invalidate.
        mTyphoonLayer.displayFilter = mTyphoonCondition.getForecastType();

        // Fetching happens only when nothing is built and nothing is pending; frames keep calling
        // the loader's cache until it returns a result.
        if (mTyphoonCache == null && mCreateData == null) {
            fetchTyphoonIfNeeded(mRequestId);
        }
    }

    /**
     * Rejects entries lacking a name, an id, current data, or a center coordinate list with at
     * least two values; createTyphoonItem skips such entries and continues.
     */
    private boolean isValidTyphoonData(NTTyphoonData data) {
        if (data == null) {
            return false;
        }

        if (data.getTyphoonName() == null || data.getCurrentData() == null) {
            return false;
        }

        if (data.getTyphoonName().getId() == null) {
            return false;
        }

        if (data.getCurrentData().getCenterCoordinate() == null
                || data.getCurrentData().getCenterCoordinate().size() < 2) {
            return false;
        }

        return true;
    }

    /**
     * The requestId captured at submission is later checked against both the data's id and the
     * current id. After a normal return, invalidate requests a frame whether or not an item was
     * published.
     */
    private void tryCreateItem(final long requestId) {
        if (mIsCreateBusy) {
            return;
        }

        if (mCreateData == null) {
            return;
        }

        if (mCreateExecutor.isShutdown()) {
            return;
        }

        mIsCreateBusy = true;
        mCreateExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    createTyphoonItem(requestId);
                } finally {
                    mIsCreateBusy = false;
                }
                invalidate();
            }
        });
    }

    private void createTyphoonItem(long requestId) {
        NTTyphoonLoadData createData;
        // Only the read of pending data is locked; the overlays are built without the lock, so the
        // render thread is not held up.
        synchronized (this) {
            createData = mCreateData;
            if (createData == null) {
                return;
            }
        }
        // Data fetched for an older generation is dropped, which lets updateTyphoon fetch again
        // for the current id.
        if (requestId != createData.getRequestId()) {
            // データが変更された場合は作り直し.
            mCreateData = null;
            return;
        }

        List<NTTyphoonData> list = createData.getResult().getMainInfo().getTyphoonList();

        Map<LoggingPauseListener, Integer> iconMap = mTyphoonCondition.getIconMap();
        NTDatum datum = mMapGLContext.mapCamera.datumSettings.datum;
        // Keyed by typhoon id in first-seen order; a duplicate id replaces the earlier overlay but
        // keeps its position.
        Map<String, TyphoonOverlay> threeTyphoonOverlayMap = new LinkedHashMap<>();
        Map<String, TyphoonOverlay> fiveTyphoonOverlayMap = new LinkedHashMap<>();
        for (NTTyphoonData data : list) {
            if (!isValidTyphoonData(data)) {
                continue;
            }

            LoggingPauseListener typhoonType = getTypoonType(data.getCurrentData().getTyphoonClassId());

            // A kind without an icon in the condition's map gets no icon resource (0).
            final int iconId = iconMap.containsKey(typhoonType) ? iconMap.get(typhoonType) : 0;
            // The three-day and five-day builders share position, circles and swept path; they
            // differ only in period and forecasts, the five-day one getting the merged list.
            TyphoonOverlay.TyphoonOverlayParams threeDaysBuilder = new TyphoonOverlay.TyphoonOverlayParams();
            threeDaysBuilder.context = mMapGLContext;
            threeDaysBuilder.datum = datum;
            threeDaysBuilder.centerCoordinates = data.getCurrentData().getCenterCoordinate();
            threeDaysBuilder.label = data.getTyphoonName().getId();
            threeDaysBuilder.period = RouteSearch.THREE_DAYS;
            threeDaysBuilder.number = data.getTyphoonName().getNumbering();
            threeDaysBuilder.kind = typhoonType;
            threeDaysBuilder.iconResourceId = iconId;
            threeDaysBuilder.numberFormat = mTyphoonCondition.getNumberFormat();
            threeDaysBuilder.sweptPaths = data.getSweptPath();
            threeDaysBuilder.stormCoordinates = data.getCurrentData().getStormCircleCoordinate();
            threeDaysBuilder.stormRadiusKm = data.getCurrentData().getStormCircleRadius();
            threeDaysBuilder.galeCoordinates = data.getCurrentData().getGaleCircleCoordinate();
            threeDaysBuilder.galeRadiusKm = data.getCurrentData().getGaleCircleRadius();
            threeDaysBuilder.forecasts = data.getForecastList();
            threeDaysBuilder.dateFormat = mTyphoonCondition.getDateFormat();
            TyphoonOverlay threeDaysTyphoon = new TyphoonOverlay(threeDaysBuilder);
            threeTyphoonOverlayMap.put(data.getTyphoonName().getId(), threeDaysTyphoon);

            // 5日.
            TyphoonOverlay.TyphoonOverlayParams fiveDaysBuilder = new TyphoonOverlay.TyphoonOverlayParams();
            fiveDaysBuilder.context = mMapGLContext;
            fiveDaysBuilder.datum = datum;
            fiveDaysBuilder.centerCoordinates = data.getCurrentData().getCenterCoordinate();
            fiveDaysBuilder.label = data.getTyphoonName().getId();
            fiveDaysBuilder.period = RouteSearch.FIVE_DAYS;
            fiveDaysBuilder.number = data.getTyphoonName().getNumbering();
            fiveDaysBuilder.kind = typhoonType;
            fiveDaysBuilder.iconResourceId = iconId;
            fiveDaysBuilder.numberFormat = mTyphoonCondition.getNumberFormat();
            fiveDaysBuilder.sweptPaths = data.getSweptPath();
            fiveDaysBuilder.stormCoordinates = data.getCurrentData().getStormCircleCoordinate();
            fiveDaysBuilder.stormRadiusKm = data.getCurrentData().getStormCircleRadius();
            fiveDaysBuilder.galeCoordinates = data.getCurrentData().getGaleCircleCoordinate();
            fiveDaysBuilder.galeRadiusKm = data.getCurrentData().getGaleCircleRadius();
            fiveDaysBuilder.forecasts = createFiveDaysForecastList(data.getFiveDaysForecastList(), data.getForecastList());
            fiveDaysBuilder.dateFormat = mTyphoonCondition.getDateFormat();
            TyphoonOverlay fiveDaysTyphoon = new TyphoonOverlay(fiveDaysBuilder);
            fiveTyphoonOverlayMap.put(data.getTyphoonName().getId(), fiveDaysTyphoon);
        }

        // All three-day overlays are added before all five-day ones; getBoundingRectMap picks them
        // apart by period.
        NTTyphoonItem newCache = new NTTyphoonItem();
        for (TyphoonOverlay typhoon : threeTyphoonOverlayMap.values()) {
            newCache.addTyphoon(typhoon);
        }

        for (TyphoonOverlay typhoon : fiveTyphoonOverlayMap.values()) {
            newCache.addTyphoon(typhoon);
        }

        // The item is published only if its generation is still current; otherwise it is disposed
        // at once with a null graphic context. Pending data is cleared either way.
        synchronized (this) {
            if (mRequestId == requestId) {
                mTyphoonCache = newCache;
            } else {
                newCache.dispose(null);
            }
            mCreateData = null;
        }
    }

    /**
     * If both lists are null, a new empty list is returned; if only one has entries, the other
     * list is returned as is, not copied.
     */
    private List<NTTyphoonForecastData> createFiveDaysForecastList(List<NTTyphoonForecastData> fiveDaysForecastList, List<NTTyphoonForecastData> forecastList) {
        if (fiveDaysForecastList == null && forecastList == null) {
            return new ArrayList<>();
        } else if (fiveDaysForecastList == null || fiveDaysForecastList.isEmpty()) {
            return forecastList;
        } else if (forecastList == null || forecastList.isEmpty()) {
            return fiveDaysForecastList;
        }
        // Starts from a copy of the three-day list. The date of the last three-day entry is the
        // cutoff, and only five-day entries strictly
        // after it are appended. For example, with a cutoff of day 2, entries dated day 2 are
        // dropped and days 3 to 5 are added. A null cutoff yields an empty list.
        ArrayList<NTTyphoonForecastData> result = new ArrayList<>(forecastList);
        // forecastList is non-empty at this point, so reading its last entry is in bounds.
        NTTyphoonForecastData before = result.get(result.size() - 1);
        Date beforeOfDate = before.getDate();
        if (beforeOfDate == null) {
            return new ArrayList<>();
        }
        for (NTTyphoonForecastData next : fiveDaysForecastList) {
            final Date nextOfDate = next.getDate();
            if (nextOfDate != null && nextOfDate.after(beforeOfDate)) {
                result.add(next);
            }
        }
        return result;
    }

    /**
     * Ids outside 0 to 4 give NONE; ids 1 and 3 both give TROPICAL_DEPRESSION.
     */
    private LoggingPauseListener getTypoonType(int id) {
        LoggingPauseListener type = LoggingPauseListener.NONE;
        if (id == 0) {
            type = LoggingPauseListener.TYPHOON;
        } else if (id == 2) {
            type = LoggingPauseListener.HURRICANE;
        } else if (id == 4) {
            type = LoggingPauseListener.EXTRA_TROPICAL_CYCLONE;
        } else if (id == 1) {
            type = LoggingPauseListener.TROPICAL_DEPRESSION;
        } else if (id == 3) {
            type = LoggingPauseListener.TROPICAL_DEPRESSION;
        }
        return type;
    }

    /**
     * Runs under the manager lock via updateCamera. A cached result becomes pending data tagged
     * with the current id and is built on the next frame; on a miss the request is queued and
     * nothing becomes pending, so later frames try again.
     */
    private void fetchTyphoonIfNeeded(final long requestId) {
        NTTyphoonMainRequestParam param = new NTTyphoonMainRequestParam();
        NTTyphoonMainRequestResult result = mTyphoonLoader.getMainCacheData(param);
        if (result != null) {
            mCreateData = new NTTyphoonLoadData(requestId, result);
        } else {
            mTyphoonLoader.addMainRequestQueue(param);
        }
    }

    /**
     * Reads the published cache, not the applied one, so rects are returned even while the layer
     * is hidden. Filtering by period keeps the three-day and five-day overlays of one typhoon from
     * colliding on the same label key.
     */
    public synchronized Map<String, NTGeoRect> getBoundingRectMap(RouteSearch routeSearch) {
        HashMap<String, NTGeoRect> result = new HashMap<>();
        if (mTyphoonCache == null) {
            return result;
        }
        List<TyphoonOverlay> typhoonList = mTyphoonCache.getTyphoonList();
        for (TyphoonOverlay overlay : typhoonList) {
            if (overlay.period == routeSearch) {
                result.put(overlay.label, overlay.typhoonRenderer.getBoundingRect());
            }
        }
        return result;
    }
}
