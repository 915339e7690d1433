package com.sysazo.components.map3.render.manager.common.type.marker;

import android.graphics.Bitmap;

import map.traffic.AnchorPosition;

/**
 * One image of a grouping marker and the point of the image placed on the marker's location.
 */
public class NTGroupingMarkerImageData {

    private final Bitmap mMarkerBitmap;

    private final AnchorPosition mGravity;

    public NTGroupingMarkerImageData(Bitmap markerBitmap, AnchorPosition gravity) {
        mMarkerBitmap = markerBitmap;
        mGravity = gravity;
    }

    public Bitmap getMarkerBitmap() {
        return mMarkerBitmap;
    }

    public AnchorPosition getGravity() {
        return mGravity;
    }
}
