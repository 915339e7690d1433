/*
 * Holds one polyline in a native segment object. Locations go in as millisecond latitude and
 * longitude integers, and after each full list replacement the native bounding box is read back
 * into mGeoRect. isInGeoRect uses that cached box for a Java-side rectangle test, while intersects
 * asks the native side to test the segment itself against a box. render prepares the painter with
 * the graphics context before the native render. Visibility, tolerance, Manhattan reduction and
 * the reduce zoom level are passed straight through to native code.
 */
package com.sysazo.components.map3.render.ndk.gl.route;

import android.graphics.Point;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.List;


import map.render.gl.GraphicContext;

public class NTNvLocationSegment {

    /**
     * Native segment handle, either created by ndkCreate or adopted from the caller through the
     * long constructor; 0 after destroy.
     */
    private long mInstance;
    /**
     * Bounding box from the last setLocationList or setLocationIntegerList call. It starts as an
     * empty NTGeoRect, and clearLocation does not update it.
     */
    private NTGeoRect mGeoRect;

    public NTNvLocationSegment() {
        mInstance = ndkCreate();
        mGeoRect = new NTGeoRect();
    }

    /**
     * Adopts an existing native handle without creating one and does not assign mGeoRect, so
     * isInGeoRect needs a location list set first.
     */
    public NTNvLocationSegment(long instance) {
        mInstance = instance;
    }

    public long getNative() {
        return mInstance;
    }

    public void setVisible(boolean visible) {
        ndkSetVisible(mInstance, visible);
    }

    public void setLocationList(List<NTGeoLocation> locationList) {
        // The old points are cleared first so the list replaces the segment's points instead of
        // appending to them.
        clearLocation();
        for (NTGeoLocation location : locationList) {
            addLocation(location);
        }
        // The box is read back only after all points are added, so it covers the whole list.
        mGeoRect = getBoundingBox();
    }

    /**
     * Each inner list is [longitude, latitude] and needs at least two elements; e.g. [500, 200]
     * stores longitude 500 and latitude 200.
     */
    public void setLocationIntegerList(List<List<Integer>> locationList) {
        clearLocation();
        for (List<Integer> location : locationList) {
            addLocation(location.get(1), location.get(0));
        }
        mGeoRect = getBoundingBox();
    }

    /**
     * Parameters arrive as latitude then longitude, but the native call takes longitude first.
     */
    private void addLocation(int latitude, int longitude) {
        ndkAddLocation(mInstance, longitude, latitude);
    }

    private void addLocation(NTGeoLocation geoLocation) {
        // Null entries are skipped, so a list containing nulls still loads its other points.
        if (geoLocation == null) {
            return;
        }
        int latitude = geoLocation.getLatitudeMillSec();
        int longitude = geoLocation.getLongitudeMillSec();
        ndkAddLocation(mInstance, longitude, latitude);
    }

    private NTGeoRect getBoundingBox() {
        NTGeoRect rect = new NTGeoRect();
        // The native call writes the min and max corners straight into the new rect's own corner
        // Points.
        ndkGetBoundingBox(mInstance, rect.mMinLocation, rect.mMaxLocation);
        return rect;
    }

    public void clearLocation() {
        ndkClearLocation(mInstance);
    }

    public void render(GraphicContext gc, NTNvProjectionCamera camera, INTNvGLStrokePainter painter) {
        // A null camera or painter draws nothing; gc is not checked.
        if (camera == null || painter == null) {
            return;
        }
        // The painter's preRender runs before its handle is given to the native render.
        painter.preRender(gc);
        ndkRender(mInstance, gc.getNative().getInstance(), camera.getNative(), painter.getNative());
    }

    public void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    public int getTolerance() {
        return ndkGetTolerance(mInstance);
    }

    public void setTolerance(int tolerance) {
        ndkSetTolerance(mInstance, tolerance);
    }

    public NTGeoRect getGeoRect() {
        return mGeoRect;
    }

    /**
     * セグメントが指定範囲と重なるか
     *
     * @param boundingBox 交差判定したい範囲を指定済みのBoundingBox
     * @return true:重なる false:重ならない
     */
    public boolean intersects(NTGeoRect boundingBox) {
        // The box corners are passed as the same MillSec integers that addLocation stores,
        // longitude first.
        if (boundingBox == null) {
            // A null box never intersects.
            return false;
        }

        final boolean hasIntersect;
        final NTGeoLocation minLocation = boundingBox.getMinLocation();
        final NTGeoLocation maxLocation = boundingBox.getMaxLocation();
        hasIntersect = ndkTouch(mInstance, minLocation.getLongitudeMillSec(), minLocation.getLatitudeMillSec(),
                maxLocation.getLongitudeMillSec(), maxLocation.getLatitudeMillSec());
        return hasIntersect;
    }

    public boolean isInGeoRect(NTGeoRect boundingBox) {
        // Uses the cached Java-side box, unlike intersects, which asks the native segment.
        return mGeoRect.intersects(boundingBox);
    }

    /** マンハッタン距離の係数を取得する {@link #setManhattanReduction(float)} */
    public float getManhattanReduction() {
        return ndkGetManhattanReduction(mInstance);
    }

    /** マンハッタン距離の係数を設定する {@link #getManhattanReduction()} */
    public void setManhattanReduction(float reduction) {
        ndkSetManhattanReduction(mInstance, reduction);
    }

    /** 線分を間引くときのレンダ縮退ズームレベルを取得する {@link #setReductZoomLevel(float)} */
    public float getReductZoomLevel() {
        return ndkGetReductZoomLevel(mInstance);
    }

    /** 線分を間引くときのレンダ縮退ズームレベルを設定する {@link #getReductZoomLevel()} */
    public void setReductZoomLevel(float reductZoomLevel) {
        ndkSetReductZoomLevel(mInstance, reductZoomLevel);
    }

    private static native long ndkCreate();

    private static native boolean ndkDestroy(long instance);

    private static native boolean ndkSetVisible(long instance, boolean visible);

    private static native boolean ndkClearLocation(long instance);

    private static native boolean ndkAddLocation(long instance, int longitude, int latitude);

    private static native boolean ndkRender(long instance, long context, long camera, long painter);

    private static native boolean ndkSetTolerance(long instance, int tolerance);

    private static native boolean ndkGetBoundingBox(long instance, Point minLocation, Point maxLocation);

    private static native int ndkGetTolerance(long instance);

    private static native boolean ndkSetManhattanReduction(long instance, float reduction);

    private static native float ndkGetManhattanReduction(long instance);

    private static native boolean ndkSetReductZoomLevel(long instance, float reductZoomLevel);

    private static native float ndkGetReductZoomLevel(long instance);

    private static native boolean ndkTouch(long instance, int minLon, int minLat, int maxLon, int maxLat);

    static {
        // The five libraries are loaded at class initialisation, before any native method of this
        // class can run.
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("NvRendererUtil");
    }
}
