/*
 * Holds the fixed styling of one administrative area: its fill color, its outline color and width,
 * and the zoom range in which it is shown. The constructor sets every value, and the getters only
 * read them back.
 */
package com.sysazo.components.map3.render.manager.administrativepolygon;

import com.sysazo.components.map3.type.NTZoomRange;

/**
 * 行政セグメントの塗り潰し/枠線表示用のデータ保持クラス.
 */
public class NTAdministrativePolygonData {

    /** デフォルトの表示範囲. */
    private static final NTZoomRange DEFAULT_ZOOM_RANGE = new NTZoomRange(0.0f, 24.0f);

    /** 枠線の太さ. */
    protected final float mPolylineWidth;

    /** 枠線の色. */
    protected final int mPolylineColor;

    /** 塗りつぶしの色. */
    private final int mPolygonColor;

    /** 表示範囲. */
    private final NTZoomRange mZoomRange;

    /**
     * 行政セグメントの塗り潰し/枠線表示用のデータ保持クラスを生成.
     *
     * @param polygonColor  ポリゴン色
     * @param polylineColor 枠線の色
     * @param polylineWidth 枠線の太さ
     * @param zoomRange     表示範囲 (null の場合はデフォルトの表示範囲)
     */
    public NTAdministrativePolygonData(int polygonColor, int polylineColor,
                                  float polylineWidth, NTZoomRange zoomRange) {
        mPolygonColor = polygonColor;
        mPolylineColor = polylineColor;
        mPolylineWidth = polylineWidth;
        // A null range falls back to the shared default of 0.0 to 24.0, so getZoomRange never
        // returns null.
        mZoomRange = zoomRange != null ? zoomRange : DEFAULT_ZOOM_RANGE;
    }

    /**
     * Returns the fill color exactly as it was passed to the constructor.
     */
    public int getPolygonColor() {
        return mPolygonColor;
    }

    /**
     * 枠線の色を取得.
     *
     * @return 枠線の色
     */
    public int getPolylineColor() {
        return mPolylineColor;
    }


    /**
     * 枠線の太さを取得.
     *
     * @return 枠線の太さ
     */
    public float getPolylineWidth() {
        return mPolylineWidth;
    }

    public NTZoomRange getZoomRange() {
        return mZoomRange;
    }
}
