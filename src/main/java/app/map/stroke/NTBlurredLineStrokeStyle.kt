package app.map.stroke

import app.util4.FloatColor

/**
 * This does not extend StrokeStyle, so it has no painter, material or renderable handling.
 */
data class NTBlurredLineStrokeStyle(
        val width: Float,
        val color: FloatColor)
