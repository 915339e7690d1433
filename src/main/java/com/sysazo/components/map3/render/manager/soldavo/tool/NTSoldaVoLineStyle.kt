/*
 * Holds the colors and pixel widths for a regulation line, drawn as a dark inner stroke over a
 * wider white border, plus the arrow size. The default widths and arrowSize are
 * density-independent values multiplied by the display density, so at density 2.0 they give 7.0
 * px, 14.2 px and 16 px.
 */
package com.sysazo.components.map3.render.manager.soldavo.tool

import android.content.Context
import android.graphics.Color

/**
 * 交通規制の線スタイル設定
 *
 */
class NTSoldaVoLineStyle(
        /** 場 */
        val context: Context,
        /** 線色 */
        val inColor: Int = DEFAULT_IN_COLOR,
        /** 枠色 */
        val outColor: Int = DEFAULT_OUT_COLOR,
        /** 線幅 */
        val inWidth: Float = DEFAULT_IN_WIDTH * context.resources.displayMetrics.density,
        /** 枠幅 */
        val outWidth: Float = DEFAULT_OUT_WIDTH * context.resources.displayMetrics.density
) {
    /** 矢印サイズ */
    val arrowSize: Float = DEFAULT_ARROW_SIZE * context.resources.displayMetrics.density

    companion object {
        /** デフォルト線色 */
        private val DEFAULT_IN_COLOR = Color.rgb(40, 40, 40)

        /** デフォルト枠色 */
        private val DEFAULT_OUT_COLOR = Color.rgb(255, 255, 255)

        /** デフォルト線幅 */
        private const val DEFAULT_IN_WIDTH = 3.5f

        /** デフォルト枠幅 */
        private const val DEFAULT_OUT_WIDTH = 7.1f

        /** デフォルト矢印サイズ */
        private const val DEFAULT_ARROW_SIZE = 8f

        /** 三角形の幅比率 */
        const val TRIANGLE_WIDTH_RATIO = 0.8f
    }
}
