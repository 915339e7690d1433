/*
 * Route line drawing options: visibility, colour, stroke width, shadow colour.
 */
package graphics.overlay

import android.graphics.Color

class RouteLineStyle(
    val visible: Boolean = true,
    val color: Int = Color.RED,
    val width: Float = 4.0f,
    val shadowColor: Int = Color.argb(0x4c, 0, 0, 0),
)
