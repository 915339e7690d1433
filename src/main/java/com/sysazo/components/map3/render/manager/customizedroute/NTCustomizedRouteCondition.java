/*
 * Holds the customized route line's display settings: visibility, stroke styles and an optional
 * zoom range. It tells one registered listener when visibility or stroke styles change. The
 * constructor turns visibility on and builds a default two-stroke style scaled by screen density
 * before any listener can be attached, so those first changes reach no one. Setting the zoom range
 * sends no notification; the range is only read by isValidZoom. The listener's flag is true for
 * stroke-style changes and false for visibility changes.
 */
package com.sysazo.components.map3.render.manager.customizedroute;

import android.content.Context;

import com.sysazo.components.map3.type.NTZoomRange;

import java.util.LinkedList;

import app.map.stroke.SolidStrokeStyle;
import app.map.stroke.StrokeStyle;

/**
 * 経路線の情報を保持するクラスです。
 */
public class NTCustomizedRouteCondition {

    /**
     * Default strokes as ARGB colors and dp widths: a wider outer stroke and a narrower inner one.
     * Both widths are multiplied by density when the default style is built.
     */
    private final int DEFAULT_OUT_COLOR = 0xFF0A6400;
    private final float DEFAULT_OUT_WIDTH = 4;
    private final int DEFAULT_IN_COLOR = 0xFF00FF46;
    private final float DEFAULT_IN_WIDTH = 2;

    private Context mContext;

    /**
     * 地図表示状態に変更があった際の通知先リスナ。
     */
    NTOnCustomizedRouteStatusChangeListener mOnStatusChangeListener;

    /**
     * 経路線の色や太さの情報
     */
    private NTCustomizedRouteLineInfo mRouteLineInfo;

    /**
     * 表示可能なズーム値の情報
     */
    private NTZoomRange mZoomRange;

    /**
     * 経路線を表示/非表示とするフラグ
     */
    private boolean mIsVisible;

    /**
     * 経路線の変更状態を受け取るインターフェース
     */
    public interface NTOnCustomizedRouteStatusChangeListener {

        /**
         * 内容は保有する情報に変更があった場合受け取ります。<br>
         *
         * @param isLinePaintInfoChanged ラインペイント情報に変更がある場合にtrueとなる
         */
        void onChangeStatus(boolean isLinePaintInfoChanged);
    }


    public NTCustomizedRouteCondition(Context context) {
        mContext = context;
        init();
    }

    /**
     * 新しい経路線表示可否を設定します。
     *
     * @param visible 変更対象の経路表示可否
     */
    public void setVisible(final boolean visible) {
        // An unchanged value returns early, so the listener hears only real visibility changes.
        if (mIsVisible == visible) {
            return;
        }
        mIsVisible = visible;
        update(false);
    }

    /**
     * 経路線の表示可否を取得します。
     *
     * @return true:表示、false:非表示
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 経路線の色や太さの情報を設定します。<br>
     * 再描画されます。
     *
     * @param info 変更対象の色や太さの情報
     */
    public void setRouteLineInfo(final NTCustomizedRouteLineInfo info) {
        // Always notifies with true, even when the same info object is passed again.
        mRouteLineInfo = info;
        update(true);
    }

    /**
     * 経路線の色や太さの情報を取得します。
     *
     * @return 色や太さの情報
     */
    public NTCustomizedRouteLineInfo getRouteLineInfo() {
        return mRouteLineInfo;
    }

    private NTCustomizedRouteLineInfo createDefaultRouteLineInfo() {
        // Widths become pixels through density: at density 2.0 the outer stroke is 8 and the inner
        // 4. The outer style goes into the list first, then the inner.
        float density = mContext.getResources().getDisplayMetrics().density;
        LinkedList<StrokeStyle> strokeInfo = new LinkedList<StrokeStyle>();

        float outStrokeWidth = DEFAULT_OUT_WIDTH * density;
        SolidStrokeStyle outStroke = new SolidStrokeStyle(DEFAULT_OUT_COLOR, outStrokeWidth);
        strokeInfo.add(outStroke);

        float inStrokeWidth = DEFAULT_IN_WIDTH * density;
        SolidStrokeStyle inStroke = new SolidStrokeStyle(DEFAULT_IN_COLOR, inStrokeWidth);
        strokeInfo.add(inStroke);

        return new NTCustomizedRouteLineInfo(strokeInfo);
    }

    private void init() {
        // Runs from the constructor. mIsVisible starts false, so this flips it to true; no
        // listener exists yet, so neither call notifies anyone.
        setVisible(true);
        setRouteLineInfo(createDefaultRouteLineInfo());
    }

    /**
     * 表示可能なズーム値の情報を設定します。
     *
     * @param zoomRange 変更対象の表示可能ズーム値の情報
     */
    public final void setZoomRange(final NTZoomRange zoomRange) {
        mZoomRange = zoomRange;
    }

    /**
     * 経路表示可能な倍率か判定を行います。
     */
    public final boolean isValidZoom(final float zoom) {
        // A null range means no zoom restriction, so every zoom is valid.
        if (mZoomRange == null) {
            return true;
        } else if (mZoomRange.contains(zoom)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 経路線の変更通知先リスナを設定します。
     *
     * @param listener リスナ
     */
    public final void setOnCustomizedRouteStatusChangeListener(final NTOnCustomizedRouteStatusChangeListener listener) {
        mOnStatusChangeListener = listener;
    }

    private void update(final boolean isLineInfoChange) {
        if (mOnStatusChangeListener != null) {
            mOnStatusChangeListener.onChangeStatus(isLineInfoChange);
        }
    }
}
