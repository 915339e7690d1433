package com.sysazo.local.bike.presentation.emergencycall.call.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

// Completes the slide when released at 90% or more, otherwise moves the thumb back to the start.
internal suspend fun Animatable<Float, AnimationVector1D>.settleSliderThumb(
    onSlideUnlock: () -> Unit,
) {
    // Inclusive threshold: a release at exactly 0.9 still completes. Both outcomes use the same
    // animation settings.
    if (value >= 0.9f) {
        animateTo(1.0f, tween(150))
        onSlideUnlock()
    } else {
        animateTo(0.0f, tween(150))
    }
}
