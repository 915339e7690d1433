/*
 * Draws frozen-road grid data for the meshes on screen. It keeps one heap mesh loader for each
 * FrozenRoadTime and binds the renderer to the loader of the selected draw time. On each
 * updateCamera it resizes every loader to the displayed mesh count and takes missing meshes from
 * the frozen-road loader's cache, first by the default key and then by the known conversion date;
 * if neither is found, it queues a request. It then pushes each time slice's bytes into that
 * time's loader. A new conversion time parsed from the data clears all caches and is reported to a
 * listener. init must run before updateCamera, setCondition or any cache clear.
 */
package com.sysazo.components.map3.render.manager.gridfrozenroad;

import com.sysazo.components.map3.render.ndk.gl.gridfrozenroad.NTNvGridFrozenRoadRenderer;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTGridFrozenRoadLoader;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.NTGridFrozenRoadKey;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.request.NTGridFrozenRoadMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.request.NTGridFrozenRoadMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGridManager;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import map.traffic.FrozenRoadTime;

import map.render.gl.GraphicContext;

import maps.frozenroad.FrozenRoadOverlay;

import app.map.view.RenderEnvironment;

/**
 * 凍結路を管理するクラス.
 */
public class NTGridFrozenRoadManager extends NTAbstractGridManager {

    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");
    private static final int DEFAULT_CACHE_CAPACITY = 1;
    /**
     * Parses conversion times given as year, month, day and hour digits, read in Tokyo time once
     * the constructor sets the zone.
     */
    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER = new SimpleDateFormat("yyyyMMddHH", Locale.US);
    private final Map<FrozenRoadTime, NTNvHeapMeshLoader> mHeapMeshLoaderMap;
    private final INTGridFrozenRoadLoader mFrozenRoadLoader;
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;
    private FrozenRoadOverlay mFrozenRoadLayer;
    private NTGridFrozenRoadCondition mCondition;
    private Date mConvertDate;
    private NTGridFrozenRoadConvertTimeListener mFrozenRoadConvertTimeListener;
    /**
     * mCurrentGridFrozenRoadTime is the time whose loader is bound to the renderer, and it is null
     * after the draw cache is cleared; mDrawFrozenRoadTime is the requested time. updateFrozenRoad
     * rebinds whenever the two differ.
     */
    private FrozenRoadTime mCurrentGridFrozenRoadTime;
    private FrozenRoadTime mDrawFrozenRoadTime;

    /**
     * コンストラクタ.
     *
     * @param mapGLContext       描画コンテキスト
     * @param frozenRoadLoader 凍結路ローダ
     */
    public NTGridFrozenRoadManager(NTMapGLContext mapGLContext, INTGridFrozenRoadLoader frozenRoadLoader) {
        super(mapGLContext, NTDatum.TOKYO);
        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);
        mFrozenRoadLoader = frozenRoadLoader;

        // One loader for each enum value, each at capacity 1 until resizeCache grows it.
        mHeapMeshLoaderMap = new EnumMap<>(FrozenRoadTime.class);
        for (FrozenRoadTime time : FrozenRoadTime.values()) {
            mHeapMeshLoaderMap.put(time, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }
        mConvertDate = null;
        mCurrentGridFrozenRoadTime = null;
        mDrawFrozenRoadTime = FrozenRoadTime.CURRENT_TIME;
    }

    /**
     * These static accessors let the condition listener built in setCondition reach the private
     * overlay and the cache clearing.
     */
    public static FrozenRoadOverlay getFrozenRoadLayer(NTGridFrozenRoadManager manager) {
        return manager.mFrozenRoadLayer;
    }

    public static void clearManagerCache(NTGridFrozenRoadManager manager) {
        manager.clearCache();
    }

    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            meshLoader.clear();
        }
        mCurrentHeapMeshLoader.clear();
    }

    private synchronized void clearDrawCache() {
        // A null current time means the renderer cache was already cleared.
        if (mCurrentGridFrozenRoadTime == null) {
            return;
        }
        synchronized (mFrozenRoadLayer) {
            mFrozenRoadLayer.frozenRoadRenderer.clearDataCache();
        }
        // Now that it is null, the next updateFrozenRoad sees it differ from the draw time and
        // binds the renderer to a loader again.
        mCurrentGridFrozenRoadTime = null;
    }

    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            meshLoader.destroy();
        }
        // The map is empty afterwards, so lookups by time return null; only onDestroy calls this.
        mHeapMeshLoaderMap.clear();
    }

    private void fetchFrozenRoadIfNeeded(List<String> meshList) {
        for (String mesh : meshList) {
            // The check uses only the loader for the time being drawn, but a fetched result fills
            // the loaders for every time slice it contains.
            if (hasCache(mesh)) {
                continue;
            }
            NTGridFrozenRoadMainRequestParam mainParam = new NTGridFrozenRoadMainRequestParam(mesh, new NTGridFrozenRoadKey());
            NTGridFrozenRoadMainRequestResult mainResult = getFrozenRoadMainRequestResult(mainParam);
            if (mainResult != null) {
                // The conversion time is handled before the data is pushed, because a new time
                // calls setConvertDate, which clears every loader; pushing first would lose this
                // mesh's data.
                loadSuccessConvertTime(mainResult.getMainInfo().getConvertTime());
                loadSuccessFrozenRoad(mainResult.getRequestParam().getMeshName(), mainResult.getMainInfo().getFrozenRoadData());
            } else {
                mFrozenRoadLoader.addMainRequestQueue(mainParam);
            }
        }
    }

    private NTGridFrozenRoadMainRequestResult getFrozenRoadMainRequestResult(NTGridFrozenRoadMainRequestParam param) {
        NTGridFrozenRoadMainRequestResult result = mFrozenRoadLoader.getMainCacheData(param);
        if (result != null) {
            return result;
        }
        if (mConvertDate == null) {
            return null;
        }
        NTGridFrozenRoadKey key = new NTGridFrozenRoadKey(mConvertDate);
        NTGridFrozenRoadMainRequestParam convertTimeMainParam = new NTGridFrozenRoadMainRequestParam(param.getMeshName(), key);
        NTGridFrozenRoadMainRequestResult convertTimeMainResult = mFrozenRoadLoader.getMainCacheData(convertTimeMainParam);
        // The date-keyed result is used only when its own conversion time parses to the same date
        // as mConvertDate. A parse failure or a different date gives null.
        if (convertTimeMainResult != null) {
            try {
                Date convertDate = CONVERT_TIME_DATE_FORMATTER.parse(convertTimeMainResult.getMainInfo().getConvertTime());
                if (mConvertDate.equals(convertDate)) {
                    return convertTimeMainResult;
                }
            } catch (Exception e) {
                //do nothing
            }
        }
        return null;
    }

    private boolean hasCache(String mesh) {
        return mCurrentHeapMeshLoader.hasCache(mesh);
    }

    private synchronized void loadSuccessConvertTime(String convertTime) {
        try {
            Date convertDate = CONVERT_TIME_DATE_FORMATTER.parse(convertTime);
            // Only a first or changed date goes on: setConvertDate clears the caches and redraws,
            // and then the listener gets the new date. An unparsable string leaves the stored date
            // unchanged.
            if (mConvertDate == null || convertDate.compareTo(mConvertDate) != 0) {
                setConvertDate(convertDate);
                NTGridFrozenRoadConvertTimeListener frozenRoadConvertTimeListener = mFrozenRoadConvertTimeListener;
                if (frozenRoadConvertTimeListener != null) {
                    frozenRoadConvertTimeListener.onChange(convertDate);
                }
            }
        } catch (ParseException e) {
            //do nothing
        }
    }

    private void loadSuccessFrozenRoad(String meshName, Map<FrozenRoadTime, byte[]> data) {
        for (Map.Entry<FrozenRoadTime, byte[]> e : data.entrySet()) {
            FrozenRoadTime frozenRoadTime = e.getKey();
            byte[] frozenRoad = e.getValue();
            mHeapMeshLoaderMap.get(frozenRoadTime).push(meshName, frozenRoad);
        }
    }

    private void resizeCache(int capacity) {
        // Example: with 9 meshes on screen, every per-time loader is sized to hold 9.
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            meshLoader.adjustCapacity(capacity);
        }
    }

    private void updateFrozenRoad(RenderEnvironment environment) {
        // A hidden layer, a missing condition or an empty view only drops the drawn data; the
        // loaders keep their mesh data.
        if (mCondition == null || !mCondition.isVisible()) {
            clearDrawCache();
            return;
        }
        String[] meshArray = getDisplayMesh(environment);
        if (meshArray == null || meshArray.length == 0) {
            clearDrawCache();
            return;
        }
        List<String> meshList = Arrays.asList(meshArray);
        resizeCache(meshList.size());
        fetchFrozenRoadIfNeeded(meshList);
        // The renderer is rebound, after fetching and under the overlay's lock, only when the draw
        // time changed or the draw cache was cleared.
        if (mCurrentGridFrozenRoadTime != mDrawFrozenRoadTime) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawFrozenRoadTime);
            synchronized (mFrozenRoadLayer) {
                mFrozenRoadLayer.frozenRoadRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
            mCurrentGridFrozenRoadTime = mDrawFrozenRoadTime;
        }
    }

    /**
     * Detaches the current condition's listener and clears all caches; the next update finds no
     * condition and clears the draw cache.
     */
    public synchronized void clearCondition() {
        setCondition(null);
    }

    public Date getConvertDate() {
        return mConvertDate;
    }

    public FrozenRoadTime getDrawGridFrozenRoadTime() {
        return mDrawFrozenRoadTime;
    }

    @Override
    public void init() {
        mFrozenRoadLayer = mMapGLContext.mapCamera.frozenRoadOverlay;
        mFrozenRoadLayer.frozenRoadRenderer = new NTNvGridFrozenRoadRenderer();
        // Both times start at CURRENT_TIME and the renderer is bound here, so the first update
        // needs no rebind.
        mCurrentGridFrozenRoadTime = FrozenRoadTime.CURRENT_TIME;
        mDrawFrozenRoadTime = FrozenRoadTime.CURRENT_TIME;
        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawFrozenRoadTime);
        synchronized (mFrozenRoadLayer) {
            mFrozenRoadLayer.frozenRoadRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
    }

    @Override
    public synchronized void onDestroy() {
        // Caches are cleared while the loaders still exist, and then the loaders are destroyed.
        clearCache();
        destroyCache();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        clearCache();
        super.onStop();
    }

    public synchronized void setCondition(NTGridFrozenRoadCondition condition) {
        // Passing the same condition again keeps its listener and colors as they are.
        if (mCondition == condition) {
            return;
        }
        if (mCondition != null) {
            mCondition.setStatusChangeListener(null);
        }
        mCondition = condition;
        if (mCondition != null) {
            mCondition.setStatusChangeListener(new NTGridFrozenRoadCondition.NTOnGridFrozenRoadStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean changeMesh) {
                    // The listener reads colors from the condition it was registered with. It
                    // clears caches only when changeMesh is true, and it reapplies the color map
                    // and redraws on every call.
                    if (changeMesh) {
                        clearManagerCache(NTGridFrozenRoadManager.this);
                    }
                    NTGridFrozenRoadManager.getFrozenRoadLayer(NTGridFrozenRoadManager.this).applyColors(condition.getColorMap());
                    invalidate();
                }
            });
            // Colors are applied at once so the overlay matches the new condition before any
            // status change.
            mFrozenRoadLayer.applyColors(condition.getColorMap());
        }
        clearCache();
        invalidate();
    }

    public void setConvertDate(Date convertDate) {
        // Every call clears all caches and redraws, even when the date is unchanged.
        mConvertDate = convertDate;
        clearCache();
        invalidate();
    }

    public synchronized void setGridDrawFrozenRoadTime(FrozenRoadTime gridFrozenRoadTime) {
        // Clearing sets the current time to null, so the next update binds the renderer to the
        // loader for the new time.
        clearDrawCache();
        mDrawFrozenRoadTime = gridFrozenRoadTime;
        invalidate();
    }

    public void setGridFrozenRoadConvertTimeListener(NTGridFrozenRoadConvertTimeListener listener) {
        mFrozenRoadConvertTimeListener = listener;
    }

    @Override
    public synchronized void updateCamera(GraphicContext gl, RenderEnvironment environment) {
        super.updateCamera(gl, environment);
        updateFrozenRoad(environment);
    }

    /**
     * Receives each newly parsed conversion date from loadSuccessConvertTime, after the caches
     * were cleared.
     */
    public interface NTGridFrozenRoadConvertTimeListener {
        void onChange(Date convertDate);
    }
}
