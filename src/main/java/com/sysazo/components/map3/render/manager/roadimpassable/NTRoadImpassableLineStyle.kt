/*
 * Holds one line's packed RGB color and width, and converts the color to a FloatColor for
 * rendering.
 */
package com.sysazo.components.map3.render.manager.roadimpassable

import android.graphics.Color
import app.util4.FloatColor

/**
 * 通行止め表示の線の設定。
 *
 * @property color 線の色。
 * @property width 線の幅。
 */
public data class NTRoadImpassableLineStyle(
    val color: Int,
    val width: Float
) {
    /**
     * Alpha bits in color are ignored and 255 is passed instead, so 0x039BE5 gives (3, 155, 229,
     * 255).
     */
    internal fun ntColor(): FloatColor =
        Color.red(color).let { red ->
            Color.green(color).let { green ->
                Color.blue(color).let { blue ->
                    FloatColor(red, green, blue, 255)
                }
            }
        }
}
