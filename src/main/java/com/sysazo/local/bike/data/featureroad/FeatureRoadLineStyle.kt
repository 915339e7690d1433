/*
 * Fixed widths in dp and ARGB colors for an outer and an inner line.
 */
package com.sysazo.local.bike.data.featureroad

object FeatureRoadLineStyle {
    const val OUT_WIDTH_DP = 3f
    const val IN_WIDTH_DP = 1.5f
    const val OUT_COLOR = 0xFF000000.toInt()
    const val IN_COLOR = 0xFFFFFFFF.toInt()
}
