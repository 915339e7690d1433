/*
 * Describes one road-width line as an inner line and an outline, each with its own color and
 * width. Default widths are in dp and multiplied by display density, so at density 2.0 they become
 * 8px inner and 16px outline. As a plain class it compares by identity, so each instance is a
 * separate key in the painter maps.
 */
package com.sysazo.components.map3.render.manager.roadwidth.tool

import android.content.Context
import android.graphics.Color

/**
 * 道路線幅を描画する線のスタイル.
 */
class NTRoadWidthLineStyle(
    val mContext: Context,
    /**
     * 内側の線の線色
     */
    val inColor: Int = DEFAULT_IN_COLOR,
    /**
     * アウトラインの線色
     */
    val outColor: Int = DEFAULT_OUT_COLOR,
    /**
     * 内側の線の幅
     */
    val inWidth: Float = DEFAULT_IN_WIDTH * mContext.resources.displayMetrics.density,
    /**
     * アウトライン線の幅
     */
    val outWidth: Float = DEFAULT_OUT_WIDTH * mContext.resources.displayMetrics.density
) {
    /**
     * Widths passed in explicitly are used as given, with no density scaling.
     */
    companion object {
        /** デフォルトの内側線の線色 */
        private val DEFAULT_IN_COLOR = Color.rgb(40, 40, 40)
        /** デフォルトのアウトライン線の線色 */
        private val DEFAULT_OUT_COLOR = Color.rgb(255, 255, 255)
        /** デフォルトの内側線の幅(DP) */
        private const val DEFAULT_IN_WIDTH = 4f
        /** デフォルトのアウトライン線の幅(DP) */
        private const val DEFAULT_OUT_WIDTH = 8f
    }
}
