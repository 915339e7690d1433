/*
 * Holds the settings for drawing a guidance arrow: inner and outer colours and widths, body length
 * in pixels or metres, and flags for a sharp shoulder and round caps. Widths default to -1f, and
 * colours to the companion constants.
 */
package app.route.guide

import android.graphics.Color

/**
 * 案内矢印の設定.
 */
data class GuideArrowStyle(
    // 矢印内側色
    val inColor: Int = DEFAULT_IN_COLOR,
    // 矢印外側色
    val outColor: Int = DEFAULT_OUT_COLOR,
    // 矢印内側幅
    val inWidth: Float = -1f,
    // 矢印外側幅
    val outWidth: Float = -1f,
    // 矢印の長さ
    val bodyLength: Float = 50f,
    // 矢印の長さの単位をピクセルとするか実距離(m)とするかのフラグ
    val isPixelLength: Boolean = true,
    // 矢印の肩の形にするか矢印本体の太さと同じ幅で矩形にするかのフラグ
    val isSharpArrow: Boolean = false,
    // 矢印のベースライン（肩部分の折れ線）の切断部を角にするか丸にするか
    val isRoundCap: Boolean = true,
) {
    /**
     * Prints the prefix NTGuideArrowStyle instead of the Kotlin class name.
     */
    override fun toString(): String = "NTGuideArrowStyle(inColor=$inColor, outColor=$outColor, inWidth=$inWidth, outWidth=$outWidth, bodyLength=$bodyLength, isPixelLength=$isPixelLength, isSharpArrow=$isSharpArrow, isRoundCap=$isRoundCap)"

    companion object {
        // 矢印内側色デフォルト(黄)
        val DEFAULT_IN_COLOR = Color.argb(255, 255, 255, 0)
        // 矢印外側色デフォルト(灰色)
        val DEFAULT_OUT_COLOR = Color.argb(255, 0x88, 0x88, 0x88)
    }
}
