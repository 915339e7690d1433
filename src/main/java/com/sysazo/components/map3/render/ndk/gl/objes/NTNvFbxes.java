/*
 * Controls one native model instance loaded from the file name given to the constructor. Setters
 * forward placement (location, offset, angle, tilt, scale, world scale) and appearance (alpha,
 * ambient, theme color, motion) to the handle, and render draws the model with a graphic context
 * and camera. All public methods are synchronized on the instance. There are three release steps:
 * unload works on the handle alone, dispose also takes a graphic context, and destroy frees the
 * native object and sets the handle to 0.
 */
package com.sysazo.components.map3.render.ndk.gl.objes;

import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import map.render.gl.GraphicContext;

public class NTNvFbxes {

    private long mInstance = 0;

    public NTNvFbxes(String fileName) {
        // The file name goes straight to native creation, and the returned handle is used for
        // every later call.
        mInstance = ndkCreate(fileName);
    }

    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    public synchronized void unload() {
        ndkUnload(mInstance);
    }

    public synchronized void setAlpha(float alpha) {
        ndkSetAlpha(mInstance, alpha);
    }

    public synchronized void setAngle(float angle) {
        ndkSetAngle(mInstance, angle);
    }

    public synchronized void setScale(float scale) {
        ndkSetScale(mInstance, scale);
    }

    public synchronized void setTilt(float tilt) {
        ndkSetTilt(mInstance, tilt);
    }

    public synchronized void setOffset(PointF offset) {
        // Only the x and y floats are passed; the PointF itself is not kept.
        ndkSetOffset(mInstance, offset.x, offset.y);
    }

    public synchronized void setLocation(NTGeoLocation location) {
        // Longitude is passed before latitude, both as the location's MillSec int values, matching
        // the native signature's order.
        ndkSetLocation(mInstance, location.getLongitudeMillSec(), location.getLatitudeMillSec());
    }

    public synchronized void setAmbient(float value) {
        ndkSetAmbient(mInstance, value);
    }

    public synchronized void setWorldScale(float scale) {
        ndkSetWorldScale(mInstance, scale);
    }

    public synchronized boolean setThemeColor(String themeColorFileName) {
        // The native boolean is returned unchanged, so callers see whether the native call
        // reported success.
        return ndkSetThemeColor(mInstance, themeColorFileName);
    }

    public synchronized boolean setMotion(String motion) {
        return ndkSetMotion(mInstance, motion);
    }

    public synchronized void render(GraphicContext graphicContext, NTNvProjectionCamera camera) {
        ndkRender(mInstance, graphicContext.getNative().getInstance(), camera.getNative());
    }

    public synchronized void dispose(GraphicContext graphicContext) {
        ndkDispose(mInstance, graphicContext.getNative().getInstance());
    }

    public synchronized boolean hasAnimation() {
        return ndkHasAnimation(mInstance);
    }

    public synchronized RectF getDisplayRect() {
        // A fresh RectF is filled in place by native code. The native boolean is ignored, so if
        // nothing is written the caller gets the all-zero rect a new RectF starts with.
        final RectF rect = new RectF();
        ndkGetDisplayRect(mInstance, rect);
        return rect;
    }

    //**************************************************
    // Native JNI Methods.
    //**************************************************
    private native long ndkCreate(String fileName);
    private native boolean ndkDestroy(long instance);
    private native boolean ndkUnload(long instance);
    private native boolean ndkSetAlpha(long instance, float value);
    private native boolean ndkSetAngle(long instance, float angle);
    private native boolean ndkSetScale(long instance, float scale);
    private native boolean ndkSetTilt(long instance, float tilt);
    private native boolean ndkSetOffset(long instance, float x, float y);
    private native boolean ndkSetLocation(long instance, int longitude, int latitude);
    private native boolean ndkSetAmbient(long instance, float ambient);
    private native boolean ndkSetWorldScale(long instance, float worldScale);
    private native boolean ndkSetThemeColor(long instance, String themeColorFileName);
    private native boolean ndkSetMotion(long instance, String motion);
    private native boolean ndkRender(long instance, long graphicContext, long camera);
    private native boolean ndkDispose(long instance, long graphicContext);
    private native boolean ndkHasAnimation(long instance);
    private native boolean ndkGetDisplayRect(long instance, RectF rect);

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }
}
