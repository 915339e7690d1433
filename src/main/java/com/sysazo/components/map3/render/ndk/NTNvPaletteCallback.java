package com.sysazo.components.map3.render.ndk;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

/**
 * Hands the native renderer the palette to draw a region with. The renderer asks through the
 * handle [getNative]; the answer comes from the callback set here, or none when no callback is
 * set. [destroy] frees the native object.
 */
public class NTNvPaletteCallback {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    /**
     * Gives the palette for a region, or null when there is none.
     */
    public interface NTNvPaletteProviderCallback {
        INTNvPalette getPalette(NTMapRegion region, int cachePageStartZoomLevel, float alpha);
    }

    private long mNative;
    private NTNvPaletteProviderCallback mCallback;

    public NTNvPaletteCallback() {
        mNative = ndkCreate();
    }

    public long getNative() {
        return mNative;
    }

    public synchronized void setCallback(NTNvPaletteProviderCallback callback) {
        mCallback = callback;
    }

    /**
     * The renderer's request: the native handle of the palette for the region, or 0 when there is
     * none.
     */
    public long getPaletteNative(NTMapRegion region, int cachePageStartZoomLevel, float alpha) {
        final NTNvPaletteProviderCallback callback;
        synchronized (this) {
            callback = mCallback;
        }
        if (callback == null) {
            return 0;
        }
        INTNvPalette palette = callback.getPalette(region, cachePageStartZoomLevel, alpha);
        return (palette != null) ? palette.getNative() : 0;
    }

    public synchronized void destroy() {
        mCallback = null;
        if (mNative != 0) {
            ndkDestroy(mNative);
            mNative = 0;
        }
    }

    private native long ndkCreate();

    private static native void ndkDestroy(long callback);
}
