package com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon;

import android.graphics.Color;

import com.sysazo.components.map3.type.NTZoomRange;

/**
 * How postal-code areas are drawn: whether they show, the area's fill and outline, and the
 * postal-code tag's text. Each change is reported to the manager, which rebuilds what it shows.
 */
public class NTPostalCodeShapeAreaPolygonCondition {

    /** The same fill and outline PostalCodeAreaPolygon starts with. */
    private static final int DEFAULT_POLYGON_COLOR = Color.argb(64, 255, 0, 64);
    private static final int DEFAULT_POLYLINE_COLOR = Color.argb(255, 255, 0, 64);
    /** The zoom from which the manager draws areas, up to the deepest map zoom. */
    private static final float DEFAULT_MIN_ZOOM = 12.0f;
    private static final float DEFAULT_MAX_ZOOM = 21.0f;

    private boolean mIsVisible = false;
    private int mPolygonColor = DEFAULT_POLYGON_COLOR;
    private int mPolylineColor = DEFAULT_POLYLINE_COLOR;
    private float mLineWidth = 0.0f;
    private int mTextColor = Color.BLACK;
    private int mTextOutlineColor = Color.WHITE;
    /** TextOverlay's default text size, in pixels here (the condition has no display density). */
    private float mTextSize = 12.0f;
    private boolean mIsBold = false;
    private NTZoomRange mZoomRange = new NTZoomRange(DEFAULT_MIN_ZOOM, DEFAULT_MAX_ZOOM);
    private NTOnAreaPolygonStatusChangeListener mStatusChangeListener;

    public boolean isVisible() {
        return mIsVisible;
    }

    public void setVisible(boolean visible) {
        if (mIsVisible == visible) {
            return;
        }
        mIsVisible = visible;
        update(true);
    }

    public int getPolygonColor() {
        return mPolygonColor;
    }

    public void setPolygonColor(int color) {
        mPolygonColor = color;
        update(false);
    }

    public int getPolylineColor() {
        return mPolylineColor;
    }

    public void setPolylineColor(int color) {
        mPolylineColor = color;
        update(false);
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
        update(false);
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getTextOutlineColor() {
        return mTextOutlineColor;
    }

    public void setTextColor(int textColor, int outlineColor) {
        mTextColor = textColor;
        mTextOutlineColor = outlineColor;
        update(false);
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float size) {
        mTextSize = size;
        update(false);
    }

    public boolean getIsBold() {
        return mIsBold;
    }

    public void setIsBold(boolean isBold) {
        mIsBold = isBold;
        update(false);
    }

    public NTZoomRange getZoomRange() {
        return mZoomRange;
    }

    public void setZoomRange(NTZoomRange zoomRange) {
        mZoomRange = zoomRange;
        update(false);
    }

    /**
     * 状態の変更を受け取るリスナを設定します。
     *
     * @param listener リスナ
     */
    public final void setStatusChangeListener(NTOnAreaPolygonStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    private void update(boolean isVisibleChanged) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(isVisibleChanged);
        }
    }

    public interface NTOnAreaPolygonStatusChangeListener {
        void onChangeStatus(boolean isVisibleChanged);
    }
}
