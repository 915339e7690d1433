/*
 * Keeps elevation mesh data for the meshes on screen in a heap mesh loader, and drives the native
 * elevation renderer attached to the camera's elevation layer. init must run first: it sets
 * mElevationLayer, creates the renderer and hands it the heap loader, and every later cache clear
 * and updateCamera call relies on these. On each updateCamera, updateElevation sizes the cache to
 * the displayed mesh count. It takes uncached meshes from the elevation loader's cache or queues a
 * request for them. It then pushes 3D mode, visibility and alpha from the current condition to the
 * layer.
 */
package com.sysazo.components.map3.render.manager.elevation;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTElevationLoader;
import com.sysazo.components.map3.options.access.loader.common.value.elevation.request.NTElevationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.elevation.request.NTElevationMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGridManager;
import com.sysazo.components.map3.render.ndk.gl.elevation.NTNvElevationRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import java.util.ArrayList;
import java.util.List;

import app.layer.terrain.ElevationLayer;

import app.map.view.RenderEnvironment;

import map.render.gl.GraphicContext;

/**
 * 傾斜マネージャ
 */
public class NTElevationManager extends NTAbstractGridManager {

    /**
     * Starting capacity only; updateElevation resizes the heap loader to the number of meshes on
     * screen before any data is pushed.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;
    private INTElevationLoader mElevationLoader;
    private NTElevationCondition mCondition;
    private NTNvHeapMeshLoader mHeapMeshLoader;
    private ElevationLayer mElevationLayer;

    /**
     * コンストラクタ
     *
     * @param mapGLContext 描画コンテキスト
     * @param elevationLoader 傾斜データを管理するローダ
     */
    public NTElevationManager(NTMapGLContext mapGLContext, INTElevationLoader elevationLoader) {
        super(mapGLContext, NTDatum.TOKYO);
        if (elevationLoader == null) {
            return;
        }
        mElevationLoader = elevationLoader;
        mHeapMeshLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
    }

    /**
     * Static entry point so the condition listener built in setElevationCondition can run the
     * private synchronized refresh on this manager.
     */
    public static void refreshCondition(NTElevationManager ntElevationManager) {
        ntElevationManager.refreshElevationCondition();
    }

    /**
     * Drops the renderer's drawn data first and then the heap loader's mesh data; clearDrawCache
     * reads mElevationLayer, so init must have run.
     */
    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    private synchronized void clearDataCache() {
        mHeapMeshLoader.clear();
    }

    private synchronized void clearDrawCache() {
        synchronized (mElevationLayer) {
            if (mElevationLayer.elevationRenderer != null) {
                mElevationLayer.elevationRenderer.clear();
            }
        }
    }

    private boolean hasCache(String mesh) {
        return mHeapMeshLoader.hasCache(mesh);
    }

    /**
     * Data already in the loader's cache is pushed straight into the heap loader. Otherwise a
     * request is queued and the mesh stays uncached, so the next updateElevation finds it missing
     * and checks again.
     */
    private void fetchElevationIfNeeded(List<String> noCacheMeshList) {
        for (String meshCode : noCacheMeshList) {
            NTElevationMainRequestParam mainParam = new NTElevationMainRequestParam(meshCode);
            NTElevationMainRequestResult mainResult = mElevationLoader.getMainCacheData(mainParam);
            if (mainResult != null) {
                final String mesh = meshCode;
                mHeapMeshLoader.push(mesh, mainResult.getMainInfo().getElevationData());
            } else {
                mElevationLoader.addMainRequestQueue(mainParam);
            }
        }
    }

    private void resizeCache(int capacity) {
        mHeapMeshLoader.adjustCapacity(capacity);
    }

    /**
     * All cached data is dropped and a redraw is requested, so the next updateCamera fetches every
     * displayed mesh afresh.
     */
    private synchronized void refreshElevationCondition() {
        clearCache();
        invalidate();
    }

    private void updateElevation(RenderEnvironment environment) {
        if (mCondition == null) {
            return;
        }

        String[] display = getDisplayMesh(environment);
        if (display == null || display.length == 0) {
            return;
        }

        // Example: with 4 meshes on screen and 3 of them cached, the cache is resized to 4 and
        // only the remaining mesh goes to fetchElevationIfNeeded. When hidden, nothing is fetched
        // and only the drawn data is dropped, while the mesh data is kept.
        if (mCondition.isVisible()) {
            // キャッシュ数をメッシュ表示数に合わせる
            resizeCache(display.length);
            // リクエストの要否を判断してリクエスト.
            List<String> noCacheMeshList = new ArrayList<>();
            for (String aDisplay : display) {
                if (!hasCache(aDisplay)) {
                    noCacheMeshList.add(aDisplay);
                }
            }
            fetchElevationIfNeeded(noCacheMeshList);
        } else {
            clearDrawCache();
        }

        // These settings run in both branches, so 3D mode, enabled state and alpha follow the
        // current condition on every update that reaches here.
        boolean is3D = mCondition.is3D();
        NTNvElevationRenderer renderer = mElevationLayer.elevationRenderer;
        if (renderer != null) {
            renderer.switch3D(is3D);
        }
        mElevationLayer.setEnabled(mCondition.isVisible());
        float elevationAlpha = mCondition.getElevationAlpha();
        synchronized (mElevationLayer) {
            mElevationLayer.elevationRenderer.setAlpha(elevationAlpha);
        }
    }

    @Override
    public void init() {
        // 傾斜レイヤーを取得し、レンダラーを生成する.
        mElevationLayer = mMapGLContext.mapCamera.elevationLayer;
        // The layer has no elevation renderer until this line; the screen density from the layer's
        // Android context is passed to it.
        mElevationLayer.elevationRenderer = new NTNvElevationRenderer();
        mElevationLayer.elevationRenderer.setDensity(mElevationLayer.context.getResources().getDisplayMetrics().density);

        // メッシュローダーを設定する.
        synchronized (mElevationLayer) {
            if (mElevationLayer.elevationRenderer != null) {
                mElevationLayer.elevationRenderer.setMeshLoader(mHeapMeshLoader);
            }
        }

        // 基準測地系を設定する.
        mElevationLayer.elevationRenderer.setBaseDatum(mMapGLContext.mapCamera.datumSettings.datum);
    }

    @Override
    public synchronized void onDestroy() {
        mHeapMeshLoader.destroy();
        mElevationLayer.onDestroy();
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

    /**
     * A null condition is ignored. The old condition's listener is detached so it no longer drives
     * this manager. The new listener clears caches when changeMesh is true and otherwise only
     * redraws. The final refresh drops data fetched under the previous condition.
     */
    public synchronized void setElevationCondition(NTElevationCondition condition) {
        if (condition == null) {
            return;
        }
        if (mCondition != null) {
            mCondition.setStatusChangeListener(null);
        }
        mCondition = condition;
        mCondition.setStatusChangeListener(new NTElevationCondition.NTOnElevationStatusChangeListener() {
            @Override
            public void onChangeStatus(boolean changeMesh) {
                if (changeMesh) {
                    refreshCondition(NTElevationManager.this);
                } else {
                    invalidate();
                }
            }
        });
        refreshElevationCondition();
    }

    @Override
    public synchronized void updateCamera(GraphicContext gl, RenderEnvironment environment) {
        super.updateCamera(gl, environment);
        updateElevation(environment);
    }

}
