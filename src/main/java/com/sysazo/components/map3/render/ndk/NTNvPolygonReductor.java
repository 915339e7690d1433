package com.sysazo.components.map3.render.ndk;

import android.graphics.RectF;

/**
 * Wraps the native screen-space collision set that labels and annotations are placed in: the
 * rectangles added so far take up room, and isSpace tells whether a rectangle (optionally
 * rotated by an angle around a point) still finds free room among them.
 */
public class NTNvPolygonReductor {

    private long mInstance = 0;

    public NTNvPolygonReductor() {
        mInstance = ndkCreate();
    }

    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    /**
     * Empties the set, so every place is free again.
     */
    public synchronized void clear() {
        ndkClear(mInstance);
    }

    public synchronized void addSpace(RectF rect) {
        ndkAddSpace(mInstance, rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Takes the rectangle rotated by angle degrees around (x, y), the counterpart of the rotated
     * isSpace.
     */
    public synchronized void addSpace(RectF rect, float x, float y, float angle) {
        ndkAddSpaceRotated(mInstance, rect.left, rect.top, rect.right, rect.bottom, x, y, angle);
    }

    public synchronized boolean isSpace(float left, float top, float right, float bottom) {
        return ndkIsSpace(mInstance, left, top, right, bottom);
    }

    /**
     * The rectangle is first rotated by angle degrees around (x, y).
     */
    public synchronized boolean isSpace(float left, float top, float right, float bottom, float x, float y, float angle) {
        return ndkIsSpaceRotated(mInstance, left, top, right, bottom, x, y, angle);
    }

    public boolean isSpace(RectF rect) {
        return isSpace(rect.left, rect.top, rect.right, rect.bottom);
    }

    public boolean isSpace(RectF rect, float x, float y, float angle) {
        return isSpace(rect.left, rect.top, rect.right, rect.bottom, x, y, angle);
    }

    //**************************************************
    // Native JNI Methods.
    //**************************************************
    private native long ndkCreate();
    private native boolean ndkDestroy(long instance);
    private native boolean ndkClear(long instance);
    private native boolean ndkAddSpace(long instance, float left, float top, float right, float bottom);
    private native boolean ndkAddSpaceRotated(long instance, float left, float top, float right, float bottom, float x, float y, float angle);
    private native boolean ndkIsSpace(long instance, float left, float top, float right, float bottom);
    private native boolean ndkIsSpaceRotated(long instance, float left, float top, float right, float bottom, float x, float y, float angle);

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }
}
