/*
 * Draws thunder grid data through a native renderer that lives from construction until destroy.
 * setMeshLoader enables drawing. clearDataCache disables it by pointing the native side at an
 * internal empty loader and clearing the draw cache. While drawing is disabled, onDraw returns
 * false without native calls. The 2D/3D mode is read back from native code, and mode switches and
 * per-rank colour changes clear the draw cache before taking effect, while setDensity goes
 * straight through.
 */
package com.sysazo.components.map3.render.ndk.gl.thunder;

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import map.render.gl.GraphicContext;

public class NTNvThunderRenderer extends NTNvGridRenderer {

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
     * mHasData stays false until a non-null loader is set.
     */
    public NTNvThunderRenderer() {
        super();
        mInstance = ndkCreate();
        mEmptyLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
        mHasData = false;
    }

    /**
     * The superclass goes first, then the native renderer with its handle reset to 0, then the
     * empty loader, whose handle the native side may still hold.
     */
    @Override
    public synchronized void destroy() {
        super.destroy();
        ndkDestroy(mInstance);
        mInstance = 0;
        mEmptyLoader.destroy();
    }

    /**
     * A null loader leaves both the current loader and mHasData as they were.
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
        // The flag is dropped before the native side is pointed at the empty loader and its draw
        // cache is cleared.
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
     * Skips native rendering and returns false while there is no data.
     */
    @Override
    public boolean onDraw(GraphicContext gc, NTNvProjectionCamera camera, boolean greyout) {
        // データがない場合は描画不要
        if (!mHasData) return false;
        return ndkRender(mInstance, gc.getNative().getInstance(), camera.getNative(), greyout);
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
        // Compares against the native mode, so a repeated request does nothing; a real change
        // clears the draw cache before switching.
        if (selector != is3D()) {
            clearDrawCache();
            ndkSwitch3D(mInstance, selector);
        }
    }

    /**
     * 雷ランクに応じた色の設定.
     *
     * @param colorCode 色コード.
     * @param alpha アルファ値.
     * @param red 赤値.
     * @param green 緑値.
     * @param blue 青値.
     */
    public void setColor(int colorCode, int alpha, int red, int green, int blue) {
        // colorCode selects which rank's colour is replaced; the cache is cleared first so drawing
        // in the previous colours is dropped.
        clearDrawCache();
        ndkSetColor(mInstance, colorCode, alpha, red, green, blue);
    }

    /**
     * 色のベースとなる濃度を設定.
     *
     * @param density 雷情報のベースとなる濃度.
     */
    public void setDensity(float density) {
        // Unlike setColor, this does not clear the draw cache.
        ndkSetDensity(mInstance, density);
    }

    // ネイティブ呼び出し
    private native boolean ndkClear(long instance);

    private native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native boolean ndkRender(long instance, long gc, long camera, boolean greyout);

    private native boolean ndkSetLoader(long instance, long loader);

    private native boolean ndkSetColor(long instance, int colorCode, int alpha, int red, int green, int blue);

    private native boolean ndkSetDensity(long instance, float density);

    private native boolean ndkSwitch3D(long instance, boolean selector);

    private native boolean ndkIs3D(long instance);
}
