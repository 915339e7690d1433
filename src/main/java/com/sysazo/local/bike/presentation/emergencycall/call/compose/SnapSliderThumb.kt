/*
 * Moves the slider thumb's Animatable straight to the given position, with no animated transition.
 */
package com.sysazo.local.bike.presentation.emergencycall.call.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun Animatable<Float, AnimationVector1D>.snapSliderThumb(value: Float) {
    snapTo(value)
}
