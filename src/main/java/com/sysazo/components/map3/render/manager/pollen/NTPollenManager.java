/*
 * Draws pollen data on the map, driven by each camera update: updateCamera calls updatePollen,
 * which checks the condition's visibility and then gets the latest meta info from the loader's
 * cache or queues a request for it. When valid meta arrives, one heap mesh loader is built per
 * forecast time. The loader for mDrawTime is handed to the layer's pollen renderer, every loader
 * is sized to the visible mesh count, and any mesh not yet cached is taken from the loader's main
 * cache or queued. Renderer calls hold the PollenLayer lock, and meta changes reach the listener
 * on the main thread.
 */
package com.sysazo.components.map3.render.manager.pollen;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTPollenLoader;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.NTPollenKey;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.request.NTPollenMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.request.NTPollenMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.request.NTPollenMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.request.NTPollenMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGridManager;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.pollen.PollenLayer;

import app.map.view.MapContext2;

import map.render.gl.GraphicContext;

import app.map.view.RenderEnvironment;

public class NTPollenManager extends NTAbstractGridManager {

    public interface NTPollenMetaDataListener {
        void onChange(NTPollenMetaData pollenMetaData);
    }

    /**
     * Each per-time loader starts at this capacity, and resizeCache later raises it to the visible
     * mesh count.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    private NTPollenCondition mCondition;
    // Data & Logic.
    private INTPollenLoader mPollenLoader;
    /**
     * Null means no meta has been taken yet, which makes fetchMetaRequestIfNeeded query the
     * loader; setCondition resets it to force a new fetch.
     */
    private NTPollenMetaRequestResult mMetaResult;
    private NTPollenKey mPollenKey;
    /**
     * Keyed by the time strings from the meta's time list, and rebuilt each time valid meta is
     * applied.
     */
    private final Map<String, NTNvHeapMeshLoader> mHeapMeshLoaderMap;
    /**
     * Loader for the time being drawn; it is null until updatePollen selects one and again after
     * clearDataCache.
     */
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;
    private NTPollenMetaDataListener mPollenListener;
    // Render.
    private PollenLayer mPollenLayer;

    // Value.
    private String mCurrentTime;
    /**
     * mDrawTime is the requested time and mCurrentTime is the time whose loader is bound to the
     * renderer; when they differ, updatePollen rebinds.
     */
    private String mDrawTime;

    public NTPollenManager(NTMapGLContext context, INTPollenLoader loader) {
        super(context, NTDatum.TOKYO);
        mPollenLoader = loader;
        mMetaResult = null;
        mPollenKey = null;
        mHeapMeshLoaderMap = new HashMap<>();
        mCurrentTime = null;
        mDrawTime = null;
    }

    public synchronized void clearCondition() {
        setCondition(null);
    }

    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    /**
     * Empties each loader but keeps them in the map, unlike destroyCache, so they can be refilled
     * for the same meta.
     */
    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.clear();
        }
        mCurrentHeapMeshLoader = null;
    }

    private synchronized void clearDrawCache() {
        // A non-null mCurrentTime means a loader is bound; nulling it makes the next updatePollen
        // bind the loader for mDrawTime again.
        if (mCurrentTime != null) {
            synchronized (mPollenLayer) {
                mPollenLayer.pollenRenderer.clearDataCache();
            }
            mCurrentTime = null;
        }
    }

    private void createHeapMeshLoader(NTPollenMetaData pollenMetaData) {
        // Old loaders are destroyed first so no time from earlier meta stays in the map.
        destroyCache();
        for (String time : pollenMetaData.getTimes()) {
            mHeapMeshLoaderMap.put(time, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }
    }

    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    private void fetchMetaRequestIfNeeded() {
        // Nothing is requested while the loader reports the held base time as the latest.
        if (mMetaResult != null && mPollenLoader.isLatestMeta(mMetaResult.getMetaInfo().getBaseTime()))
            return;

        // 最新の花粉メタ情報のリクエスト。
        NTPollenMetaRequestParam metaRequestParam = new NTPollenMetaRequestParam();
        NTPollenMetaRequestResult metaRequestResult = mPollenLoader.getMetaCacheData(metaRequestParam);
        // A cache miss queues a request, and its result is picked up from the cache on a later
        // camera update.
        if (metaRequestResult == null) {
            mPollenLoader.addMetaRequestQueue(metaRequestParam);
        } else if (mMetaResult == null || !TextUtils.equals(mMetaResult.getMetaInfo().getBaseTime(), metaRequestResult.getMetaInfo().getBaseTime())) {
            updateMetaResult(metaRequestResult);
        }
    }

    private void fetchPollenIfNeeded(List<String> nextMeshSet) {
        // 取得済みの花粉飛散量データ以外リクエスト。
        for (String meshName : nextMeshSet) {
            // hasCache reads mCurrentHeapMeshLoader, which updatePollen has checked to be non-null
            // before calling this.
            if (hasCache(meshName)) {
                continue;
            }
            NTPollenMainRequestParam mainRequestParam = new NTPollenMainRequestParam(meshName, mPollenKey);
            NTPollenMainRequestResult mainRequestResult = mPollenLoader.getMainCacheData(mainRequestParam);
            if (mainRequestResult != null) {
                // A single main result holds data for every time, and loadSuccessPollen spreads it
                // across the per-time loaders.
                loadSuccessPollen(mainRequestResult.getRequestParam().getMeshName(), mainRequestResult.getMainInfo().getPollenData());
            } else {
                mPollenLoader.addMainRequestQueue(mainRequestParam);
            }
        }
    }

    private boolean hasCache(String meshName) {
        return mCurrentHeapMeshLoader.hasCache(meshName);
    }

    private void loadSuccessPollen(String meshName, Map<String, byte[]> pollenMap) {
        for (Map.Entry<String, byte[]> entry : pollenMap.entrySet()) {
            String time = entry.getKey();
            byte[] polle = entry.getValue();
            // Each time key in the result is looked up among the loaders built from the meta's
            // times.
            NTNvHeapMeshLoader loader = mHeapMeshLoaderMap.get(time);
            loader.push(meshName, polle);
        }
    }

    /**
     * Example: 12 visible meshes set every time's loader to a capacity of 12, so switching time
     * can still hold a full screen.
     */
    private void resizeCache(int meshSize) {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.adjustCapacity(meshSize);
        }
    }

    @Override
    public void init() {
        // init must run before setCondition, setTime or a camera update touches mPollenLayer,
        // since those lock on it.
        MapContext2 mapCamera = mMapGLContext.mapCamera;
        mPollenLayer = mapCamera.pollenLayer;
        NTDatum renderCameraDatum = mapCamera.datumSettings.baseDatum;

        mPollenLayer.pollenRenderer.setBaseDatum(renderCameraDatum);
    }

    @Override
    public synchronized void onDestroy() {
        clearCache();
        // Contents are cleared before the loaders are destroyed and dropped from the map.
        destroyCache();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        // Stopping only clears the contents, so the loaders and meta remain for a later update.
        clearCache();
        super.onStop();
    }

    public synchronized void setCondition(NTPollenCondition condition) {
        // Setting the same instance again does nothing; otherwise the old condition's listener is
        // detached before the new one is attached.
        if (mCondition == condition) {
            return;
        }

        if (mCondition != null) {
            mCondition.setStatusChangeListener(null);
        }
        mCondition = condition;
        if (mCondition != null) {
            mCondition.setStatusChangeListener(new NTPollenCondition.NTOnPollenStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean needClearCache) {
                    if (needClearCache) {
                        // The meta is kept, so only the mesh data is refetched on the next update.
                        clearManagerCache(NTPollenManager.this);
                    }
                    synchronized (mPollenLayer) {
                        mPollenLayer.pollenRenderer.switch3D(mCondition.is3D());
                    }
                    invalidate();
                }
            });
            synchronized (mPollenLayer) {
                mPollenLayer.pollenRenderer.switch3D(mCondition.is3D());
            }
        }
        // Clearing the meta makes the next updateCamera fetch it again and rebuild the loaders for
        // the new condition.
        mMetaResult = null;
        clearCache();
        destroyCache();
        invalidate();
    }

    public void setPollenMetaDataListener(NTPollenMetaDataListener listener) {
        mPollenListener = listener;
    }

    public synchronized void setTime(String time) {
        // TextUtils.equals treats two nulls as equal, so repeating a null time is also a no-op.
        if (TextUtils.equals(time, mDrawTime)) {
            return;
        }
        // Clearing the draw cache nulls mCurrentTime, which makes updatePollen bind the loader for
        // the new time.
        clearDrawCache();
        mDrawTime = time;
        invalidate();
    }

    private void updateMetaResult(NTPollenMetaRequestResult metaResult) {
        mMetaResult = metaResult;
        final NTPollenMetaData pollenMetaData = new NTPollenMetaData(mMetaResult.getMetaInfo());

        clearCache();
        if (mMetaResult.getMetaInfo().isValid()) {
            mPollenKey = new NTPollenKey(pollenMetaData.getBaseTime(), pollenMetaData.getStartTime(), pollenMetaData.getEndTime());
            // キャッシュの設定。
            mCurrentTime = null;
            // The second entry becomes the default time, so a valid meta needs at least two times;
            // for example, times [t0, t1, t2] draw t1.
            mDrawTime = pollenMetaData.getTimes().get(1);
            createHeapMeshLoader(pollenMetaData);
        }

        // 取得した花粉飛散量のベースとなる時間をイベント通知
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mPollenListener != null) {
                    mPollenListener.onChange(pollenMetaData);
                }
            }
        });

        invalidate();
    }

    private void updatePollen(GraphicContext gc, RenderEnvironment env) {
        if (mCondition == null || !mCondition.isVisible()) {
            clearDrawCache();
            return;
        }

        // 空時カレントな飛散量の情報をリクエスト
        fetchMetaRequestIfNeeded();

        // キャッシュ設定
        if (mMetaResult == null || !mMetaResult.getMetaInfo().isValid() || mPollenKey == null) {
            clearDrawCache();
            return;
        }

        // With valid meta but no loaders, it returns without touching the draw cache.
        if (mHeapMeshLoaderMap.isEmpty()) {
            return;
        }

        String[] visibleMeshSet = getDisplayMesh(env);
        if (visibleMeshSet == null || visibleMeshSet.length == 0) {
            clearDrawCache();
            return;
        }

        // 時間が変わった場合キャッシュを設定(キャッシュからデータがなくなっているので座標からリクエストする)
        if (mCurrentTime != mDrawTime) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawTime);
            synchronized (mPollenLayer) {
                mPollenLayer.pollenRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
            mCurrentTime = mDrawTime;
        }
        // The loader stays null when mDrawTime is not one of the meta's times, and nothing is
        // drawn.
        if (mCurrentHeapMeshLoader == null) {
            clearDrawCache();
            return;
        }

        List<String> visibleMeshSetList = Arrays.asList(visibleMeshSet);
        // Capacity is set before fetching so that every visible mesh fits in each loader.
        resizeCache(visibleMeshSetList.size());
        fetchPollenIfNeeded(visibleMeshSetList);
    }

    @Override
    public synchronized void updateCamera(GraphicContext gc, RenderEnvironment env) {
        // The base grid update runs first, then the pollen update that uses its display meshes.
        super.updateCamera(gc, env);

        updatePollen(gc, env);
    }

    // Util.
    private static void clearManagerCache(final NTPollenManager manager) {
        manager.clearCache();
    }
}
