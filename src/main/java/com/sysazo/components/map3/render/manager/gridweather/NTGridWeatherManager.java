/*
 * Keeps one mesh cache per forecast time and feeds the selected one to the weather overlay's
 * renderer on every camera update. While a visible condition is set, the visible mesh codes are
 * collected and every cache is resized to that count. Missing meshes are then taken from the
 * loader's cache or queued with it, and the renderer is switched to the cache for the requested
 * time. Convert times in results are parsed as Tokyo hours; a new value clears all caches and
 * notifies a listener. init must run before updateCamera or any cache clearing, since it sets the
 * overlay and the current cache.
 */
package com.sysazo.components.map3.render.manager.gridweather;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTGridWeatherLoader;
import com.sysazo.components.map3.options.access.loader.common.value.gridweather.NTGridWeatherKey;
import com.sysazo.components.map3.options.access.loader.common.value.gridweather.request.NTGridWeatherMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.gridweather.request.NTGridWeatherMainRequestResult;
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
import app.overlay2.WeatherGridOverlay;
import map.render.gl.GraphicContext;
import weather.Texture;

public class NTGridWeatherManager extends NTAbstractGridManager {

    /**
     * Convert-time strings are read as Tokyo local time.
     */
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    /**
     * Start capacity only; resizeCache sets it to the visible mesh count on every visible update.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    /** グリッド天気ローダー */
    private INTGridWeatherLoader mGridWeatherLoader;
    /**
     * Filled for every Texture value in the constructor and emptied only by destroyCache.
     */
    private final Map<Texture, NTNvHeapMeshLoader> mHeapMeshLoaderMap;
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;
    /** 表示条件 */
    private NTGridWeatherCondition mCondition;

    private WeatherGridOverlay mGridWeatherLayer;

    /**
     * Last accepted convert time; null until a result parses or setConvertDate is called.
     */
    private Date mConvertDate;
    /**
     * Time whose cache is installed on the renderer; null after clearDrawCache, which forces a
     * reinstall on the next visible update.
     */
    private Texture mCurrentGridWeatherTime;
    /**
     * Requested time; takes effect on the next visible camera update.
     */
    private Texture mDrawGridWeatherTime;

    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER = new SimpleDateFormat("yyyyMMddHH", Locale.US);

    @Override
    public void onStop() {
        clearCache();
        super.onStop();
    }

    /**
     * マネージャーを初期化する。
     */
    public NTGridWeatherManager(NTMapGLContext mapContext, INTGridWeatherLoader gridWeatherLoader) {
        super(mapContext, NTDatum.TOKYO);
        // Must precede any parse, otherwise the device zone would be used.
        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);

        mGridWeatherLoader = gridWeatherLoader;
        mHeapMeshLoaderMap = new EnumMap<>(Texture.class);
        for (Texture time : Texture.values()) {
            mHeapMeshLoaderMap.put(time, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }

        mConvertDate = null;
        mCurrentGridWeatherTime = null;
        mDrawGridWeatherTime = Texture.ONE_HOUR_AFTER;
    }

    @Override
    public void init() {
        // Every later renderer access goes through this overlay, and all of them lock on it.
        mGridWeatherLayer = mMapGLContext.mapCamera.weatherGridOverlay;
        mCurrentGridWeatherTime = Texture.ONE_HOUR_AFTER;
        mDrawGridWeatherTime = Texture.ONE_HOUR_AFTER;

        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mCurrentGridWeatherTime);
        synchronized (mGridWeatherLayer) {
            mGridWeatherLayer.weatherRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
    }

    @Override
    public synchronized void onDestroy() {
        // Clears first because destroyCache empties the map that clearDataCache walks.
        clearCache();
        destroyCache();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public synchronized void updateCamera(GraphicContext gl, RenderEnvironment newEnv) {
        super.updateCamera(gl, newEnv);
        updateGridWeather(gl, newEnv);
    }

    private void updateGridWeather(GraphicContext gl, RenderEnvironment newEnv) {
        //天気情報の取得/描画
        if ((mCondition == null) || (!mCondition.isVisible())) {
            //天気情報を表示しない場合
            clearDrawCache();
            return;
        }

        // 表示範囲に表示するメッシュコードのリストを入力する
        String[] displayMesh = getDisplayMesh(newEnv);
        if ((displayMesh == null) || (displayMesh.length == 0)) {
            clearDrawCache();
            return;
        }
        List<String> urlways = Arrays.asList(displayMesh);

        //キャッシュの予約
        resizeCache(urlways.size());

        // Cache hits are checked against the cache installed before the switch below. Results fill
        // every time present in them, so the target cache is filled too.
        fetchGridWeatherIfNeeded(urlways);

        // Also true after clearDrawCache nulls the current time, so the renderer is reattached.
        if (mCurrentGridWeatherTime != mDrawGridWeatherTime) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawGridWeatherTime);
            synchronized (mGridWeatherLayer) {
                mGridWeatherLayer.weatherRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
            mCurrentGridWeatherTime = mDrawGridWeatherTime;
        }
    }

    private void fetchGridWeatherIfNeeded(List<String> displayMeshNameList) {
        for (String meshName : displayMeshNameList) {
            if (hasCache(meshName)) {
                continue;
            }
            // Each request gets a fresh key.
            NTGridWeatherMainRequestParam requestParam = new NTGridWeatherMainRequestParam(meshName, new NTGridWeatherKey());

            NTGridWeatherMainRequestResult result = getGridWeatherMainRequestResult(requestParam);
            if (result != null) {
                String convertTime = result.getMainInfo().getConvertTime();
                // A new convert time clears all caches here, dropping meshes stored earlier in
                // this loop; they are fetched again on a later update.
                loadSuccessConvertTime(convertTime);

                String requestMeshName = result.getRequestParam().getMeshName();
                Map<Texture, byte[]> gridWeatherMeshList = result.getMainInfo().getGridWeatherData();
                loadSuccessGridWeather(requestMeshName, gridWeatherMeshList);
            } else {
                // Queued on a miss; the next camera update repeats the cache lookup, because
                // hasCache is still false.
                mGridWeatherLoader.addMainRequestQueue(requestParam);
            }
        }
    }

    private NTGridWeatherMainRequestResult getGridWeatherMainRequestResult(NTGridWeatherMainRequestParam requestParam) {
        // Exact lookup with the caller's key first.
        NTGridWeatherMainRequestResult result = mGridWeatherLoader.getMainCacheData(requestParam);

        if (result != null) {
            return result;
        } else if (mConvertDate != null) {
            //キーを作成し直して、変換日時が一致しているかチェックする
            NTGridWeatherKey key = new NTGridWeatherKey();
            // Fallback lookup with a fresh key, accepted only if its convert time parses to the
            // same instant as mConvertDate; any failure yields null and the caller queues a
            // request.
            NTGridWeatherMainRequestParam newParam = new NTGridWeatherMainRequestParam(requestParam.getMeshName(), key);
            NTGridWeatherMainRequestResult approximateResult = mGridWeatherLoader.getMainCacheData(newParam);

            if (approximateResult != null) {
                try {
                    String newParamConvertTimeText = approximateResult.getMainInfo().getConvertTime();
                    Date newParamConvertDate = CONVERT_TIME_DATE_FORMATTER.parse(newParamConvertTimeText);

                    if (mConvertDate.equals(newParamConvertDate)) {
                        return approximateResult;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        }

        return null;
    }

    private boolean hasCache(String meshName) {
        // Asks only the currently installed cache, not the others.
        return mCurrentHeapMeshLoader.hasCache(meshName);
    }

    /**
     * グリッド天気の変換時間を取得.
     * @return グリッド天気の変換時間
     */
    public Date getConvertDate() {
        return mConvertDate;
    }

    /**
     * グリッド天気を表示する情報を取得.
     * @return 表示するグリッド天気の時刻情報
     */
    public Texture getDrawGridWeatherTime() {
        return mDrawGridWeatherTime;
    }

    private synchronized void loadSuccessConvertTime(String convert_time) {
        try {
            Date newDate = CONVERT_TIME_DATE_FORMATTER.parse(convert_time);
            // Fires on the first successful parse or on a different instant. setConvertDate clears
            // the caches before the listener hears the new date, and unparseable text leaves the
            // state untouched.
            if ((mConvertDate == null) || (newDate.compareTo(mConvertDate) != 0)) {
                setConvertDate(newDate);

                if (mGridWeatherConvertTimeListener != null) {
                    mGridWeatherConvertTimeListener.onChange(newDate);
                }
            }
        } catch (ParseException e) {
            //do nothing.
        }
    }

    private void loadSuccessGridWeather(String meshName, Map<Texture, byte[]> gridWeatherMeshList) {

        for (Map.Entry<Texture, byte[]> entry : gridWeatherMeshList.entrySet()) {
            Texture time = entry.getKey();
            byte[] bytes = entry.getValue();
            mHeapMeshLoaderMap.get(time).push(meshName, bytes);
        }
    }

    private void resizeCache(int cacheCount) {
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            // Every time's cache is resized, not just the installed one.
            meshLoader.adjustCapacity(cacheCount);
        }
    }

    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    public synchronized void clearCondition() {
        // Detaches the current condition's listener and clears caches; later updates then treat
        // the layer as hidden.
        setCondition(null);
    }

    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            meshLoader.clear();
        }
        mCurrentHeapMeshLoader.clear();
    }

    private synchronized void clearDrawCache() {
        // Null means the renderer was already cleared, so nothing is repeated.
        if (mCurrentGridWeatherTime != null) {
            synchronized (mGridWeatherLayer) {
                mGridWeatherLayer.weatherRenderer.clearDataCache();
            }
            mCurrentGridWeatherTime = null;
        }
    }

    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            meshLoader.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    /**
     * コンディションセット.
     * @param condition コンディションのセット
     */
    public synchronized void setCondition(NTGridWeatherCondition condition) {
        // Passing the same instance returns early and keeps the caches.
        if (mCondition == condition) {
            return;
        }

        // 既存のリスナの登録をクリアする
        if (mCondition != null) {
            // Detached so the old condition's changes no longer reach this manager.
            mCondition.setStatusChangeListener(null);
        }

        mCondition = condition;

        // conditionがnullでない場合のみリスナを登録
        if (condition != null) {
            condition.setStatusChangeListener(new NTGridWeatherCondition.NTOnGridWeatherStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean isColorChanged) {
                    // Color changes drop all caches. Visibility changes only reapply colors and
                    // redraw; hiding takes effect in the next update through clearDrawCache.
                    if (isColorChanged) {
                        clearCache();
                    }
                    mGridWeatherLayer.applyColors(condition.getColorMap());
                    invalidate();
                }
            });

            // Colors are applied at once rather than waiting for a change notification.
            mGridWeatherLayer.applyColors(condition.getColorMap());
        }

        // Any condition change, including to null, clears the caches.
        clearCache();
        invalidate();
    }

    /**
     * コンディション変換日セット (日付を変更した場合、キャッシュはクリアされる).
     * @param convertDate 変換日時
     */
    public void setConvertDate(Date convertDate) {
        // Clears even when the date is unchanged.
        mConvertDate = convertDate;
        clearCache();
        invalidate();
    }

    /**
     * グリッド天気を表示する情報をセット.
     * @param time セットする時刻情報
     */
    public synchronized void setDrawGridWeatherTime(Texture time) {
        // Nulling the installed time makes the next visible update install the cache for the new
        // time, even if it equals the old one.
        clearDrawCache();
        mDrawGridWeatherTime = time;
        invalidate();
    }

    /**
     * グリッド天気の変換時間に変更のあった場合のリスナ.
     */
    public interface NTGridWeatherConvertTimeListener {
        /**
         * グリッド天気の変換時間の変更.
         * @param newDate 変換時間
         */
        void onChange(Date newDate);
    }

    /**
     * Single listener, called only from loadSuccessConvertTime.
     */
    private NTGridWeatherConvertTimeListener mGridWeatherConvertTimeListener;

    /**
     * リスナの登録.
     * @param listener 変更を通知するリスナオブジェクト
     */
    public void setGridWeatherConvertTimeListener(final NTGridWeatherConvertTimeListener listener) {
        mGridWeatherConvertTimeListener = listener;
    }

}
