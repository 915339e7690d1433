/*
 * Holds every paint setting of NTPostalCodeShapeAreaPolygonCondition except its visibility flag
 * and listener, with constructor parameters in the condition's getter order. The primitive values
 * are copied and final, so later setter calls on the condition do not reach data already built.
 */
package com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon;

import com.sysazo.components.map3.type.NTZoomRange;

/**
 * The drawing attributes a set of requested postal codes was asked for, taken from the condition
 * at the time of the request.
 */
public class NTPostalCodeShapeAreaPolygonPaintData {

    /**
     * Fill and outline colors are Android ARGB ints, copied from the condition's polygon and
     * polyline colors.
     */
    private final int mPolygonColor;
    private final int mPolylineColor;
    private final float mLineWidth;
    private final int mTextColor;
    private final int mTextOutlineColor;
    private final float mTextSize;
    private final boolean mIsBold;
    /**
     * The reference is kept, not copied, so it is the same object the caller passed in.
     */
    private final NTZoomRange mZoomRange;

    public NTPostalCodeShapeAreaPolygonPaintData(int polygonColor, int polylineColor, float lineWidth,
            int textColor, int textOutlineColor, float textSize, boolean isBold, NTZoomRange zoomRange) {
        mPolygonColor = polygonColor;
        mPolylineColor = polylineColor;
        mLineWidth = lineWidth;
        mTextColor = textColor;
        mTextOutlineColor = textOutlineColor;
        mTextSize = textSize;
        mIsBold = isBold;
        mZoomRange = zoomRange;
    }

    public int getPolygonColor() {
        return mPolygonColor;
    }

    public int getPolylineColor() {
        return mPolylineColor;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getTextOutlineColor() {
        return mTextOutlineColor;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public boolean getIsBold() {
        return mIsBold;
    }

    public NTZoomRange getZoomRange() {
        return mZoomRange;
    }
}
