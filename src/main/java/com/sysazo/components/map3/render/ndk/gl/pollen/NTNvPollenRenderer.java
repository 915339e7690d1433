/*
 * Drives a native pollen renderer through a handle created in the constructor and drawn each frame
 * via onDraw from NTNvGridRenderer. A mesh loader's native pointer supplies the data and sets
 * mHasData. clearDataCache points the renderer at a private one-slot empty loader and clears
 * mHasData, so onDraw returns false without calling native code until a loader is set again.
 * switch3D and clearDataCache both drop the draw cache before changing what it was built from.
 */
package com.sysazo.components.map3.render.ndk.gl.pollen;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import map.render.gl.GraphicContext;

public class NTNvPollenRenderer extends NTNvGridRenderer {

    private static final int DEFAULT_CACHE_CAPACITY = 1;

    private long mInstance = 0;
    private NTNvHeapMeshLoader mLoader;
    /**
     * Capacity-1 placeholder owned by this object, destroyed in destroy only after the native
     * renderer is freed.
     */
    private NTNvHeapMeshLoader mEmptyLoader;

    private boolean mHasData = false;

    public NTNvPollenRenderer() {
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

    /**
     * 3Dの表示に切り替えるか設定する.<br>
     *
     * @param is3d trueの場合は3Dに表示を切り替える
     */
    public void switch3D(boolean is3d) {
        // The current mode is read from native code first, so a repeated call with the same value
        // keeps the draw cache; for example, switch3D(true) while already in 3D does nothing.
        if (is3d != is3D()) {
            clearDrawCache();
            ndkSwitch3D(mInstance, is3d);
        }
    }

    public boolean is3D() {
        return ndkIs3D(mInstance);
    }

    public void setBaseDatum(NTDatum baseDatum) {
        ndkSetBaseDatum(mInstance, NTNvDatumUtil.getNvDatumType(baseDatum));
    }

    public void setMeshLoader(NTNvHeapMeshLoader loader) {
        if (loader == null) {
            return;
        }
        mHasData = true;
        ndkSetLoader(mInstance, loader.getNative());
    }

    public void setDensity(float density) {
        ndkSetDensity(mInstance, density);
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
    public boolean onDraw(GraphicContext graphicContext, NTNvProjectionCamera camera, boolean is3d) {
        // No loader has been set since creation or the last clearDataCache, so native rendering is
        // skipped.
        if (!mHasData) {
            return false;
        }
        return ndkRender(mInstance, graphicContext.getNative().getInstance(), camera.getNative(), is3d);
    }

    //**************************************************
    // JNI
    //**************************************************
    private native long ndkCreate();
    private native boolean ndkDestroy(long handle);
    private native boolean ndkSetDensity(long handle, float density);
    private native boolean ndkSetLoader(long instance, long loader);
    private native boolean ndkSwitch3D(long instance, boolean is3Dmode);
    private native boolean ndkIs3D(long instance);
    private native boolean ndkClear(long instance);
    private native boolean ndkRender(long instance, long graphicContext, long camera, boolean is3D);

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }
}
