/*
 * Holds the display settings for a rainfall gradation layer: one color table per level enum, a
 * visibility flag, a snow-edge flag and a snow-edge gap. Each setter stores the new value and then
 * calls update, which passes the change to the optional status listener. The color setters first
 * restore every default color and then lay the given entries over them, so overrides from earlier
 * calls do not carry over. The listener is assigned from inside the module; while it is null,
 * changes are stored but nobody is told.
 */
package com.sysazo.components.map3.render.manager.rainfallgardation

import android.graphics.Color
import map.traffic.RainfallDetailLevel
import map.traffic.RainfallLevel

class NTRainfallGradationCondition {

    companion object {
        /**
         * Level 0 in both tables has alpha 0, so it draws fully transparent, while every other
         * level uses alpha 178 out of 255.
         */
        private val LEVEL0_COLOR = Color.argb(0, 160, 210, 255)
        private val LEVEL1_COLOR = Color.argb(178, 160, 210, 255)
        private val LEVEL2_COLOR = Color.argb(178, 35, 140, 255)
        private val LEVEL3_COLOR = Color.argb(178, 0, 65, 255)
        private val LEVEL4_COLOR = Color.argb(178, 250, 245, 0)
        private val LEVEL5_COLOR = Color.argb(178, 255, 155, 0)
        private val LEVEL6_COLOR = Color.argb(178, 255, 40, 0)

        private val DETAIL_LEVEL0_COLOR = Color.argb(0, 149, 194, 232)
        private val DETAIL_LEVEL1_COLOR = Color.argb(178, 149, 194, 232)
        private val DETAIL_LEVEL2_COLOR = Color.argb(178, 111, 175, 229)
        private val DETAIL_LEVEL3_COLOR = Color.argb(178, 71, 155, 227)
        private val DETAIL_LEVEL4_COLOR = Color.argb(178, 30, 175, 209)
        private val DETAIL_LEVEL5_COLOR = Color.argb(178, 31, 199, 154)
        private val DETAIL_LEVEL6_COLOR = Color.argb(178, 58, 196, 60)
        private val DETAIL_LEVEL7_COLOR = Color.argb(178, 140, 198, 10)
        private val DETAIL_LEVEL8_COLOR = Color.argb(178, 198, 198, 24)
        private val DETAIL_LEVEL9_COLOR = Color.argb(178, 204, 165, 32)
        private val DETAIL_LEVEL10_COLOR = Color.argb(178, 222, 128, 17)
        private val DETAIL_LEVEL11_COLOR = Color.argb(178, 224, 85, 16)
        private val DETAIL_LEVEL12_COLOR = Color.argb(178, 204, 6, 6)
        private val DETAIL_LEVEL13_COLOR = Color.argb(178, 141, 3, 61)
        private val DETAIL_LEVEL14_COLOR = Color.argb(178, 93, 1, 71)
    }

    /**
     * Nullable, so update does nothing until a listener is attached.
     */
    internal var statusChangeListener: NTOnRainfallGradationStatusChangeListener? = null

    /**
     * Both maps are public and mutable, but writing to them directly skips update, so the listener
     * is not told about such edits.
     */
    val colorMap: MutableMap<RainfallLevel, Int> = mutableMapOf()
    val detailColor: MutableMap<RainfallDetailLevel, Int> = mutableMapOf()

    /**
     * 表示非表示のフラグ
     */
    var isVisible = false
        private set

    /**
     * 降雪域表示フラグ
     */
    private var isSnow = false

    /**
     * 降雪域のgap
     */
    var snowEdgeGap: Float? = null
        private set

    /**
     * Fills both tables before any setter can run, so every level has a color from the start.
     */
    init {
        applyDefaultColor()
        applyDetailDefaultColor()
    }

    fun isSnowEdge(): Boolean = isSnow

    private fun applyDefaultColor() {
        colorMap[RainfallLevel.LEVEL_0] = LEVEL0_COLOR
        colorMap[RainfallLevel.LEVEL_1] = LEVEL1_COLOR
        colorMap[RainfallLevel.LEVEL_2] = LEVEL2_COLOR
        colorMap[RainfallLevel.LEVEL_3] = LEVEL3_COLOR
        colorMap[RainfallLevel.LEVEL_4] = LEVEL4_COLOR
        colorMap[RainfallLevel.LEVEL_5] = LEVEL5_COLOR
        colorMap[RainfallLevel.LEVEL_6] = LEVEL6_COLOR
    }

    private fun applyDetailDefaultColor() {
        detailColor[RainfallDetailLevel.LEVEL_0] = DETAIL_LEVEL0_COLOR
        detailColor[RainfallDetailLevel.LEVEL_1] = DETAIL_LEVEL1_COLOR
        detailColor[RainfallDetailLevel.LEVEL_2] = DETAIL_LEVEL2_COLOR
        detailColor[RainfallDetailLevel.LEVEL_3] = DETAIL_LEVEL3_COLOR
        detailColor[RainfallDetailLevel.LEVEL_4] = DETAIL_LEVEL4_COLOR
        detailColor[RainfallDetailLevel.LEVEL_5] = DETAIL_LEVEL5_COLOR
        detailColor[RainfallDetailLevel.LEVEL_6] = DETAIL_LEVEL6_COLOR
        detailColor[RainfallDetailLevel.LEVEL_7] = DETAIL_LEVEL7_COLOR
        detailColor[RainfallDetailLevel.LEVEL_8] = DETAIL_LEVEL8_COLOR
        detailColor[RainfallDetailLevel.LEVEL_9] = DETAIL_LEVEL9_COLOR
        detailColor[RainfallDetailLevel.LEVEL_10] = DETAIL_LEVEL10_COLOR
        detailColor[RainfallDetailLevel.LEVEL_11] = DETAIL_LEVEL11_COLOR
        detailColor[RainfallDetailLevel.LEVEL_12] = DETAIL_LEVEL12_COLOR
        detailColor[RainfallDetailLevel.LEVEL_13] = DETAIL_LEVEL13_COLOR
        detailColor[RainfallDetailLevel.LEVEL_14] = DETAIL_LEVEL14_COLOR
    }

    /**
     * Example: after a LEVEL_5 override, setColorMap(mapOf(LEVEL_2 to c)) sets LEVEL_2 to c and
     * puts LEVEL_5 back to its default; an empty map restores all defaults. It notifies even when
     * no color changed.
     */
    fun setColorMap(map: Map<RainfallLevel, Int>) {
        applyDefaultColor()
        if (map.isNotEmpty()) {
            colorMap.putAll(map)
        }
        update()
    }

    fun setDetailColor(map: Map<RainfallDetailLevel, Int>) {
        applyDetailDefaultColor()
        if (map.isNotEmpty()) {
            detailColor.putAll(map)
        }
        update()
    }

    /**
     * Notifies only when the value actually changes, so repeated calls with the same flag cause no
     * redraw request.
     */
    fun setIsVisible(visible: Boolean) {
        if (isVisible != visible) {
            isVisible = visible
            update()
        }
    }

    fun setSnowEdge(snow: Boolean) {
        if (isSnow != snow) {
            isSnow = snow
            update()
        }
    }

    /**
     * The gap starts as null, so the first call always counts as a change and notifies.
     */
    fun setSnowEdgeGap(gap: Float) {
        if (snowEdgeGap != gap) {
            snowEdgeGap = gap
            update()
        }
    }

    /**
     * Every caller here uses the default, so the listener only ever receives false from this
     * class.
     */
    private fun update(isRefresh: Boolean = false) {
        statusChangeListener?.onChangeStatus(isRefresh)
    }

    internal interface NTOnRainfallGradationStatusChangeListener {

        fun onChangeStatus(isRefresh: Boolean)
    }
}
