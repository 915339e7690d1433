/*
 * Manages a grid map layer whose data arrives per mesh and per time key from an INTBrasaTecLoader
 * and is drawn by the layer's NTNvBrasaTecRenderer. On each camera update it works out the visible
 * meshes, takes those already cached by the loader and queues requests for the rest. It stores
 * returned bytes in one NTNvHeapMeshLoader per time key and hands the renderer the loader for the
 * selected draw time. An NTBrasaTecCondition supplies visibility, colors, range and timestamp, and
 * its change callback clears caches and resends colors. init must run before any update, because
 * it creates the renderer and the first mesh loader.
 */
package com.sysazo.components.map3.render.manager.brasatec;

import com.sysazo.components.map3.render.ndk.gl.brasatec.NTNvBrasaTecRenderer;

import android.graphics.Color;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTBrasaTecLoader;
import com.sysazo.components.map3.options.access.loader.common.value.brasatec.NTBrasaTecKey;
import com.sysazo.components.map3.options.access.loader.common.value.brasatec.request.NTBrasaTecMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.brasatec.request.NTBrasaTecMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGridManager;
import com.sysazo.components.map3.render.manager.brasatec.NTBrasaTecCondition.NTOnBrasaTecStatusChangeListener;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import brasatec.BrasaTecLayer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TimeZone;

import app.map.view.RenderEnvironment;

import app.util4.DatumSettings;

import map.render.gl.GraphicContext;

import map.traffic.FeatureCourseSwitchFunction1;

public class NTBrasaTecManager extends NTAbstractGridManager {

    /**
     * Starting capacity of each new mesh loader; updateBrasaTec resizes every time-keyed loader to
     * the number of visible meshes.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    /**
     * Both formatters are set to this zone, so keys and parsed timestamps follow Tokyo local time
     * whatever the device zone is.
     */
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    /**
     * mDrawBrasaTecTime is looked up as a key of mHeapMeshLoaderMap, so those keys must use this
     * hour format to match.
     */
    private final SimpleDateFormat DRAW_TIME_STAMP_FORMATTER = new SimpleDateFormat("yyyyMMddHH", Locale.US);

    /**
     * Minute precision, used to parse the timestamp reported with loaded data so it can be
     * compared with mRequestTimeStamp.
     */
    private final SimpleDateFormat COMPARE_TIME_STAMP_FORMATTER = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);

    /**
     * Keyed by the time strings that come back with loaded data; each loader holds that time's
     * bytes per mesh name.
     */
    private final Map<String, NTNvHeapMeshLoader> mHeapMeshLoaderMap;
 
    private BrasaTecLayer mLayer;

    private INTBrasaTecLoader mLoader;

    /**
     * Time key of the loader the renderer currently holds. It is null after clearDrawCache, which
     * makes the next update attach the draw-time loader again.
     */
    private String mCurrentBrasaTecTime;

    /**
     * Time key selected for drawing, in the hour format of DRAW_TIME_STAMP_FORMATTER.
     */
    private String mDrawBrasaTecTime;

    /**
     * The loader hasCache consults and the renderer draws from; it starts as
     * mInitialHeapMeshLoader and later points at an entry of mHeapMeshLoaderMap.
     */
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;

    /**
     * Not stored in mHeapMeshLoaderMap, so destroyCache releases it separately.
     */
    private NTNvHeapMeshLoader mInitialHeapMeshLoader;

    private NTBrasaTecCondition mCondition;
    
    /**
     * Timestamp of the data currently treated as valid; a loaded result with a different timestamp
     * clears every cache.
     */
    private Date mRequestTimeStamp;

    private NTBrasaTecTimeStampListener mBrasaTecTimeStampListener;

    /**
     * コンストラクタ
     * @param context {@link NTMapGLContext}
     * @param loader {@link INTBrasaTecLoader}
     */
    public NTBrasaTecManager(NTMapGLContext context, INTBrasaTecLoader loader) {
        super(context, null);
        // SimpleDateFormat uses the device zone by default, so the zone is fixed here before any
        // format or parse.
        DRAW_TIME_STAMP_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);
        COMPARE_TIME_STAMP_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);

        mLoader = loader;
        mHeapMeshLoaderMap = new HashMap<String, NTNvHeapMeshLoader>();
        mRequestTimeStamp = null;
        mCurrentBrasaTecTime = null;
        mDrawBrasaTecTime = null;
    }

    /**
     * Drops the renderer's data and every loaded mesh, including the current loader's. hasCache
     * then fails for all meshes and the next update fetches again.
     */
    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    /**
     * データキャッシュをクリアする.
     */
    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.clear();
        }
        // The current loader may be the initial one, which the map does not hold, so it is cleared
        // on its own.
        mCurrentHeapMeshLoader.clear();
    }

    /**
     * 描画キャッシュをクリアする.
     */
    private synchronized void clearDrawCache() {
        // The renderer cache is cleared only after something was attached. Setting the current
        // time to null lets updateBrasaTec attach the draw-time loader again.
        if (mCurrentBrasaTecTime != null) {
            synchronized (mLayer) {
                mLayer.brasaTecRenderer.clearDataCache();
            }
            mCurrentBrasaTecTime = null;
        }
    }

    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.destroy();
        }
        mHeapMeshLoaderMap.clear();
        if (mInitialHeapMeshLoader != null) {
            mInitialHeapMeshLoader.destroy();
            mInitialHeapMeshLoader = null;
        }
    }

    /**
     * For each visible mesh the current loader lacks, it asks the loader's cache synchronously. A
     * hit is stored at once. A miss is queued with addMainRequestQueue and looked up again on the
     * next update, since hasCache still fails for it.
     */
    private void fetchBrasaTecIfNeeded(List<String> displayMeshList) {
        for (String mesh : displayMeshList) {
            if (hasCache(mesh)) {
                continue;
            }
            final NTBrasaTecMainRequestParam requestParam = new NTBrasaTecMainRequestParam(mesh, new NTBrasaTecKey(mCondition.getTimeStamp(), mCondition.getRange()));
            final NTBrasaTecMainRequestResult requestResult = mLoader.getMainCacheData(requestParam);
            if (requestResult != null) {
                // The timestamp is handled before the data. If it differs from mRequestTimeStamp,
                // every cache is cleared, and doing that after pushing would discard the data just
                // loaded.
                loadSuccessTimeStamp(requestResult.getMainInfo().getTimeStamp());
                loadSuccessBrasaTec(requestResult.getRequestParam().getMeshName(), requestResult.getMainInfo().getBrasaTecData());
            } else {
                mLoader.addMainRequestQueue(requestParam);
            }
        }
    }

    /**
     * 指定メッシュが存在するか判断する.
     * @param meshName メッシュ名
     * @return true:存在する、false:存在しない
     */
    private boolean hasCache(String meshName) {
        return mCurrentHeapMeshLoader.hasCache(meshName);
    }

    /**
     * One result may carry several time keys. Each key gets its own loader, created the first time
     * the key is seen with the default capacity, and the mesh's bytes are pushed under meshName.
     */
    private void loadSuccessBrasaTec(String meshName, Map<String, byte[]> brasaTecMap) {
        for (Entry<String, byte[]> entry : brasaTecMap.entrySet()) {
            final String key = entry.getKey();
            final byte[] brasaTec = entry.getValue();
            NTNvHeapMeshLoader loader = mHeapMeshLoaderMap.get(key);
            if (loader == null) {
                loader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
                mHeapMeshLoaderMap.put(key, loader);
            }
            loader.push(meshName, brasaTec);
        }
    }

    /**
     * If the parsed instant equals mRequestTimeStamp, nothing happens. Otherwise it becomes the
     * new request time, all caches are cleared, a redraw is requested and the listener is told. A
     * string that does not parse leaves everything unchanged.
     */
    private synchronized void loadSuccessTimeStamp(String timeStamp) {
        try {
            final Date date = COMPARE_TIME_STAMP_FORMATTER.parse(timeStamp);

            if (mRequestTimeStamp != null && date.compareTo(mRequestTimeStamp) == 0) {
                return;
            }

            mRequestTimeStamp = date;

            clearCache();
            invalidate();

            if (mBrasaTecTimeStampListener != null) {
                mBrasaTecTimeStampListener.onChange(date);
            }
        } catch(ParseException e) {
        }
    }

    /**
     * 混雑情報キャッシュのサイズを変更する.
     * @param size キャッシュサイズ
     */
    private void resizeCache(int size) {
        // Capacity follows the visible mesh count: with 6 visible meshes, every time-keyed loader
        // can hold 6 meshes.
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.adjustCapacity(size);
        }
    }

    /**
     * When the layer is hidden or no mesh is visible, only the renderer's cache is cleared.
     * Otherwise it resizes, fetches and switches the renderer to the draw-time loader.
     */
    private void updateBrasaTec(GraphicContext gl, RenderEnvironment mapEnvironment) {
        if (mCondition == null || !mCondition.isVisible()) {// 表示OFFの場合
            clearDrawCache();
            return;
        }

        // 描画範囲のメッシュを取得
        final String[] displayNTMesh = getDisplayMesh(mapEnvironment);
        if (displayNTMesh == null || displayNTMesh.length == 0) {
            // メッシュが無いときは、キャッシュをクリア
            clearDrawCache();
            return;
        }
        List<String> displayMeshList = Arrays.asList(displayNTMesh);
        resizeCache(displayMeshList.size());

        fetchBrasaTecIfNeeded(displayMeshList);

        // The renderer is switched only when the draw key differs from the attached one and data
        // for that key has been loaded; until then it keeps its previous loader.
        if (mCurrentBrasaTecTime != mDrawBrasaTecTime
         && mHeapMeshLoaderMap.get(mDrawBrasaTecTime) != null) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawBrasaTecTime);
            synchronized (mLayer) {
                mLayer.brasaTecRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
            mCurrentBrasaTecTime = mDrawBrasaTecTime;
        }
    }

    /**
     * コンディションをクリアする.
     */
    public synchronized void clearCondition() {
        setCondition(null);
    }

    /**
     * Converts the camera's tile zoom to a mesh level and asks the renderer for the grid level at
     * location. It returns the constant whose gridLevel equals that level, or LEVEL_NONE when none
     * does.
     */
    public FeatureCourseSwitchFunction1 getBrasaTecLevel(NTGeoLocation location) {

        final float zoomLevel = mMapGLContext.mapCamera.camera.getTileZoomLevel();
        final int levelInt = mMapGLContext.mapCamera.zoomConverter.toMeshLevel(zoomLevel);

        int gridLevel = mLayer.brasaTecRenderer.getGridLevel(location, levelInt, false);

        FeatureCourseSwitchFunction1[] levelArray = FeatureCourseSwitchFunction1.values();
        for (FeatureCourseSwitchFunction1 level : levelArray) {
            if (level.gridLevel == gridLevel) {
                return level;
            }
        }
        return FeatureCourseSwitchFunction1.LEVEL_NONE;
    }

    public String getDrawBrasaTecTime() {
        return mDrawBrasaTecTime;
    }

    @Override
    public void init() {
        // レイヤーの取得
        mLayer = mMapGLContext.mapCamera.brasaTecLayer;
        mLayer.brasaTecRenderer = new NTNvBrasaTecRenderer();
        // Both keys start as the current hour, so the initial loader counts as already attached
        // for that key.
        mDrawBrasaTecTime = mCurrentBrasaTecTime = DRAW_TIME_STAMP_FORMATTER.format(new Date());
        mCurrentHeapMeshLoader = mInitialHeapMeshLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
        synchronized (mLayer) {
            mLayer.brasaTecRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
        DatumSettings datumSettings = mMapGLContext.mapCamera.datumSettings;
        mLayer.brasaTecRenderer.setDatumSettings(datumSettings);
    }

    @Override
    public synchronized void onDestroy() {
        // キャッシュクリア
        clearCache();

        // キャッシュ破棄
        destroyCache();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stopping clears cached data but keeps the loaders, which onDestroy also destroys.
     */
    @Override
    public void onStop() {
        // キャッシュクリア
        clearCache();

        super.onStop();
    }

    /**
     * Passing the same instance does nothing. Otherwise the old condition is detached, and the new
     * one gets a callback and has its colors sent to the renderer. mRequestTimeStamp is then taken
     * from it and all caches are cleared. With null, later updates only clear the draw cache,
     * because the visibility check fails.
     */
    public synchronized void setCondition(final NTBrasaTecCondition condition) {
        if (mCondition == condition) return;
        if (mCondition != null) {
            mCondition.setStatusChangeListener(null);
        }

        mCondition = condition;
        if (mCondition != null) {
            mCondition.setStatusChangeListener(new NTOnBrasaTecStatusChangeListener() {
                /**
                 * 混雑情報のステータス変更のコールバック.
                 * @param clearCache キャッシュをクリアするかどうか
                 */
                @Override
                public void onChangeStatus(boolean clearCache) {
                    // true comes from a range or timestamp change in the condition, after which
                    // the loaded data no longer matches.
                    if (clearCache) {
                        clearCacheOf(NTBrasaTecManager.this);
                    }

                    // Every color is resent, since the callback does not say which one changed; it
                    // reads the condition captured from setCondition's parameter.
                    final Map<FeatureCourseSwitchFunction1, Integer> colorMap = condition.getColorMap();
                    for (Entry<FeatureCourseSwitchFunction1, Integer> entry : colorMap.entrySet()) {
                        final Integer argb = entry.getValue();
                        synchronized (getLayer(NTBrasaTecManager.this)) {
                            getLayer(NTBrasaTecManager.this).brasaTecRenderer.setColor(entry.getKey().gridLevel,
                                    Color.alpha(argb), Color.red(argb), Color.green(argb), Color.blue(argb));
                        }
                    }
                    invalidate();
                }
            });

            final Map<FeatureCourseSwitchFunction1, Integer> colorMap = mCondition.getColorMap();
            for (Entry<FeatureCourseSwitchFunction1, Integer> entry : colorMap.entrySet()) {
                final Integer argb = entry.getValue();
                synchronized (mLayer) {
                    mLayer.brasaTecRenderer.setColor(entry.getKey().gridLevel, Color.alpha(argb),
                            Color.red(argb), Color.green(argb), Color.blue(argb));
                }
            }
        }

        // Loaded data reporting this same instant will not trigger another cache clear in
        // loadSuccessTimeStamp.
        mRequestTimeStamp = mCondition != null ? mCondition.getTimeStamp() : null;

        clearCache();
        invalidate();
    }

    public void setBrasaTecTimeStampListener(NTBrasaTecTimeStampListener listener) {
        mBrasaTecTimeStampListener = listener;
    }

    /**
     * Static accessors used by the anonymous listener created in setCondition.
     */
    public static BrasaTecLayer getLayer(NTBrasaTecManager manager) {
        return manager.mLayer;
    }

    public static void clearCacheOf(NTBrasaTecManager manager) {
        manager.clearCache();
    }

    /**
     * 描画する混雑情報のタイムのセット.
     * @param date 指定時刻
     */
    public void setDrawBrasaTecTime(Date date) {
        // Clearing the draw cache nulls mCurrentBrasaTecTime, so the next update attaches the
        // loader for the new key if it has data. Minutes are dropped, so any time within one hour
        // yields the same key.
        clearDrawCache();
        mDrawBrasaTecTime = DRAW_TIME_STAMP_FORMATTER.format(date);
        invalidate();
    }

    /**
     * Holds the manager's lock across the base update and updateBrasaTec, so setCondition and
     * loadSuccessTimeStamp cannot interleave with it.
     */
    @Override
    public synchronized void updateCamera(GraphicContext gl, RenderEnvironment mapEnvironment) {
        super.updateCamera(gl, mapEnvironment);
        updateBrasaTec(gl, mapEnvironment);
    }

    /**
     * Receives the parsed timestamp whenever loaded data reports one that differs from
     * mRequestTimeStamp.
     */
    public interface NTBrasaTecTimeStampListener {
        void onChange(Date date);
    }
}
