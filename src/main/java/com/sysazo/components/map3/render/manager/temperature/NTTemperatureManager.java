/*
 * Feeds a grid-based temperature layer. On each camera update it checks the condition's visibility
 * and sizes every per-time mesh cache to the number of visible meshes. It then takes missing
 * meshes from the loader's cache or queues a request, and switches the renderer's mesh loader when
 * the draw time has changed. Each TemperatureTime has its own NTNvHeapMeshLoader, and
 * mCurrentHeapMeshLoader is the one attached to the renderer. init must run first: it reads the
 * layer from the camera and sets mCurrentHeapMeshLoader, which hasCache and clearDataCache use.
 * Renderer calls lock on the layer object, and state changes lock on the manager.
 */
package com.sysazo.components.map3.render.manager.temperature;

import map.temperature.TemperatureLayer;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTTemperatureLoader;
import com.sysazo.components.map3.options.access.loader.common.value.temperature.NTTemperatureKey;
import com.sysazo.components.map3.options.access.loader.common.value.temperature.request.NTTemperatureMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.temperature.request.NTTemperatureMainRequestResult;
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

import weather.TemperatureTime;

import map.render.gl.GraphicContext;

import app.map.view.RenderEnvironment;

public class NTTemperatureManager extends NTAbstractGridManager {

    /** 日時文字列をパースする為に [yyyyMMddHH] のフォーマットを設定 */
    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER = new SimpleDateFormat("yyyyMMddHH", Locale.US);
    /** 日時文字列をパースする為のタイムゾーンを [GMT+9:00] に設定 */
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    /**
     * Starting size only: each updateTemperature resizes every loader to the number of visible
     * meshes.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    /**
     * Null until a convert time has been parsed. Cached results found through the fallback lookup
     * are accepted only when their convert time equals this value.
     */
    private Date mConvertDate;

    /**
     * Time whose loader is attached to the renderer. Null means the draw data was cleared, which
     * makes the next updateTemperature reattach the loader for mDrawTemperatureTime.
     */
    private TemperatureTime mCurrentTemperatureTime;
    /**
     * Requested time. It reaches the renderer only on the next updateTemperature.
     */
    private TemperatureTime mDrawTemperatureTime;

    private INTTemperatureLoader mTemperatureLoader;

    /**
     * Filled by the constructor with one loader for each TemperatureTime value; destroyCache
     * empties it.
     */
    private final Map<TemperatureTime, NTNvHeapMeshLoader> mHeapMeshLoaderMap;
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;

    private NTTemperatureCondition mCondition;

    private TemperatureLayer mTemperatureLayer;

    private NTTemperatureConvertTimeListener mTemperatureConvertTimeListener;

    public interface NTTemperatureConvertTimeListener {
        public void onChange(Date date);
    }

    public NTTemperatureManager(NTMapGLContext context, INTTemperatureLoader temperatureLoader) {
        super(context, NTDatum.TOKYO);

        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);

        mTemperatureLoader = temperatureLoader;
        mHeapMeshLoaderMap = new EnumMap<TemperatureTime, NTNvHeapMeshLoader>(TemperatureTime.class);
        for (TemperatureTime time : TemperatureTime.values()) {
            mHeapMeshLoaderMap.put(time, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }
        mConvertDate = null;
        mCurrentTemperatureTime = null;
        // Overridden by init, which sets both times to ONE_HOUR_AFTER.
        mDrawTemperatureTime = TemperatureTime.CURRENT_TIME;
    }

    /**
     * 気温データの変換日付を設定する.
     *
     * @param date 設定する変換日付
     */
    public void setConvertDate(Date date) {
        mConvertDate = date;
        // Clearing both caches makes meshes from the previous convert time get fetched again.
        clearCache();
        invalidate();
    }

    /**
     * 気温データの変換日付を取得する.
     * <br>
     * 気温データの変換日付が設定されていない場合は null を返却するので注意が必要.
     *
     * @return 気温データの変換日付
     */
    public Date getConvertDate() {
        return mConvertDate;
    }


    /**
     * 画像更新時刻を設定する.
     *
     * @param drawTime 設定する画像更新時刻
     */
    public synchronized void setDrawTemperatureTime(TemperatureTime drawTime) {
        // Clearing first nulls mCurrentTemperatureTime, so the next update reattaches the loader
        // even when drawTime is unchanged.
        clearDrawCache();
        mDrawTemperatureTime = drawTime;
        invalidate();
    }

    /**
     * 画像更新時刻を取得する.
     *
     * @return 画像更新時刻
     */
    public TemperatureTime getDrawTemperatureTime() {
        return mDrawTemperatureTime;
    }

    /**
     * 気温マネージャーを初期化する.
     */
    @Override
    public void init() {
        mTemperatureLayer = mMapGLContext.mapCamera.temperatureLayer;
        mCurrentTemperatureTime = TemperatureTime.ONE_HOUR_AFTER;
        mDrawTemperatureTime = TemperatureTime.ONE_HOUR_AFTER;
        // With current and draw times equal, the first updateTemperature does not switch loaders.
        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawTemperatureTime);
        synchronized (mTemperatureLayer) {
            mTemperatureLayer.temperatureRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
    }

    @Override
    public synchronized void onDestroy() {
        // Cleared before being destroyed. After destroyCache the loader map is empty.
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
        // Unlike onDestroy, the loaders are kept and can be filled again.
        clearCache();
        super.onStop();
    }

    /**
     * 描画上とヒープ上のキャッシュをクリアする.
     */
    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    /**
     * ヒープ上のキャッシュデータをクリアする.
     */
    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader heapMeshLoader : mHeapMeshLoaderMap.values()) {
            heapMeshLoader.clear();
        }
        // This relies on init having set mCurrentHeapMeshLoader.
        mCurrentHeapMeshLoader.clear();
    }

    /**
     * 描画上のキャッシュデータをクリアする.
     */
    private synchronized void clearDrawCache() {
         // Does work only when a loader is attached. Nulling the time marks the renderer as
         // needing a reattach.
         if (mCurrentTemperatureTime != null) {
            synchronized (mTemperatureLayer) {
                mTemperatureLayer.temperatureRenderer.clearDataCache();
            }
            mCurrentTemperatureTime = null;
        }
    }

    /**
     * 全てのキャッシュを破棄する.
     */
    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader heapMeshLoader : mHeapMeshLoaderMap.values()) {
            heapMeshLoader.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    /**
     * 指定したキャッシュ可能容量数で気温アイテムのキャッシュを調整する.
     *
     * @param capacity 設定する気温アイテムのキャッシュ可能な容量
     */
    private void resizeCache(int capacity) {
        // Every time's loader gets the same capacity. For example, 6 visible meshes give each
        // loader room for 6.
        for (NTNvHeapMeshLoader heapMeshLoader : mHeapMeshLoaderMap.values()) {
            heapMeshLoader.adjustCapacity(capacity);
        }
    }

    /**
     * 指定したメッシュ群の気温データがキャッシュされているかを確認し、
     * キャッシュされていない場合は気温データ取得のためのリクエストを発行する。
     */
    private void fetchTemperatureIfNeeded(List<String> meshNameList) {
        // 要求されていて未取得のものをリクエスト
        for (String meshName : meshNameList) {
            // Checks only the loader for the currently attached time.
            if (!hasCache(meshName)) {
                NTTemperatureMainRequestParam requestParam
                        = new NTTemperatureMainRequestParam(meshName, new NTTemperatureKey());
                NTTemperatureMainRequestResult requestResult = getTemperatureMainRequestResult(requestParam);
                if(requestResult != null) {
                    // The convert time is applied first. If it differs, setConvertDate clears all
                    // loaders before this mesh's data is pushed, so the new data survives.
                    loadSuccessConvertTime(requestResult.getMainInfo().getConvertTime());
                    loadSuccessTemperature(requestResult.getRequestParam().getMeshName(), requestResult.getMainInfo().getTemperatureData());
                } else {
                    // The mesh stays missing until a later update finds a result through
                    // getMainCacheData.
                    mTemperatureLoader.addMainRequestQueue(requestParam);
                }
            }
        }
    }

    /**
     * Tries a direct cache lookup first. If that misses and mConvertDate is set, it looks up the
     * same mesh again with a fresh key. That result is returned only when its convert time parses
     * to mConvertDate. A mismatch or any exception gives null.
     */
    private NTTemperatureMainRequestResult getTemperatureMainRequestResult(final NTTemperatureMainRequestParam requestParam) {
        NTTemperatureMainRequestResult result = mTemperatureLoader.getMainCacheData(requestParam);
        if (result != null) {
            return result;
        }

        if (mConvertDate != null) {
            NTTemperatureMainRequestParam newRequestParam = new NTTemperatureMainRequestParam(requestParam.getMeshName(), new NTTemperatureKey());
            NTTemperatureMainRequestResult requestResult = mTemperatureLoader.getMainCacheData(newRequestParam);
            if (requestResult != null) {
                // Any exception, from parsing or from the result getters, falls through to null.
                try {
                    // UTC+9の日付として解釈
                    Date convertTemperatureTime = CONVERT_TIME_DATE_FORMATTER.parse(requestResult.getMainInfo().getConvertTime());
                    // 気温マネージャーの変換日付と一致する場合はキャッシュデータを返す
                    if (mConvertDate.equals(convertTemperatureTime)) {
                        return  requestResult;
                    }
                } catch (Exception e) {
                    // NOP
                }
            }
        }

        return  null;
    }

    /**
     * 指定したメッシュ名の気温データがキャッシュされているかをチェックする。
     */
    private boolean hasCache(String meshName) {
        return (mCurrentHeapMeshLoader.hasCache(meshName));
    }

    /**
     * 気温メッシュの読み込みに成功した場合に呼ばれる。
     */
    private void loadSuccessTemperature(String meshName, Map<TemperatureTime, byte[]> temperatureData) {
        // One result fills every time's loader at once, each with that time's bytes for this mesh.
        for (Map.Entry<TemperatureTime, byte[]> entry : temperatureData.entrySet()) {
            TemperatureTime temperatureTime = entry.getKey();
            byte[] temperature = entry.getValue();
            mHeapMeshLoaderMap.get(temperatureTime).push(meshName, temperature);
        }
    }

    /**
     * 変換日付が一致しない場合は変換日付を変更し、リスナーに通知する。
     *
     * @param convertDate UTC+9の日付
     */
    private synchronized void loadSuccessConvertTime(String convertDate) {
        // If parsing fails, mConvertDate stays as it is and the listener is not told.
        try {
            // UTC+9の日付として解釈
            Date convertTemperatureTime = CONVERT_TIME_DATE_FORMATTER.parse(convertDate);
            // compareTo returning 0 means the same instant. A first value or a changed one clears
            // the caches and redraws before the listener is called with the parsed date.
            if (mConvertDate == null || convertTemperatureTime.compareTo(mConvertDate) != 0) {
                setConvertDate(convertTemperatureTime);
                if (mTemperatureConvertTimeListener != null) {
                    mTemperatureConvertTimeListener.onChange(convertTemperatureTime);
                }
            }
        } catch (ParseException e) {
            // NOP
        }
    }

    /**
     * 気温のデータを更新する.
     *
     * @param gl gl
     * @param renderEnvironment 描画環境情報
     */
    private void updateTemperature(final GraphicContext gl, final RenderEnvironment renderEnvironment) {
        // With no condition, or a hidden one, the draw data is dropped and nothing is fetched.
        if (mCondition == null || !mCondition.isVisible()) {
            clearDrawCache();
            return;
        }
        String[] displayMesh = getDisplayMesh(renderEnvironment);
        if (displayMesh == null || displayMesh.length == 0) {
            clearDrawCache();
            return;
        }

        // Fixed-size view backed by displayMesh, used only for reading.
        final List<String> meshNameList = Arrays.asList(displayMesh);

        // 必要なメッシュ名群に対してキャッシュ可能数をリサイズする。
        resizeCache(meshNameList.size());

        // 必要に応じて、メッシュの取得リクエストを発行する。
        fetchTemperatureIfNeeded(meshNameList);

        // 描画する気温時刻が変わった場合はメッシュローダーを切り替える
        if (mCurrentTemperatureTime != mDrawTemperatureTime) {
            // Only the loader reference changes, so meshes already held for the new time draw
            // without a refetch.
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawTemperatureTime);
            synchronized (mTemperatureLayer) {
                mTemperatureLayer.temperatureRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
            mCurrentTemperatureTime = mDrawTemperatureTime;
        }
    }

    /**
     * 気温の設定を指定する。
     */
    public synchronized void setCondition(final NTTemperatureCondition condition) {
        // Passing the same instance again keeps the caches.
        if (mCondition == condition) {
            return;
        }
        if (mCondition != null) {
            // Detaches the old condition so its changes no longer reach this manager.
            mCondition.setStatusChangeListener(null);
        }
        mCondition = condition;
        if (mCondition != null) {
            synchronized (mTemperatureLayer) {
                mTemperatureLayer.temperatureRenderer.setAlpha(mCondition.getAlpha());
            }
            mCondition.setStatusChangeListener(new NTTemperatureCondition.NTOnTemperatureStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean stateChangeVisibility) {
                    // A visibility toggle drops all cached data. Any status change reapplies the
                    // current condition's alpha and redraws.
                    if (stateChangeVisibility) {
                        clearCache();
                    }
                    synchronized (mTemperatureLayer) {
                        mTemperatureLayer.temperatureRenderer.setAlpha(mCondition.getAlpha());
                    }
                    invalidate();
                }
            });
        }
        // Any change of condition, including to null, clears both caches.
        clearCache();
        invalidate();
    }

    /**
     * 気温の設定をクリアする。
     */
    public synchronized void clearCondition() {
        setCondition(null);
    }

    @Override
    public synchronized void updateCamera(GraphicContext gl, RenderEnvironment renderEnvironment) {
        // Runs under the manager lock, so the temperature update cannot interleave with the
        // synchronized setters.
        super.updateCamera(gl, renderEnvironment);
        updateTemperature(gl, renderEnvironment);
    }

    public void setTemperatureConvertTimeListener(NTTemperatureConvertTimeListener temperatureConvertTimeListener) {
        // Called from loadSuccessConvertTime, on the thread running updateCamera, only when the
        // convert date changes.
        mTemperatureConvertTimeListener = temperatureConvertTimeListener;
    }
}
