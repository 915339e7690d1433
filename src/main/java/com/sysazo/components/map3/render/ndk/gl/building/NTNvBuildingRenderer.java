package com.sysazo.components.map3.render.ndk.gl.building;

import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

/**
 * Wraps the native building renderer handle, as NTNvIndoorRenderer wraps the indoor one: the
 * palette manager gives it the map palette its buildings are coloured from and clears its cache
 * when that palette changes.
 */
public class NTNvBuildingRenderer {

    private long mInstance = 0;

    public NTNvBuildingRenderer() {
        mInstance = ndkCreate();
    }

    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    /**
     * A null palette detaches the palette from the renderer.
     */
    public synchronized void setPalette(INTNvPalette palette) {
        ndkSetPalette(mInstance, palette != null ? palette.getNative() : 0);
    }

    /**
     * Drops the buildings drawn with the previous palette.
     */
    public synchronized void clearCache() {
        ndkClearCache(mInstance);
    }

    public long getNative() {
        return mInstance;
    }

    //**************************************************
    // JNI
    //**************************************************
    private native long ndkCreate();
    private native boolean ndkDestroy(long handle);
    private native boolean ndkSetPalette(long handle, long palette);
    private native boolean ndkClearCache(long handle);

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }
}
