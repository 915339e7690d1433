/*
 * Drives rainfall rendering on each camera update. It picks the mesh codes in view, sizes and
 * fills one native mesh cache per RainfallTime, and binds the cache for the selected draw time to
 * the layer's renderer. Mesh data comes from the loader's in-memory cache when present and is
 * otherwise queued as a request keyed by mesh code, an optional convert time and the detail flag.
 * A registered NTRainfallCondition feeds 3D, snow-edge, detail and color settings to the renderer
 * through its listener, and changes of convert time or condition clear the caches so meshes are
 * fetched again.
 */
package com.sysazo.components.map3.render.manager.rainfall;

import android.graphics.Color;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTRainfallLoader;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.NTRainfallKey;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.request.NTRainfallMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.request.NTRainfallMainRequestResult;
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

import app.map.view.RenderEnvironment;

import map.rainfall.RainfallLayer;

import map.render.gl.GraphicContext;

import map.traffic.RainfallDetailLevel;
import map.traffic.RainfallLevel;
import map.traffic.RainfallTime;

/**
 * 天気遷移のレンダリングを管理するクラスです.<br>
 */
public class NTRainfallManager extends NTAbstractGridManager {

    /**
     * 変換された時刻を通知するリスナ.<br>
     */
    public interface NTRainfallConvertTimeListener {

        /**
         * 変換時刻が変更された際に呼ばれます.<br>
         *
         * @param date 変換時刻
         */
        void onChange(Date date);
    }

    /**
     * Starting capacity for each per-time mesh cache; resizeCache later sets it to the number of
     * meshes in view.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;
    /**
     * Applied to the formatter in the constructor, so convert times are formatted and parsed in
     * this zone whatever the device's zone is.
     */
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    /**
     * 変換時刻のフォーマットに用いるフォーマッタ.
     */
    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
    private RainfallLayer mRainfallLayer;
    private INTRainfallLoader mRainfallLoader;
    private NTRainfallCondition mCondition;
    private RainfallTime mCurrentRainfallTime;
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;
    /**
     * Set only through setRainfallIsDetail and read without a null check when building request
     * keys and configuring the renderer, so it needs a value before a condition is registered.
     */
    private Boolean mIsDetail;
    /**
     * Detail flag last passed to the renderer, used to detect a mode change.
     */
    private Boolean mAppliedIsDetail;

    /**
     * One cache per RainfallTime value, created up front in the constructor, so lookups by time
     * find an entry until destroyCache empties the map.
     */
    private final Map<RainfallTime, NTNvHeapMeshLoader> mHeapMeshLoaderMap;

    /**
     * 変換時刻の変更を外部に知らせるためのリスナ.
     */
    private NTRainfallConvertTimeListener mRainfallConvertTimeListener;

    /**
     * 雨量情報を取得する変換時刻.
     * nullの場合、変換時刻は最新の時刻が採用される.
     */
    private Date mConvertDate;
    /**
     * The time the caller wants drawn. mCurrentRainfallTime is the time whose cache is bound to
     * the renderer, and null there means nothing is bound, which makes updateRainfall rebind on
     * the next frame.
     */
    private RainfallTime mDrawRainfallTime;

    /**
     * コンストラクタ.
     *
     * @param context       マップコンテキスト
     * @param rainfallLoader データローダ
     */
    public NTRainfallManager(NTMapGLContext context, INTRainfallLoader rainfallLoader) {
        super(context, NTDatum.TOKYO);
        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);
        mRainfallLoader = rainfallLoader;
        // An EnumMap filled with every RainfallTime, so the later get calls in updateRainfall and
        // loadSuccessRainfall have an entry for each time.
        mHeapMeshLoaderMap = new EnumMap<>(RainfallTime.class);
        for (RainfallTime rainfallTime : RainfallTime.values()) {
            mHeapMeshLoaderMap.put(rainfallTime, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }
        mConvertDate = null;
        mCurrentRainfallTime = null;
        mDrawRainfallTime = RainfallTime.CURRENT_TIME;
    }

    /**
     * Drawing state is dropped before data, so the renderer is unbound before the mesh caches it
     * reads from are emptied.
     */
    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    /**
     * Clears every per-time cache and then the bound one; mCurrentHeapMeshLoader is assigned in
     * init, which must therefore have run.
     */
    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.clear();
        }
        mCurrentHeapMeshLoader.clear();
    }

    /**
     * Setting mCurrentRainfallTime to null is what forces updateRainfall to call setMeshLoader
     * again on the next frame. When nothing is bound, the renderer cache is left alone.
     */
    private synchronized void clearDrawCache() {
        if (mCurrentRainfallTime != null) {
            synchronized (mRainfallLayer) {
                mRainfallLayer.rainfallRenderer.clearDataCache();
            }
            mCurrentRainfallTime = null;
        }
    }

    /**
     * After this the map is empty, so the manager cannot serve meshes again; onDestroy calls it
     * only after clearCache.
     */
    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    /**
     * Only meshes missing from the bound cache are looked at. The convert time is formatted as
     * twelve digits (year, month, day, hour, minute) or left null for the latest data, and it is
     * recomputed per mesh because a result inside the loop can change mConvertDate.
     */
    private void fetchRainfallIfNeeded(List<String> displayMesh) {
        for (String meshCode : displayMesh) {
            if (!hasCache(meshCode)) {
                String convertTime = null; // nullの場合、最新の時刻を対象とする.
                if (mConvertDate != null) {
                    convertTime = CONVERT_TIME_DATE_FORMATTER.format(mConvertDate);
                }
                NTRainfallMainRequestParam mainRequestParam
                        = new NTRainfallMainRequestParam(meshCode, new NTRainfallKey(convertTime, mIsDetail));
                NTRainfallMainRequestResult requestResult = getRainfallMainRequestResult(mainRequestParam);
                if (requestResult != null) {
                    // The convert time is applied before the data is pushed, because a changed
                    // time calls setConvertDate, which clears every cache; pushing first would
                    // lose this mesh.
                    loadSuccessConvertTime(requestResult.getMainInfo().getConvertTime());
                    loadSuccessRainfall(requestResult.getRequestParam().getMeshName(), requestResult.getMainInfo().getRainfallData());
                } else {
                    // On a cache miss the request is only queued and nothing is drawn for this
                    // mesh now; a later camera update finds the result in the loader cache.
                    mRainfallLoader.addMainRequestQueue(mainRequestParam);
                }
            }
        }
    }

    /**
     * キャッシュからRainfallMainRequestResultを取得します.
     * 変換時刻が指定されている場合は、最新時刻のキャッシュも検索し、
     * その変換時刻が一致すればそれを返します.
     *
     * @param mainRequestParam RainfallMainRequestParam
     * @return RainfallMainRequestResult
     */
    private NTRainfallMainRequestResult getRainfallMainRequestResult(NTRainfallMainRequestParam mainRequestParam) {
        // Lookup order: the exact key first, then, when a specific time is requested, the cached
        // latest-time entry for the same mesh. The latest entry is returned only if its parsed
        // convert time equals mConvertDate, so data from the latest request can serve an explicit
        // request for that same moment.
        NTRainfallMainRequestResult requestResult = mRainfallLoader.getMainCacheData(mainRequestParam);
        if (requestResult != null) {
            return requestResult;
        }
        if (mConvertDate == null) {
            return null;
        }
        String meshCode = mainRequestParam.getMeshName();
        // The no-argument key stands for the latest-time request, so this reads whatever was
        // cached when no time was given.
        NTRainfallMainRequestParam latestRequestParam = new NTRainfallMainRequestParam(meshCode, new NTRainfallKey());
        NTRainfallMainRequestResult latestRequestResult = mRainfallLoader.getMainCacheData(latestRequestParam);
        if (latestRequestResult == null) {
            return null;
        }
        Date latestDate;
        try {
            latestDate = CONVERT_TIME_DATE_FORMATTER.parse(latestRequestResult.getMainInfo().getConvertTime());
        } catch (Exception e) {
            return null;
        }
        return mConvertDate.equals(latestDate) ? latestRequestResult : null;
    }

    private boolean hasCache(String meshCode) {
        return mCurrentHeapMeshLoader.hasCache(meshCode);
    }

    /**
     * When a result carries a time different from mConvertDate, including while mConvertDate is
     * still null, it is adopted through setConvertDate. That clears the caches, and later requests
     * then ask for that explicit time. The listener hears only actual changes, and unparseable
     * strings are ignored.
     */
    private synchronized void loadSuccessConvertTime(String convertTimeString) {
        try {
            Date convertDate = CONVERT_TIME_DATE_FORMATTER.parse(convertTimeString);
            if (mConvertDate == null || convertDate.compareTo(mConvertDate) != 0) {
                setConvertDate(convertDate);
                if (mRainfallConvertTimeListener != null) {
                    mRainfallConvertTimeListener.onChange(convertDate);
                }
            }
        } catch (ParseException ignore) {
        }
    }

    /**
     * Each time slice in the result goes into the cache for that RainfallTime under the same mesh
     * code, so switching the draw time later can use data already loaded.
     */
    private void loadSuccessRainfall(String meshCode, Map<RainfallTime, byte[]> dataByRainfallTime) {
        for (Map.Entry<RainfallTime, byte[]> entry : dataByRainfallTime.entrySet()) {
            RainfallTime rainfallTime = entry.getKey();
            byte[] data = entry.getValue();
            NTNvHeapMeshLoader nvHeapMeshLoader = mHeapMeshLoaderMap.get(rainfallTime);
            nvHeapMeshLoader.push(meshCode, data);
        }
    }

    /**
     * Every per-time cache is sized to the current mesh count, for example 9 meshes in view gives
     * each cache room for 9.
     */
    private void resizeCache(int displayMeshCount) {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.adjustCapacity(displayMeshCount);
        }
    }

    /**
     * Runs on each camera update. A hidden or missing condition, or no meshes in view, only
     * unbinds the renderer and skips fetching.
     */
    private void updateRainfall(GraphicContext gc, RenderEnvironment renderEnvironment) {
        if (mCondition == null || !mCondition.isVisible()) {
            // 非表示
            clearDrawCache();
            return;
        }

        String[] meshes = getDisplayMesh(renderEnvironment);
        if (meshes == null || meshes.length == 0) {
            // 表示メッシュなし
            clearDrawCache();
            return;
        }

        List<String> targetMesh = Arrays.asList(meshes);

        resizeCache(targetMesh.size()); // キャッシュサイズ変更
        fetchRainfallIfNeeded(targetMesh); // ロード要求

        // Reference comparison is sufficient for enum constants. The bound cache is swapped only
        // when the draw time changed or clearDrawCache reset mCurrentRainfallTime to null.
        if (mCurrentRainfallTime != mDrawRainfallTime) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawRainfallTime);
            synchronized (mRainfallLayer) {
                mRainfallLayer.rainfallRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
            mCurrentRainfallTime = mDrawRainfallTime;
        }
    }

    /**
     * 表示条件を破棄します.
     */
    public synchronized void clearCondition() {
        // Passing null through setCondition detaches the old condition's listener and clears the
        // caches; the next update then finds no condition and unbinds the renderer.
        setCondition(null);
    }

    /**
     * 変換時刻を取得します.
     *
     * @return 変換時刻
     */
    public Date getConvertDate() {
        return mConvertDate;
    }

    /**
     * {@link RainfallTime}を取得します.
     *
     * @return RainfallTime
     */
    public RainfallTime getDrawRainfallTime() {
        return mDrawRainfallTime;
    }

    @Override
    public void init() {
        // init must run before updates and cache clearing, because it assigns the layer that those
        // paths lock on and the current cache that clearDataCache and hasCache use.
        mRainfallLayer = mMapGLContext.mapCamera.rainfallLayer;
        // Starts bound to CURRENT_TIME so the first updateRainfall sees matching times and does
        // not rebind.
        mCurrentRainfallTime = RainfallTime.CURRENT_TIME;
        mDrawRainfallTime = RainfallTime.CURRENT_TIME;
        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mCurrentRainfallTime);
        synchronized (mRainfallLayer) {
            mRainfallLayer.rainfallRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
        mRainfallLayer.rainfallRenderer.setBaseDatum(mMapGLContext.mapCamera.datumSettings.datum);
    }

    @Override
    public synchronized void onDestroy() {
        // The caches are cleared first and the native mesh caches freed afterwards, so the
        // renderer is unbound before its data goes away.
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
        // Stopping drops cached meshes and the renderer binding but keeps the per-time caches, so
        // rendering can resume with fresh requests.
        clearCache();
        super.onStop();
    }

    public synchronized void setCondition(NTRainfallCondition condition) {
        // Setting the same condition again changes nothing, which also avoids clearing caches
        // needlessly.
        if (mCondition == condition) return;
        if (mCondition != null) {
            // Detaching the old condition keeps it from driving the renderer after being replaced.
            mCondition.setStatusChangeListener(null);
        }
        mCondition = condition;
        if (condition != null) {
            // 表示状態をリスナ登録
            condition.setStatusChangeListener(new NTRainfallCondition.NTOnRainfallStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean isNeedClearCache) {
                    // A true flag or a changed detail mode drops cached meshes. NTRainfallCondition
                    // itself always sends false.
                    if (isNeedClearCache || !mIsDetail.equals(mAppliedIsDetail)) {
                        clearCache();
                    }
                    // Records the mode just applied, so a later notification clears caches only if
                    // setRainfallIsDetail flipped the flag in between. For example, applied true,
                    // then setRainfallIsDetail(false), then setIs3D on the condition: false
                    // differs from true and the caches are cleared.
                    mAppliedIsDetail = mIsDetail;
                    synchronized (mRainfallLayer) {
                        mRainfallLayer.rainfallRenderer.switch3D(mCondition.is3D());
                    }
                    synchronized (mRainfallLayer) {
                        mRainfallLayer.rainfallRenderer.setSnowEdge(mCondition.isSnowEdge());
                    }
                    synchronized (mRainfallLayer) {
                        mRainfallLayer.rainfallRenderer.setDetail(mIsDetail);
                    }

                    // Only one table is pushed: the fourteen detail colors when detail mode is on,
                    // otherwise the six level colors. Each ARGB int is split into its four
                    // channels for the layer.
                    if (mIsDetail) {
                        for (Map.Entry<RainfallDetailLevel, Integer> entry : condition.getDetailColor().entrySet()) {
                            Integer argb = entry.getValue();
                            mRainfallLayer.setRainfallColor(entry.getKey().value,
                                    Color.alpha(argb), Color.red(argb), Color.green(argb), Color.blue(argb));
                        }
                        invalidate();
                        return;
                    }

                    for (Map.Entry<RainfallLevel, Integer> entry : condition.getColorMap().entrySet()) {
                        Integer argb = entry.getValue();
                        mRainfallLayer.setRainfallColor(entry.getKey().value,
                                Color.alpha(argb), Color.red(argb), Color.green(argb), Color.blue(argb));
                    }
                    invalidate();
                }
            });
            // The renderer is configured immediately instead of waiting for the first
            // notification, so a newly registered condition takes effect at once. Each renderer
            // call takes the layer lock on its own.
            synchronized (mRainfallLayer) {
                mRainfallLayer.rainfallRenderer.switch3D(mCondition.is3D());
            }
            synchronized (mRainfallLayer) {
                mRainfallLayer.rainfallRenderer.setSnowEdge(mCondition.isSnowEdge());
            }
            synchronized (mRainfallLayer) {
                mRainfallLayer.rainfallRenderer.setDetail(mIsDetail);
            }
            // Seeds the baseline that the listener compares against.
            mAppliedIsDetail = mIsDetail;

            if (mIsDetail) {
                for (Map.Entry<RainfallDetailLevel, Integer> entry : condition.getDetailColor().entrySet()) {
                    Integer argb = entry.getValue();
                    mRainfallLayer.setRainfallColor(entry.getKey().value,
                            Color.alpha(argb), Color.red(argb), Color.green(argb), Color.blue(argb));
                }
                clearCache();
                invalidate();
                return;
            }

            for (Map.Entry<RainfallLevel, Integer> entry : condition.getColorMap().entrySet()) {
                Integer argb = entry.getValue();
                mRainfallLayer.setRainfallColor(entry.getKey().value,
                        Color.alpha(argb), Color.red(argb), Color.green(argb), Color.blue(argb));
            }
        }
        // Reached for a null condition and in non-detail mode, so every path of setCondition ends
        // with cleared caches and a redraw request.
        clearCache();
        invalidate();
    }

    /**
     * Changing the convert time invalidates all loaded meshes, since they belong to the old time;
     * null means requests fall back to the latest time.
     */
    public void setConvertDate(Date convertDate) {
        mConvertDate = convertDate;
        clearCache();
        invalidate();
    }

    /**
     * {@link RainfallTime}を設定します.
     *
     * @param drawDate 描画する時刻
     */
    public synchronized void setDrawRainfallTime(RainfallTime drawDate) {
        // Only the binding is dropped, not the data, so cached meshes for the new time can be
        // drawn as soon as the next update rebinds.
        clearDrawCache();
        mDrawRainfallTime = drawDate;
        invalidate();
    }

    public void setRainfallConvertTimeListener(NTRainfallConvertTimeListener rainfallConvertTimeListener) {
        mRainfallConvertTimeListener = rainfallConvertTimeListener;
    }

    /**
     * 天気遷移のグループ表示(詳細or非詳細)を設定します.
     *
     * @param isDetail グループ表示(詳細の場合は true 非詳細の場合は false)
     */
    public void setRainfallIsDetail(Boolean isDetail) {
        // Nothing is refreshed here; the new value reaches requests on the next fetch and the
        // renderer on the next condition notification or setCondition.
        mIsDetail = isDetail;
    }

    @Override
    public synchronized void updateCamera(GraphicContext gc, RenderEnvironment renderEnvironment) {
        super.updateCamera(gc, renderEnvironment);
        // Runs after the base grid manager's camera update, and it is synchronized so mesh
        // fetching and binding do not interleave with the synchronized setters.
        updateRainfall(gc, renderEnvironment);
    }

}
