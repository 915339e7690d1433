/*
 * Wraps a native rain and snow grid renderer whose handle is created in the constructor and passed
 * to every native call until destroy sets it to 0. Data comes from a mesh loader given to
 * setMeshLoader. clearDataCache swaps in a private empty heap loader and marks the renderer as
 * having no data, so onDraw skips the native render until a loader is set again. setColor and
 * switch3D clear the native draw cache before they change settings, so drawing cached with old
 * settings is not reused.
 */
package com.sysazo.components.map3.render.ndk.gl.rainfall;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import map.render.gl.GraphicContext;

/**
 * 雨雪レンダラクラス
 */
public class NTNvRainfallRenderer extends NTNvGridRenderer {

    // 空ローダのキャッシュサイズ
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    /**
     * Native renderer handle from ndkCreate, passed to every native call; 0 after destroy.
     */
    private long mInstance = 0;
    /**
     * True once a non-null loader has been set; false at construction and after clearDataCache. It
     * gates onDraw.
     */
    private boolean mHasData;

    /**
     * Empty loader owned by this renderer and sized 1. clearDataCache attaches it in place of real
     * data, and destroy releases it.
     */
    private NTNvHeapMeshLoader mEmptyLoader;

    /**
     * コンストラクタ
     */
    public NTNvRainfallRenderer() {
        mInstance = ndkCreate();
        mEmptyLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
        mHasData = false;
    }

    /**
     * 基準測地系を設定する
     *
     * @param baseDatum 測地系
     */
    public void setBaseDatum(NTDatum baseDatum) {
        ndkSetBaseDatum(mInstance, NTNvDatumUtil.getNvDatumType(baseDatum));
    }

    /**
     * 雨雪を描画する
     *
     * @param gc            GraphicContext
     * @param camera        NTNvProjectionCamera
     * @param compositeFlag コンポジットフラグ
     * @return 成功失敗
     */
    @Override
    public boolean onDraw(GraphicContext gc, NTNvProjectionCamera camera, boolean compositeFlag) {
        // With no loader set, nothing is handed to native code and the draw reports failure.
        if (!mHasData) {
            return false;
        }
        return ndkRender(mInstance, gc.getNative().getInstance(), camera.getNative(), compositeFlag);
    }

    /**
     * 登録されたデータの描画キャッシュをクリアする
     */
    public void clearDrawCache() {
        ndkClear(mInstance);
    }

    /**
     * 登録されたデータをクリアする
     */
    public void clearDataCache() {
        mHasData = false;
        // Points the native renderer at the empty loader instead of the caller's one, then drops
        // cached drawing built from the old data.
        ndkSetLoader(mInstance, mEmptyLoader.getNative());
        clearDrawCache();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void destroy() {
        // The superclass is released first and the native renderer next. The empty loader goes
        // last because the native renderer may still have it set as its loader.
        super.destroy();
        ndkDestroy(mInstance);
        mInstance = 0;
        mEmptyLoader.destroy();
    }

    /**
     * 雨雪の色を設定する
     *
     * @param minimum     弱
     * @param weak        小雨
     * @param small       小雨
     * @param secondStage 中雨
     * @param middle      大雨
     */
    public void setColor(int minimum, int weak, int small, int secondStage, int middle) {
        // Cached drawing holds the old colours, so it is cleared before the new ones are set.
        clearDrawCache();
        ndkSetColor(mInstance, minimum, weak, small, secondStage, middle);
    }

    /**
     * 雨雪の濃淡を設定する
     *
     * @param density 濃淡
     */
    public void setDensity(float density) {
        ndkSetDensity(mInstance, density);
    }

    /**
     * 詳細表示するか設定する
     *
     * @param swatchFlag 詳細表示するかどうか
     */
    public void setDetail(boolean swatchFlag) {
        ndkSetDetail(mInstance, swatchFlag);
    }

    /**
     * 表示する雨雪のデータローダを設定する
     *
     * @param rainfallMeshLoader 雨雪描画のデータローダ
     */
    public void setMeshLoader(INTNvMeshLoader rainfallMeshLoader) {
        // A null loader is ignored, which leaves the current loader and mHasData unchanged.
        if (rainfallMeshLoader == null) {
            return;
        }
        mHasData = true;
        ndkSetLoader(mInstance, rainfallMeshLoader.getNative());
    }

    /**
     * 雪のエッジを表示するか設定する
     *
     * @param flag 表示するかどうか
     */
    public void setSnowEdge(boolean flag) {
        ndkSetSnowEdge(mInstance, flag);
    }

    /**
     * 雪のエッジを表示するか取得する
     *
     * @return 表示するかどうか
     */
    public boolean getSnowEdge() {
        return ndkGetSnowEdge(mInstance);
    }

    /**
     * 3D表示か取得する
     *
     * @return 3D表示かどうか
     */
    public boolean is3D() {
        return ndkIs3D(mInstance);
    }

    /**
     * 3D表示を切り替える
     *
     * @param needs3DJudge ３Ｄを処理するかどうか
     */
    public void switch3D(boolean needs3DJudge) {
        // Compares with the native's current mode so the cache is cleared only on a real change;
        // e.g. when is3D() is already true, switch3D(true) does nothing.
        if (needs3DJudge != is3D()) {
            clearDrawCache();
            ndkSwitch3D(mInstance, needs3DJudge);
        }
    }

    private native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native boolean ndkClear(long instance);

    private native boolean ndkSetLoader(long instance, long loader);

    private native boolean ndkSetDetail(long instance, boolean swatchFlag);

    private native boolean ndkRender(long instance, long holder, long camera, boolean compositeFlag);

    private native boolean ndkSetColor(long instance, int minimum, int weak, int small, int secondStage, int middle);

    private native boolean ndkSetDensity(long instance, float density);

    private native boolean ndkSetSnowEdge(long instance, boolean flag);

    private native boolean ndkGetSnowEdge(long instance);

    private native boolean ndkIs3D(long instance);

    private native boolean ndkSwitch3D(long instance, boolean needs3DJudge);

    static {
        // Loaded when the class is initialised, so the native methods are bound before the
        // constructor calls ndkCreate.
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

}
