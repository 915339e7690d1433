package com.sysazo.local.bike.presentation.emergencycall.call.compose

import animation2.b_2
import animation2.p_2

/**
 * Suspending, so callers need a coroutine; value is passed through unchanged.
 */
internal suspend fun b_2<Float, p_2>.snapSliderThumb(value: Float) {
    e(value)
}
