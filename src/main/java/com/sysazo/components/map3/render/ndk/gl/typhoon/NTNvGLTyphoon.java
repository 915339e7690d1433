/*
 * Wraps a native typhoon overlay that is built around a centre location and drawn with a
 * projection camera. Coordinates reach native code as integers in longitude, latitude order,
 * whatever order the Java input uses. Callers add swept path points, gale and storm areas and
 * forecasts one by one, and each is forwarded straight to the native object. getBoundingRect reads
 * the extent back, and destroy frees the native object and zeroes the handle.
 */
package com.sysazo.components.map3.render.ndk.gl.typhoon;

import android.graphics.Point;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import java.util.List;

import map.render.gl.GraphicContext;

public class NTNvGLTyphoon {

    static {
        // All five libraries are loaded at class initialisation, before any native method here can
        // run.
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("NvRendererUtil");
    }

    private long mInstance;

    /**
     * The centre is passed longitude first to match ndkCreate; a null center throws a
     * NullPointerException here.
     */
    public NTNvGLTyphoon(NTGeoLocation center) {
        mInstance = ndkCreate(center.getLongitudeMillSec(), center.getLatitudeMillSec());
    }

    public void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    /**
     * The native call writes the minimum and maximum corners into the new rect's two Point fields.
     * Its boolean result is ignored, so on failure the rect is returned as newly constructed.
     */
    public NTGeoRect getBoundingRect() {
        NTGeoRect rect = new NTGeoRect();
        ndkGetBoundingRect(mInstance, rect.mMinLocation, rect.mMaxLocation);
        return rect;
    }

    public long getNative() {
        return mInstance;
    }

    public void setLineWidth(float width) {
        ndkSetLineWidth(mInstance, width);
    }

    /**
     * A null or empty list does nothing. Null elements are skipped by addSweptPath, and points are
     * added in list order after any points added before.
     */
    public void setSweptPathLocationList(List<NTGeoLocation> positionList) {
        if (positionList == null || positionList.isEmpty()) {
            return;
        }
        for (NTGeoLocation position : positionList) {
            addSweptPath(position);
        }
    }

    /**
     * Each inner list is read as [lng, lat] with no size check, so an inner list with fewer than
     * two entries throws. For example, [100, 200] becomes addSweptPath(200, 100) and reaches
     * ndkAddSweptPath as lng 100, lat 200.
     */
    public void setSweptPathIntegerList(List<List<Integer>> positionList) {
        if (positionList == null || positionList.isEmpty()) {
            return;
        }
        for (List<Integer> position : positionList) {
            addSweptPath(position.get(1), position.get(0));
        }
    }

    /**
     * A null position is ignored; level is forwarded unchanged.
     */
    public void setGaleArea(NTGeoLocation position, int level) {
        if (position == null) {
            return;
        }
        ndkSetGaleArea(mInstance, position.getLongitudeMillSec(), position.getLatitudeMillSec(), level);
    }

    public void setStormArea(NTGeoLocation position, int level) {
        if (position == null) {
            return;
        }
        ndkSetStormArea(mInstance, position.getLongitudeMillSec(), position.getLatitudeMillSec(), level);
    }

    /**
     * Lists shorter than two are ignored; index 0 is the longitude and index 1 the latitude, and
     * any extra entries are not read.
     */
    public void setGaleArea(List<Integer> position, int level) {
        if (position == null || position.size() < 2) {
            return;
        }
        ndkSetGaleArea(mInstance, position.get(0), position.get(1), level);
    }

    public void setStormArea(List<Integer> position, int level) {
        if (position == null || position.size() < 2) {
            return;
        }
        ndkSetStormArea(mInstance, position.get(0), position.get(1), level);
    }

    /**
     * A null camera skips drawing; gc is dereferenced without a check.
     */
    public void render(GraphicContext gc, NTNvProjectionCamera camera) {
        if (camera == null) {
            return;
        }
        ndkRender(mInstance, gc.getNative().getInstance(), camera.getNative());
    }

    /**
     * A null forecast is ignored; otherwise only the forecast's native handle is passed.
     */
    public void addForecast(NTNvTyphoonForecast forecast) {
        if (forecast == null) {
            return;
        }
        ndkAddForecast(mInstance, forecast.getNative());
    }

    public void addSweptPath(NTGeoLocation position) {
        if (position == null) {
            return;
        }
        // Passes latitude then longitude into the (lat, lng) overload below.
        addSweptPath(position.getLatitudeMillSec(), position.getLongitudeMillSec());
    }

    /**
     * The parameters are in lat, lng order but the native call takes lng, lat, so they are swapped
     * here.
     */
    public void addSweptPath(int lat, int lng) {
        ndkAddSweptPath(mInstance, lng, lat);
    }

    private static native long ndkCreate(int lng, int lat);

    private static native boolean ndkDestroy(long instance);

    private static native boolean ndkSetLineWidth(long instance, float width);

    private static native boolean ndkAddForecast(long instance, long forecast);

    private static native boolean ndkAddSweptPath(long instance, int lng, int lat);

    private static native boolean ndkSetCenterColor(long instance, int colorTypeOffset, int color);

    private static native boolean ndkSetSweptPathColor(long instance, int color);

    private static native boolean ndkSetStormColor(long instance, int colorType, int color);

    private static native boolean ndkSetGaleColor(long instance, int colorType, int color);

    private static native boolean ndkSetStormArea(long instance, int lng, int lat, int level);

    private static native boolean ndkSetGaleArea(long instance, int lng, int lat, int level);

    private static native boolean ndkGetBoundingRect(long instance, Point ptMin, Point ptMax);

    private static native boolean ndkRender(long instance, long gc, long camera);
}
