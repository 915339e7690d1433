package app.navi.guidance

import h3.y0_2

/**
 * Main and sub styles for an info card, sharing one scale value.
 */
data class InfoCardLayout(
    val mainStyle: y0_2,
    val subStyle: y0_2,
    val scale: Float,
)
