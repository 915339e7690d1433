/*
 * Describes how the road-width icon and its label are drawn: drawable, icon and label offsets,
 * font, size, colour, anchor and the zoom range where the icon applies. Every parameter except
 * resId has a default, so a caller can pass only the drawable.
 */
package com.sysazo.components.map3.render.manager.roadwidth

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.sysazo.components.map3.type.NTZoomRange

import map.traffic.AnchorPosition

/**
 * 車道幅のアイコンに関するスタイル。
 *
 * @property iconGravity アイコンの原点。
 */
class NTRoadWidthIconStyle(
        @DrawableRes val resId: Int,
        val iconOffset: PointF = DEFAULT_OFFSET,
        val labelOffset: PointF = DEFAULT_OFFSET,
        val customFont: Typeface = DEFAULT_CUSTOM_FONT,
        val fontSize: Float = DEFAULT_FONT_SIZE,
        @ColorInt val color: Int = DEFAULT_COLOR,
        val zoomRange: NTZoomRange = NTZoomRange(DEFAULT_MIN_ZOOM, DEFAULT_MAX_ZOOM),
        val iconGravity: AnchorPosition = AnchorPosition.CENTER
) {
    companion object {
        private const val DEFAULT_MIN_ZOOM = 15F
        private const val DEFAULT_MAX_ZOOM = 24F

        /**
         * One PointF instance is shared by every style that omits iconOffset or labelOffset.
         */
        private val DEFAULT_OFFSET = PointF(0F, 0F)
        private val DEFAULT_CUSTOM_FONT = Typeface.DEFAULT
        private const val DEFAULT_FONT_SIZE = 24F
        @ColorInt
        private const val DEFAULT_COLOR = Color.BLACK
    }

    /**
     * 指定したズームで条件が満たされているかを判定する
     *
     * @param zoomLevel 判定するズーム値。
     * @return 有効なズームの場合はtrue。
     */
    fun isValidZoom(zoomLevel: Float): Boolean {
        // Checks only this icon's own zoomRange, which is set separately from the condition's
        // zoomRange.
        return zoomRange.contains(zoomLevel)
    }
}
