package app.util4

import java.math.BigDecimal

/**
 * A scale bar length: [value] in [unit], where unit 1 is metres and 2 kilometres
 * (ScaleBarOverlay.SCALES runs from 2000 km down to 1 m).
 */
class ScaleUnit(@JvmField val value: BigDecimal, @JvmField val unit: Int) {
    fun getMeters(): Double = value.toDouble() * if (unit == KILOMETER) 1000.0 else 1.0

    /** The bar's label text, such as "500m" or "2km". */
    override fun toString(): String = value.toPlainString() + if (unit == KILOMETER) "km" else "m"

    companion object {
        const val METER = 1
        const val KILOMETER = 2
    }
}
