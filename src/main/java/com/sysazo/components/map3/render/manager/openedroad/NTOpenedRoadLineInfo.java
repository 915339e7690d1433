/*
 * Collects the stroke styles used to draw opened-road lines. Adding and reading styles are
 * synchronized on the instance, and a line counts as visible once at least one style has been
 * added.
 */
package com.sysazo.components.map3.render.manager.openedroad;

import java.util.ArrayList;
import java.util.List;

import app.map.stroke.StrokeStyle;

/**
 * 開通道路ラインの描画情報を持つ.
 */
public class NTOpenedRoadLineInfo {

    /**
     * ストロークスタイル.
     */
    private List<StrokeStyle> mStrokeColorStyles;

    public NTOpenedRoadLineInfo() {
        mStrokeColorStyles = new ArrayList<StrokeStyle>();
    }

    /**
     * スタイルを登録する.
     * @param strokeStyle ストローク付きスタイル
     */
    public synchronized void addStrokeColorStyle(final StrokeStyle strokeStyle) {
        mStrokeColorStyles.add(strokeStyle);
    }

    /**
     * 登録しているストローク付きスタイルを取得する.
     * @return ストローク付きスタイルのリスト
     */
    public synchronized List<StrokeStyle> getStrokeColorStyles() {
        // The internal list itself is returned, not a copy.
        return mStrokeColorStyles;
    }

    /**
     * 描画が必要かどうかのチェック.
     * @return 描画の必要の有無
     */
    public final boolean isVisible() {
        return !mStrokeColorStyles.isEmpty();
    }

}
