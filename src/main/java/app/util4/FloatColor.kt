/*
 * Holds an RGBA colour as four floats clamped into 0..1. It can be built from floats, from 0 to
 * 255 ints or from a packed colour int, and colours are compared by their channel values.
 */
package app.util4

import android.graphics.Color
import app.geometry.clamp01

class FloatColor(r: Float, g: Float, b: Float, a: Float) {

    @JvmField
    val rgba = FloatArray(4)

    init {
        rgba[0] = r.clamp01()
        rgba[1] = g.clamp01()
        rgba[2] = b.clamp01()
        rgba[3] = a.clamp01()
    }

    constructor(r: Float, g: Float, b: Float) : this(r, g, b, 1f)

    /**
     * Divides by 255, so 255 becomes 1f and 128 about 0.502.
     */
    constructor(r: Int, g: Int, b: Int, a: Int) : this(
        r.toFloat() / 255,
        g.toFloat() / 255,
        b.toFloat() / 255,
        a.toFloat() / 255
    )

    constructor(rgbValue: Int) : this(
        Color.red(rgbValue),
        Color.green(rgbValue),
        Color.blue(rgbValue),
        Color.alpha(rgbValue)
    )

    override fun hashCode(): Int {
        return rgba.contentHashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FloatColor

        // Compares the floats exactly, which matches the content hash used in hashCode.
        return rgba.contentEquals(other.rgba)
    }

    /**
     * Writes ARGB order, not the stored RGBA order, so opaque red gives #FFFF0000.
     */
    fun toHexString(): String {
        val alpha = (rgba[3] * 255).toInt().coerceIn(0, 255)
        val red = (rgba[0] * 255).toInt().coerceIn(0, 255)
        val green = (rgba[1] * 255).toInt().coerceIn(0, 255)
        val blue = (rgba[2] * 255).toInt().coerceIn(0, 255)
        return String.format("#%02X%02X%02X%02X", alpha, red, green, blue)
    }

    companion object
}
