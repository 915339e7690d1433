/*
 * Wraps an ordered list of stroke styles for the route line; the single-style constructor passes a
 * one-element list to the list constructor. The given list is copied into a new LinkedList, but
 * the getter returns that internal list itself, so callers' edits change this object.
 */
package com.sysazo.components.map3.render.manager.customizedroute;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.map.stroke.StrokeStyle;

/**
 * 経路線の色や太さの情報を保持するクラスです。
 */
public class NTCustomizedRouteLineInfo {

    private List<StrokeStyle> mStrokeStyleList;

    /**
     * 色や太さの情報を生成します。
     *
     * @param paint 色や太さの情報
     */
    public NTCustomizedRouteLineInfo(final StrokeStyle paint) {
        this(Arrays.asList(paint));
    }

    /**
     * 色や太さの情報を生成します。
     *
     * @param strokeInfo 1つまたは複数の色や太さの情報
     */
    public NTCustomizedRouteLineInfo(final List<StrokeStyle> strokeInfo) {
        mStrokeStyleList = new LinkedList<>(strokeInfo);
    }

    /**
     * 色や太さの情報リストを返します。
     *
     * @return strokeStyleList
     */
    public List<StrokeStyle> getStrokeStyleList() {
        return mStrokeStyleList;
    }

}
