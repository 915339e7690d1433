/*
 * Draws snow depth grid data through a native renderer that is created with this object and freed
 * in destroy. A mesh loader supplied by setMeshLoader feeds the native side and marks the renderer
 * as having data. clearDataCache swaps in a private empty loader and drops that flag, so onDraw
 * returns false without calling native code until a new loader arrives. Changes to the 2D/3D mode
 * and to the colour clear the native draw cache first, so output that was already drawn is not
 * reused. setDensity is passed straight through without clearing it.
 */
package com.sysazo.components.map3.render.ndk.gl.snowdepth;

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import map.render.gl.GraphicContext;

public class NTNvSnowDepthRenderer extends NTNvGridRenderer {

    static {
        // ライブラリをロード
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    // キャッシュ容量
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    // インスタンス
    private long mInstance = 0l;

    // 空のローダ
    private NTNvHeapMeshLoader mEmptyLoader;

    // データがあるフラグ
    private boolean mHasData;

    /**
     * The native instance exists from construction on; mHasData starts false, so nothing is drawn
     * before the first setMeshLoader.
     */
    public NTNvSnowDepthRenderer() {
        super();
        mInstance = ndkCreate();
        mEmptyLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
        mHasData = false;
    }

    /**
     * The superclass is torn down first, then the native renderer, whose handle is zeroed, and
     * last the empty loader, whose handle the native renderer may hold after clearDataCache.
     */
    @Override
    public synchronized void destroy() {
        super.destroy();
        ndkDestroy(mInstance);
        mInstance = 0;
        mEmptyLoader.destroy();
    }

    /**
     * A null loader is ignored, keeping the previous loader and the data flag unchanged.
     */
    public void setMeshLoader(INTNvMeshLoader loader) {
        if (loader == null) return;
        mHasData = true;
        ndkSetLoader(mInstance, loader.getNative());
    }

    /**
     * キャッシュとデータをクリアする.
     */
    public void clearDataCache() {
        // The empty loader replaces the real one on the native side instead of a null handle, and
        // the draw cache is cleared afterwards so stale output is not drawn.
        mHasData = false;
        ndkSetLoader(mInstance, mEmptyLoader.getNative());
        clearDrawCache();
    }

    /**
     * 描画のキャッシュをクリアする.
     */
    public void clearDrawCache() {
        ndkClear(mInstance);
    }

    /**
     * Returns false without reaching native code while there is no data; otherwise it returns the
     * native render result as is.
     */
    @Override
    public boolean onDraw(GraphicContext gc, NTNvProjectionCamera camera, boolean is3D) {
        // データがない場合は描画不要
        if (!mHasData) return false;
        return ndkRender(mInstance, gc.getNative().getInstance(), camera.getNative(), is3D);
    }

    public boolean is3D() {
        return ndkIs3D(mInstance);
    }

    /**
     * 2Dか3Dかを切り替える.
     *
     * @param selector true=3D, false=2D
     */
    public void switch3D(boolean selector) {
        // Nothing happens when the requested mode equals the current native mode; otherwise the
        // draw cache is cleared before the switch, so drawing built for the old mode is not
        // reused. For example, switch3D(true) while ndkIs3D returns false clears and then
        // switches, and a second switch3D(true) does nothing.
        if (selector != is3D()) {
            clearDrawCache();
            ndkSwitch3D(mInstance, selector);
        }
    }

    /**
     * 色設定.
     *
     * @param alpha アルファ値.
     * @param red 赤値.
     * @param green 緑値.
     * @param blue 青値.
     * @param degreeTranslucency 透明度タイプ.
     */
    public void setColor(int alpha, int red, int green, int blue, int degreeTranslucency) {
        // The cache is cleared before the colour change so cached drawing in the old colour is
        // discarded; degreeTranslucency is passed to native code unchanged.
        clearDrawCache();
        ndkSetColor(mInstance, alpha, red, green, blue, degreeTranslucency);
    }

    /**
     * 色のベースとなる濃度を設定.
     *
     * @param density 積雪情報のベースとなる濃度.
     */
    public void setDensity(float density) {
        ndkSetDensity(mInstance, density);
    }

    // ネイティブ呼び出し
    private native boolean ndkClear(long instance);

    private native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native boolean ndkRender(long instance, long gc, long camera, boolean is3D);

    private native boolean ndkSetLoader(long instance, long loader);

    private native boolean ndkSwitch3D(long instance, boolean selector);

    private native boolean ndkSetColor(long instance, int alpha, int red, int green, int blue, int degreeTranslucency);

    private native boolean ndkIs3D(long instance);

    private native boolean ndkSetDensity(long instance, float density);
}
