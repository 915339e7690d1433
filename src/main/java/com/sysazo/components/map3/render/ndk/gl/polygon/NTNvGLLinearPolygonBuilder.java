package com.sysazo.components.map3.render.ndk.gl.polygon;

import android.graphics.Point;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

import java.util.List;

/**
 * Builds a native polygon from an outline given as a list of locations (the ring, in order), with
 * its fill colour, line colour and line width. build() hands the native polygon to an
 * NTNvGLPolygon, which then owns it; destroy frees the builder itself.
 */
public class NTNvGLLinearPolygonBuilder {

    private long mInstance;

    public NTNvGLLinearPolygonBuilder() {
        mInstance = ndkCreate();
    }

    /** Adds the outline's locations in order. */
    public synchronized void addLinearLocationList(List<NTGeoLocation> locations) {
        int size = locations.size();
        int[] latitudes = new int[size];
        int[] longitudes = new int[size];
        for (int i = 0; i < size; i++) {
            NTGeoLocation location = locations.get(i);
            latitudes[i] = location.getLatitudeMillSec();
            longitudes[i] = location.getLongitudeMillSec();
        }
        ndkAddLocations(mInstance, latitudes, longitudes);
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

    /** The rectangle around the locations added so far. */
    public synchronized NTGeoRect getGeoRect() {
        final NTGeoRect rect = new NTGeoRect();
        ndkGetBoundingRect(mInstance, rect.mMinLocation, rect.mMaxLocation);
        return rect;
    }

    /** The polygon of the locations added, or null when the native side built none. */
    public synchronized NTNvGLPolygon build() {
        long polygon = ndkBuild(mInstance);
        if (polygon == 0) {
            return null;
        }
        return new NTNvGLPolygon(polygon);
    }

    /** After this the builder can't be used. */
    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    private native static long ndkCreate();
    private native static boolean ndkAddLocations(long instance, int[] latitudeMillSec, int[] longitudeMillSec);
    private native static boolean ndkSetColor(long instance, int color);
    private native static boolean ndkSetLineColor(long instance, int color);
    private native static boolean ndkSetLineWidth(long instance, float width);
    private native static boolean ndkGetBoundingRect(long instance, Point min, Point max);
    private native static long ndkBuild(long instance);
    private native static boolean ndkDestroy(long instance);
}
