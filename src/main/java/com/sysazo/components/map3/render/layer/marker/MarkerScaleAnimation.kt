/*
 * Maps animation progress to a marker scale. The default uses duration 100 with an in-out curve.
 */
package com.sysazo.components.map3.render.layer.marker

import animation.AnimationOption
import app.geometry.interpolate

internal interface MarkerScaleAnimation {
    val interpolator: AnimationOption
    fun applyProgress(marker: Marker, progress: Float)

    companion object {
        val DEFAULT: MarkerScaleAnimation = object : MarkerScaleAnimation {
            override val interpolator: AnimationOption = AnimationOption(100L, AnimationOption.AnimationType.IN_OUT)

            override fun applyProgress(marker: Marker, progress: Float) {
                // The scale overshoots, then settles: progress 0 to 0.75 moves it from 0.5 to 1.2,
                // and the rest moves it down to 1. At exactly 0.75 the first branch gives 1.2, and
                // progress outside 0 to 1 leaves the scale unchanged.
                if (0 <= progress && progress <= 0.75f) {
                    marker.setScale(interpolate(0.5f, 1.2f, (progress - 0) / (0.75f - 0)))
                } else if (0.75f <= progress && progress <= 1) {
                    marker.setScale(interpolate(1.2f, 1f, (progress - 0.75f) / (1 - 0.75f)))
                }
            }
        }
    }
}
