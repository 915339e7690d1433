package com.sysazo.components.map3.render.ndk.layer;

/**
 * One drawing layer of the native vector renderer, held under the handle [getNative]. The
 * renderer draws the layers its root layer holds, in order. [destroy] frees the native object;
 * the handle is 0 afterwards.
 */
public abstract class NTNvLayer {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    protected long mNative;

    protected NTNvLayer(long nativeLayer) {
        mNative = nativeLayer;
    }

    public long getNative() {
        return mNative;
    }

    public synchronized void destroy() {
        if (mNative != 0) {
            ndkDestroy(mNative);
            mNative = 0;
        }
    }

    private static native void ndkDestroy(long layer);
}
