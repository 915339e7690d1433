/*
 * Draws snow depth data on the map as a grid layer, fetching a metadata record and per-mesh data
 * through the injected loader and keeping it in one mesh loader per SnowDepthTime. Each camera
 * update runs updateSnowDepth, which checks visibility, refreshes the metadata and its convert
 * time, requests or reuses data for the visible meshes and binds the loader for the chosen time to
 * the renderer. The convert date, read from the metadata, selects which data key is requested, and
 * changing it clears every cache. init must run before updates, because it takes the layer from
 * the map camera and binds the first loader.
 */
package com.sysazo.components.map3.render.manager.snowdepth;

import android.graphics.Color;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTSnowDepthLoader;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.NTSnowDepthKey;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMetaRequestResult;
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

import map.render.gl.GraphicContext;
import app.map.snowdepth.SnowDepthLayer;
import map.traffic.SnowDepthLevel;
import map.traffic.SnowDepthTime;
import app.map.view.RenderEnvironment;

/**
 * 積雪の描画マネージャ.
 */
public class NTSnowDepthManager extends NTAbstractGridManager {

    /**
     * Starting capacity of each mesh loader; resizeCache raises it to the number of visible meshes
     * on every update.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;
    // 積雪情報が更新されたイベントのリスナ
    private NTSnowDepthConvertTimeListener mSnowDepthConvertTimeListener;

    /**
     * Parses and formats convert times as yyyyMMddHHmm; the constructor sets it to the Tokyo zone
     * so both directions agree.
     */
    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    private SnowDepthLayer mSnowDepthLayer;

    /**
     * Loader currently bound to the renderer; init sets it to one of the map's loaders, and
     * hasCache checks meshes against it alone.
     */
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;
    /**
     * One loader per SnowDepthTime, since a single response carries data for every time and each
     * slice is pushed into its own loader.
     */
    private final Map<SnowDepthTime, NTNvHeapMeshLoader> mHeapMeshLoaderMap;
    private Date mConvertDate;
    /**
     * Time whose loader is bound to the renderer; null means nothing is bound, so the next update
     * rebinds.
     */
    private SnowDepthTime mCurrentSnowDepthTime;
    /**
     * Time the caller wants drawn; updateSnowDepth binds its loader when it differs from the bound
     * time.
     */
    private SnowDepthTime mDrawSnowDepthTime;
    private NTSnowDepthMetaRequestResult mMetaResult;



    private NTSnowDepthCondition mCondition;
    private INTSnowDepthLoader mSnowDepthLoader;

    /**
     * コンストラクタ.
     *
     * @param context      MapGLコンテキスト
     * @param snowDepthLoader 取得ローダ
     */
    public NTSnowDepthManager(NTMapGLContext context, INTSnowDepthLoader snowDepthLoader) {
        super(context, NTDatum.TOKYO);
        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);
        mSnowDepthLoader = snowDepthLoader;
        mHeapMeshLoaderMap = new EnumMap<>(SnowDepthTime.class);
        SnowDepthTime[] values = SnowDepthTime.values();
        for (SnowDepthTime disasterType : values) {
            mHeapMeshLoaderMap.put(disasterType, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }
        mConvertDate = null;
        mCurrentSnowDepthTime = null;
        mDrawSnowDepthTime = SnowDepthTime.CURRENT_TIME;
    }

    /**
     * Draw cache first, so the renderer drops its data before the loaders behind it are emptied.
     */
    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader heapMeshLoader : mHeapMeshLoaderMap.values()) {
            heapMeshLoader.clear();
        }
        mCurrentHeapMeshLoader.clear();
    }

    private synchronized void clearDrawCache() {
        // Only when a loader is bound; nulling the time makes updateSnowDepth bind the drawn
        // loader again.
        if (mCurrentSnowDepthTime != null) {
            synchronized (mSnowDepthLayer) {
                mSnowDepthLayer.renderer.clearDataCache();
            }
            mCurrentSnowDepthTime = null;
        }
    }

    /**
     * Frees the loaders and empties the map, so no lookup by time may run afterward.
     */
    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader heapMeshLoader : mHeapMeshLoaderMap.values()) {
            heapMeshLoader.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    private void fetchMetaRequestIfNeeded() {
        // Runs when no metadata is held or the loader reports the held convert time is not the
        // latest.
        if (mMetaResult == null || !mSnowDepthLoader.isLatestMeta(mMetaResult.getMetaInfo().getConvertTime())) {
            final NTSnowDepthMetaRequestParam metaRequestParam = new NTSnowDepthMetaRequestParam();
            final NTSnowDepthMetaRequestResult cacheData = mSnowDepthLoader.getMetaCacheData(metaRequestParam);
            // With no cached metadata a request is queued and nothing else changes until a later
            // update finds it cached.
            if (cacheData == null) {
                mSnowDepthLoader.addMetaRequestQueue(metaRequestParam);
                return;
            }

            // A cached record whose convert time equals the held one is not adopted, so listeners
            // are not told twice.
            if (mMetaResult == null || !TextUtils.equals(mMetaResult.getMetaInfo().getConvertTime(), cacheData.getMetaInfo().getConvertTime())) {
                mMetaResult = cacheData;
                loadSuccessConvertTime(mMetaResult.getMetaInfo().getConvertTime());
            }
        }
    }

    private void fetchSnowDepthIfNeeded(List<String> displayMesh) {
        for (String meshName : displayMesh) {
            // A mesh already in the bound loader is neither requested nor pushed again.
            if (hasCache(meshName)) {
                continue;
            }

            String currentTime = null;
            // Without a convert date the key has a null time.
            if (mConvertDate != null) {
                currentTime = CONVERT_TIME_DATE_FORMATTER.format(mConvertDate);
            }
            NTSnowDepthMainRequestParam param = new NTSnowDepthMainRequestParam(meshName, new NTSnowDepthKey(currentTime));
            NTSnowDepthMainRequestResult mainRequestResult = getSnowDepthMainRequestResult(param);
            // Data already cached by the loader is pushed straight into the per-time loaders and
            // no request is queued.
            if (mainRequestResult != null) {
                loadSuccessSnowDepth(mainRequestResult.getRequestParam().getMeshName(),
                        mainRequestResult.getMainInfo().getSnowDepthData());
                continue;
            }
            mSnowDepthLoader.addMainRequestQueue(param);
        }
    }

    private NTSnowDepthMainRequestResult getSnowDepthMainRequestResult(NTSnowDepthMainRequestParam param) {
        final NTSnowDepthMainRequestResult requestResult = mSnowDepthLoader.getMainCacheData(param);
        if (requestResult != null) {
            return requestResult;
        }
        // Falls back to the entry stored under the key with no time, accepted only when its own
        // convert time matches the current date.
        if (mConvertDate != null) {
            final NTSnowDepthMainRequestResult oldRequestResult = mSnowDepthLoader.getMainCacheData(
                    new NTSnowDepthMainRequestParam(param.getMeshName(), new NTSnowDepthKey()));
            if (oldRequestResult != null) {
                try {
                    final Date convertTime = CONVERT_TIME_DATE_FORMATTER.parse(oldRequestResult.getMainInfo().getConvertTime());
                    if (mConvertDate.equals(convertTime)) {
                        return oldRequestResult;
                    }
                    // A different convert time becomes the new date, which clears all caches and
                    // redraws, and null is returned so the caller queues the request.
                    setConvertDate(convertTime);
                } catch (Exception e) {
                    // parse error.
                }
            }
        }
        return null;
    }

    private boolean hasCache(String meshName) {
        return mCurrentHeapMeshLoader.hasCache(meshName);
    }

    private synchronized void loadSuccessConvertTime(String convertTime) {
        try {
            final Date convertDate = CONVERT_TIME_DATE_FORMATTER.parse(convertTime);
            // Dates are compared by value; an equal time leaves the caches and the listener alone.
            if (mConvertDate == null || convertDate.compareTo(mConvertDate) != 0) {
                setConvertDate(convertDate);
                if (mSnowDepthConvertTimeListener != null) {
                    // Called with the parsed date after setConvertDate has already cleared the
                    // caches.
                    mSnowDepthConvertTimeListener.onChange(convertDate);
                }
            }
        } catch (ParseException e) {
            // parse error.
        }
    }

    private void loadSuccessSnowDepth(String meshName, Map<SnowDepthTime, byte[]> snowDepthData) {
        for (Map.Entry<SnowDepthTime, byte[]> entry : snowDepthData.entrySet()) {
            final SnowDepthTime snowDepthTime = entry.getKey();
            final byte[] snowDepth = entry.getValue();
            final NTNvHeapMeshLoader heapMeshLoader = mHeapMeshLoaderMap.get(snowDepthTime);
            // Each byte array is stored under the mesh name in the loader of its own time.
            heapMeshLoader.push(meshName, snowDepth);
        }
    }

    private void resizeCache(int newCapacity) {
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            // For example 9 visible meshes set every loader, not only the bound one, to a capacity
            // of 9.
            meshLoader.adjustCapacity(newCapacity);
        }
    }

    private void updateSnowDepth(GraphicContext gl, RenderEnvironment env) {
        // A missing or hidden condition only clears the drawing; fetched data stays in the
        // loaders.
        if (mCondition == null || !mCondition.isVisible()) {
            clearDrawCache();
            return;
        }

        fetchMetaRequestIfNeeded();
        // Drawing also stops while the metadata is absent, which includes waiting for its request,
        // or is reported invalid.
        if (mMetaResult == null || !mMetaResult.getMetaInfo().isValid()) {
            clearDrawCache();
            return;
        }

        final String[] displayMesh = getDisplayMesh(env);
        if (displayMesh == null || displayMesh.length == 0) {
            clearDrawCache();
            return;
        }
        final List<String> displayMeshList = Arrays.asList(displayMesh);
        resizeCache(displayMeshList.size());
        fetchSnowDepthIfNeeded(displayMeshList);
        // Rebinding happens after the fetch so the new loader already holds whatever data was
        // cached for it.
        if (mCurrentSnowDepthTime != mDrawSnowDepthTime) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawSnowDepthTime);
            synchronized (mSnowDepthLayer) {
                mSnowDepthLayer.renderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
            mCurrentSnowDepthTime = mDrawSnowDepthTime;
        }
    }

    public synchronized void clearCondition() {
        setCondition(null);
    }

    public Date getConvertDate() {
        return mConvertDate;
    }

    public SnowDepthTime getDrawSnowDepthTime() {
        return mDrawSnowDepthTime;
    }

    @Override
    public void init() {
        // The layer is used as a lock around every renderer call in this class.
        mSnowDepthLayer = mMapGLContext.mapCamera.snowDepthLayer;
        mCurrentSnowDepthTime = SnowDepthTime.CURRENT_TIME;
        mDrawSnowDepthTime = mCurrentSnowDepthTime;
        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawSnowDepthTime);
        synchronized (mSnowDepthLayer) {
            mSnowDepthLayer.renderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
    }

    @Override
    public synchronized void onDestroy() {
        // Caches are cleared before the loaders are destroyed and the map is emptied.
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
        // Stopping drops both caches but keeps the loaders, so data is fetched again on the next
        // update.
        clearCache();
        super.onStop();
    }

    public synchronized void setCondition(final NTSnowDepthCondition condition) {
        // Setting the same condition again is ignored, so the caches survive.
        if (mCondition == condition) {
            return;
        }

        if (mCondition != null) {
            // The old condition loses its listener so its later changes no longer reach this
            // manager.
            mCondition.setStatusChangeListener(null);
        }
        mCondition = condition;

        if (condition != null) {
            condition.setStatusChangeListener(new NTSnowDepthCondition.NTOnSnowDepthStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean isVisible) {
                    if (isVisible) {
                        // Becoming visible discards old data so that fresh data is fetched; hiding
                        // keeps the caches.
                        clearCache();
                    }
                    synchronized (mSnowDepthLayer) {
                        // The 3D mode is read from the current condition field, not from the
                        // captured one.
                        mSnowDepthLayer.renderer.switch3D(mCondition.is3D());
                    }
                    for (Map.Entry<SnowDepthLevel, Integer> entry : condition.getColorMap().entrySet()) {
                        final Integer color = entry.getValue();
                        synchronized (mSnowDepthLayer) {
                            mSnowDepthLayer.renderer
                                    .setColor(entry.getKey().colorIndex, Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
                        }
                    }
                    invalidate();
                }
            });
            // Mode and colors are also applied at once, without waiting for a status change.
            synchronized (mSnowDepthLayer) {
                mSnowDepthLayer.renderer.switch3D(mCondition.is3D());
            }
            for (Map.Entry<SnowDepthLevel, Integer> entry : condition.getColorMap().entrySet()) {
                final Integer color = entry.getValue();
                synchronized (mSnowDepthLayer) {
                    mSnowDepthLayer.renderer
                            .setColor(entry.getKey().colorIndex, Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
                }
            }
        }
        // Dropping the metadata makes the next update fetch it again for the new condition.
        mMetaResult = null;
        clearCache();
        invalidate();
    }

    /**
     * 積雪の集計日時を変更.
     *
     * @param convertDate 変更対象の日付
     */
    public void setConvertDate(Date convertDate) {
        mConvertDate = convertDate;
        // Every new date invalidates all per-time data, since data keys are built from this date.
        clearCache();
        invalidate();
    }

    public synchronized void setDrawSnowDepthTime(SnowDepthTime drawSnowDepthTime) {
        // Clearing the draw cache nulls the bound time, so the next update binds the loader for
        // the new time.
        clearDrawCache();
        mDrawSnowDepthTime = drawSnowDepthTime;
        invalidate();
    }

    /**
     * Snowdepth情報更新時のリスナ設定.
     *
     * @param listener 設定するリスナ
     */
    public void setSnowDepthConvertTimeListener(NTSnowDepthConvertTimeListener listener) {
        mSnowDepthConvertTimeListener = listener;
    }

    @Override
    public synchronized void updateCamera(GraphicContext gl, RenderEnvironment env) {
        super.updateCamera(gl, env);
        // Runs while holding this manager's lock, like the other synchronized methods that change
        // the caches.
        updateSnowDepth(gl, env);
    }

    /**
     * Called from loadSuccessConvertTime, on the thread doing the camera update, whenever the
     * metadata's convert time changes.
     */
    public interface NTSnowDepthConvertTimeListener {
        void onChange(Date convertDate);
    }
}
