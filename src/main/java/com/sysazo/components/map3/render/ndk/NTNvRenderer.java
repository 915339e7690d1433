package com.sysazo.components.map3.render.ndk;

import com.sysazo.components.map3.render.ndk.canvas.NTNvDrawCanvas;
import com.sysazo.components.map3.render.ndk.layer.NTNvLayerGroup;

/**
 * The native vector renderer that draws map meshes into a canvas: it places its camera, loads the
 * meshes the camera sees through its mesh loader, and draws the layers of its root layer with the
 * palettes its palette callback gives. [destroy] frees the native object; the handle is 0
 * afterwards.
 */
public class NTNvRenderer {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mNative;
    private final NTNvCamera mCamera;
    private final NTNvLayerGroup mRootLayer;

    public NTNvRenderer() {
        mNative = ndkCreate();
        mCamera = new NTNvCamera();
        mRootLayer = new NTNvLayerGroup();
        ndkSetCamera(mNative, mCamera.getNative());
        ndkSetRootLayer(mNative, mRootLayer.getNative());
    }

    public long getNative() {
        return mNative;
    }

    public NTNvCamera getCamera() {
        return mCamera;
    }

    public NTNvLayerGroup getRootLayer() {
        return mRootLayer;
    }

    /**
     * A null loader detaches the current one.
     */
    public synchronized void setLoader(INTNvMeshLoader loader) {
        ndkSetLoader(mNative, (loader != null) ? loader.getNative() : 0);
    }

    /**
     * A null callback detaches the current one.
     */
    public synchronized void setPaletteCallback(NTNvPaletteCallback callback) {
        ndkSetPaletteCallback(mNative, (callback != null) ? callback.getNative() : 0);
    }

    /**
     * Loads the meshes the camera sees. False when they are not all ready, and nothing should be
     * drawn yet.
     */
    public synchronized boolean preLoad() {
        return ndkPreLoad(mNative);
    }

    /**
     * Draws the root layer's layers into the canvas. False when drawing failed.
     */
    public synchronized boolean draw(NTNvDrawCanvas canvas) {
        return ndkDraw(mNative, canvas.getNative());
    }

    /**
     * Drops the meshes the renderer holds.
     */
    public synchronized void clearCache() {
        ndkClearCache(mNative);
    }

    /**
     * Frees the renderer with its camera and root layer. The layers added to the root layer stay
     * alive.
     */
    public synchronized void destroy() {
        if (mNative != 0) {
            ndkDestroy(mNative);
            mNative = 0;
        }
        mRootLayer.destroy();
        mCamera.destroy();
    }

    private static native long ndkCreate();

    private static native void ndkDestroy(long renderer);

    private static native void ndkSetCamera(long renderer, long camera);

    private static native void ndkSetRootLayer(long renderer, long layer);

    private static native void ndkSetLoader(long renderer, long loader);

    private static native void ndkSetPaletteCallback(long renderer, long callback);

    private static native boolean ndkPreLoad(long renderer);

    private static native boolean ndkDraw(long renderer, long canvas);

    private static native void ndkClearCache(long renderer);
}
