/*
 * Keeps per-mesh thunder data for the map renderer: an overall meta result is fetched first, then
 * each visible mesh's data is taken from the loader's cache or queued as a request. Each fetched
 * result holds one byte array per CompassButtonBinding value, and each array is pushed into that
 * value's own NTNvHeapMeshLoader. The loader for the selected draw time is attached to the
 * overlay's thunder renderer. The per-frame path is updateCamera, then updateThunder;
 * setCondition, setConvertDate and setDrawThunderTime clear caches and call invalidate so the next
 * frame rebuilds. init must run before updateCamera or any cache clear, because the overlay and
 * the current loader are first set there.
 */
package com.sysazo.components.map3.render.manager.thunder;

import android.graphics.Color;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTThunderLoader;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.NTThunderKey;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGridManager;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import app.overlay.ThunderOverlay;

import app.map.view.RenderEnvironment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import map.traffic.TrafficLevel;
import traffic.CompassButtonBinding;

import map.render.gl.GraphicContext;

public class NTThunderManager extends NTAbstractGridManager {

    /**
     * Convert-time strings are parsed and formatted with this zone, so a date formatted here
     * parses back to the same instant.
     */
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");
    /**
     * Starting capacity only; resizeCache sets every loader to the visible mesh count on each
     * update.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    /**
     * Filled with one loader for every CompassButtonBinding constant in the constructor, so
     * loadSuccessThunder can look up any key until destroyCache empties the map.
     */
    private final Map<CompassButtonBinding, NTNvHeapMeshLoader> mHeapMeshLoaderMap;

    private ThunderOverlay mThunderLayer;
    /**
     * Time whose loader is attached to the renderer; null means the draw cache was cleared and
     * updateThunder must attach a loader again.
     */
    private CompassButtonBinding mCurrentThunderTime;
    /**
     * Time the caller wants drawn; updateThunder attaches this time's loader whenever it differs
     * from mCurrentThunderTime.
     */
    private CompassButtonBinding mDrawThunderTime;

    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;
    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
    /**
     * Null means no convert time has been chosen: requests then carry a key with a null string,
     * and getThunderMainRequestResult skips its latest-data fallback.
     */
    private Date mConvertDate;

    private INTThunderLoader mThunderLoader;
    private NTThunderCondition mCondition;
    private NTThunderMetaRequestResult mMetaResult;

    private NTThunderConvertTimeListener mThunderConvertTimeListener;

    public NTThunderManager(NTMapGLContext mapGLContext, INTThunderLoader thunderLoader) {
        super(mapGLContext, NTDatum.TOKYO);
        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);
        mThunderLoader = thunderLoader;
        mHeapMeshLoaderMap = new EnumMap<>(CompassButtonBinding.class);
        CompassButtonBinding[] values = CompassButtonBinding.values();
        for (CompassButtonBinding value : values) {
            mHeapMeshLoaderMap.put(value, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }
        mConvertDate = null;
        mCurrentThunderTime = null;
        mDrawThunderTime = CompassButtonBinding.CURRENT_TIME;
    }

    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    /**
     * Dereferences mCurrentHeapMeshLoader, so this needs init to have run first.
     */
    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader value : mHeapMeshLoaderMap.values()) {
            value.clear();
        }
        mCurrentHeapMeshLoader.clear();
    }

    /**
     * Touches the renderer only while a loader is attached; resetting mCurrentThunderTime to null
     * forces the next updateThunder to attach the loader for mDrawThunderTime.
     */
    private synchronized void clearDrawCache() {
        if (mCurrentThunderTime != null) {
            synchronized (mThunderLayer) {
                mThunderLayer.thunderRenderer.clearDataCache();
            }
            mCurrentThunderTime = null;
        }
    }

    /**
     * Leaves the map empty, so onDestroy calls this after clearCache and nothing pushes data
     * afterwards.
     */
    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader value : mHeapMeshLoaderMap.values()) {
            value.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    /**
     * Checks again when no meta is held or the loader says the held convert time is not the
     * latest. On a cache miss a request is queued and mMetaResult is left as it is, so
     * updateThunder keeps returning early until a later frame finds the cached meta.
     */
    private void fetchMetaRequestIfNeeded() {
        NTThunderMetaRequestResult metaResult = mMetaResult;
        if (metaResult == null || !mThunderLoader.isLatestMeta(mMetaResult.getMetaInfo().getConvertTime())) {
            // メタリクエストが発行されていなければ発行する.
            NTThunderMetaRequestParam metaRequestParam = new NTThunderMetaRequestParam();
            NTThunderMetaRequestResult cacheResult = mThunderLoader.getMetaCacheData(metaRequestParam);
            if (cacheResult == null) {
                // キャッシュが無ければリクエストを追加する.
                mThunderLoader.addMetaRequestQueue(metaRequestParam);
            } else {
                // 前回のメタデータと異なれば取得したデータを保持する.
                if (mMetaResult == null || !TextUtils.equals(mMetaResult.getMetaInfo().getConvertTime(), cacheResult.getMetaInfo().getConvertTime())) {
                    mMetaResult = cacheResult;
                }
            }
        }
    }

    /**
     * Only meshes missing from the attached draw loader are looked up, but a hit fills the loaders
     * of every time through loadSuccessThunder.
     */
    private void fetchThunderIfNeeded(List<String> meshNames) {
        for (String meshName : meshNames) {
            // 現在のキャッシュにデータが無ければ追加してコールバック.
            if (!hasCache(meshName)) {
                // Read on every pass because a hit earlier in the loop can replace mConvertDate
                // through loadSuccessConvertTime, so later meshes are requested with the new time.
                final Date convertTime = mConvertDate;
                String convertTimeString = convertTime != null
                        ? CONVERT_TIME_DATE_FORMATTER.format(convertTime) : null;
                final NTThunderMainRequestParam requestParam
                        = new NTThunderMainRequestParam(meshName, new NTThunderKey(convertTimeString));
                NTThunderMainRequestResult cacheResult = getThunderMainRequestResult(requestParam);
                if (cacheResult != null) {
                    // The time is applied before the data is pushed: a changed time makes
                    // setConvertDate clear all loaders, and this mesh's data is then pushed into
                    // the emptied loaders.
                    loadSuccessConvertTime(cacheResult.getMainInfo().getConvertTime());
                    loadSuccessThunder(cacheResult.getRequestParam().getMeshName(), cacheResult.getMainInfo().getThunderData());
                } else {
                    // キャッシュからデータが取得出来なかった場合はリクエストを投げる.
                    mThunderLoader.addMainRequestQueue(requestParam);
                }
            }
        }
    }

    /**
     * Looks up the exact requested time first. If that misses and a convert time is set, the
     * keyless lookup is tried; its result is returned only when its parsed time equals
     * mConvertDate. Otherwise the newer time is adopted through loadSuccessConvertTime and null is
     * returned, so the caller queues the original request. A parse failure also gives null.
     */
    private NTThunderMainRequestResult getThunderMainRequestResult(NTThunderMainRequestParam requestParam) {
        NTThunderMainRequestResult mainRequestResult;

        // 1.まず指定された時刻のデータがあるかチェック
        mainRequestResult = mThunderLoader.getMainCacheData(requestParam);
        if (mainRequestResult != null) {
            return mainRequestResult;
        }

        // 次に指定時刻がnullじゃなかった場合に
        // 新しい時刻のデータが有るかチェック
        if (mConvertDate == null) {
            return null;
        }
        // 最新時刻のデータをとってくる
        mainRequestResult = mThunderLoader.getMainCacheData(
                new NTThunderMainRequestParam(requestParam.getMeshName(), new NTThunderKey()));
        if (mainRequestResult == null) {
            return null;
        }

        // 最新時刻と指定時刻を比較して
        // 異なっていたら
        // 最新時刻を次に指定時刻に設定
        try {
            Date newConvertTime = CONVERT_TIME_DATE_FORMATTER.parse(mainRequestResult.getMainInfo().getConvertTime());
            if (mConvertDate.equals(newConvertTime)) {
                return mainRequestResult;
            } else {
                loadSuccessConvertTime(mainRequestResult.getMainInfo().getConvertTime());
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Checks only the loader attached for drawing, not the loaders for other times.
     */
    private boolean hasCache(String meshName) {
        return mCurrentHeapMeshLoader.hasCache(meshName);
    }

    /**
     * A first or changed instant goes through setConvertDate, which clears the caches and calls
     * invalidate, and then the listener is told. An equal instant does nothing, and a string that
     * cannot be parsed is ignored.
     */
    private synchronized void loadSuccessConvertTime(String convertTimeString) {
        try {
            Date convertTime = CONVERT_TIME_DATE_FORMATTER.parse(convertTimeString);
            if (mConvertDate == null || convertTime.compareTo(mConvertDate) != 0) {
                setConvertDate(convertTime);
                if (mThunderConvertTimeListener != null) {
                    mThunderConvertTimeListener.onChange(convertTime);
                }
            }
        } catch (ParseException e) {
        }
    }

    /**
     * One response carries data for several times keyed by CompassButtonBinding, so each array
     * goes into that time's loader and later draw-time switches can use data that is already held.
     */
    private void loadSuccessThunder(String meshName, Map<CompassButtonBinding, byte[]> thunderMap) {
        // 取得した雷データのMapを展開してデータをプッシュする.
        for (Map.Entry<CompassButtonBinding, byte[]> entry : thunderMap.entrySet()) {
            CompassButtonBinding thunderTime = entry.getKey();
            byte[] data = entry.getValue();
            mHeapMeshLoaderMap.get(thunderTime).push(meshName, data);
        }
    }

    /**
     * With six visible meshes, for example, each loader's capacity is adjusted to six.
     */
    private void resizeCache(int meshCount) {
        for (NTNvHeapMeshLoader value : mHeapMeshLoaderMap.values()) {
            value.adjustCapacity(meshCount);
        }
    }

    /**
     * Runs meta, then mesh list, then resize, then fetch, then attach. Each early exit clears the
     * draw cache, so the renderer is detached while the data is hidden, invalid or off screen.
     */
    private void updateThunder(GraphicContext gl, RenderEnvironment camera) {
        NTThunderCondition condition = mCondition;
        if (condition == null || !condition.isVisible()) {
            // 非表示指定の場合はキャッシュを削除して戻る.
            clearDrawCache();
            return;
        }
        // メタリクエストを発行.
        // メタデータが取得完了するまでは後続を実行しない.
        fetchMetaRequestIfNeeded();
        NTThunderMetaRequestResult metaResult = mMetaResult;
        if (metaResult == null || !metaResult.getMetaInfo().isValid()) {
            clearDrawCache();
            return;
        }
        // カメラの領域からダウンロードするメッシュ名を分割して取得.
        String[] meshNames = getDisplayMesh(camera);
        if (meshNames == null || meshNames.length == 0) {
            clearDrawCache();
            return;
        }
        List<String> meshNameList = Arrays.asList(meshNames);
        // 表示メッシュ数に合わせてキャッシュ容量を調整する.
        resizeCache(meshNameList.size());
        // キャッシュの中に無いデータをメッシュから探してダウンロードする.
        fetchThunderIfNeeded(meshNameList);
        // レンダラ向けにデータを設定.
        if (mCurrentThunderTime != mDrawThunderTime) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawThunderTime);
            // レンダラ向けのローダーを設定
            synchronized (mThunderLayer) {
                mThunderLayer.thunderRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
            mCurrentThunderTime = mDrawThunderTime;
        }
    }

    public synchronized void clearCondition() {
        setCondition(null);
    }

    public Date getConvertDate() {
        return mConvertDate;
    }

    public CompassButtonBinding getDrawThunderTime() {
        return mDrawThunderTime;
    }

    /**
     * Reads the overlay from the map camera and attaches the current-time loader, which is the
     * state updateThunder starts from.
     */
    @Override
    public void init() {
        mThunderLayer = mMapGLContext.mapCamera.thunderLayer;
        // 現在時間の雷データを適用.
        mCurrentThunderTime = CompassButtonBinding.CURRENT_TIME;
        mDrawThunderTime = CompassButtonBinding.CURRENT_TIME;

        // レンダラ向けのローダーを設定
        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mCurrentThunderTime);
        synchronized (mThunderLayer) {
            mThunderLayer.thunderRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
    }

    @Override
    public synchronized void onDestroy() {
        // Clears before destroying so the renderer cache and the loaders are emptied first, then
        // the loaders are destroyed and the map is emptied.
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
        // Drops the held data but keeps the loaders, unlike onDestroy.
        clearCache();
        super.onStop();
    }

    /**
     * Passing the same instance returns at once without clearing anything. Otherwise the old
     * condition's listener is removed so it no longer drives this manager, the renderer's 3D flag
     * and colours are set at once, and the caches are reset.
     */
    public synchronized void setCondition(NTThunderCondition condition) {
        NTThunderCondition oldCondition = mCondition;
        if (oldCondition == condition) {
            return;
        }
        // 条件が有った場合はリスナを削除.
        if (oldCondition != null) {
            oldCondition.setStatusChangeListener(null);
        }

        // 条件を保存.
        mCondition = condition;

        if (condition != null) {
            // 状態変化リスナの設定.
            condition.setStatusChangeListener(new NTThunderCondition.NTOnThunderStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean isForceClear) {
                    if (isForceClear) {
                        // 強制クリア指定ならキャッシュを即時破棄.
                        clearCache();
                    }
                    synchronized (mThunderLayer) {
                        mThunderLayer.thunderRenderer.switch3D(mCondition.is3D());
                    }
                    for (Map.Entry<TrafficLevel, Integer> entry: condition.getColorMap().entrySet()) {
                        final Integer value1 = entry.getValue();
                        synchronized (mThunderLayer) {
                            // The packed ARGB int is split into channels; 0x80FF0000 gives alpha
                            // 128, red 255, green 0 and blue 0, set for that TrafficLevel's code.
                            mThunderLayer.thunderRenderer.setColor(entry.getKey().code, Color.alpha(value1), Color.red(value1), Color.green(value1), Color.blue(value1));
                        }
                    }
                    invalidate();
                }
            });

            synchronized (mThunderLayer) {
                mThunderLayer.thunderRenderer.switch3D(condition.is3D());
            }
            for (Map.Entry<TrafficLevel, Integer> entry: condition.getColorMap().entrySet()) {
                final Integer value = entry.getValue();
                synchronized (mThunderLayer) {
                    mThunderLayer.thunderRenderer.setColor(entry.getKey().code, Color.alpha(value), Color.red(value), Color.green(value), Color.blue(value));
                }
            }
        }
        // 再描画をかけるためinvalidateのフラグを建てる.
        mMetaResult = null;
        clearCache();
        invalidate();
    }

    /**
     * Clears all caches even when the date is unchanged; loadSuccessConvertTime calls this only
     * after finding a different instant.
     */
    public void setConvertDate(Date convertDate) {
        mConvertDate = convertDate;
        clearCache();
        invalidate();
    }

    /**
     * Clearing the draw cache sets mCurrentThunderTime to null, so the next frame attaches the new
     * time's loader while the other loaders keep their data.
     */
    public synchronized void setDrawThunderTime(CompassButtonBinding thunderTime) {
        clearDrawCache();
        mDrawThunderTime = thunderTime;
        invalidate();
    }

    public void setThunderConvertTimeListener(NTThunderConvertTimeListener listener) {
        mThunderConvertTimeListener = listener;
    }

    @Override
    public synchronized void updateCamera(GraphicContext gl, RenderEnvironment camera) {
        super.updateCamera(gl, camera);
        updateThunder(gl, camera);
    }

    /**
     * Called from loadSuccessConvertTime inside the manager's lock, after the new date is stored
     * and the caches are cleared.
     */
    public interface NTThunderConvertTimeListener {
        void onChange(Date convertTime);

    }
}
