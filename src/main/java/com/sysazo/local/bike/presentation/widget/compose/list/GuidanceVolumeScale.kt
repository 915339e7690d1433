/*
 * Maps stored guidance volume ints to slider positions and back, and each direction consults its
 * own table first. Only unmapped values fall back to the 0..100 clamp, so an unmapped 150 becomes
 * 100f.
 */
package com.sysazo.local.bike.presentation.widget.compose.list

import com.sysazo.local.bike.data.setting.GuidanceVolumeValue

/**
 * 案内音量（int）とスライダー値（[SLIDER_MIN]..[SLIDER_MAX]）の変換。
 *
 * [GuidanceVolumeValue.AMP_INT_MAP] / [GuidanceVolumeValue.AMP_SLIDER_MAP] を参照し、
 * 対応が無い値は 0..100 に丸める。
 */
object GuidanceVolumeScale {
    const val SLIDER_MIN: Float = 0f
    const val SLIDER_MAX: Float = 130f

    fun toSliderValue(volumeInt: Int): Float =
        GuidanceVolumeValue.AMP_INT_MAP[volumeInt]
            ?: volumeInt.toFloat()
                .coerceIn(0f, 100f)

    /**
     * An unmapped slider value is truncated before clamping, so 57.8f becomes 57 and an unmapped
     * 120f becomes 100.
     */
    fun toVolumeInt(sliderValue: Float): Int =
        GuidanceVolumeValue.AMP_SLIDER_MAP[sliderValue]
            ?: sliderValue.toInt()
                .coerceIn(0, 100)
}
