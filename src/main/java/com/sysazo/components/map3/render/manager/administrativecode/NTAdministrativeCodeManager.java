/*
 * Tracks the administrative codes of the map meshes currently on screen by polling a loader on
 * each camera update. While started, each update checks the loader's meta serial, then reads codes
 * for meshes already in an LRU cache and asks the loader for the rest at the camera's tile zoom
 * level. Results found in the loader's cache are stored per mesh; misses are queued and looked up
 * again on later updates. Stopping, a changed meta serial or onStop empties the cache so codes are
 * fetched again.
 */
package com.sysazo.components.map3.render.manager.administrativecode;

import com.sysazo.components.map3.options.access.loader.INTAdministrativeCodeLoader;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.NTAdministrativeCodeKey;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;

import app.map.MapCameraController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import map.render.gl.GraphicContext;

import maps.util.CapacityLruCache;

public class NTAdministrativeCodeManager extends NTAbstractGLManager {

    /**
     * Starting capacity only; each update resizes the cache to the number of visible meshes.
     */
    private static final int DEFAULT_CACHE_SIZE = 1;

    /**
     * シリアルNo
     */
    private int mSerial = Integer.MIN_VALUE;
    /**
     * 行政コードのメタリクエスト結果
     */
    private NTAdministrativeCodeMetaRequestResult mMetaResult;
    /**
     * 外部との通信
     */
    private INTAdministrativeCodeLoader mAdministrativeCodeLoader;
    /**
     * リスナー
     */
    private MapCameraController.GestureTag mOnAdministrativeCodeListener;

    /**
     * Set by startAdministrativeCode and cleared by stopAdministrativeCode; while false, updates
     * only empty the cache.
     */
    private boolean mRequestEnable = false;

    /**
     * Maps a mesh name to its codes in loader order without repeats; least recently used meshes
     * drop out once the capacity is reached.
     */
    private CapacityLruCache<String, LinkedHashSet<String>> mCodeCache;

    /**
     * コンストラクタ
     */
    public NTAdministrativeCodeManager(NTMapGLContext mapGLContext, INTAdministrativeCodeLoader loader) {
        super(mapGLContext);

        mAdministrativeCodeLoader = loader;

        mCodeCache = new CapacityLruCache<>(DEFAULT_CACHE_SIZE);
    }

    @Override
    public void init() {
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // Emptying the cache on stop means codes are fetched again after the manager resumes;
        // mSerial goes back to its starting value.
        clearCache();
        mSerial = Integer.MIN_VALUE;
        super.onStop();
    }

    /**
     * キャッシュを破棄.
     */
    private void clearCache() {
        mCodeCache.clear();
    }

    /**
     * 必要に応じて行政コードリクエストを投げる.
     */
    private void fetchMainRequestIfNeeded(List<String> meshList, float zoomLevel) {
        for (String meshName : meshList) {
            // Each mesh gets its own request keyed by mesh name and zoom level, so the same mesh
            // at another zoom level is a separate request.
            NTAdministrativeCodeMainRequestParam requestParam = new NTAdministrativeCodeMainRequestParam(meshName, new NTAdministrativeCodeKey(zoomLevel));

            NTAdministrativeCodeMainRequestResult result = mAdministrativeCodeLoader.getMainCacheData(requestParam);
            if (result == null) {
                mAdministrativeCodeLoader.addMainRequestQueue(requestParam);
                continue;
            }
            // Copying into a LinkedHashSet drops duplicate codes while keeping list order; the
            // entry is keyed by the mesh name the result was requested for.
            LinkedHashSet<String> codeSet = new LinkedHashSet<>(result.getMainInfo().getCodeList());
            mCodeCache.put(result.getRequestParam().getMeshName(), codeSet);
        }
    }

    /**
     * 必要に応じて行政コードのMETAリクエストを投げる.
     */
    private void fetchMetaRequestIfNeeded() {
        // データがあり、最新のデータを持っていれば何もしない.
        if (mMetaResult != null && mAdministrativeCodeLoader.isLatestMeta(mMetaResult.getMetaInfo().getSerial())) {
            return;
        }
        // リクエストの作成.
        NTAdministrativeCodeMetaRequestParam requestParam;
        if (mMetaResult == null) {
            // The first request is built without a held serial; later ones pass the serial of the
            // held result.
            requestParam = new NTAdministrativeCodeMetaRequestParam("");
        } else {
            requestParam = new NTAdministrativeCodeMetaRequestParam(mMetaResult.getMetaInfo().getSerial());
        }
        // キャッシュが存在すれば、これをもとにデータを作る.
        NTAdministrativeCodeMetaRequestResult requestResult = mAdministrativeCodeLoader.getMetaCacheData(requestParam);
        // On a miss the request is queued and the cached codes stay as they are until a later
        // update finds the result.
        if (requestResult == null) {
            mAdministrativeCodeLoader.addMetaRequestQueue(requestParam);
            return;
        }
        // A different serial replaces the held result and empties the code cache so every mesh is
        // requested again.
        if (mMetaResult == null || !mMetaResult.getMetaInfo().getSerial().equals(requestResult.getMetaInfo().getSerial())) {
            // シリアルが異なる場合は更新する.
            mMetaResult = requestResult;
            clearCache();
            invalidate();
        }
    }

    /**
     * リスナー設定用（何もしない）.
     */
    public void setAdministrativeCodeListener(MapCameraController.GestureTag listener) {
    }

    /**
     * 行政コードを開始する.
     */
    public void startAdministrativeCode() {
        if (!mRequestEnable) {
            mRequestEnable = true;
            // Start and stop act only on a real change; each change empties the cache and calls
            // invalidate.
            refreshCondition();
        }
    }

    /**
     * 行政コードを停止する.
     */
    public void stopAdministrativeCode() {
        if (mRequestEnable) {
            mRequestEnable = false;
            refreshCondition();
        }
    }

    /**
     * 表示条件の更新を行う.
     */
    synchronized private void refreshCondition() {
        clearCache();
        invalidate();
    }

    @Override
    public synchronized void updateCamera(GraphicContext gl, RenderEnvironment context) {
        updateAdministrativeCode(context);
    }

    /**
     * 表示中のメッシュの行政コードを取得する.
     */
    private void updateAdministrativeCode(RenderEnvironment context) {

        // The environment must be a MapContext2 to supply mesh names and the camera; any other
        // type throws ClassCastException.
        String[] meshList = ((MapContext2) context).getMeshNames();

        // With no meshes this returns before the enabled check, so the cache is left as it is even
        // when stopped.
        if (meshList == null || meshList.length == 0) {
            return;
        }

        if (!mRequestEnable) {
            clearCache();
            return;
        }
        // データの更新チェック.
        fetchMetaRequestIfNeeded();

        // サイズの調整.
        mCodeCache.adjustCapacity(meshList.length);

        // Cached meshes add their codes to codeSet; only the others are passed on for fetching, so
        // a mesh with codes is not requested again until it drops out of the cache.
        List<String> requestMeshList = new ArrayList<>();
        Set<String> codeSet = new LinkedHashSet<>();
        for (String meshName : meshList) {
            if (mCodeCache.containsKey(meshName)) {
                codeSet.addAll(mCodeCache.get(meshName));
            } else {
                requestMeshList.add(meshName);
            }
        }
        fetchMainRequestIfNeeded(requestMeshList, ((MapContext2) context).camera.getTileZoomLevel());
    }
}
