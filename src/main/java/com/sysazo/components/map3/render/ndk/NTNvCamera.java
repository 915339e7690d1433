package com.sysazo.components.map3.render.ndk;

import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

import app.geometry.Matrix4;
import app.util4.DatumSettings;

/**
 * The map renderer's camera: location, direction, tilt, zoom and client size of one view, held by
 * the native renderer under the handle [getNative]. Projections between world (latitude and
 * longitude in milliseconds), ground and client (screen pixel) coordinates are computed natively.
 * [destroy] frees the native object; the handle is 0 afterwards.
 */
public class NTNvCamera {

    protected long mNative;

    public NTNvCamera() {
        mNative = ndkCreate();
    }

    public long getNative() {
        return mNative;
    }

    public void destroy() {
        if (mNative != 0) {
            ndkDestroy(mNative);
            mNative = 0;
        }
    }

    /**
     * Copies the whole state of the other camera into this one.
     */
    public void set(NTNvCamera camera) {
        ndkSet(mNative, camera.mNative);
    }

    public void setClientSize(int width, int height) {
        ndkSetClientSize(mNative, width, height);
    }

    /**
     * The client size in fractional pixels, cut to whole pixels (1620.7 gives 1620).
     */
    public void setClientSize(float width, float height) {
        setClientSize((int) width, (int) height);
    }

    public int getClientWidth() {
        return ndkGetClientWidth(mNative);
    }

    public int getClientHeight() {
        return ndkGetClientHeight(mNative);
    }

    public void setTileSize(int tileSize) {
        ndkSetTileSize(mNative, tileSize);
    }

    public int getTileSize() {
        return ndkGetTileSize(mNative);
    }

    public void setLocation(NTGeoLocation location) {
        ndkSetLocation(mNative, location.getLatitudeMillSec(), location.getLongitudeMillSec());
    }

    public NTGeoLocation getLocation() {
        int[] latLon = ndkGetLocation(mNative);
        return new NTGeoLocation(latLon[0], latLon[1]);
    }

    public void setDirection(float direction) {
        ndkSetDirection(mNative, direction);
    }

    public float getDirection() {
        return ndkGetDirection(mNative);
    }

    public void setTilt(float tilt) {
        ndkSetTilt(mNative, tilt);
    }

    public float getTilt() {
        return ndkGetTilt(mNative);
    }

    /**
     * Moves the point the camera looks at away from the client centre by the given ratios.
     */
    public void setOffsetCenter(float x, float y) {
        ndkSetOffsetCenter(mNative, x, y);
    }

    /**
     * Sets the zoom as a tile zoom level and the mesh scale the mesh calculations use with it.
     */
    public void setScaleInfoByTileZoomLevel(float tileZoomLevel, int meshScale) {
        ndkSetScaleInfoByTileZoomLevel(mNative, tileZoomLevel, meshScale);
    }

    public void setScaleZoom(int meshScale, int meshZoom) {
        ndkSetScaleZoom(mNative, meshScale, meshZoom);
    }

    /**
     * Places the camera on one map tile (column x, row y at tile zoom level zoom, Web Mercator) at
     * the given mesh level, in the datum settings' base datum.
     */
    public void setConditionByTile(int x, int y, int zoom, int meshLevel, DatumSettings datumSettings) {
        ndkSetConditionByTile(mNative, x, y, zoom, meshLevel, datumSettings.baseDatum.getValue());
    }

    public float getTileZoomLevel() {
        return ndkGetTileZoomLevel(mNative);
    }

    public int getMeshScale() {
        return ndkGetMeshScale(mNative);
    }

    public int getMeshZoom() {
        return ndkGetMeshZoom(mNative);
    }

    /**
     * Names of the meshes of the current mesh scale that the visible area covers.
     */
    public String[] calcMeshArray() {
        return ndkCalcMeshArray(mNative);
    }

    /**
     * Names of the meshes of the current mesh scale that the draw area (the visible area with its
     * margin) covers.
     */
    public String[] calcDrawRectMeshArray() {
        return ndkCalcDrawRectMeshArray(mNative);
    }

    public NTGeoRect getBoundingRect() {
        int[] rect = ndkGetBoundingRect(mNative);
        return new NTGeoRect(rect[0], rect[1], rect[2], rect[3]);
    }

    public boolean isLocationInView(NTGeoLocation location) {
        return ndkIsLocationInView(mNative, location.getLatitudeMillSec(), location.getLongitudeMillSec());
    }

    public void setProjectionPerspective() {
        ndkSetProjectionPerspective(mNative);
    }

    public void setProjectionOrtho2D() {
        ndkSetProjectionOrtho2D(mNative);
    }

    public Matrix4 getModelViewMatrix() {
        return new Matrix4(ndkGetModelViewMatrix(mNative));
    }

    public Matrix4 getProjectionMatrix() {
        return new Matrix4(ndkGetProjectionMatrix(mNative));
    }

    /**
     * The client area, in pixels, where the map is drawn.
     */
    public RectF getDrawArea() {
        float[] r = ndkGetDrawArea(mNative);
        return new RectF(r[0], r[1], r[2], r[3]);
    }

    /**
     * Whether a client-pixel rectangle reaches into the draw area.
     */
    public boolean isRectInView(RectF rect) {
        return RectF.intersects(getDrawArea(), rect);
    }

    /**
     * The client area above the horizon when the camera is tilted; empty otherwise.
     */
    public RectF getSkyRect() {
        float[] r = ndkGetSkyRect(mNative);
        return new RectF(r[0], r[1], r[2], r[3]);
    }

    /**
     * Pixels per world unit along x and y at the current zoom.
     */
    public PointF getWorldToPixelScale() {
        float[] s = ndkGetWorldToPixelScale(mNative);
        return new PointF(s[0], s[1]);
    }

    public PointF worldToClient(NTGeoLocation location) {
        return worldToClient(location.getLatitudeMillSec(), location.getLongitudeMillSec());
    }

    public PointF worldToClient(int latitudeMillSec, int longitudeMillSec) {
        float[] p = ndkWorldToClient(mNative, latitudeMillSec, longitudeMillSec);
        return new PointF(p[0], p[1]);
    }

    /**
     * Writes the client position of the location into out.
     */
    public void worldToClient(NTGeoLocation location, PointF out) {
        float[] p = ndkWorldToClient(mNative, location.getLatitudeMillSec(), location.getLongitudeMillSec());
        out.set(p[0], p[1]);
    }

    public NTGeoLocation clientToWorld(float x, float y) {
        int[] latLon = ndkClientToWorld(mNative, x, y);
        return new NTGeoLocation(latLon[0], latLon[1]);
    }

    public NTGeoLocation clientToWorld(PointF client) {
        return clientToWorld(client.x, client.y);
    }

    public PointF worldToGround(NTGeoLocation location) {
        float[] p = ndkWorldToGround(mNative, location.getLatitudeMillSec(), location.getLongitudeMillSec());
        return new PointF(p[0], p[1]);
    }

    public PointF clientToGround(PointF client) {
        float[] p = ndkClientToGround(mNative, client.x, client.y);
        return new PointF(p[0], p[1]);
    }

    public PointF groundToClient(PointF ground) {
        float[] p = ndkGroundToClient(mNative, ground.x, ground.y);
        return new PointF(p[0], p[1]);
    }

    private static native long ndkCreate();

    private static native void ndkDestroy(long camera);

    private static native void ndkSet(long camera, long source);

    private static native void ndkSetClientSize(long camera, int width, int height);

    private static native int ndkGetClientWidth(long camera);

    private static native int ndkGetClientHeight(long camera);

    private static native void ndkSetTileSize(long camera, int tileSize);

    private static native int ndkGetTileSize(long camera);

    private static native void ndkSetLocation(long camera, int latitude, int longitude);

    private static native int[] ndkGetLocation(long camera);

    private static native void ndkSetDirection(long camera, float direction);

    private static native float ndkGetDirection(long camera);

    private static native void ndkSetTilt(long camera, float tilt);

    private static native float ndkGetTilt(long camera);

    private static native void ndkSetOffsetCenter(long camera, float x, float y);

    private static native void ndkSetScaleInfoByTileZoomLevel(long camera, float tileZoomLevel, int meshScale);

    private static native void ndkSetScaleZoom(long camera, int meshScale, int meshZoom);

    private static native void ndkSetConditionByTile(long camera, int x, int y, int zoom, int meshLevel, int datum);

    private static native float ndkGetTileZoomLevel(long camera);

    private static native int ndkGetMeshScale(long camera);

    private static native int ndkGetMeshZoom(long camera);

    private static native String[] ndkCalcMeshArray(long camera);

    private static native String[] ndkCalcDrawRectMeshArray(long camera);

    private static native int[] ndkGetBoundingRect(long camera);

    private static native boolean ndkIsLocationInView(long camera, int latitude, int longitude);

    private static native void ndkSetProjectionPerspective(long camera);

    private static native void ndkSetProjectionOrtho2D(long camera);

    private static native float[] ndkGetModelViewMatrix(long camera);

    private static native float[] ndkGetProjectionMatrix(long camera);

    private static native float[] ndkGetDrawArea(long camera);

    private static native float[] ndkGetSkyRect(long camera);

    private static native float[] ndkGetWorldToPixelScale(long camera);

    private static native float[] ndkWorldToClient(long camera, int latitude, int longitude);

    private static native int[] ndkClientToWorld(long camera, float x, float y);

    private static native float[] ndkWorldToGround(long camera, int latitude, int longitude);

    private static native float[] ndkClientToGround(long camera, float x, float y);

    private static native float[] ndkGroundToClient(long camera, float x, float y);
}
