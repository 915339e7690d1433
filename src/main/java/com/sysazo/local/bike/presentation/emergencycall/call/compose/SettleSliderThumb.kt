package com.sysazo.local.bike.presentation.emergencycall.call.compose

import animation2.b_2
import animation2.m_2
import animation2.p_2

// Completes the slide when released at 90% or more, otherwise moves the thumb back to the start.
internal suspend fun b_2<Float, p_2>.settleSliderThumb(
    onSlideUnlock: () -> Unit,
) {
    // Inclusive threshold: a release at exactly 0.9 still completes. Both outcomes use the same
    // animation settings.
    if (d() >= 0.9f) {
        c(1.0f, m_2.c(150, 0, null, 6))
        onSlideUnlock()
    } else {
        c(0.0f, m_2.c(150, 0, null, 6))
    }
}
