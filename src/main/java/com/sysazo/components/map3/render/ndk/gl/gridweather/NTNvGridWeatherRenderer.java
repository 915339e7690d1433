/*
 * Drives a native grid weather renderer through a handle created in the constructor, with onDraw
 * as the per-frame entry point inherited from NTNvGridRenderer. Data arrives by passing a mesh
 * loader's native pointer to the renderer. clearDataCache swaps in a private one-slot empty loader
 * and drops the draw cache. mHasData gates drawing, so no render call reaches native code until a
 * loader is set. Color changes also drop the draw cache, and destroy leaves the handle at 0.
 */
package com.sysazo.components.map3.render.ndk.gl.gridweather;

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import map.render.gl.GraphicContext;

public class NTNvGridWeatherRenderer extends NTNvGridRenderer {

    private static final int DEFAULT_CACHE_CAPACITY = 1;

    private long mInstance = 0;
    /**
     * Placeholder loader with capacity DEFAULT_CACHE_CAPACITY (1), owned by this object and
     * swapped in by clearDataCache so the native side stops using the previous loader.
     */
    private NTNvHeapMeshLoader mEmptyLoader;

    private boolean mHasData = false;

    public NTNvGridWeatherRenderer() {
        mInstance = ndkCreate();
        mEmptyLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
    }

    @Override
    public synchronized void destroy() {
        super.destroy();
        ndkDestroy(mInstance);
        mInstance = 0;
        // Destroyed after ndkDestroy, so the native renderer that may still reference this loader
        // is released first.
        mEmptyLoader.destroy();
    }

    public void setMeshLoader(INTNvMeshLoader loader) {
        if (loader == null) {
            return;
        }
        mHasData = true;
        ndkSetLoader(mInstance, loader.getNative());
    }

    public void setColor(int type, int rRGBA, int gRGBA, int bRGBA, int aRGBA) {
        // Cached draw output was built with the old colors, so it is discarded before the new ones
        // are applied.
        clearDrawCache();
        ndkSetColor(mInstance, type, rRGBA, gRGBA, bRGBA, aRGBA);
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
    private native boolean ndkSetColor(long handle, int type, int rRGBA, int gRGBA, int bRGBA, int aRGBA);
    private native boolean ndkSetDensity(long handle, float density);
    private native boolean ndkSetLoader(long instance, long loader);
    private native boolean ndkClear(long instance);
    private native boolean ndkRender(long instance, long graphicContext, long camera, boolean is3D);

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }
}
