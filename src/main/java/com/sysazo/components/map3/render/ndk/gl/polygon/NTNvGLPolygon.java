/*
 * Wraps a native polygon whose handle is created elsewhere and passed to the constructor; this
 * class only forwards calls to it and frees it. Fill color, outline color and width, texture and
 * stencil use are set and read through static native calls that take the handle explicitly, and
 * render draws the polygon with a graphic context and camera. getGeoRect and
 * intersectsPointByWorld expose its bounds and a hit test. Every method except getNative is
 * synchronized on the instance, and destroy frees the native object and leaves the handle 0.
 */
package com.sysazo.components.map3.render.ndk.gl.polygon;

import android.graphics.Point;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.mapengine.NativeITexture2D;

import map.render.gl.GraphicContext;

public class NTNvGLPolygon {

    private long mInstance;

    /**
     * The handle is adopted as given, and destroy on this object frees it.
     */
    public NTNvGLPolygon(long instance) {
        mInstance = instance;
    }

    public synchronized void render(GraphicContext graphicContext, NTNvProjectionCamera camera) {
        // A null camera skips the draw, and no native call is made.
        if (camera == null) {
            return;
        }
        ndkRender(mInstance, graphicContext.getNative().getInstance(), camera.getNative());
    }

    public synchronized void setColor(int color) {
        ndkSetColor(mInstance, color);
    }

    public synchronized void setLineColor(int color) {
        ndkSetLineColor(mInstance, color);
    }

    public synchronized void setLineWidth(float width) {
        ndkSetLineWidth(mInstance, width);
    }

    public synchronized void setTexture(NativeITexture2D texture) {
        if (texture == null) {
            // Null is sent to native code as handle 0 rather than being ignored.
            ndkSetTexture(mInstance, 0);
        } else {
            ndkSetTexture(mInstance, texture.getInstance());
        }
    }

    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    public long getNative() {
        return mInstance;
    }

    public synchronized NTGeoRect getGeoRect() {
        final NTGeoRect rect = new NTGeoRect();
        // Native code fills the rect's min and max Point fields in place, so the returned rect
        // holds whatever bounds were written there.
        ndkGetBoundingRect(mInstance, rect.mMinLocation, rect.mMaxLocation);
        return rect;
    }

    public synchronized int getColor() {
        return ndkGetColor(mInstance);
    }

    public synchronized int getLineColor() {
        return ndkGetLineColor(mInstance);
    }

    public synchronized float getLineWidth() {
        return ndkGetLineWidth(mInstance);
    }

    /**
     * 位置が存在範囲に含まれるか判定する。
     *
     * @param location 判定対象となる位置
     * @return 存在範囲に含まれる場合はtrueを返す。
     */
    public synchronized boolean intersectsPointByWorld(NTGeoLocation location) {
        // Latitude goes before longitude here, the order this native signature declares, and the
        // int MillSec values widen to long.
        return ndkIntersectsPointByWorld(mInstance, location.getLatitudeMillSec(), location.getLongitudeMillSec());
    }

    /**
     * ステンシルバッファを使用するか設定する
     *
     * @param enabled 使用する場合はtrue
     */
    public synchronized void setStencilEnabled(boolean enabled) {
        ndkSetStencilEnabled(mInstance, enabled);
    }

    //**************************************************
    // JNI
    //**************************************************
    private native static boolean ndkRender(long instance, long graphicContext, long camera);
    private native static boolean ndkSetColor(long instance, int color);
    private native static boolean ndkSetTexture(long instance, long texture);
    private native static boolean ndkSetLineColor(long instance, int color);
    private native static boolean ndkSetLineWidth(long instance, float width);
    private native static boolean ndkDestroy(long instance);
    private native static boolean ndkGetBoundingRect(long instance, Point min, Point max);
    private native static int ndkGetColor(long instance);
    private native static int ndkGetLineColor(long instance);
    private native static float ndkGetLineWidth(long instance);
    private native static boolean ndkIntersectsPointByWorld(long instance, long latitudeMillSec, long longitudeMillSec);
    private native static boolean ndkSetStencilEnabled(long instance, boolean enabled);

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }
}
