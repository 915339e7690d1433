package com.sysazo.components.map3.render.ndk.gl.gridfrozenroad;

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import map.render.gl.GraphicContext;

/**
 * Renders the frozen-road grid, one colour per road state (SnowRoadState.code). Like the other grid renderers (brasa-tec, pollen, snow depth), it works
 * through a native handle and draws nothing until a loader has been set.
 */
public class NTNvGridFrozenRoadRenderer extends NTNvGridRenderer {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private static final int DEFAULT_CACHE_CAPACITY = 1;

    private long mInstance = 0L;
    // Swapped in by clearDataCache in place of the real loader.
    private NTNvHeapMeshLoader mEmptyLoader;
    private boolean mHasData = false;

    public NTNvGridFrozenRoadRenderer() {
        super();
        mInstance = ndkCreate();
        mEmptyLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
    }

    @Override
    public synchronized void destroy() {
        super.destroy();
        ndkDestroy(mInstance);
        mInstance = 0;
        mEmptyLoader.destroy();
    }

    public void setMeshLoader(INTNvMeshLoader loader) {
        // A null loader is ignored, keeping the previous loader and the current flag.
        if (loader == null) return;
        mHasData = true;
        ndkSetLoader(mInstance, loader.getNative());
    }

    /** Colour of a level; drawings cached with the old colour are dropped. */
    public void setColor(int stateCode, int alpha, int red, int green, int blue) {
        clearDrawCache();
        ndkSetColor(mInstance, stateCode, alpha, red, green, blue);
    }

    public void clearDrawCache() {
        ndkClear(mInstance);
    }

    public void clearDataCache() {
        mHasData = false;
        ndkSetLoader(mInstance, mEmptyLoader.getNative());
        clearDrawCache();
    }

    @Override
    public boolean onDraw(GraphicContext gc, NTNvProjectionCamera camera, boolean is3d) {
        // データがない場合は描画不要
        if (!mHasData) return false;
        return ndkRender(mInstance, gc.getNative().getInstance(), camera.getNative(), is3d);
    }

    // ネイティブ呼び出し
    private native long ndkCreate();
    private native boolean ndkDestroy(long instance);
    private native boolean ndkSetLoader(long instance, long loader);
    private native boolean ndkSetColor(long instance, int stateCode, int alpha, int red, int green, int blue);
    private native boolean ndkClear(long instance);
    private native boolean ndkRender(long instance, long gc, long camera, boolean is3d);
}
