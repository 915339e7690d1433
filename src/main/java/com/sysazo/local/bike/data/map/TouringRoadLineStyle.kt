/*
 * Constant colors and dp widths for touring road lines: a narrow white inner stroke and a wider
 * black outer stroke.
 */
package com.sysazo.local.bike.data.map

import android.graphics.Color

object TouringRoadLineStyle {
    const val IN_COLOR = Color.WHITE

    const val IN_WIDTH_DP = 1.5f

    const val OUT_COLOR = Color.BLACK

    const val OUT_WIDTH_DP = 3f
}
