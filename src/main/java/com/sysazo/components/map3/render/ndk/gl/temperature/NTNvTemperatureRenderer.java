/*
 * Draws temperature grid data through a native renderer that is created in the constructor and
 * freed in destroy. setMeshLoader hands a loader's native handle to the renderer and enables
 * drawing. clearDataCache swaps in an internal empty loader, disables drawing and clears the draw
 * cache, so onDraw returns false without calling native code until another loader is set. Alpha
 * changes clear the native draw cache before being applied, while density is passed through
 * directly.
 */
package com.sysazo.components.map3.render.ndk.gl.temperature;

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import map.render.gl.GraphicContext;

public class NTNvTemperatureRenderer extends NTNvGridRenderer {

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
     * mHasData starts false, so onDraw skips rendering until the first non-null loader arrives.
     */
    public NTNvTemperatureRenderer() {
        super();
        mInstance = ndkCreate();
        mEmptyLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
        mHasData = false;
    }

    /**
     * The order is the superclass, then the native renderer with its handle reset to 0, then the
     * empty loader last.
     */
    @Override
    public synchronized void destroy() {
        super.destroy();
        ndkDestroy(mInstance);
        mInstance = 0;
        mEmptyLoader.destroy();
    }

    /**
     * A null loader is ignored and leaves the current loader and the data flag as they were.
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
        // Sets the empty loader's handle rather than leaving the old loader in place, then drops
        // cached drawing.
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
     * The third flag is forwarded to native rendering as greyout.
     */
    @Override
    public boolean onDraw(GraphicContext gc, NTNvProjectionCamera camera, boolean greyout) {
        // データがない場合は描画不要
        if (!mHasData) return false;
        return ndkRender(mInstance, gc.getNative().getInstance(), camera.getNative(), greyout);
    }

    /**
     * 濃淡用の不透明度を設定.
     */
    public void setAlpha(float alpha) {
        // This is the same native clear as clearDrawCache, done first so cached drawing with the
        // old opacity is not reused.
        ndkClear(mInstance);
        ndkSetAlpha(mInstance, alpha);
    }

    /**
     * 不透明度を設定.
     */
    private native boolean ndkSetAlpha(long instance, float alpha);

    /**
     * 色のベースとなる濃度を設定.
     *
     * @param density 気温情報のベースとなる濃度.
     */
    public void setDensity(float density) {
        ndkSetDensity(mInstance, density);
    }

    // ネイティブ呼び出し
    private native boolean ndkClear(long instance);

    private native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native boolean ndkRender(long instance, long gc, long camera, boolean greyout);

    private native boolean ndkSetLoader(long instance, long loader);

    private native boolean ndkSetDensity(long instance, float density);
}
